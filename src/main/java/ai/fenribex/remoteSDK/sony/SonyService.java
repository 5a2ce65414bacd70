/*
 * Controls a Sony TV over the local network as a Connect SDK device service, covering pairing,
 * remote keys, app launching, power status and text entry. connect() POSTs an actRegister request
 * to /sony/accessControl. A 401 answer moves the state to PAIRING and asks the listener for a PIN,
 * which sendPairingKey then sends as a Basic Authorization header. Once paired,
 * getRemoteControllerInfo fills registereKeys with key names and IRCC codes and getAppList fills
 * registeredApps; key presses and app launches look up these two tables. Every request goes
 * through sendCommand on a background thread, which adds the shared headers map and the static
 * cookie store to the call and posts the result back through the command's listener.
 */
package ai.fenribex.remoteSDK.sony;

import ai.fenribex.remoteSDK.KeyCode;
import ai.fenribex.remoteSDK.KeyControl;
import ai.fenribex.remoteSDK.PowerControl;
import ai.fenribex.universalremoteandroid.utils.DeviceExtensionKt;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.TextInputStatusInfo;
import com.connectsdk.core.Util;
import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.etc.helper.HttpConnection;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommand;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xml.sax.SAXException;

/**
 * One instance holds the pairing state, learned key table and app list for one TV. Only the cookie
 * store is static and shared by all instances.
 */
public class SonyService extends DeviceService
        implements Launcher, MediaPlayer, MediaControl, KeyControl, MouseControl, TextInputControl, PowerControl, VolumeControl, SonyConnectionListener {
    /**
     * Same text as the service ID given to discoveryFilter.
     */
    public static final String ID = "Sony TV";
    /**
     * Static, so a cookie set by one TV's response goes out on later requests from every
     * SonyService instance in the process. sendCommand both fills and reads it.
     */
    private static final CookieManager cookieManager = new CookieManager();
    /**
     * Passed to onConnectFail by sendPairingKey for a null or empty PIN. sendPairingKey writes
     * this text as a literal, so editing the constant does not change what listeners receive.
     */
    public static final String SONY_ERROR_CONNECT_EMPTY_PAIRING_PIN = "User has entered empty pairing pin code";
    /**
     * Passed to onConnectFail by sendPairingKey when the PIN request fails for any reason. As with
     * the constant above, sendPairingKey uses a literal copy of the text.
     */
    public static final String SONY_ERROR_CONNECT_DURING_PAIRING = "Network error occurred during pairing. Probably incorrect PIN code";
    /**
     * sendCommand copies these headers into every request. Entries are only ever put, never
     * removed, not even by disconnect or setServiceDescription. So the Authorization and
     * Connection values from pairing and the SOAPACTION from the first key press stay on all later
     * requests to any endpoint.
     */
    private final HashMap<String, String> headers = new HashMap<>();
    /**
     * Holds the result of the last successful getAppList parse and is what hasApp searches. Until
     * that request has answered, launches that look an app up by id or name find nothing.
     */
    private final ArrayList<AppInfo> registeredApps;
    /**
     * Goes from INITIAL to CONNECTING, then either straight to PAIRED or through PAIRING. Failures
     * and disconnects return it to INITIAL, and connect() only starts from INITIAL.
     */
    private State state;
    /**
     * Receives keyboard open and close events through onOpenKeyboard and onCloseKeyboard.
     */
    private ArrayList<TextInputStatusListener> keyboardListeners;
    /**
     * Maps upper-cased key names reported by getRemoteControllerInfo to their IRCC codes. It is
     * empty until that request succeeds, and while it is empty sendKeyCode refuses every key.
     */
    private HashMap<String, String> registereKeys;

    /**
     * Besides storing the description, this sets PIN-code pairing, which neither constructor does.
     * It also resets the state to INITIAL and replaces the keyboard listeners and learned keys
     * with empty ones. registeredApps, headers and cookies are kept.
     */
    public void setServiceDescription(ServiceDescription serviceDescription) {
        super.setServiceDescription(serviceDescription);
        pairingType = PairingType.PIN_CODE;
        state = State.INITIAL;
        keyboardListeners = new ArrayList();
        registereKeys = new HashMap();
    }

    /**
     * This constructor leaves pairingType unset; only setServiceDescription assigns it.
     */
    public SonyService(ServiceConfig serviceConfig) {
        super(serviceConfig);
        registeredApps = new ArrayList<>();
        state = State.INITIAL;
        keyboardListeners = new ArrayList();
        registereKeys = new HashMap<>();
    }

    private enum State {
        INITIAL,
        CONNECTING,
        PAIRING,
        PAIRED
    }

    public SonyService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        super(serviceDescription, serviceConfig);
        state = State.INITIAL;
        registeredApps = new ArrayList<>();
        keyboardListeners = new ArrayList<TextInputStatusListener>();
        registereKeys = new HashMap<>();
    }

    /**
     * Pairs the "Sony TV" service ID with the IRCC UPnP service type, so discovery only picks
     * devices that offer that service.
     */
    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter("Sony TV", "urn:schemas-sony-com:service:IRCC:1");
    }

    /**
     * Builds the actRegister POST to /sony/accessControl. With sendPinCode set, the PIN is written
     * into the shared headers at build time as Basic auth with an empty user part, e.g. PIN 1234
     * gives "Basic " plus the Base64 of ":1234". Without it, pin is not used and the headers are
     * left as they are.
     */
    private ServiceCommand<ResponseListener<Object>> buildCommand(String pin, ResponseListener<Object> listener, boolean sendPinCode) {
        ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this, "http://" + this.getServiceDescription().getIpAddress() + "/sony/accessControl", buildPairingPayload(), listener);
        command.setHttpMethod("POST");
        if (sendPinCode) {
            String credentials = String.format(":%s", pin);
            // NO_WRAP keeps the encoded value on one line, since a header value cannot contain
            // line breaks.
            headers.put("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            SonyService.this.headers.put("Connection", "keep-alive");
        }
        return command;
    }

    /**
     * Shortcut for a method with no parameters; buildJSONPayload turns the null into an empty
     * params array.
     */
    private String buildJSONPayload(String method) {
        return this.buildJSONPayload(method, null);
    }

    /**
     * The params array has two elements: the client object, then a one-entry array asking for WOL
     * to be set to "yes". Both carry the same id from Utils.uniqueID and a fixed nickname. If JSON
     * building throws, it returns null, and the command then goes out as a POST with no body.
     */
    private String buildPairingPayload() {
        try {
            JSONObject paramObj = new JSONObject();
            String uid = Utils.uniqueID();
            paramObj.put("clientid", uid);
            paramObj.put("nickname", "Universal Remote Android");
            JSONObject wolObject = new JSONObject();
            wolObject.put("value", "yes");
            wolObject.put("function", "WOL");
            wolObject.put("clientid", uid);
            wolObject.put("nickname", "Universal Remote Android");
            JSONArray changeArray = new JSONArray();
            changeArray.put(wolObject);
            JSONArray paramsArray = new JSONArray();
            paramsArray.put(paramObj);
            paramsArray.put(changeArray);
            return buildJSONPayload("actRegister", paramsArray);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * POSTs getRemoteControllerInfo to /sony/system and adds or overwrites entries in
     * registereKeys; it never clears the table. A missing "result", a wrong element type or a
     * missing field throws inside the try, which only prints the error and leaves the table as it
     * was.
     */
    private void getRemoteControllerCommands() {
        String payload = buildJSONPayload("getRemoteControllerInfo");
        ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this, "http://" + getServiceDescription().getIpAddress() + "/sony/system", payload, new ResponseListener<Object>() {

            @Override
            public void onSuccess(Object object) {
                try {
                    // The second element of "result" holds the list of key names and their IRCC codes
                    JSONArray array = new JSONObject(object.toString()).getJSONArray("result");
                    // The cast throws ClassCastException when element 1 is not an array; the catch
                    // below swallows it along with the JSON errors.
                    JSONArray keyList = (JSONArray) array.get(1);
                    int i = 0;
                    while (true) {
                        if (i >= keyList.length()) {
                            break;
                        } else {
                            JSONObject jsonObject = keyList.getJSONObject(i);
                            String name = jsonObject.getString("name");
                            String value = jsonObject.getString("value");
                            // Names are stored upper-cased, so sendKeyCode only finds a key whose
                            // SonyVirtualKeyCodes code is upper-case. A name listed twice keeps
                            // its last value.
                            SonyService.this.registereKeys.put(name.toUpperCase(), value);
                            i++;
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onError(ServiceCommandError error) {

            }
        });
        command.setHttpMethod("POST");
        command.send();
    }

    /**
     * Fills both lookup tables once pairing has succeeded. The two requests run independently and
     * either may answer first. The null listener means the app list reaches only registeredApps.
     */
    private void fetchLookupInfo() {
        getRemoteControllerCommands();
        this.getAppList(null);
    }

    private void showPairingKeyOnTV() {
        // Setting CONNECTING before sending makes a second connect() return early while this
        // request is in flight.
        state = State.CONNECTING;
        // A 401 answer means the TV wants a PIN, which it then shows on screen
        ServiceCommand<ResponseListener<Object>> command = buildCommand("0000", new ResponseListener<Object>() {

            public void onSuccess(Object object) {
                // A 200 answer skips the PIN step and goes straight to PAIRED.
                state = State.PAIRED;
                onConnectSucceded();
            }

            public void onError(ServiceCommandError serviceCommandError) {
                // Any other failure ends the attempt, including an I/O error that sendCommand
                // reports as code 0; onConnectFail then resets the state to INITIAL.
                if (serviceCommandError.getCode() == 401) {
                    state = State.PAIRING;
                    onPairingRequired();
                } else {
                    onConnectFail(serviceCommandError.getMessage());
                }
            }
        }, false);
        command.send();
    }

    @Override
    public void home(ResponseListener<Object> responseListener) {
        sendKeyCode(KeyCode.HOME, responseListener);
    }

    /**
     * Only resets local state and sends nothing to the TV. A pairing request still in flight can
     * therefore finish later and move the state to PAIRED or back to INITIAL through its own
     * callback.
     */
    public void cancelPairing() {
        state = State.INITIAL;
    }

    public boolean isConnectable() {
        return true;
    }

    /**
     * Also true during CONNECTING and PAIRING, before any PIN has been accepted.
     */
    public boolean isConnected() {
        return state != State.INITIAL;
    }

    @Override
    public void connect() {
        // A call made during an attempt or after pairing only logs. To retry, call disconnect or
        // cancelPairing first.
        if (state != State.INITIAL) {
            Log.w("Sony Service", "already connecting; not trying to connect again: " + state);
            return;
        }
        showPairingKeyOnTV();
    }

    /**
     * Advertises a fixed list that does not depend on registereKeys or the app list. A listed key
     * can therefore still fail in sendKeyCode if the TV has not reported it.
     */
    @Override
    protected void updateCapabilities() {
        List<String> capabilities = new ArrayList<>();
        capabilities.add("KeyControl.Up");
        capabilities.add("KeyControl.Down");
        capabilities.add("KeyControl.Left");
        capabilities.add("KeyControl.Right");
        capabilities.add("KeyControl.OK");
        capabilities.add("KeyControl.Back");
        capabilities.add("KeyControl.Home");
        capabilities.add("KeyControl.SendKey");
        capabilities.add("KeyControl.VolumeDown");
        capabilities.add("KeyControl.VolumeUp");
        capabilities.add("KeyControl.VolumeMute");
        capabilities.add("MediaControl.Pause");
        capabilities.add("MediaControl.Play");
        capabilities.add("MediaControl.PlayState");
        capabilities.add("KeyControl.ChannelDown");
        capabilities.add("KeyControl.ChannelUp");
        capabilities.add("KeyControl.PowerOff");
        capabilities.add("Launcher.YouTube");
        capabilities.add("Launcher.Netflix");
        capabilities.add("Launcher.App");
        capabilities.add("Launcher.App.Params");
        capabilities.add("Launcher.App.List");
        capabilities.add("Launcher.AppStore");
        capabilities.add("Launcher.AppStore.Params");
        capabilities.add("Launcher.App.Close");
        capabilities.add("TextInputControl.Send");
        capabilities.add("TextInputControl.Delete");
        capabilities.add("TextInputControl.Enter");
        capabilities.add("MouseControl.Move");
        capabilities.add("MouseControl.Click");
        capabilities.add("MouseControl.Scroll");
        capabilities.add("MouseControl.Connect");
        capabilities.add("MouseControl.Disconnect");
        setCapabilities(capabilities);
    }

    @Override
    public void onOpenKeyboard(TextInputStatusInfo textInputStatusInfo) {
        // Listeners run on the UI thread, and each one receives the same status object through
        // onSuccess.
        Util.runOnUI(() -> {
            Iterator<TextInputStatusListener> keyboardListenerIterator = this.keyboardListeners.iterator();

            while (keyboardListenerIterator.hasNext()) {
                TextInputStatusListener keyboardListener = keyboardListenerIterator.next();
                keyboardListener.onSuccess(textInputStatusInfo);
            }

        });
    }


    @Override
    public void onConnectSucceded() {
        // The connection is reported before the lookup tables are filled, so key presses made
        // right after this callback can fail until getRemoteControllerInfo answers.
        this.reportConnected(true);
        this.fetchLookupInfo();
    }


    @Override
    public void onConnectFail(String message) {
        // The listener is notified later on the UI thread, while state goes back to INITIAL at
        // once. By the time the callback runs, a new connect() is already allowed.
        Util.runOnUI(() -> {
            if (listener != null) {
                Error error = new Error(message);
                listener.onConnectionFailure(SonyService.this, error);
            }

        });
        this.state = State.INITIAL;
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onCloseKeyboard(TextInputStatusInfo textInputStatusInfo) {
        // Uses the same path as onOpenKeyboard: listeners receive the close event through
        // onSuccess too, so only the status info tells them apart.
        Util.runOnUI(() -> {
            Iterator<TextInputControl.TextInputStatusListener> keyboardListenerIterator = this.keyboardListeners.iterator();

            while (keyboardListenerIterator.hasNext()) {
                TextInputControl.TextInputStatusListener keyboardListener = keyboardListenerIterator.next();
                keyboardListener.onSuccess(textInputStatusInfo);
            }

        });
    }

    @Override
    public void onClose() {
        // The disconnect is reported with a null error, and state returns to INITIAL so that
        // connect() can start again.
        Util.runOnUI(() -> {

            if (listener != null) {
                listener.onDisconnect(SonyService.this, null);
            }

        });
        this.state = State.INITIAL;
    }

    @Override
    public void onPairingRequired() {
        // Hands the listener the PIN_CODE pairing type set in setServiceDescription.
        // sendPairingKey is the call that carries the flow on from here.
        Util.runOnUI(() -> {
            if (listener != null) {
                listener.onPairingRequired(SonyService.this, pairingType, null);
            }

        });
    }

    /**
     * Only resets local state: no request goes to the TV and no listener is told. Headers and
     * cookies from pairing stay in place for the next connect.
     */
    public void disconnect() {
        if (state != State.INITIAL) {
            if (isConnected()) {
                Log.d("Sony Service", "attempting to disconnect to " + this.serviceDescription.getIpAddress());
            }

            state = State.INITIAL;
        }
    }

    @Override
    public CapabilityMethods.CapabilityPriorityLevel getPriorityLevel(Class<? extends CapabilityMethods> cls) {
        if (cls.equals(MouseControl.class)) {
            return this.getMouseControlCapabilityLevel();
        } else if (cls.equals(TextInputControl.class)) {
            return this.getTextInputControlCapabilityLevel();
        } else if (cls.equals(PowerControl.class)) {
            return this.getPowerControlCapabilityLevel();
        } else if (cls.equals(KeyControl.class)) {
            return this.getKeyControlCapabilityLevel();
        } else if (cls.equals(MediaControl.class)) {
            return this.getMediaControlCapabilityLevel();
        } else if (cls.equals(MediaPlayer.class)) {
            return this.getMediaPlayerCapabilityLevel();
        } else {
            return cls.equals(Launcher.class) ? this.getLauncherCapabilityLevel() : CapabilityMethods.CapabilityPriorityLevel.NOT_SUPPORTED;
        }
    }

    public CapabilityMethods.CapabilityPriorityLevel getMediaPlayerCapabilityLevel() {
        return null;
    }

    public VolumeControl getVolumeControl() {
        return this;
    }

    @Override
    public void getVolume(VolumeControl.VolumeListener listener) {

    }

    public CapabilityMethods.CapabilityPriorityLevel getVolumeControlCapabilityLevel() {
        return CapabilityMethods.CapabilityPriorityLevel.HIGH;
    }

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {

    }

    @Override
    public void volumeUp(ResponseListener<Object> responseListener) {
        // Volume moves by sending an IRCC key press, so VOLUME_UP must be in the key table the TV
        // reported.
        sendKeyCode(KeyCode.VOLUME_UP, responseListener);

    }

    @Override
    public void volumeDown(ResponseListener<Object> responseListener) {
        sendKeyCode(KeyCode.VOLUME_DOWN, responseListener);

    }

    public ServiceSubscription<VolumeControl.VolumeListener> subscribeVolume(VolumeControl.VolumeListener listener) {
        return null;
    }

    @Override
    public void getMute(VolumeControl.MuteListener listener) {

    }

    @Override
    public void setMute(boolean isMute, ResponseListener<Object> listener) {
    }

    @Override
    public void volumeMute(ResponseListener<Object> responseListener) {
        // Sent as the MUTE key press, which the TV itself handles; whether it mutes or unmutes
        // depends on the TV's state.
        sendKeyCode(KeyCode.MUTE, responseListener);

    }

    public ServiceSubscription<VolumeControl.MuteListener> subscribeMute(VolumeControl.MuteListener listener) {
        return null;
    }

    public TextInputControl getTextInputControl() {
        return this;
    }

    @Override
    public void sendDelete() {
    }

    @Override
    public void getAppState(LaunchSession launchSession, Launcher.AppStateListener appStateListener) {

    }

    public ServiceSubscription<AppStateListener> subscribeAppState(LaunchSession launchSession, Launcher.AppStateListener appStateListener) {
        return null;
    }

    @Override
    public void back(ResponseListener<Object> responseListener) {
        // Like every key in this class, it goes through sendKeyCode, which posts an error to the
        // listener if the TV did not report BACK.
        sendKeyCode(KeyCode.BACK, responseListener);
    }

    @Override
    public void channelUp(ResponseListener<Object> responseListener) {
        sendKeyCode(KeyCode.CHANNEL_UP, responseListener);
    }

    @Override
    public void channelDown(ResponseListener<Object> responseListener) {
        sendKeyCode(KeyCode.CHANNEL_DOWN, responseListener);
    }

    @Override
    public void closeApp(LaunchSession launchSession, ResponseListener<Object> responseListener) {
        // launchSession is ignored; the same EXIT key press goes out whichever app was launched.
        sendKeyCode(KeyCode.EXIT, responseListener);
    }

    public void connectMouse() {
    }

    public void disconnectMouse() {
    }

    public void sendEnter() {
        // No listener is passed, so the caller never learns whether the key went out.
        sendKeyCode(KeyCode.ENTER, null);
    }

    public void getDuration(DurationListener durationListener) {
    }

    public PowerControl getPowerControl() {
        return this;
    }

    public CapabilityMethods.CapabilityPriorityLevel getPowerControlCapabilityLevel() {
        return CapabilityMethods.CapabilityPriorityLevel.HIGH;
    }

    public void powerOff(ResponseListener<Object> responseListener) {
        // POWER and POWER_ON are separate entries in the key table, and each must have been
        // reported by the TV to be sent.
        sendKeyCode(KeyCode.POWER, responseListener);
    }

    public void powerOn(ResponseListener<Object> responseListener) {
        sendKeyCode(KeyCode.POWER_ON, responseListener);
    }

    /**
     * POSTs getPowerStatus to /sony/system and maps the first result's status text to a
     * PowerStatus, posted to statusListener.
     */
    public void powerStatus(final ResponseListener<PowerControl.PowerStatus> statusListener) {
        ResponseListener<Object> responseListener = new ResponseListener<Object>() {
            public void onSuccess(Object object) {
                try {
                    // Reads result[0].status. A missing field, a null first element or a
                    // non-string value throws, and the catch posts an error with a null
                    // ServiceCommandError.
                    String status = (String) new JSONObject((String) object).getJSONArray("result").optJSONObject(0).get("status");
                    // Matching ignores case, e.g. "Standby" gives StandByPowerStatus. A status
                    // other than on, off or standby matches no branch, and then no callback fires
                    // at all.
                    if (status.equalsIgnoreCase("on")) {
                        Util.postSuccess(statusListener, PowerControl.PowerStatus.ActivePowerStatus);
                    } else if (status.equalsIgnoreCase("off")) {
                        Util.postSuccess(statusListener, PowerControl.PowerStatus.OffPowerStatus);
                    } else if (status.equalsIgnoreCase("standby")) {
                        Util.postSuccess(statusListener, PowerControl.PowerStatus.StandByPowerStatus);
                    }
                } catch (Exception e) {
                    Util.postError(statusListener, null);
                    e.printStackTrace();
                }

            }

            public void onError(ServiceCommandError error) {
                Util.postError(statusListener, error);
            }
        };
        // Builds a payload like {"id":1,"method":"getPowerStatus","version":"1.0","params":[]}.
        String payload = this.buildJSONPayload("getPowerStatus");
        ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this, "http://" + this.getServiceDescription().getIpAddress() + "/sony/system", payload, responseListener);
        command.setHttpMethod("POST");
        command.send();
    }


    public void up(ResponseListener<Object> responseListener) {
        sendKeyCode(KeyCode.KEY_UP, responseListener);
    }

    @Override
    public void down(ResponseListener<Object> responseListener) {
        sendKeyCode(KeyCode.KEY_DOWN, responseListener);
    }

    @Override
    public void left(ResponseListener<Object> responseListener) {
        sendKeyCode(KeyCode.KEY_LEFT, responseListener);
    }

    @Override
    public void right(ResponseListener<Object> responseListener) {
        sendKeyCode(KeyCode.KEY_RIGHT, responseListener);
    }

    @Override
    public void click() {
        // Click sends the d-pad centre key with no listener, so the result is not reported.
        sendKeyCode(KeyCode.DPAD_CENTER, null);
    }


    public void move(double dx, double dy) {
    }

    public void move(PointF distance) {
    }

    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, MediaPlayer.LaunchListener launchListener) {
    }

    public void playMedia(String url, String mimeType, String title, String description, String iconSrc, boolean shouldLoop, MediaPlayer.LaunchListener launchListener) {
    }

    public void closeMedia(LaunchSession launchSession, ResponseListener<Object> responseListener) {
    }

    public MediaPlayer getMediaPlayer() {
        return null;
    }

    public MediaControl getMediaControl() {
        return this;
    }

    public CapabilityMethods.CapabilityPriorityLevel getMouseControlCapabilityLevel() {
        return CapabilityMethods.CapabilityPriorityLevel.HIGH;
    }

    public MouseControl getMouseControl() {
        return this;
    }

    public void fastForward(ResponseListener<Object> responseListener) {
        // Fast forward, rewind, play, pause, stop, previous and next all send remote keys; none of
        // them seeks to a position.
        sendKeyCode(KeyCode.FAST_FORWARD, responseListener);
    }

    public void pause(ResponseListener<Object> responseListener) {
        sendKeyCode(KeyCode.PAUSE, responseListener);
    }

    public void play(ResponseListener<Object> responseListener) {
        sendKeyCode(KeyCode.PLAY, responseListener);
    }

    public void stop(ResponseListener<Object> responseListener) {
        sendKeyCode(KeyCode.STOP, responseListener);
    }

    public void instantReplay(ResponseListener<Object> responseListener) {
    }

    public void seek(long position, ResponseListener<Object> responseListener) {
    }

    public void getPlayState(MediaControl.PlayStateListener playStateListener) {
    }

    public ServiceSubscription<MediaControl.PlayStateListener> subscribePlayState(MediaControl.PlayStateListener playStateListener) {
        return null;
    }

    public void previous(ResponseListener<Object> responseListener) {
        // Previous and next map to the skip keys.
        sendKeyCode(KeyCode.SKIP_BACKWARD, responseListener);
    }

    public void next(ResponseListener<Object> responseListener) {
        sendKeyCode(KeyCode.SKIP_FORWARD, responseListener);
    }

    public void rewind(ResponseListener<Object> responseListener) {
        sendKeyCode(KeyCode.REWIND, responseListener);
    }

    public void scroll(double dx, double dy) {
    }

    public void scroll(PointF distance) {
    }

    public void getPosition(MediaControl.PositionListener positionListener) {
    }

    public Launcher getLauncher() {
        return this;
    }

    public void launchApp(String id, Launcher.AppLaunchListener listener) {
        if (id != null) {
            ServiceCommand<ResponseListener<Object>> launchUrlCommand = new ServiceCommand<>(this, "http://" + getServiceDescription().getIpAddress() + "/DIAL/apps/" + id, null, new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object object) {
                    // The session records only the id and this service; nothing from the response
                    // body is kept.
                    LaunchSession launchSession = LaunchSession.launchSessionForAppId(id);
                    launchSession.setService(SonyService.this);
                    Util.postSuccess(listener, launchSession);
                }

                @Override
                public void onError(ServiceCommandError error) {
                    Util.postError(listener, error);
                }
            });
            launchUrlCommand.setHttpMethod("POST");
            launchUrlCommand.send();
        }

    }

    public void launchAppWithInfo(AppInfo appInfo, Object params, Launcher.AppLaunchListener launchListener) {
        // params is ignored; the launch depends only on the app id.
        launchAppWithInfo(appInfo, launchListener);
    }

    public void launchAppWithInfo(AppInfo appInfo, AppLaunchListener launchListener) {
        // A null appInfo, which hasApp returns for an unknown app, sends nothing and leaves the
        // listener uncalled.
        if (appInfo != null) {
            this.launchApp(appInfo.getId(), launchListener);
        }

    }

    /**
     * GETs the XML app list from /DIAL/sony/applist, parses it with SonyApplicationListParser,
     * replaces registeredApps and posts the list to the listener.
     */
    public void getAppList(final Launcher.AppListListener appListListener) {
        ResponseListener<Object> responseListener = new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                String response = (String) object;

                // An empty or null body posts nothing, so the listener is never called.
                if (!TextUtils.isEmpty(response)) {
                    SAXParserFactory factory = SAXParserFactory.newInstance();

                    try {
                        ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes(StandardCharsets.UTF_8));
                        SAXParser parser = factory.newSAXParser();
                        SonyApplicationListParser parseDelegate = new SonyApplicationListParser();
                        // The SAX handler collects entries during parsing, and its list is read
                        // only after parse returns.
                        parser.parse(stream, parseDelegate);

                        List<AppInfo> applicationList = parseDelegate.getApplicationList();
                        // The list is replaced only after a full parse succeeds, so a failed parse
                        // keeps the previous apps.
                        registeredApps.clear();
                        registeredApps.addAll(applicationList);
                        Util.postSuccess(appListListener, applicationList);
                    } catch (ParserConfigurationException | SAXException | IOException e) {
                        // Parser and I/O failures are only printed; the listener hears nothing.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
                Util.postError(appListListener, error);
            }
        };

        ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this, "http://" + getServiceDescription().getIpAddress() + "/DIAL/sony/applist", null, responseListener);
        command.setHttpMethod("GET");
        command.send();
    }


    /**
     * Sends the same GET as getAppList but converts the body with getSonyAppInfos. It leaves
     * registeredApps unchanged, so hasApp never sees this result.
     */
    public void getSonyAppList(final SonyAppListListener appListListener) {
        ResponseListener<Object> responseListener = new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                String response = (String) object;

                if (!TextUtils.isEmpty(response)) {

                    try {
                        // A conversion exception is caught below and only printed, so the listener
                        // gets neither success nor error.
                        Util.postSuccess(appListListener, DeviceExtensionKt.getSonyAppInfos(response));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
                Util.postError(appListListener, error);
            }
        };

        ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this, "http://" + getServiceDescription().getIpAddress() + "/DIAL/sony/applist", null, responseListener);
        command.setHttpMethod("GET");
        command.send();
    }

    public ServiceSubscription<Launcher.AppInfoListener> subscribeRunningApp(Launcher.AppInfoListener appInfoListener) {
        return null;
    }

    public void getRunningApp(Launcher.AppInfoListener appInfoListener) {
    }

    public void launchAppStore(String appId, Launcher.AppLaunchListener launchListener) {
        // appId is ignored. The Play Store entry is found by its activity id or by the name "Play
        // Store"; if neither is in registeredApps, nothing is sent.
        launchAppWithInfo(this.hasApp("com.sony.dtv.com.android.vending.com.google.android.finsky.activities.TvMainActivity", "Play Store"), launchListener);
    }

    public void launchBrowser(String url, Launcher.AppLaunchListener launchListener) {
        // url is ignored; only the browser app is opened, found by activity id or by the name
        // "Internet Browser".
        launchAppWithInfo(this.hasApp("com.sony.dtv.com.opera.sdk.example.com.opera.sdk.example.SonyBrowserUiActivity", "Internet Browser"), launchListener);
    }

    public void launchHulu(String contentId, Launcher.AppLaunchListener launchListener) {
        // Looks the app up by name only, with a null id; contentId is ignored.
        launchAppWithInfo(this.hasApp(null, "Hulu"), launchListener);
    }

    public void launchNetflix(String contentId, Launcher.AppLaunchListener launchListener) {
        // When the app list lacks this entry, for instance before getAppList has answered, it
        // falls back to the NETFLIX remote key. That fallback passes no listener, so
        // launchListener is not called.
        AppInfo appInfo = this.hasApp("com.sony.dtv.com.netflix.ninja.com.netflix.ninja.MainActivity", "Netflix");
        if (appInfo != null) {
            launchAppWithInfo(appInfo, launchListener);
        } else {
            sendKeyCode(KeyCode.NETFLIX, null);
        }
    }

    public void launchYouTube(String contentId, Launcher.AppLaunchListener launchListener) {
        this.launchYouTube(null, 0.0F, null);
    }

    public void launchYouTube(String contentId, float startTime, Launcher.AppLaunchListener launchListener) {
        // contentId and startTime are not used. It uses the same app-or-key fallback as
        // launchNetflix, and the key path also drops launchListener.
        AppInfo appInfo = this.hasApp("com.sony.dtv.com.google.android.youtube.tv.com.google.android.apps.youtube.tv.activity.TvGuideActivity", "YouTube");
        if (appInfo != null) {
            launchAppWithInfo(appInfo, launchListener);
        } else {
            sendKeyCode(KeyCode.YOUTUBE, null);
        }
    }

    /**
     * Walks the list in order and returns the first app whose id or name matches, ignoring case;
     * for each app the id is tested before the name. A null argument skips that test, so passing
     * null for both always gives null. Example: hasApp(null, "Hulu") returns the first entry named
     * "hulu" in any letter case.
     */
    private AppInfo hasApp(String id, String name) {
        Iterator<AppInfo> appIterator = this.registeredApps.iterator();

        while (appIterator.hasNext()) {
            AppInfo appInfo = appIterator.next();
            if (id != null && appInfo.getId().equalsIgnoreCase(id)) {
                return appInfo;
            }

            if (name != null && appInfo.getName().equalsIgnoreCase(name)) {
                return appInfo;
            }
        }

        return null;
    }

    /**
     * Produces the JSON-RPC style body used by the /sony endpoints, with keys id (always 1),
     * method, version "1.0" and params. For example, sendText("abc") gives params ["abc"]. It
     * returns null only if JSON building throws.
     */
    private String buildJSONPayload(String method, JSONArray params) {
        try {
            JSONObject object = new JSONObject();
            if (params == null) {
                params = new JSONArray();
            }

            object.put("id", 1);
            object.put("method", method);
            object.put("version", "1.0");
            object.put("params", params);
            // On Android the default charset is UTF-8, so this round trip yields the same text as
            // toString().
            return new String(object.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void sendCommand(final ServiceCommand<?> command) {
        // Runs the request on a background thread; results return through Util.postSuccess and
        // Util.postError to the command's listener.
        Util.runInBackground(() -> {
            Object payload = command.getPayload();

            try {
                HttpConnection connection = HttpConnection.newInstance(URI.create(command.getTarget()));
                if (command.getHttpMethod().equalsIgnoreCase("POST")) {
                    if (payload != null) {
                        // Content-Length counts UTF-8 bytes, not characters: the payload "é" is
                        // one character but 2 bytes.
                        connection.setHeader("Content-Length", String.valueOf(payload.toString().getBytes(StandardCharsets.UTF_8).length));
                        connection.setPayload(payload.toString());
                    }

                    connection.setMethod(HttpConnection.Method.POST);
                } else if (command.getHttpMethod().equalsIgnoreCase("DELETE")) {
                    connection.setMethod(HttpConnection.Method.DELETE);
                } else if (command.getHttpMethod().equalsIgnoreCase("GET")) {
                    connection.setMethod(HttpConnection.Method.GET);
                } else if (command.getHttpMethod().equalsIgnoreCase("PUT")) {
                    // Any other method name sets no method, leaving HttpConnection's default.
                    connection.setMethod(HttpConnection.Method.PUT);
                }

                // Every stored header goes on every request, whatever the endpoint or method.
                if (!SonyService.this.headers.isEmpty()) {
                    Iterator<String> headerIterator = SonyService.this.headers.keySet().iterator();

                    while (headerIterator.hasNext()) {
                        String key = headerIterator.next();
                        connection.setHeader(key, SonyService.this.headers.get(key));
                    }
                }

                if (SonyService.cookieManager.getCookieStore().getCookies().size() > 0) {
                    // All stored cookies are joined with ";" into a single Cookie header. Because
                    // the store is static, this can include cookies received from other TVs.
                    connection.setHeader("Cookie", TextUtils.join(";", SonyService.cookieManager.getCookieStore().getCookies()));
                }

                connection.execute();
                int responseCode = connection.getResponseCode();
                String cookieHeader = connection.getResponseHeader("Set-Cookie");

                if (cookieHeader != null) {
                    // Only the first cookie parsed from this header is stored. Adding it with a
                    // null URI keeps it in the store without tying it to a host.
                    HttpCookie sonyCookie = HttpCookie.parse(cookieHeader).get(0);
                    SonyService.cookieManager.getCookieStore().add(null, sonyCookie);
                }

                // Only 200 counts as success, with the response body as the result. Any other code
                // becomes a ServiceCommandError built from that code, e.g. the 401 that
                // showPairingKeyOnTV looks for.
                if (responseCode == 200) {
                    Util.postSuccess(command.getResponseListener(), connection.getResponseString());
                } else {
                    Util.postError(command.getResponseListener(), ServiceCommandError.getError(responseCode));
                }
            } catch (IOException e) {
                e.printStackTrace();
                // I/O failures are reported with code 0, which showPairingKeyOnTV treats as a
                // plain connect failure rather than a PIN request.
                Util.postError(command.getResponseListener(), new ServiceCommandError(0, e.getMessage(), null));
            }

        });
    }

    /**
     * Uses two lookups: the KeyCode picks a SonyVirtualKeyCodes name, and that name picks the IRCC
     * code the TV reported. A KeyCode with no case here leaves key null; then nothing is sent and
     * the listener is not called.
     */
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> responseListener) {
        String key = null;
        switch (keyCode) {
            case POWER:
                key = SonyVirtualKeyCodes.POWER.getCode();
                break;
            case POWER_ON:
                key = SonyVirtualKeyCodes.POWER_ON.getCode();
                break;
            case NUM_0:
                key = SonyVirtualKeyCodes.NUMBER_0.getCode();
                break;
            case NUM_1:
                key = SonyVirtualKeyCodes.NUMBER_1.getCode();
                break;
            case NUM_2:
                key = SonyVirtualKeyCodes.NUMBER_2.getCode();
                break;
            case NUM_3:
                key = SonyVirtualKeyCodes.NUMBER_3.getCode();
                break;
            case NUM_4:
                key = SonyVirtualKeyCodes.NUMBER_4.getCode();
                break;
            case NUM_5:
                key = SonyVirtualKeyCodes.NUMBER_5.getCode();
                break;
            case NUM_6:
                key = SonyVirtualKeyCodes.NUMBER_6.getCode();
                break;
            case NUM_7:
                key = SonyVirtualKeyCodes.NUMBER_7.getCode();
                break;
            case NUM_8:
                key = SonyVirtualKeyCodes.NUMBER_8.getCode();
                break;
            case NUM_9:
                key = SonyVirtualKeyCodes.NUMBER_9.getCode();
                break;
            case KEY_LEFT:
                key = SonyVirtualKeyCodes.KEY_LEFT.getCode();
                break;
            case KEY_RIGHT:
                key = SonyVirtualKeyCodes.KEY_RIGHT.getCode();
                break;
            case KEY_UP:
                key = SonyVirtualKeyCodes.KEY_UP.getCode();
                break;
            case KEY_DOWN:
                key = SonyVirtualKeyCodes.KEY_DOWN.getCode();
                break;
            case HOME:
                key = SonyVirtualKeyCodes.HOME.getCode();
                break;
            case HDMI1:
                key = SonyVirtualKeyCodes.HDMI1.getCode();
                break;
            case HDMI2:
                key = SonyVirtualKeyCodes.HDMI2.getCode();
                break;
            case HDMI3:
                key = SonyVirtualKeyCodes.HDMI3.getCode();
                break;
            case HDMI4:
                key = SonyVirtualKeyCodes.HDMI4.getCode();
                break;
            case TOP_MENU:
                key = SonyVirtualKeyCodes.TOP_MENU.getCode();
                break;
            case BACK:
                key = SonyVirtualKeyCodes.BACK.getCode();
                break;
            case ENTER:
                key = SonyVirtualKeyCodes.ENTER.getCode();
                break;
            case GUIDE:
                key = SonyVirtualKeyCodes.GUIDE.getCode();
                break;
            case EXIT:
                key = SonyVirtualKeyCodes.EXIT.getCode();
                break;
            case SOURCE:
                key = SonyVirtualKeyCodes.SOURCE.getCode();
                break;
            case THREED:
                key = SonyVirtualKeyCodes.THREED.getCode();
                break;
            case SUBTITLE:
                key = SonyVirtualKeyCodes.SUBTITLE.getCode();
                break;
            case PLAY:
                key = SonyVirtualKeyCodes.PLAY.getCode();
                break;
            case PAUSE:
                key = SonyVirtualKeyCodes.PAUSE.getCode();
                break;
            case STOP:
                key = SonyVirtualKeyCodes.STOP.getCode();
                break;
            case FAST_FORWARD:
                key = SonyVirtualKeyCodes.FAST_FORWARD.getCode();
                break;
            case REWIND:
                key = SonyVirtualKeyCodes.REWIND.getCode();
                break;
            case SKIP_FORWARD:
                key = SonyVirtualKeyCodes.SKIP_FORWARD.getCode();
                break;
            case SKIP_BACKWARD:
                key = SonyVirtualKeyCodes.SKIP_BACKWARD.getCode();
                break;
            case VOLUME_UP:
                key = SonyVirtualKeyCodes.VOLUME_UP.getCode();
                break;
            case VOLUME_DOWN:
                key = SonyVirtualKeyCodes.VOLUME_DOWN.getCode();
                break;
            case MUTE:
                key = SonyVirtualKeyCodes.MUTE.getCode();
                break;
            case CHANNEL_UP:
                key = SonyVirtualKeyCodes.CHANNEL_UP.getCode();
                break;
            case CHANNEL_DOWN:
                key = SonyVirtualKeyCodes.CHANNEL_DOWN.getCode();
                break;
            case KEY_CURSOR_DOWN:
                key = SonyVirtualKeyCodes.KEY_CURSOR_DOWN.getCode();
                break;
            case KEY_CURSOR_UP:
                key = SonyVirtualKeyCodes.KEY_CURSOR_UP.getCode();
                break;
            case KEY_CURSOR_LEFT:
                key = SonyVirtualKeyCodes.KEY_CURSOR_LEFT.getCode();
                break;
            case KEY_CURSOR_RIGHT:
                key = SonyVirtualKeyCodes.KEY_CURSOR_RIGHT.getCode();
                break;
            case DPAD_CENTER:
                key = SonyVirtualKeyCodes.DPAD_CENTER.getCode();
                break;
            case TV:
                key = SonyVirtualKeyCodes.TV.getCode();
                break;
            case TV_INPUT:
                key = SonyVirtualKeyCodes.TV_INPUT.getCode();
                break;
            case NETFLIX:
                key = SonyVirtualKeyCodes.NETFLIX.getCode();
                break;
            case YOUTUBE:
                key = SonyVirtualKeyCodes.YOUTUBE.getCode();
                break;
            case HELP:
                key = SonyVirtualKeyCodes.HELP.getCode();
                break;
            case OPTIONS:
                key = SonyVirtualKeyCodes.OPTIONS.getCode();
                break;
            case CONFIRM:
                key = SonyVirtualKeyCodes.CONFIRM.getCode();
                break;

        }


        if (key != null) {
            // Only keys reported by the TV in getRemoteControllerInfo can be sent
            String code = registereKeys.get(key);
            if (code != null) {
                // Wraps the looked-up code in a SOAP X_SendIRCC envelope for the IRCC service that
                // discovery matched.
                StringBuilder builder = new StringBuilder("<?xml version=\"1.0\"?>");
                builder.append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" ");
                builder.append("s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">");
                builder.append("<s:Body>");
                builder.append("<u:X_SendIRCC xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\">");
                builder.append("<IRCCCode>");
                builder.append(code);
                builder.append("</IRCCCode>");
                builder.append("</u:X_SendIRCC>");
                builder.append("</s:Body>");
                builder.append("</s:Envelope>");

                String soapMessage = builder.toString();

                soapMessage = new String(soapMessage.getBytes(StandardCharsets.UTF_8));
                ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this, "http://" + getServiceDescription().getIpAddress() + "/sony/IRCC", soapMessage, responseListener);
                // Put into the shared map before send(), so sendCommand finds it when it copies
                // the headers into the request.
                headers.put("SOAPACTION", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"");
                command.setHttpMethod("POST");
                command.send();
            } else {
                // Not sent, for instance because getRemoteControllerInfo failed: the listener
                // hears of it
                Util.postError(responseListener, new ServiceCommandError(0, "The TV has not reported the key " + key, null));
            }
        }
    }

    public void sendReleaseKeyCode(KeyCode keyCode, ResponseListener<Object> responseListener) {
    }

    /**
     * A non-empty PIN is sent as Basic auth on a new actRegister request. Any failure, whether a
     * wrong PIN or a network error, ends in onConnectFail and state INITIAL, so connect() must run
     * again before another PIN can be tried.
     */
    public void sendPairingKey(String pairingKey) {
        if (pairingKey != null && pairingKey.length() != 0) {
            // State stays PAIRING while the request is out; connect() refuses to start during this
            // time.
            state = State.PAIRING;
            ServiceCommand<ResponseListener<Object>> command = buildCommand(pairingKey, new ResponseListener<Object>() {
                public void onSuccess(Object object) {
                    state = State.PAIRED;
                    onConnectSucceded();
                    fetchLookupInfo();
                }

                public void onError(ServiceCommandError serviceCommandError) {
                    onConnectFail("Network error occurred during pairing. Probably incorrect PIN code");
                    cancelPairing();
                }

            }, true);
            command.send();
        } else {
            this.onConnectFail("User has entered empty pairing pin code");
            this.cancelPairing();
        }

    }

    public void sendText(String text) {
        // POSTs setTextForm to /sony/appControl with the text as the only parameter. No listener
        // is given, so failures are not reported. A null text sends nothing.
        if (text != null) {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(text);
            String payload = buildJSONPayload("setTextForm", jsonArray);
            ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this, "http://" + getServiceDescription().getIpAddress() + "/sony/appControl", payload, null);
            command.setHttpMethod("POST");
            command.send();
        }


    }

    public void info(ResponseListener<Object> responseListener) {
        // Goes through sendKeyCode, so it sends only if the switch there maps INFO and the TV
        // reported the key.
        sendKeyCode(KeyCode.INFO, responseListener);
    }

    public CapabilityMethods.CapabilityPriorityLevel getLauncherCapabilityLevel() {
        return CapabilityMethods.CapabilityPriorityLevel.HIGH;
    }

    public ServiceSubscription<TextInputStatusListener> subscribeTextInputStatus(TextInputStatusListener textInputStatusListener) {
        return null;
    }

    public CapabilityMethods.CapabilityPriorityLevel getKeyControlCapabilityLevel() {
        return CapabilityMethods.CapabilityPriorityLevel.HIGH;
    }

    public KeyControl getKeyControl() {
        return this;
    }

    public CapabilityMethods.CapabilityPriorityLevel getMediaControlCapabilityLevel() {
        return CapabilityMethods.CapabilityPriorityLevel.HIGH;
    }

    public CapabilityMethods.CapabilityPriorityLevel getTextInputControlCapabilityLevel() {
        return CapabilityMethods.CapabilityPriorityLevel.HIGH;
    }

    @Override
    public void getMediaInfo(MediaPlayer.MediaInfoListener mediaInfoListener) {

    }

    public void displayImage(String url, String mimeType, String title, String description, String iconSrc, MediaPlayer.LaunchListener listener) {

    }

    public void displayImage(MediaInfo mediaInfo, MediaPlayer.LaunchListener launchListener) {

    }

    public ServiceSubscription<MediaPlayer.MediaInfoListener> subscribeMediaInfo(MediaPlayer.MediaInfoListener mediaInfoListener) {
        return null;
    }
}
