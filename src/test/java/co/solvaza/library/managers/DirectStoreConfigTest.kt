/*
 * Parses two sample JSON arrays: storeJson holds one entry of type store and one of type direct,
 * and iapJson holds per-product texts. StoreConfigItem must return the direct entry with its items
 * in their listed order and the store entry by name, and IAPItem.getConfigList must turn each
 * object into an item with its title and flags. The second test requires text that is not a JSON
 * array to give an empty list and a null direct config, not an exception.
 */
package co.solvaza.library.managers

import ai.fenribex.universalremoteandroid.data.StoreConfigItem
import android.app.Application
import co.solvaza.library.objects.IAPItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectStoreConfigTest {
    private val storeJson = """[
        {"name":"Store","trackingName":"StoreVC","items":["weekly","lifetime"],"type":"store","enabled":true},
        {"name":"DirectStore1","trackingName":"DirectStoreVC","items":["weekly4","monthly","lifetime2"],"type":"direct","enabled":true}
    ]"""
    private val iapJson = """[
        {"item":"monthly","title":"Monthly","format":"Auto-renewing","type":"normal","isPromoted":false},
        {"item":"lifetime2","title":"Lifetime","format":"One-time payment","type":"normal","isPromoted":true}
    ]"""

    @Test
    fun directStoreConfigNamesItsProductsInOrderAndIapConfigAddsTheirTexts() {
        val direct = StoreConfigItem.getDirectStoreConfig(storeJson)!!
        assertEquals("DirectStore1", direct.name)
        assertEquals(listOf("weekly4", "monthly", "lifetime2"), direct.items)
        assertEquals("Store", StoreConfigItem.getStoreConfig(storeJson)?.name)

        // associateBy keys each parsed item by its product id; the two ids are distinct, so no
        // entry replaces another.
        val iap = IAPItem.getConfigList(iapJson).associateBy { it.item }
        assertEquals("Monthly", iap.getValue("monthly").title)
        assertTrue(iap.getValue("lifetime2").isPromoted)
        // lifetime2 is the one-time-payment entry, and isLifetime must report it as a lifetime
        // product.
        assertTrue(iap.getValue("lifetime2").isLifetime())
    }

    @Test
    fun malformedStoreConfigGivesNoEntries() {
        assertTrue(StoreConfigItem.getStoreConfigList("{not a list").isEmpty())
        assertNull(StoreConfigItem.getDirectStoreConfig("{not a list"))
    }
}
