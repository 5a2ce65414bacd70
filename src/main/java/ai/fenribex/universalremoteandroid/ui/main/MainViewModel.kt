/*
 * Routes each remote-control command from the screen to the device chosen in currentDevice, and
 * tracks connection state and touch-pad gestures. Each command method checks the device at call
 * time in a fixed order: Samsung TVs go to SamsungControlManager, FireTVDevice instances go to
 * FireTVManager, and any other ConnectableDevice goes through the capability helpers from utils.
 * With no device set, every branch is skipped and nothing is sent. Samsung connection results
 * arrive through an Rx stream subscribed in init and are written to the state flow. Touch events
 * are copied into an actor channel and read one by one as swipes (D-pad presses) or taps (OK).
 */
package ai.fenribex.universalremoteandroid.ui.main

import ai.fenribex.remoteSDK.KeyCode
import ai.fenribex.remoteSDK.firetv.FireTVManager
import ai.fenribex.remoteSDK.firetv.data.FireTVDevice
import ai.fenribex.remoteSDK.samsung.SamsungControlManager
import ai.fenribex.remoteSDK.samsung.socketObjects.RemoteControlKeys
import ai.fenribex.universalremoteandroid.base.BaseViewModel
import ai.fenribex.universalremoteandroid.data.State
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.management.PickDeviceEvent
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import ai.fenribex.universalremoteandroid.utils.EventCode
import ai.fenribex.universalremoteandroid.utils.getDeviceInfo
import ai.fenribex.universalremoteandroid.utils.isLGTV
import ai.fenribex.universalremoteandroid.utils.isSamsungTV
import ai.fenribex.universalremoteandroid.utils.keyControl
import ai.fenribex.universalremoteandroid.utils.keyExtraControl
import ai.fenribex.universalremoteandroid.utils.launchYoutubeCorrected
import ai.fenribex.universalremoteandroid.utils.launcherControl
import ai.fenribex.universalremoteandroid.utils.mediaControl
import ai.fenribex.universalremoteandroid.utils.mouseControl
import ai.fenribex.universalremoteandroid.utils.powerControl
import ai.fenribex.universalremoteandroid.utils.powerExtraControl
import ai.fenribex.universalremoteandroid.utils.textInputControl
import ai.fenribex.universalremoteandroid.utils.tvControl
import ai.fenribex.universalremoteandroid.utils.volumeControl

import android.app.Application
import android.view.MotionEvent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.solvaza.library.extension.pxToDp
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.objects.SingleLiveEvent

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.capability.listeners.ResponseListener

import io.reactivex.rxjava3.kotlin.addTo

import java.util.Calendar

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the injected preferences and the Samsung and Fire TV managers. The view model uses them
 * for the rest of its life and never replaces them.
 */
class MainViewModel @Inject constructor(
    app: Application,
    val universalSharePref: UniversalSharePref,
    val samsungControlManager: SamsungControlManager,
    val fireTVManager: FireTVManager
) : BaseViewModel(app) {

    companion object {
        /**
         * Milliseconds compared against the time elapsed since a Position's time. A move is acted
         * on only once at least this much has passed since the last anchor, and a tap counts only
         * if the finger lifts in less than this since the down event.
         */
        const val MIN_DELTA_TIME = 100
        /**
         * A swipe emits a direction only when the larger axis delta, after pxToDp, is strictly
         * greater than this many dp.
         */
        const val MIN_DP_TO_MOVE = 25
        /**
         * A release counts as a tap only when the larger axis delta, after pxToDp, is strictly
         * below this many dp.
         */
        const val DELTA_ENTER_DP = 20
        const val TAG = "MAIN_VIEW_MODEL"
    }

    val notice = MutableLiveData<String>()
    /**
     * Holds the coroutine started for the latest Samsung status event. It is cancelled before a
     * new one is launched, so an older event cannot write state after a newer one.
     */
    private var handleConnectionJob: Job? = null
    /**
     * Starts from the persisted haptic flag. toggleHaptic keeps this LiveData in step with the
     * preference.
     */
    private val _currentHaptic = MutableLiveData<Boolean>(universalSharePref.isHapticOn)
    val currentHaptic: LiveData<Boolean> = _currentHaptic
    /**
     * The target of every command method below. setCurrentDevice is the only place in this class
     * that writes it.
     */
    private val _currentDevice: MutableLiveData<ConnectableDevice> = MutableLiveData()
    val currentDevice: LiveData<ConnectableDevice> = _currentDevice

    /**
     * Fired by connectToDevice with no payload. The actual connection work is left to whoever
     * observes it.
     */
    private val _connectEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val connectEvent: LiveData<Unit> = _connectEvent

    /**
     * Fired by disconnectToDevice. Like connectEvent, it only signals observers.
     */
    private val _disconnectEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val disconnectEvent: LiveData<Unit> = _disconnectEvent

    /**
     * Posted by checkToShowRatingReview once the control count reaches the remote-config
     * threshold.
     */
    private val _ratingEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val ratingEvent: LiveData<Unit> = _ratingEvent

    /**
     * Starts as Loading. It is written by the Samsung status subscription in init, by
     * selectSamsungDevice (WaitForAllow) and by setState.
     */
    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Receives a Success result from getFireTVDeviceList only when discovery found at least one
     * valid device. An empty discovery leaves the previous value in place.
     */
    val deviceListResultLivedata = MutableLiveData<DeviceListResult>()

    /**
     * Unlimited capacity means trySend never fails for lack of room. The actor runs in
     * viewModelScope, which uses the main dispatcher, and consumes events one at a time in arrival
     * order. This keeps the gesture anchors from being updated by two events at once, and it keeps
     * the LiveData reads in the press methods on the main thread.
     */
    private val detectActionActor: SendChannel<MotionEvent> = viewModelScope.actor(capacity = Channel.UNLIMITED) {
        consumeEach { event ->
            try {
                detectActionInternal(event)
            } finally {
                // Recycling in finally returns the copied event to the pool even if handling it
                // throws.
                event.recycle()
            }
        }
    }

    var paringDevice: ConnectableDevice? = null

    /**
     * Events whose device is null are ignored. If one event has both isConnectSuccess and
     * isConnectDenied set, ConnectionDenied is written last and wins. The disposable joins the
     * inherited compositeDisposable so the subscription is released with that container.
     */
    init {
        val  connectDisposable = samsungControlManager.connectionStatusEvent.subscribe { samsungConnectViewModelState ->
            samsungConnectViewModelState.device?.let { device ->
                handleConnectionJob?.cancel()
                // State is written from a viewModelScope coroutine rather than directly in the
                // subscriber callback, so the write happens on the main dispatcher whatever thread
                // the Rx event came from.
                handleConnectionJob = viewModelScope.launch {
                    if( samsungConnectViewModelState.isConnectSuccess){
                        _state.value = State.Success(device.connectableDevice)
                    }
                    if(samsungConnectViewModelState.isConnectDenied){
                        _state.value = State.ConnectionDenied(device.connectableDevice)
                    }
                }

            }
        }

        connectDisposable.addTo(compositeDisposable)
    }

    /**
     * Persists the device id before publishing the device; a null device stores an empty id. After
     * this call, every command method targets the new device.
     */
    fun setCurrentDevice(device : ConnectableDevice?) {
        universalSharePref.recentDeviceID = device?.id ?: ""
        _currentDevice.value = device
    }

    /**
     * The preference is read, flipped and written back first, and the LiveData then mirrors the
     * stored value. Two quick calls therefore end on the original setting.
     */
    fun toggleHaptic() {
        val hapticOn = !universalSharePref.isHapticOn
        universalSharePref.isHapticOn = hapticOn
        _currentHaptic.value = hapticOn
    }

    /**
     * State moves to WaitForAllow before connect is called, so observers see the waiting state
     * first. The final Success or ConnectionDenied comes later through the subscription in init.
     */
    fun selectSamsungDevice(device: ConnectableDevice) {
        logEventTracking(PickDeviceEvent(device.getDeviceInfo()))
        _state.value = State.WaitForAllow(device)
        samsungControlManager.connect(device)
    }

    /**
     * Unlike the Samsung path, this changes neither state nor currentDevice. Any result must be
     * handled elsewhere.
     */
    fun selectFireTVDevice(device: FireTVDevice) {
        logEventTracking(PickDeviceEvent(device.getDeviceInfo()))
        fireTVManager.connect(device)
    }

    /**
     * Discovery is started and awaited on IO, and the filtered list is then published on Main.
     * Each call starts discovery again and always waits the full DISCOVERY_TIME_OUT before reading
     * the list, even if devices were found sooner.
     */
    fun getFireTVDeviceList(){
        viewModelScope.launch(Dispatchers.Main) {
            val deviceList = withContext(Dispatchers.IO) {
                fireTVManager.start()
                // Give discovery time to find devices before reading the list
                delay(FireTVManager.DISCOVERY_TIME_OUT)
                fireTVManager.deviceList.filter {it.checkValidItem()  }
            }

            if( deviceList.isNotEmpty() ){
                deviceListResultLivedata.value = DeviceListResult.Success(deviceList)
            }
        }

    }

    /**
     * Set on ACTION_DOWN and read on ACTION_UP for tap detection, then cleared. It stays set if an
     * ACTION_CANCEL ends the gesture, because no branch handles that action.
     */
    var actionDownPosition: Position? = null
    /**
     * Anchor for swipe detection. It is moved to the current point each time a direction is
     * emitted, so one long drag produces a series of presses, one per threshold step.
     */
    var previousActionMove: Position? = null

    fun detectAction(e: MotionEvent) {
        // This may be called from any thread. Handling happens in the actor, not in the caller.
        // A copy is queued because the framework reuses the original event after dispatch.
        val copy = MotionEvent.obtain(e)
        // With unlimited capacity, trySend fails only once the channel is closed, for example
        // after viewModelScope is cancelled. The actor will never see the copy then, so it is
        // recycled here.
        if (detectActionActor.trySend(copy).isFailure) {
            copy.recycle()
        }
    }

    /**
     * Runs only inside the actor. Actions other than DOWN, MOVE and UP fall through and leave both
     * anchors unchanged.
     */
    private fun detectActionInternal(e: MotionEvent) {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                showLog("KeyDown")
                actionDownPosition = Position(e.x, e.y)
                // Swipe tracking starts from the same point and time as the down event.
                previousActionMove = actionDownPosition
            }
            MotionEvent.ACTION_MOVE -> {
                showLog("KeyMove")
                // With no anchor, a MOVE does nothing. This happens when no DOWN was seen or an UP
                // has already cleared it.
                previousActionMove?.let { position ->
                    val deltaX = e.x - position.x
                    val deltaY = e.y - position.y
                    // Elapsed time is the current Calendar time minus the anchor's time. The
                    // anchor only moves when a direction is emitted, so slow small moves keep
                    // adding distance from the same starting point.
                    val deltaTime = Calendar.getInstance().timeInMillis - position.time
                    if (deltaTime >= MIN_DELTA_TIME) {
                        // Only the larger axis is tested. Example: anchor (100,100), event
                        // (40,110) after 150 ms gives deltaX -60 and deltaY 10; if 60 px converts
                        // to more than 25 dp, the condition holds. When both magnitudes are equal,
                        // either clause can match.
                        if ((abs(deltaX) >= abs(deltaY) && abs(deltaX).toInt().pxToDp() > MIN_DP_TO_MOVE) ||
                            (abs(deltaY) >= abs(deltaX) && abs(deltaY).toInt().pxToDp() > MIN_DP_TO_MOVE)
                        ) {
                            // A strictly larger horizontal delta picks left or right by its sign.
                            // Otherwise the vertical axis wins, so equal magnitudes such as dx 30,
                            // dy -30 give UP, and a positive deltaY (screen y grows downward)
                            // gives DOWN. In the example above, -60 gives LEFT.
                            val key = if (abs(deltaX) > abs(deltaY)) {
                                if (deltaX < 0) EventCode.KEYCODE_DPAD_LEFT else EventCode.KEYCODE_DPAD_RIGHT
                            } else if (deltaY > 0) {
                                EventCode.KEYCODE_DPAD_DOWN
                            } else {
                                EventCode.KEYCODE_DPAD_UP
                            }

                            // key can only be one of the four directions chosen above, so the else
                            // branch never runs. Each press is called with its default null
                            // listener.
                            when (key) {
                                EventCode.KEYCODE_DPAD_LEFT -> {
                                    pressLeft()
                                }
                                EventCode.KEYCODE_DPAD_RIGHT -> {
                                    pressRight()
                                }
                                EventCode.KEYCODE_DPAD_DOWN -> {
                                    pressDown()
                                }
                                EventCode.KEYCODE_DPAD_UP -> {
                                    pressUp()
                                }
                                else -> {
                                    // Not use
                                }
                            }

                            // Re-anchoring here means the next direction needs another full
                            // threshold distance and MIN_DELTA_TIME from this point.
                            previousActionMove = Position(e.x, e.y)
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                showLog("KeyUp")
                // Clearing this stops stray MOVE events after release from sending directions.
                previousActionMove = null
                actionDownPosition?.let { position ->
                    val deltaX = e.x - position.x
                    val deltaY = e.y - position.y
                    val deltaTime = Calendar.getInstance().timeInMillis - position.time
                    // A tap must end within MIN_DELTA_TIME of the down event and stay under
                    // DELTA_ENTER_DP on its larger axis. Example: down at (50,50), up at (55,52)
                    // 80 ms later gives deltaX 5; if 5 px converts to less than 20 dp, pressOk
                    // fires. Time is measured from the down event, not from the last swipe anchor.
                    if (deltaTime < MIN_DELTA_TIME && ((abs(deltaX) >= abs(deltaY) && abs(deltaX).toInt().pxToDp() < DELTA_ENTER_DP) || (abs(deltaY) >= abs(deltaX) && abs(deltaY).toInt().pxToDp() < DELTA_ENTER_DP))
                    ) {
                        pressOk()
                    }
                    // Cleared only when an anchor existed. An UP without a matching DOWN does
                    // nothing.
                    actionDownPosition = null
                }
            }
        }

    }

    /**
     * The Samsung check comes before the FireTVDevice check, so a device matching both takes the
     * Samsung branch. The Fire TV branch ignores the listener. In the generic branch both helpers
     * are called through safe calls: whichever is non-null receives the command, and if both are
     * non-null, both receive it. Most press methods below follow this pattern.
     */
    fun pressBack(listenerAction: ResponseListener<Any>){
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.returnBack)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_BACK.key)
        } else {
            currentDevice.value?.keyExtraControl()?.back(listenerAction)
            currentDevice.value?.keyControl()?.back(listenerAction)
        }
    }

    /**
     * There is no FireTVDevice branch, so a Fire TV device is disconnected through its own
     * ConnectableDevice.disconnect rather than through fireTVManager.
     */
    fun disconnect(){
        if( currentDevice.value?.isSamsungTV == true){
            samsungControlManager.disconnect()
        } else {
            currentDevice.value?.disconnect()
        }
    }

    /**
     * Fire TV opens the app by package name. Other devices go through the launchYoutubeCorrected
     * helper, which gets the listener.
     */
    fun launchYoutube(listenerLaunchApp: Launcher.AppLaunchListener) {
        if( currentDevice.value?.isSamsungTV == true){
            samsungControlManager.launchYoutube()
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.openApp("com.amazon.firetv.youtube")
        } else {
            currentDevice.value?.launchYoutubeCorrected(listenerLaunchApp)
        }
    }

    fun launchNetflix(listenerLaunchApp: Launcher.AppLaunchListener) {
        if( currentDevice.value?.isSamsungTV == true){
            samsungControlManager.launchNetflix()
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.openApp("com.netflix.ninja")
        } else {
            currentDevice.value?.launcherControl()?.launchNetflix("netflix",listenerLaunchApp)
        }
    }

    /**
     * There is no Fire TV branch, so Fire TV devices take the generic path. Samsung sends its mute
     * key, while the generic path both sends volumeMute and asks volumeControl to set mute to
     * true.
     */
    fun setMute(listenerAction: ResponseListener<Any>){
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.mute)
        } else {
            currentDevice.value?.keyExtraControl()?.volumeMute(listenerAction)
            currentDevice.value?.volumeControl()?.setMute(true, listenerAction)
        }
    }

    /**
     * The Samsung path narrows the deltas to Float and passes a fixed 500 to mouseMove. Other
     * devices receive the Double deltas unchanged through mouseControl.
     */
    fun move(dx: Double, dy: Double) {
        if (currentDevice.value?.isSamsungTV == true) {
            samsungControlManager.mouseMove(dx.toFloat(), dy.toFloat(), 500)
        } else {
            currentDevice.value?.mouseControl()?.move(dx, dy)
        }
    }

    /**
     * The listener defaults to null so the tap handler can call this with no listener. LG TVs are
     * checked first and get an ENTER key code through keyControl only, so they never reach the
     * Samsung or Fire TV branches.
     */
    fun pressOk(listenerAction: ResponseListener<Any>? = null) {
        if(currentDevice.value?.isLGTV == true){
            currentDevice.value?.keyControl()?.sendKeyCode(KeyControl.KeyCode.ENTER,listenerAction)
        } else if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.enter)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_DPAD_CENTER.key)
        } else {
            currentDevice.value?.keyExtraControl()?.ok(listenerAction)
            currentDevice.value?.keyControl()?.ok(listenerAction)
        }
    }

    /**
     * Like the other three directions, the null default lets swipe detection call this with no
     * listener.
     */
    fun pressUp(listenerAction: ResponseListener<Any>? = null) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.up)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_DPAD_UP.key)
        } else {
            currentDevice.value?.keyExtraControl()?.up(listenerAction)
            currentDevice.value?.keyControl()?.up(listenerAction)
        }
    }

    fun pressDown(listenerAction: ResponseListener<Any>? = null) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.down)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_DPAD_DOWN.key)
        } else {
            currentDevice.value?.keyExtraControl()?.down(listenerAction)
            currentDevice.value?.keyControl()?.down(listenerAction)
        }
    }

    fun pressLeft(listenerAction: ResponseListener<Any>? = null) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.left)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_DPAD_LEFT.key)
        } else {
            currentDevice.value?.keyExtraControl()?.left(listenerAction)
            currentDevice.value?.keyControl()?.left(listenerAction)
        }
    }

    fun pressRight(listenerAction: ResponseListener<Any>? = null) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.right)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_DPAD_RIGHT.key)
        } else {
            currentDevice.value?.keyExtraControl()?.right(listenerAction)
            currentDevice.value?.keyControl()?.right(listenerAction)
        }
    }

    /**
     * On Fire TV, text is sent from an IO coroutine; the single key presses above call
     * fireTVManager on the caller's thread. The coroutine is not awaited, so sendText returns
     * before the text is delivered.
     */
    fun sendText(text: String) {
        if (currentDevice.value?.isSamsungTV == true) {
            samsungControlManager.sendText(text)
        } else if( currentDevice.value is FireTVDevice ){
            viewModelScope.launch(Dispatchers.IO) {
                fireTVManager.sendKeyCode(text = text)
            }
        } else {
            currentDevice.value?.textInputControl()?.sendText(text)
        }
    }

    /**
     * Deleting on Fire TV also runs in an unawaited IO coroutine. Calls made quickly one after
     * another each get their own coroutine.
     */
    fun sendDelete() {
        if (currentDevice.value?.isSamsungTV == true) {
            samsungControlManager.sendDelete()
        } else if( currentDevice.value is FireTVDevice ){
            viewModelScope.launch(Dispatchers.IO) {
                fireTVManager.sendKeyCode(EventCode.DEL.key)
            }
        } else {
            currentDevice.value?.textInputControl()?.sendDelete()
        }
    }

    /**
     * On Samsung, enter is sent as finishSendText rather than as a key code.
     */
    fun sendEnter() {
        if (currentDevice.value?.isSamsungTV == true) {
            samsungControlManager.finishSendText()
        } else if( currentDevice.value is FireTVDevice ){
            viewModelScope.launch(Dispatchers.IO) {
                fireTVManager.sendKeyCode(EventCode.ENTER.key)
            }
        } else {
            currentDevice.value?.textInputControl()?.sendEnter()
        }
    }

    /**
     * There is no Fire TV branch, so Fire TV devices use the generic powerOff helpers.
     */
    fun pressPower(listenerAction: ResponseListener<Any>){
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.powerOff)
        } else {
            currentDevice.value?.powerExtraControl()?.powerOff(listenerAction)
            currentDevice.value?.powerControl()?.powerOff(listenerAction)
        }
    }

    fun pressHome(listenerAction: ResponseListener<Any>) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.home)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_HOME.key)
        } else {
            currentDevice.value?.keyExtraControl()?.home(listenerAction)
            currentDevice.value?.keyControl()?.home(listenerAction)
        }
    }

    /**
     * Every branch sends the same keys as pressHome.
     */
    fun pressMenu(listenerAction: ResponseListener<Any>) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.home)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_HOME.key)
        } else {
            currentDevice.value?.keyExtraControl()?.home(listenerAction)
            currentDevice.value?.keyControl()?.home(listenerAction)
        }
    }

    /**
     * Like pressVolDown and the channel methods, there is no Fire TV branch, so Fire TV devices
     * take the generic path.
     */
    fun pressVolUp(listenerAction: ResponseListener<Any>) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.volumeUp)
        } else {
            currentDevice.value?.keyExtraControl()?.volumeUp(listenerAction)
            currentDevice.value?.volumeControl()?.volumeUp(listenerAction)
        }
    }

    fun pressVolDown(listenerAction: ResponseListener<Any>) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.volumeDown)
        } else {
            currentDevice.value?.keyExtraControl()?.volumeDown(listenerAction)
            currentDevice.value?.volumeControl()?.volumeDown(listenerAction)
        }
    }

    /**
     * The generic path uses mediaControl only, with no keyExtraControl fallback.
     */
    fun pressPlay(listenerAction: ResponseListener<Any>) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.play)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_MEDIA_PLAY.key)
        } else {
            currentDevice.value?.mediaControl()?.play(listenerAction)
        }
    }

    fun pressPause(listenerAction: ResponseListener<Any>) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.pause)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_MEDIA_PAUSE.key)
        } else {
            currentDevice.value?.mediaControl()?.pause(listenerAction)
        }
    }

    /**
     * The generic path sends the digit twice over, once as a ConnectSDK KeyControl.KeyCode and
     * once as the remote SDK KeyCode through keyExtraControl. The same holds for each digit method
     * below.
     */
    fun pressNumber0(listenerAction: ResponseListener<Any>) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.key0)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_0.key)
        } else {
            currentDevice.value?.keyControl()?.sendKeyCode(KeyControl.KeyCode.NUM_0, listenerAction)
            currentDevice.value?.keyExtraControl()?.sendKeyCode(KeyCode.NUM_0, listenerAction)
        }
    }

    fun pressNumber1(listenerAction: ResponseListener<Any>) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.key1)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_1.key)
        } else {
            currentDevice.value?.keyControl()?.sendKeyCode(KeyControl.KeyCode.NUM_1, listenerAction)
            currentDevice.value?.keyExtraControl()?.sendKeyCode(KeyCode.NUM_1, listenerAction)
        }
    }

    fun pressNumber2(listenerAction: ResponseListener<Any>) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.key2)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_2.key)
        } else {
            currentDevice.value?.keyControl()?.sendKeyCode(KeyControl.KeyCode.NUM_2, listenerAction)
            currentDevice.value?.keyExtraControl()?.sendKeyCode(KeyCode.NUM_2, listenerAction)
        }
    }

    fun pressNumber3(listenerAction: ResponseListener<Any>) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.key3)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_3.key)
        } else {
            currentDevice.value?.keyControl()?.sendKeyCode(KeyControl.KeyCode.NUM_3, listenerAction)
            currentDevice.value?.keyExtraControl()?.sendKeyCode(KeyCode.NUM_3, listenerAction)
        }
    }

    fun pressNumber4(listenerAction: ResponseListener<Any>) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.key4)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_4.key)
        } else {
            currentDevice.value?.keyControl()?.sendKeyCode(KeyControl.KeyCode.NUM_4, listenerAction)
            currentDevice.value?.keyExtraControl()?.sendKeyCode(KeyCode.NUM_4, listenerAction)
        }
    }

    fun pressNumber5(listenerAction: ResponseListener<Any>) {
        if(currentDevice.value?.isSamsungTV == true) {
            samsungControlManager.sendRemoteControl(RemoteControlKeys.key5)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_5.key)
        } else {
            currentDevice.value?.keyControl()?.sendKeyCode(KeyControl.KeyCode.NUM_5, listenerAction)
            currentDevice.value?.keyExtraControl()?.sendKeyCode(KeyCode.NUM_5, listenerAction)
        }
    }

    fun pressNumber6(listenerAction: ResponseListener<Any>) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.key6)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_6.key)
        } else {
            currentDevice.value?.keyControl()?.sendKeyCode(KeyControl.KeyCode.NUM_6, listenerAction)
            currentDevice.value?.keyExtraControl()?.sendKeyCode(KeyCode.NUM_6, listenerAction)
        }
    }

    fun pressNumber7(listenerAction: ResponseListener<Any>) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.key7)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_7.key)
        } else {
            currentDevice.value?.keyControl()?.sendKeyCode(KeyControl.KeyCode.NUM_7, listenerAction)
            currentDevice.value?.keyExtraControl()?.sendKeyCode(KeyCode.NUM_7, listenerAction)
        }
    }

    fun pressNumber8(listenerAction: ResponseListener<Any>) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.key8)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_8.key)
        } else {
            currentDevice.value?.keyControl()?.sendKeyCode(KeyControl.KeyCode.NUM_8, listenerAction)
            currentDevice.value?.keyExtraControl()?.sendKeyCode(KeyCode.NUM_8, listenerAction)
        }
    }

    fun pressNumber9(listenerAction: ResponseListener<Any>) {
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.key9)
        } else if( currentDevice.value is FireTVDevice ){
            fireTVManager.sendKeyCode(EventCode.KEYCODE_9.key)
        } else {
            currentDevice.value?.keyControl()?.sendKeyCode(KeyControl.KeyCode.NUM_9, listenerAction)
            currentDevice.value?.keyExtraControl()?.sendKeyCode(KeyCode.NUM_9, listenerAction)
        }
    }

    /**
     * Only fires connectEvent; nothing here connects to a device.
     */
    fun connectToDevice(){
        _connectEvent.value = Unit
    }

    /**
     * Only fires disconnectEvent. The disconnect method above is what actually closes the
     * connection.
     */
    fun disconnectToDevice(){
        _disconnectEvent.value = Unit
    }

    /**
     * Channel commands go through keyExtraControl and tvControl on non-Samsung devices.
     */
    fun pressChanelUp(listenerAction: ResponseListener<Any>){
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.channelUp)
        } else {
            currentDevice.value?.keyExtraControl()?.channelUp(listenerAction)
            currentDevice.value?.tvControl()?.channelUp(listenerAction)
        }
    }

    fun pressChanelDown(listenerAction: ResponseListener<Any>){
        if(currentDevice.value?.isSamsungTV == true){
            samsungControlManager.sendRemoteControl(RemoteControlKeys.channelDown)
        } else {
            currentDevice.value?.keyExtraControl()?.channelDown(listenerAction)
            currentDevice.value?.tvControl()?.channelDown(listenerAction)
        }
    }

    /**
     * Once isAlreadyShowReview is true, the method returns before counting. Otherwise each call
     * adds one to the persisted count and compares it to the remote-config value, which is
     * converted with toString().toInt() and throws NumberFormatException if it is not integer
     * text. Example: a threshold of 10 posts on the 10th call and on every later call until the
     * flag becomes true. postValue lets this be called from any thread.
     */
    fun checkToShowRatingReview() {
        if( universalSharePref.isAlreadyShowReview){
            return
        }
        universalSharePref.countControl = universalSharePref.countControl + 1

        val countControlUntilReview =
            RemoteConfigValues.COUNT_CONTROL_UNTIL_REVIEW.second.toString().toInt()
        if (universalSharePref.countControl >= countControlUntilReview) {
            _ratingEvent.postValue(Unit)
        }
    }

    /**
     * Success is its only subclass, and it carries the filtered Fire TV list from
     * getFireTVDeviceList.
     */
    sealed class DeviceListResult(){
        class Success( val deviceList : List<FireTVDevice>) : DeviceListResult()
    }

    /**
     * Overwrites state directly. A later Samsung status event from the init subscription can
     * overwrite it again.
     */
    fun setState(state: State){
        _state.value = state
    }
}
