/*
 * Drives the remote-control screens against TVs from StandInTvs, which listen on local addresses
 * and record each command they get as a text line. connected starts a TV of a given brand, starts
 * MainActivity, picks the TV from the devices dialog, types a pairing PIN if the TV shows one, and
 * then clears the TV's record, so each test sees only the lines its own taps produce. Tests then
 * touch or click the remote's views and wait for the expected lines with helpers that mix looper
 * idling with real sleeps, because answers come from other threads. The main field holds the
 * activity for these helpers, and tvsOff resets the TVs and the shared config after each test.
 */
package ai.fenribex.universalremoteandroid

import ai.fenribex.universalremoteandroid.customviews.RecyclerDeviceView
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.ui.main.MainActivity
import ai.fenribex.universalremoteandroid.ui.main.MainViewModel
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import standin.tv.RokuTv
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import standin.tv.StandInTvs
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RemoteJobsTest {
    @Before
    fun host() = answerShellServiceBinding()

    @After
    fun tvsOff() {
        // The TV, its system property and the mutable config flag are all shared across tests, so
        // all three are reset here.
        StandInTvs.stop()
        System.clearProperty(StandInTvs.PROPERTY)
        RemoteConfigValues.ENABLE_CHECK_OS_PERMISSION.second = false
    }

    private lateinit var main: MainActivity

    /** Idles the main looper until [check] gives a value (network answers come on other threads). */
    private fun <T> waitFor(what: String, seconds: Int = 10, check: () -> T?): T {
        // The deadline is wall-clock time. Each round moves the looper 50 ms, checks, then sleeps
        // 50 ms, so 10 seconds allow about 100 rounds.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            // The first non-null value ends the wait and is returned.
            check()?.let { return it }
            Thread.sleep(50)
        }
        // The error names what never arrived.
        throw AssertionError("timed out waiting for $what")
    }

    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        // Looper time advances 50 ms for each 50 ms of sleep, so the app's timers move roughly
        // with real time; e.g. idle(150) runs about three rounds.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /** Waits until the TV has received [line] [times] times. */
    private fun received(tv: StandInTvs.Tv, line: String, times: Int = 1) =
        waitFor("$times x '$line' at the TV") { tv.received().count { it == line }.takeIf { it >= times } }
            .also { assertEquals("what ${tv.received()} holds", times, it) }

    /** Starts the stand-in TV, the app into its main shell, and connects the TV through the devices dialog. */
    private fun connected(brand: String, host: String, port: Int, afterScan: () -> Unit = {}): StandInTvs.Tv {
        // Brand, display name, host and port are joined by '|'. The property is set before the TV
        // and the app start and is cleared in tvsOff.
        System.setProperty(StandInTvs.PROPERTY, "$brand|Stand-in $brand|$host|$port")
        val tv = StandInTvs.start(brand, host, port)
        main = startMain()
        main.findViewById<View>(R.id.scanDeviceBtn).performClick()
        // Waits until a dialog holds a RecyclerDeviceView.
        val list = waitFor("the device list") { dialogList() }
        // Runs once the list is shown and before the device is looked up in it.
        afterScan()
        val device = waitFor("$host in the device list") {
            (0 until list.pickerAdapter.itemCount).map { list.pickerAdapter.getItem(it)!! }.firstOrNull { it.device.ipAddress == host || it.device.friendlyName == "[*FireTV] Stand-in $brand" }
        }
        // The pick goes straight through the list's listener, not through a row click.
        list.listener.onPickDevice(device)
        // A TV that shows a PIN gets it typed into the app's pairing dialog.
        val pin = Regex("PIN on screen: (\\d+)")
        // Each round returns the connected device if there is one. Otherwise, once a PIN line has
        // arrived and the pairing field is shown, it types the digits, presses OK and clears the
        // record so the same PIN is not typed again. That branch gives null, so the wait goes on
        // until the device is set.
        waitFor("$brand connected") {
            viewModel().currentDevice.value ?: tv.received().firstNotNullOfOrNull { pin.find(it) }?.let { found ->
                inDialogs<EditText>(R.id.edPairingCode)?.let {
                    // E.g. the line "PIN on screen: 4821" gives "4821" as group 1.
                    it.setText(found.groupValues[1])
                    inDialogs<View>(R.id.btnPairOK)!!.performClick()
                    tv.clearReceived()
                }
                null
            }
        }
        // Cleared so each test sees only the lines its own actions send.
        tv.clearReceived()
        return tv
    }

    private fun dialogs(manager: FragmentManager = main.supportFragmentManager): List<DialogFragment> =
        manager.fragments.flatMap { listOfNotNull(it as? DialogFragment) + dialogs(it.childFragmentManager) }

    private fun <T : View> inDialogs(id: Int): T? =
        dialogs().firstNotNullOfOrNull { it.dialog?.window?.decorView?.findViewById<T>(id) }

    private fun dialogList(): RecyclerDeviceView? = dialogs().firstNotNullOfOrNull { it.dialog?.window?.decorView?.let(::findList) }

    /**
     * A depth-first search of the view tree that returns the first RecyclerDeviceView it finds.
     */
    private fun findList(view: View): RecyclerDeviceView? = when (view) {
        is RecyclerDeviceView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The provider is scoped to the activity, so it returns the activity's own MainViewModel.
     */
    private fun viewModel() = ViewModelProvider(main)[MainViewModel::class.java]

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now, and the point is 10, 10 inside the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
    }

    @Test
    fun dpadOkBackAndHomeReachTheSamsungTv() {
        val tv = connected("samsung", "127.0.15.3", 8001)
        // A tap on a D-pad key sends it once; holding OK repeats it before the release.
        val up = main.findViewById<View>(R.id.arrowUpBtn)
        touch(up, MotionEvent.ACTION_DOWN)
        touch(up, MotionEvent.ACTION_UP)
        // A down followed at once by an up is a tap, which sends exactly one KEY_UP.
        received(tv, "key Click KEY_UP")
        val ok = main.findViewById<View>(R.id.arrowOkBtn)
        touch(ok, MotionEvent.ACTION_DOWN)
        // The first ENTER arrives while OK is still held.
        received(tv, "key Click KEY_ENTER")
        touch(ok, MotionEvent.ACTION_UP)
        // After the release the count must be exactly two.
        received(tv, "key Click KEY_ENTER", 2)
        main.findViewById<View>(R.id.backBtn).performClick()
        main.findViewById<View>(R.id.homeBtn).performClick()
        received(tv, "key Click KEY_RETURN")
        received(tv, "key Click KEY_HOME")
    }

    private fun tap(view: View) {
        touch(view, MotionEvent.ACTION_DOWN)
        touch(view, MotionEvent.ACTION_UP)
    }

    private fun received(tv: StandInTvs.Tv, vararg lines: String) {
        // Waits until every line has arrived; order and repeats are not checked.
        waitFor("${lines.toList()} at the TV") { tv.received().takeIf { it.containsAll(lines.toList()) } }
    }

    @Test
    fun touchpadSwipesAndTapsReachTheRoku() {
        val tv = connected("roku", "127.0.15.4", 8060)
        // A swipe down the drag layout presses DOWN, a short still touch presses OK.
        val pad = main.findViewById<View>(R.id.touchDragLayout)
        val start = SystemClock.uptimeMillis()
        // The swipe goes down at y 100, moves to y 400 after 150 ms and is released 10 ms later, a
        // drag of 300 px.
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        // Idling lets the gap between the touch and the move pass in the looper as well.
        idle(150)
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start + 150, MotionEvent.ACTION_MOVE, 100f, 400f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start + 160, MotionEvent.ACTION_UP, 100f, 400f, 0))
        received(tv, "keypress Down")
        tap(pad)
        received(tv, "keypress Select")
    }

    @Test
    fun volumeChannelMutePowerMenuAndPlayReachTheSonyTv() {
        val tv = connected("sony", "127.0.15.2", 80)
        // Volume, channel, mute, menu, play, pause and power go over the Sony's IRCC.
        tap(main.findViewById(R.id.volumeUp))
        tap(main.findViewById(R.id.volumeDown))
        for (id in listOf(R.id.channelUp, R.id.channelDown, R.id.muteBtn, R.id.menuBtn, R.id.playBtn, R.id.pauseBtn, R.id.powerBtn)) {
            main.findViewById<View>(id).performClick()
        }
        // The menu key arrives as IRCC HOME.
        received(tv, "IRCC VOLUMEUP", "IRCC VOLUMEDOWN", "IRCC CHANNELUP", "IRCC CHANNELDOWN", "IRCC MUTE", "IRCC HOME", "IRCC PLAY", "IRCC PAUSE", "IRCC POWEROFF")
    }

    @Test
    fun numberPadAndKeyboardDoneReachThePanasonicTv() {
        val tv = connected("panasonic", "127.0.15.6", 55000)
        // Done on the keyboard is the TV's ENTER key.
        typeDeleteAndDone()
        received(tv, "X_SendKey NRC_ENTER-ONOFF")
        // The slider's second page is the number pad.
        main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.remoteViewPager).setCurrentItem(1, false)
        val digits = listOf(R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9)
        // The page's views exist only once ViewPager2 has created the page.
        waitFor("the number pad") { main.findViewById<View>(R.id.num0) }
        digits.forEach { main.findViewById<View>(it).performClick() }
        // One line per digit, e.g. 3 gives "X_SendKey NRC_D3-ONOFF".
        received(tv, *(0..9).map { "X_SendKey NRC_D$it-ONOFF" }.toTypedArray())
    }

    @Test
    fun youtubeAndNetflixOpenOnTheSamsungTv() {
        val tv = connected("samsung", "127.0.15.3", 8001)
        // Each quick-launch button asks the TV to launch its app.
        main.findViewById<View>(R.id.youtubeBtn).performClick()
        main.findViewById<View>(R.id.netflixBtn).performClick()
        for (app in listOf("111299001912", "Netflix")) {
            // Each launch line starts with the app's id and a space; the rest of the line is not
            // checked.
            waitFor("$app launched") { tv.received().firstOrNull { it.startsWith("ed.apps.launch $app ") } }
        }
    }

    @Test
    fun netflixOpensOnTheRokuFromItsAppList() {
        val tv = connected("roku", "127.0.15.4", 8060)
        // On a Roku: Netflix is looked up in the player's app list and launched by its id.
        main.findViewById<View>(R.id.netflixBtn).performClick()
        // The id launched is the one the TV's app list reported.
        received(tv, "query apps", "launch 12")
    }

    @Test
    fun netflixOpensOnTheSonyFromItsAppList() {
        val tv = connected("sony", "127.0.15.2", 80)
        // On a Sony: Netflix is looked up in the app list that the TV gave when it connected
        // (three apps), and launched by its id.
        idle(500)
        main.findViewById<View>(R.id.netflixBtn).performClick()
        received(tv, "launch com.sony.dtv.netflix")
    }

    @Test
    fun fireTvGetsKeysAndTextOverAdb() {
        // answerFireTvLookup runs after the device list shows, with this TV's host.
        val tv = connected("firetv", "127.0.15.7", 5555, afterScan = { answerFireTvLookup("127.0.15.7") })
        // On Fire TV: a D-pad key and typed text become shell input commands over ADB.
        tap(main.findViewById(R.id.arrowUpBtn))
        main.findViewById<View>(R.id.inputBtn).performClick()
        // Appending a letter to the field is what sends it as text.
        waitFor("the keyboard") { inDialogs<EditText>(R.id.inputEditText) }.append("h")
        received(tv, "input keyevent 19", "input text 'h'")
    }

    /** Types "hi" on the app's keyboard, deletes a letter and presses Done. */
    private fun typeDeleteAndDone(beforeDone: (EditText) -> Unit = {}) {
        main.findViewById<View>(R.id.inputBtn).performClick()
        val field = waitFor("the keyboard") { inDialogs<EditText>(R.id.inputEditText) }
        // The field reads h, then hi, and the delete button takes it back to h.
        field.append("h")
        field.append("i")
        inDialogs<View>(R.id.deleteButton)!!.performClick()
        // beforeDone runs between the delete and Done.
        beforeDone(field)
        // Done is sent as the editor action, as the soft keyboard would send it.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun keyboardSendsTextDeleteAndEnterToTheRoku() {
        val tv = connected("roku", "127.0.15.4", 8060)
        // Each typed letter, the delete key and Done reach the TV; the keyboard's own delete
        // key, pressed once, is one backspace more.
        typeDeleteAndDone { field ->
            field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
        }
        // Order is not checked here; the count of backspaces is checked below.
        received(tv, "keypress Lit_h", "keypress Lit_i", "keypress Backspace", "keypress Enter")
        // One backspace comes from the delete button and one from the key event.
        assertEquals(2, tv.received().count { it == "keypress Backspace" })
    }

    @Test
    fun keyboardSendsTheWholeFieldToTheSamsungTv() {
        val tv = connected("samsung", "127.0.15.3", 8001)
        // The TV takes the whole field each time, so a delete sends the field less its last letter.
        typeDeleteAndDone()
        received(tv, "text end")
        // The exact list holds the field after each change, h, hi and h, and then end on Done.
        assertEquals(listOf("text h", "text hi", "text h", "text end"), tv.received().filter { it.startsWith("text") })
    }

    @Test
    fun keyboardSendsLettersAndEnterToTheSonyTv() {
        val tv = connected("sony", "127.0.15.2", 80)
        // Each letter goes through the TV's text form, Done as its ENTER key.
        typeDeleteAndDone()
        received(tv, "text h", "text i", "IRCC ENTER")
    }

    @Test
    fun ratingPromptFollowsTheConfiguredCountOfRemoteActions() {
        main = startMain()
        val pref = UniversalSharePref(RuntimeEnvironment.getApplication())
        // Lets the preference writes made at startup finish before the flag is read.
        idle(500) // the preferences are written in the background
        // One remote action short of the configured count, the next actions bring the prompt.
        assertFalse(pref.isAlreadyShowReview)
        // E.g. a configured count of 5 stores 4, so the next action reaches the count.
        pref.countControl = RemoteConfigValues.COUNT_CONTROL_UNTIL_REVIEW.second.toString().toInt() - 1
        idle(500)
        // The count is stored in the background and read straight back, so the prompt may come one
        // action later.
        repeat(2) {
            main.findViewById<View>(R.id.backBtn).performClick()
            idle(300)
        }
        // The prompt shows up as a log line under the ClientRatingManager tag.
        waitFor("the review prompt") { ShadowLog.getLogsForTag("ClientRatingManager").firstOrNull() }
        // takeIf turns false into null, so the wait goes on until the flag is true.
        waitFor("the prompt remembered") { pref.isAlreadyShowReview.takeIf { it } }
    }

    @Test
    fun rokuThatLimitsMobileControlBringsTheThirdPartyHint() {
        // The remote config turns the hint on, before the app starts: the app's own config load
        // (on a background thread once the config stand-in has fetched) writes back what it read.
        RemoteConfigValues.ENABLE_CHECK_OS_PERMISSION.second = true
        // The cast gives access to limitedControl.
        val tv = connected("roku", "127.0.15.4", 8060) as RokuTv
        // The Roku refuses the key, so the app asks the user to allow control by mobile apps.
        tv.limitedControl = true
        main.findViewById<View>(R.id.homeBtn).performClick()
        // The refusal appears in the TV's record.
        received(tv, "refused keypress/Home")
        // Waits until the latest dialog is showing with its got-it button.
        waitFor("the hint dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_os_ok_got_it) }
    }

    private fun appsGrid(count: Int): RecyclerView {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.appsFragment
        // The grid counts as ready only when its adapter holds exactly count items.
        return waitFor("$count apps in the grid") { main.findViewById<RecyclerView>(R.id.rcv)?.takeIf { it.adapter?.itemCount == count } }
    }

    @Test
    fun appsTabListsTheSamsungTvAppsWithTheirIcons() {
        val tv = connected("samsung", "127.0.15.3", 8001)
        // The installed apps come over the websocket, then each icon in turn.
        appsGrid(3)
        received(tv, "ed.installedApp.get")
        // One icon request is made for each listed app.
        assertEquals(3, tv.received().count { it.startsWith("ed.apps.icon /opt/share/webappservice/apps_icon/") })
    }

    @Test
    fun aTapOnTheAppsGridLaunchesTheAppOnTheRoku() {
        val tv = connected("roku", "127.0.15.4", 8060)
        // The Roku lists its channels; a tap launches one (the free quota allows it).
        val grid = appsGrid(3)
        received(tv, "query apps")
        // The first view holder exists only after layout, and its root view takes the click.
        waitFor("the grid laid out") { grid.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.root).performClick()
        received(tv, "launch 12")
    }

    @Test
    fun touchpadIgnoresQuickMovesAndLongTouches() {
        val tv = connected("roku", "127.0.15.4", 8060)
        val pad = main.findViewById<View>(R.id.touchDragLayout)
        // A move sooner than MIN_DELTA_TIME after the touch presses nothing, nor does its far release.
        touch(pad, MotionEvent.ACTION_DOWN)
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, 400f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 400f, 0))
        // A still touch held past MIN_DELTA_TIME is no tap.
        touch(pad, MotionEvent.ACTION_DOWN)
        idle(150)
        touch(pad, MotionEvent.ACTION_UP)
        tap(pad)
        received(tv, "keypress Select")
        // A single line shows that the quick move, its far release and the long touch sent
        // nothing.
        assertEquals(listOf("keypress Select"), tv.received())
    }

    @Test
    fun appsTabWithoutATvOffersToConnect() {
        main = startMain()
        // With no TV the Apps tab offers to connect one.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.appsFragment
        val notConnected = waitFor("the apps tab") { main.findViewById<View>(R.id.llNotConnected) }
        assertEquals(View.VISIBLE, notConnected.visibility)
        main.findViewById<View>(R.id.btnConnect).performClick()
        // The connect button opens the same devices dialog as the scan button.
        waitFor("the device list") { dialogList() }
    }
}
