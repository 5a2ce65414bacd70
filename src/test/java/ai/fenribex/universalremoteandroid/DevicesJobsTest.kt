/*
 * Tests the device dialog under Robolectric. Each test sets the StandInTvs property to the TVs to
 * be found, starts MainActivity, opens the dialog from the scan button and checks its rows, its
 * empty and no-Wi-Fi states, or one brand's connection and pairing flow. The helpers read the
 * dialog's RecyclerDeviceView, lay it out to get row views, tap rows and find the dialog's child
 * fragment for each pairing step. waitUntil pumps the paused main looper while network threads
 * answer, and After stops the started TVs and clears the property.
 */
package ai.fenribex.universalremoteandroid

import ai.fenribex.universalremoteandroid.customviews.RecyclerDeviceView
import ai.fenribex.universalremoteandroid.database.AppDatabase
import ai.fenribex.universalremoteandroid.database.SocketConnectionData
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.ui.main.MainActivity
import ai.fenribex.universalremoteandroid.ui.main.remote.DevicesDialogFragment
import ai.fenribex.universalremoteandroid.ui.main.remote.RequiredPairingCodeFragment
import ai.fenribex.universalremoteandroid.ui.main.remote.RequiredPairingFirstScreenFragment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import ai.fenribex.universalremoteandroid.ui.main.remote.RequiredPairingFailedFragment
import standin.tv.SamsungTv
import standin.tv.SonyTv
import standin.tv.StandInTvs
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Finding TVs from the scan button, and connecting to each brand's stand-in TV. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DevicesJobsTest {
    @Before
    fun host() = answerShellServiceBinding()

    @After
    fun stopTvs() {
        // Stopping the TVs and clearing the property leaves the next test to find only the TVs it
        // names.
        StandInTvs.stop()
        System.clearProperty(StandInTvs.PROPERTY)
    }

    @Test
    fun scanButtonListsWhatEachDiscoveryFinds() {
        // Entries are separated by ;, each one kind|name|host|port; here three brands are listed,
        // each found by a different discovery.
        val main = startMain("sony|Sony Bravia|127.0.0.2|80;samsung|Samsung Tizen|127.0.0.3|8001;firetv|Fire TV Stick|127.0.0.7|5555")
        val dialog = openDevices(main)
        // Runs after openDevices so the dialog's discovery has registered the listeners that
        // answerFireTvLookup calls.
        answerFireTvLookup("127.0.0.7")

        // connectSDK (Sony), the Samsung search and the Fire TV discovery each add their TV.
        waitUntil("all three TVs listed") { rowNames(dialog).containsAll(listOf("Sony Bravia", "Samsung Tizen", FIRE_TV)) }
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.deviceRootView).visibility)
    }

    @Test
    fun withNothingFoundTheDialogSaysSoAndRefreshSearchesAgain() {
        // An empty property, so no TV is found.
        val main = startMain("")
        val dialog = openDevices(main)
        val notFound = dialog.requireView().findViewById<View>(R.id.noConnectedDeviceView)
        val text = dialog.requireView().findViewById<TextView>(R.id.tvNotFoundContent)
        waitUntil("empty state") { notFound.visibility == View.VISIBLE }
        assertEquals(main.getString(R.string.no_smart_tv_found), text.text.toString())

        // Refresh hides the empty state while it searches, and the state comes back.
        dialog.requireView().findViewById<View>(R.id.btnRefresh).performClick()
        // Checked right after the click with no idling, so the empty state must be hidden by the
        // click itself.
        assertEquals(View.GONE, notFound.visibility)
        waitUntil("empty state again") { notFound.visibility == View.VISIBLE }

        // The network goes away: the dialog says that Wi-Fi is off.
        val connectivity = main.getSystemService(android.net.ConnectivityManager::class.java)
        // Every registered network callback is told that the active network is lost.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        waitUntil("no Wi-Fi") { text.text.toString() == main.getString(R.string.wifi_is_turn_off) }
    }

    @Test
    fun aDialogOpenedWithNoNetworkSaysWiFiIsOff() {
        val main = startMain("")
        // The default network is made inactive before the dialog opens, so the dialog's first
        // state must already say that Wi-Fi is off.
        shadowOf(main.getSystemService(android.net.ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val dialog = openDevices(main)
        val text = dialog.requireView().findViewById<TextView>(R.id.tvNotFoundContent)
        waitUntil("no Wi-Fi") { text.text.toString() == main.getString(R.string.wifi_is_turn_off) }
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.noConnectedDeviceView).visibility)
    }

    @Test
    fun pickingAConnectSdkTvConnectsItAndTheRowDisconnectsIt() {
        // The property names the Roku, but no TV is started for it.
        val main = startMain("roku|Roku Ultra|127.0.0.4|8060")
        pick(openDevices(main), "Roku Ultra")

        // The TV is the current device, named in the header and stored.
        waitUntil("Roku in the header") { header(main) == "Roku Ultra" }
        val pref = UniversalSharePref(RuntimeEnvironment.getApplication())
        // Once connected the stored id is non-empty; after the disconnect it must be the empty
        // string.
        assertTrue(pref.recentDeviceID.isNotEmpty())

        // Its row in a new list shows it connected; the row's cancel button disconnects it.
        val dialog = openDevices(main)
        // A connected row shows its cancel button; waitUntil retries while the row is not yet
        // listed.
        waitUntil("Roku row connected") { rowView(dialog, "Roku Ultra")?.findViewById<View>(R.id.btnCancelConnection)?.visibility == View.VISIBLE }
        rowView(dialog, "Roku Ultra")!!.findViewById<View>(R.id.btnCancelConnection).performClick()
        // Lets the disconnect's main-thread work run before the header and the stored id are
        // checked.
        idle()
        assertEquals(View.GONE, main.findViewById<View>(R.id.txtDeviceName).visibility)
        assertEquals("", pref.recentDeviceID)
    }

    @Test
    fun samsungAsksOnTheTvAndConnectsWhenAllowed() {
        val tv = StandInTvs.start("samsung", "127.0.0.3")
        val main = startMain("samsung|Samsung Tizen|127.0.0.3|8001")
        val dialog = openDevices(main)
        // The lone Samsung TV is listed once (it answers connectSDK's search as a DIAL device).
        waitUntil("the list shown") { dialog.requireView().findViewById<View>(R.id.deviceRootView).visibility == View.VISIBLE }
        // Exactly one row, although the TV is also found through connectSDK's DIAL search.
        assertEquals(listOf("Samsung Tizen"), rowNames(dialog))
        pick(dialog, "Samsung Tizen")

        // The allow-on-TV dialog shows while the TV asks, then the TV is current.
        waitUntil("first-screen dialog") { child(dialog) is RequiredPairingFirstScreenFragment || header(main) == "Samsung Tizen" }
        // The wait above also accepts the header, because the dialog and its child go away once
        // the TV connects and a quick allow can skip the first screen.
        waitUntil("Samsung in the header") { header(main) == "Samsung Tizen" }
        assertTrue(tv.received().any { it.contains("allowed") })
        // The TV's answer, with its token, is kept in Room for the next connect (Room refuses the
        // main thread).
        val saved = Executors.newSingleThreadExecutor().submit<SocketConnectionData?> {
            AppDatabase.getInstance(RuntimeEnvironment.getApplication()).myDao().getConnectionData("127.0.0.3")
        }.get()
        // The saved jsonInfo holds the TV's answer; a token key in it shows the answer was kept.
        assertTrue(saved!!.jsonInfo.contains("\"token\""))
    }

    @Test
    fun fireTvConnectsOverAdbAndListsItsApps() {
        val tv = StandInTvs.start("firetv", "127.0.0.7")
        val main = startMain("firetv|Fire TV Stick|127.0.0.7|5555")
        val dialog = openDevices(main)
        answerFireTvLookup("127.0.0.7")
        // The Fire TV is listed under the name its discovery gives, FIRE_TV, not the property's
        // name.
        pick(dialog, FIRE_TV)

        // ADB connects, the Fire TV is current, and its installed apps are asked for.
        waitUntil("Fire TV in the header") { header(main) == FIRE_TV }
        // Asking for the installed packages shows that ADB commands reach the TV.
        waitUntil("package list asked") { tv.received().any { it.contains("pm list packages") } }
    }

    @Test
    fun sonyPairsWithThePinThatTheTvShows() {
        val tv = StandInTvs.start("sony", "127.0.0.2") as SonyTv
        val main = startMain("sony|Sony Bravia|127.0.0.2|80")
        val dialog = openDevices(main)
        pick(dialog, "Sony Bravia")

        // The TV asks for a PIN; the one it shows pairs the app.
        waitUntil("PIN dialog") { child(dialog) is RequiredPairingCodeFragment }
        // tv.pin() is the PIN the TV shows; enterPin types it and taps OK.
        enterPin(child(dialog)!!, tv.pin())
        waitUntil("Sony in the header") { header(main) == "Sony Bravia" }
        assertTrue(tv.received().any { it.endsWith("with PIN ${tv.pin()}: paired") })
    }

    @Test
    fun panasonicPairsOverItsControlEndpoint() {
        val tv = StandInTvs.start("panasonic", "127.0.0.6") as standin.tv.PanasonicTv
        val main = startMain("panasonic|Panasonic Viera|127.0.0.6|55000")
        val dialog = openDevices(main)
        pick(dialog, "Panasonic Viera")

        // A PIN other than the one the TV shows is refused: pairing failed.
        waitUntil("PIN dialog") { child(dialog) is RequiredPairingCodeFragment }
        // Picks a PIN the TV did not show: 1111 if the TV's is 0000, otherwise 0000.
        enterPin(child(dialog)!!, if (tv.pin() == "0000") "1111" else "0000")
        waitUntil("pairing failed") { child(dialog) is RequiredPairingFailedFragment }
        assertEquals(main.getString(R.string.pairing_failed), failedMessage(dialog))
        child(dialog)!!.requireView().findViewById<View>(R.id.icClosePairing).performClick()
        // A second tap on the row within 300 ms would be dropped.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

        // The one it shows goes back encrypted and pairs: the TV is current.
        pick(dialog, "Panasonic Viera")
        waitUntil("PIN dialog again") { child(dialog) is RequiredPairingCodeFragment }
        enterPin(child(dialog)!!, tv.pin())
        waitUntil("Panasonic in the header") { header(main) == "Panasonic Viera" }
        // contains matches whole lines, so the exact request, PIN and result are checked.
        assertTrue(tv.received().contains("X_RequestAuth for PIN ${tv.pin()}: paired"))
    }

    @Test
    fun aDenialOnTheSamsungAWrongSonyPinOrAPanasonicThatIsOffEndInTheFailedDialog() {
        val samsung = StandInTvs.start("samsung", "127.0.0.3") as SamsungTv
        // deny makes the Samsung refuse the connection.
        samsung.deny = true
        val sony = StandInTvs.start("sony", "127.0.0.2") as SonyTv
        // The Panasonic is listed but never started, so nothing answers at its address.
        val main = startMain("samsung|Samsung Tizen|127.0.0.3|8001;sony|Sony Bravia|127.0.0.2|80;panasonic|Panasonic Viera|127.0.0.6|55000")
        val dialog = openDevices(main)

        // The Samsung TV's user denies: the status reaches the dialog as a failed connection.
        pick(dialog, "Samsung Tizen")
        waitUntil("connection failed") { child(dialog) is RequiredPairingFailedFragment }
        assertEquals(main.getString(R.string.connect_failed), failedMessage(dialog))
        // A null header means txtDeviceName is not visible, so no TV became current.
        assertEquals(null, header(main))
        child(dialog)!!.requireView().findViewById<View>(R.id.icClosePairing).performClick()
        // Lets the failed dialog close before the next row is tapped.
        idle()

        // A PIN other than the one the Sony TV shows: pairing failed.
        pick(dialog, "Sony Bravia")
        waitUntil("PIN dialog") { child(dialog) is RequiredPairingCodeFragment }
        enterPin(child(dialog)!!, if (sony.pin() == "0000") "1111" else "0000")
        waitUntil("pairing failed") { child(dialog) is RequiredPairingFailedFragment }
        assertEquals(main.getString(R.string.pairing_failed), failedMessage(dialog))
        assertEquals(null, header(main))
        child(dialog)!!.requireView().findViewById<View>(R.id.icClosePairing).performClick()
        idle()

        // The Panasonic TV is off, so its PIN request gets no answer: the connection failed.
        pick(dialog, "Panasonic Viera")
        waitUntil("connection failed") { child(dialog) is RequiredPairingFailedFragment }
        assertEquals(main.getString(R.string.connect_failed), failedMessage(dialog))
    }

    private fun failedMessage(dialog: DevicesDialogFragment) =
        child(dialog)!!.requireView().findViewById<TextView>(R.id.txtPairingMsg).text.toString()

    companion object {
        /** How the Fire TV discovery names a Fire TV. */
        const val FIRE_TV = "[*FireTV] Fire TV Stick"
    }

    private fun startMain(tvs: String): MainActivity {
        // The property must be set before MainActivity starts, since discovery reads it from then
        // on.
        System.setProperty(StandInTvs.PROPERTY, tvs)
        return startMain()
    }

    private fun openDevices(main: MainActivity): DevicesDialogFragment {
        // A second of looper time lets the main screen finish starting before the scan button is
        // tapped; the dialog is then found by its tag.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        main.findViewById<View>(R.id.scanDeviceBtn).performClick()
        idle()
        return main.supportFragmentManager.findFragmentByTag("DevicesDialogFragment") as DevicesDialogFragment
    }

    private fun list(dialog: DevicesDialogFragment) =
        dialog.requireView().findViewById<ViewGroup>(R.id.deviceRootView).getChildAt(0) as RecyclerDeviceView

    private fun rowNames(dialog: DevicesDialogFragment): List<String> {
        val adapter = list(dialog).pickerAdapter
        // The names in adapter order, one per row.
        return (0 until adapter.itemCount).map { adapter.getItem(it)!!.device.friendlyName }
    }

    /** The row of the TV, laid out as the list shows it. */
    private fun rowView(dialog: DevicesDialogFragment, name: String): View? {
        val list = list(dialog)
        // The row is found by name, so two devices with the same name would give the first.
        val index = rowNames(dialog).indexOf(name)
        if (index < 0) return null
        // Rows are bound only after layout, so the list is measured and laid out at 1080 by 1920;
        // a row outside that area gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(index)?.itemView
    }

    private fun pick(dialog: DevicesDialogFragment, name: String) {
        // Waits until the row is listed and laid out, then taps it.
        waitUntil("$name listed") { rowView(dialog, name) != null }
        rowView(dialog, name)!!.performClick()
        idle()
    }

    /** The dialog's last child; none once the dialog is gone (it closes when a TV is connected). */
    private fun child(dialog: DevicesDialogFragment): Fragment? =
        if (dialog.isAdded) dialog.childFragmentManager.fragments.lastOrNull() else null

    private fun enterPin(pairing: Fragment, pin: String) {
        // Types the PIN into the code field and taps OK, then lets the main looper run the tap's
        // work.
        pairing.requireView().findViewById<EditText>(R.id.edPairingCode).setText(pin)
        pairing.requireView().findViewById<View>(R.id.btnPairOK).performClick()
        idle()
    }

    private fun header(main: MainActivity): String? =
        main.findViewById<TextView>(R.id.txtDeviceName).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the network threads run until the check holds (up to ~15 s). */
    private fun waitUntil(what: String, check: () -> Boolean) {
        // The deadline is 15 s of real time; each round idles 100 ms of looper time and sleeps 20
        // ms so network threads can answer.
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for: $what")
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }
}
