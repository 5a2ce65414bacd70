/*
 * Serializes a key-press RemoteControlInfo with Gson, parses it back as a JSON tree, and checks
 * the method name and each params field. Only DataOfCmd is set here, so the other values come from
 * the constructors' defaults.
 */
package ai.fenribex.remoteSDK.samsung

import ai.fenribex.remoteSDK.samsung.socketObjects.RemoteControlInfo
import ai.fenribex.remoteSDK.samsung.socketObjects.RemoteControlParams
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

class SamsungSocketObjectsTest {
    @Test
    fun keyPressFrameCarriesTheKeysTheTvReads() {
        // Reading the parsed tree, not a deserialized object, checks the exact field names Gson
        // writes, so a renamed property fails here even if its value would round-trip.
        val frame = JsonParser.parseString(Gson().toJson(RemoteControlInfo(params = RemoteControlParams(DataOfCmd = "KEY_HOME"))))
            .asJsonObject
        assertEquals("ms.remote.control", frame["method"].asString)
        val params = frame["params"].asJsonObject
        assertEquals("Click", params["Cmd"].asString)
        assertEquals("KEY_HOME", params["DataOfCmd"].asString)
        assertEquals("SendRemoteKey", params["TypeOfRemote"].asString)
        assertEquals(false, params["Option"].asBoolean)
    }
}
