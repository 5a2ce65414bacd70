/*
 * Drives a TV over HTTP as a Connect SDK DeviceService, covering pairing, remote keys, app launch,
 * text entry and power status. connect() posts an X_DisplayPinCode SOAP request, stores the
 * challenge key from the reply and asks the listener for a PIN. sendPairingKey then sends that
 * PIN, encrypted with the key, as X_RequestAuth; on success it reports the connection and fetches
 * the key list and app list. Every request is sent by sendCommand on a background thread, which
 * adds the shared headers map (the SOAPACTION the last builder set) and all cookies in the static
 * CookieManager. Key presses are mapped to PanasonicVirtualKeyCodes and posted as X_SendKey; the
 * JSON and DIAL requests go to port-less URLs on the same IP.
 */
package ai.fenribex.remoteSDK.panasonic;

import ai.fenribex.remoteSDK.KeyCode;
import ai.fenribex.remoteSDK.KeyControl;
import ai.fenribex.remoteSDK.PowerControl;
import ai.fenribex.remoteSDK.RemoteExtensionKt;
import ai.fenribex.remoteSDK.sony.SonyApplicationListParser;
import ai.fenribex.remoteSDK.sony.SonyConnectionListener;

import android.graphics.PointF;
import android.text.TextUtils;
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
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xml.sax.SAXException;

/**
 * One object serves every capability: each getX accessor returns this, except getMediaPlayer,
 * which returns null. The on... callbacks are where the pairing flow reports back to the
 * DeviceService listener.
 */
public class PanasonicService extends DeviceService implements Launcher, MediaPlayer, MediaControl, KeyControl,
        MouseControl, TextInputControl, PowerControl, SonyConnectionListener {


    /**
     * Static, so all instances share one cookie store. sendCommand sends every stored cookie with
     * each request and adds the first cookie of any Set-Cookie reply; cookies are stored with a
     * null URI, so they are not tied to one TV.
     */
    private static final CookieManager cookieManager = new CookieManager();
    /**
     * Used as the service id in discoveryFilter().
     */
    public static final String ID = "Panasonic TV";
    /**
     * These messages reach the listener through onConnectFail, which wraps them in an Error
     * object.
     */
    public static final String ERROR_CONNECT_FAILED = "Network error occurred during sending PIN code. Probably TV is off";
    public static final String ERROR_CONNECT_DURING_PAIRING = "Network error occurred during pairing. Probably incorrect PIN code";
    public static final String ERROR_CONNECT_EMPTY_PAIRING_PIN = "User has entered empty pairing pin code";
    /**
     * Extra headers that sendCommand adds to every outgoing request. Builders write only
     * SOAPACTION, so each put replaces the previous value, and nothing removes it; later JSON and
     * DIAL requests carry the last SOAPACTION too.
     */
    private final HashMap<String, String> headers = new HashMap<>();
    /**
     * Filled from the X_DisplayPinCode reply by getChallengeKey. sendPairingCode encrypts the PIN
     * with it and onPairingRequired hands it to the listener. It is null before the first reply
     * and set to "" by disconnect().
     */
    private String challengeKey;


    /**
     * connect() only starts from INITIAL, and isConnected() is false only in INITIAL.
     * cancelPairing, disconnect, onClose and onConnectFail all return to INITIAL.
     */
    private enum State {
        INITIAL, CONNECTING, PAIRING, PAIRED
    }

    private State state = State.INITIAL;
    /**
     * Cache that getAppList fills and hasApp searches. It stays empty until the first list is
     * parsed, so the named launch shortcuts find nothing before then.
     */
    private final List<AppInfo> registeredApps = new ArrayList<>();
    /**
     * Each listener gets the same onSuccess call, on the UI thread, for both keyboard open and
     * close events.
     */
    private ArrayList<TextInputStatusListener> keyboardListeners;
    /**
     * Uppercased key name to value, taken from the getRemoteControllerInfo reply by
     * getRemoteControllerCommands.
     */
    private HashMap<String, String> registereKeys;

    /**
     * The collections are made here and again in setServiceDescription, which replaces them when
     * the description changes.
     */
    public PanasonicService(ServiceConfig serviceConfig) {
        super(serviceConfig);
        keyboardListeners = new ArrayList<>();
        registereKeys = new HashMap<>();
    }

    public PanasonicService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        super(serviceDescription, serviceConfig);
        this.state = State.INITIAL;
        keyboardListeners = new ArrayList<>();
        registereKeys = new HashMap<>();
    }

    /**
     * A new description switches to PIN pairing and resets state, the keyboard listeners and the
     * key map. registeredApps, headers, cookies and challengeKey are kept.
     */
    @Override
    public void setServiceDescription(ServiceDescription serviceDescription) {
        super.setServiceDescription(serviceDescription);

        pairingType = PairingType.PIN_CODE;
        this.state = State.INITIAL;
        keyboardListeners = new ArrayList<>();
        registereKeys = new HashMap<>();
    }

    // region Pairing
    private ServiceCommand<ResponseListener<Object>> buidCommand(String code, ResponseListener<Object> listener, boolean firstTime) {
        // POSTs a fixed X_DisplayPinCode body to /nrc/control_0 at the description's IP and port.
        // The SOAPACTION header goes into the shared map and is set only when firstTime is false;
        // showPairingKeyOnTV passes false.
        String uri = "http://" + this.getServiceDescription().getIpAddress() + ":" + this.getServiceDescription().getPort() + "/nrc/control_0";
        ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this, uri, buildPairingPayload(), listener);
        command.setHttpMethod("POST");
        if (!firstTime) {
            // The header is applied only when sendCommand's background task reads the map, so the
            // value sent is whatever the map holds at that moment.
            headers.put("SOAPACTION", "\"urn:panasonic-com:service:p00NetworkControl:1#X_DisplayPinCode\"");
        }
        return command;
    }

    /**
     * Must follow a successful showPairingKeyOnTV, because the encryption uses the challengeKey
     * stored from that reply. The encrypted text becomes the X_AuthInfo element of an
     * X_RequestAuth body.
     */
    private ServiceCommand<ResponseListener<Object>> sendPairingCode(String code, ResponseListener<Object> listener) {
        String uri = "http://" + this.getServiceDescription().getIpAddress() + ":" + this.getServiceDescription().getPort() + "/nrc/control_0";

        String encrypted = RemoteExtensionKt.encryptCodePanasonic(code, challengeKey);
        ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this, uri, buildSendPairCodePayload(encrypted), listener);
        command.setHttpMethod("POST");
        headers.put("SOAPACTION", "\"urn:panasonic-com:service:p00NetworkControl:1#X_RequestAuth\"");
        return command;
    }

    @Override
    public void connect() {
        // Only INITIAL may start pairing. For example, a second connect() while the TV shows a PIN
        // (CONNECTING or PAIRED) is logged and ignored, so no new PIN request is sent.
        if (this.state != State.INITIAL) {
            Log.w("Sony Service", "already connecting; not trying to connect again: " + this.state);
            return;
        }
        showPairingKeyOnTV();
    }

    /**
     * Passing null gives an empty params array.
     */
    private String buildJSONPayload(String method) {
        return buildJSONPayload(method, null);
    }

    /**
     * Fixed X_DisplayPinCode envelope, with a constant device name in X_DeviceName.
     */
    private String buildPairingPayload() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n" +
                "<s:Body>\n" +
                "<u:X_DisplayPinCode xmlns:u=\"urn:panasonic-com:service:p00NetworkControl:1\">\n" +
                "<X_DeviceName>My Test Remote Control</X_DeviceName>\n" +
                "</u:X_DisplayPinCode>\n" +
                "</s:Body>\n" +
                "</s:Envelope>";
    }

    /**
     * The encrypted PIN is concatenated into X_AuthInfo without XML escaping.
     */
    private String buildSendPairCodePayload(String pairCodeEncrypted) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n" +
                "<s:Body>\n" +
                "<u:X_RequestAuth xmlns:u=\"urn:panasonic-com:service:p00NetworkControl:1\">\n" +
                "<X_AuthInfo>" + pairCodeEncrypted + "</X_AuthInfo>\n" +
                "</u:X_RequestAuth>\n" +
                "</s:Body>\n" +
                "</s:Envelope>";
    }

    /**
     * Builds an object with the fields id 1, method, version "1.0" and params. For example,
     * "getPowerStatus" with no extra params gives params []. A given extraParams array is used in
     * place of the empty one.
     */
    private String buildJSONPayload(String method, JSONArray extraParams) {
        try {
            JSONObject inner = new JSONObject();
            JSONArray params = new JSONArray();

            if (extraParams != null) {
                params = extraParams;
            }

            inner.put("id", 1);
            inner.put("method", method);
            inner.put("version", "1.0");
            inner.put("params", params);
            // Encoding to UTF-8 and decoding again yields the same text. If a step throws, this
            // returns null, and sendCommand then sends the POST without a body.
            return new String(inner.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // End region Pairing

    public static DiscoveryFilter discoveryFilter() {
        // Matches devices that advertise the p00NetworkControl:1 service type, registered under
        // ID.
        return new DiscoveryFilter(ID, "urn:panasonic-com:service:p00NetworkControl:1");
    }

    @Override
    public boolean isConnectable() {
        return true;
    }

    @Override
    public boolean isConnected() {
        // True in CONNECTING, PAIRING and PAIRED, not only after the PIN is accepted.
        return state != State.INITIAL;
    }

    /**
     * Issues two independent requests with no ordering between them. The app list gets a null
     * listener, so only the cache is refreshed. Both onConnectSucceded and the PIN success
     * callback call this, so a successful pairing issues these requests twice.
     */
    public void fetchLookupInfo() {
        this.getRemoteControllerCommands();
        getAppList(null);
    }

    private void getRemoteControllerCommands() {
        String payload = buildJSONPayload("getRemoteControllerInfo");
        // POSTs a JSON getRemoteControllerInfo call to /sony/system on the default HTTP port.
        // Errors are ignored and leave registereKeys unchanged.
        ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this, "http://" + getServiceDescription().getIpAddress() + "/sony/system", payload, new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                try {
                    JSONObject json = new JSONObject(object.toString());
                    // Expects "result" to hold at least two elements, the second being an array of
                    // {name, value} objects. For example, {"name":"Confirm","value":"x"} is stored
                    // under "CONFIRM". A shorter array or a missing field throws; the catch keeps
                    // any entries already added.
                    JSONArray list = (JSONArray) json.getJSONArray("result").get(1);
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject keyEntry = list.getJSONObject(i);
                        String key = keyEntry.getString("name");
                        registereKeys.put(key.toUpperCase(), keyEntry.getString("value"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ServiceCommandError error) {

            }
        });
        command.setHttpMethod(ServiceCommand.TYPE_POST);
        command.send();
    }

    /**
     * Returns the first cached entry whose id or name matches, ignoring case, and tests the id
     * before the name for each entry. A null argument skips that test, so with both null the
     * result is always null.
     */
    private AppInfo hasApp(String id, String name) {
        for (AppInfo appInfo : registeredApps) {
            if (id != null && appInfo.getId().equalsIgnoreCase(id)) {
                return appInfo;
            } else if (name != null && appInfo.getName().equalsIgnoreCase(name)) {
                return appInfo;
            }
        }
        return null;
    }

    private void showPairingKeyOnTV() {
        // Set before sending, so a repeated connect() is refused while the request is in flight.
        state = State.CONNECTING;
        ResponseListener<Object> listener = new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                // PAIRED here means the TV is showing a PIN; the PIN is not yet verified.
                state = State.PAIRED;
                // Stored before onPairingRequired posts its UI task, which reads the field.
                challengeKey = RemoteExtensionKt.getChallengeKey(object.toString());
                onPairingRequired();
            }

            @Override
            public void onError(ServiceCommandError error) {
                // No error, a 401 included, gives the challenge key that a PIN is encrypted with,
                // so each is reported as a connection failure and returns the state to INITIAL.
                onConnectFail(ERROR_CONNECT_FAILED);
            }
        };
        // false makes buidCommand set the X_DisplayPinCode SOAPACTION header.
        buidCommand("0000", listener, false).send();

    }


    @Override
    public void back(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.BACK, listener);
    }

    @Override
    public void cancelPairing() {
        // Only resets the state; challengeKey and the caches stay.
        state = State.INITIAL;
    }

    @Override
    public void channelDown(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.CHANNEL_DOWN, listener);
    }


    @Override
    public void channelUp(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.CHANNEL_UP, listener);
    }

    @Override
    public void click() {
        // DPAD_CENTER has no case in sendKeyCode's switch, so this sends no request.
        this.sendKeyCode(KeyCode.DPAD_CENTER, null);
    }

    @Override
    public void closeApp(LaunchSession launchSession, ResponseListener<Object> listener) {
        // Sends the EXIT key whatever the launch session is.
        this.sendKeyCode(KeyCode.EXIT, listener);
    }

    @Override
    public void disconnect() {
        // Resets only when not INITIAL, but reachability is stopped and the listener is told on
        // the UI thread in every case.
        if (this.state != State.INITIAL) {
            if (isConnected()) {
                Log.d("Sony Service", "attempting to disconnect to " + serviceDescription.getIpAddress());
            }
            challengeKey = "";
            state = State.INITIAL;
        }
        if (mServiceReachability != null) {
            mServiceReachability.stop();
        }
        Util.runOnUI(new Runnable() {

            @Override
            public void run() {
                if (listener != null) {
                    listener.onDisconnect(PanasonicService.this, null);
                }
            }
        });
    }

    @Override
    public void up(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.KEY_UP, listener);
    }

    @Override
    public void down(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.KEY_DOWN, listener);
    }


    @Override
    public void fastForward(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.FAST_FORWARD, listener);
    }


    @Override
    public CapabilityPriorityLevel getPriorityLevel(Class<? extends CapabilityMethods> clazz) {
        // Matches by exact class. Unknown classes get NOT_SUPPORTED, and MediaPlayer gets the null
        // that getMediaPlayerCapabilityLevel returns.
        if (clazz.equals(MouseControl.class)) {
            return getMouseControlCapabilityLevel();
        } else if (clazz.equals(TextInputControl.class)) {
            return getTextInputControlCapabilityLevel();
        } else if (clazz.equals(PowerControl.class)) {
            return getPowerControlCapabilityLevel();
        } else if (clazz.equals(KeyControl.class)) {
            return getKeyControlCapabilityLevel();
        } else if (clazz.equals(MediaControl.class)) {
            return getMediaControlCapabilityLevel();
        } else if (clazz.equals(MediaPlayer.class)) {
            return getMediaPlayerCapabilityLevel();
        } else if (clazz.equals(Launcher.class)) {
            return getLauncherCapabilityLevel();
        }
        return CapabilityPriorityLevel.NOT_SUPPORTED;
    }


    @Override
    protected void updateCapabilities() {
        // The advertised list, mixing literal capability strings with the interface constants;
        // setCapabilities replaces the service's list with it.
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

        capabilities.add(MediaControl.Pause);
        capabilities.add(MediaControl.Play);
        capabilities.add(MediaControl.PlayState);

        capabilities.add("KeyControl.ChannelDown");
        capabilities.add("KeyControl.ChannelUp");
        capabilities.add("KeyControl.PowerOff");
        capabilities.add(Launcher.YouTube);
        capabilities.add(Launcher.Netflix);
        capabilities.add(Launcher.App);
        capabilities.add(Launcher.App_Params);
        capabilities.add(Launcher.App_List);
        capabilities.add(Launcher.AppStore);
        capabilities.add(Launcher.AppStore_Params);
        capabilities.add(Launcher.App_Close);

        capabilities.add(TextInputControl.Send);
        capabilities.add(TextInputControl.Delete);
        capabilities.add(TextInputControl.Enter);

        capabilities.add(MouseControl.Move);
        capabilities.add(MouseControl.Click);
        capabilities.add(MouseControl.Scroll);
        capabilities.add(MouseControl.Connect);
        capabilities.add(MouseControl.Disconnect);
        setCapabilities(capabilities);
    }

    @Override
    public Launcher getLauncher() {
        return this;
    }

    @Override
    public void getAppList(AppListListener listener) {
        ResponseListener<Object> responseObjectListener = new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                // sendCommand posts the response body as a String, so the cast holds for its
                // success path.
                String str = (String) object;
                if (!TextUtils.isEmpty(str)) {
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    try {
                        // The app list comes from the network; keep external entities out
                        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    } catch (Exception ignored) {
                    }
                    try {
                        SAXParser parser = factory.newSAXParser();
                        ByteArrayInputStream stream = new ByteArrayInputStream(str.getBytes(StandardCharsets.UTF_8));
                        SonyApplicationListParser parseDelegate = new SonyApplicationListParser();
                        parser.parse(stream, parseDelegate);
                        // Clearing only after parse() returns means a failed parse keeps the
                        // previous list.
                        registeredApps.clear();
                        registeredApps.addAll(parseDelegate.getApplicationList());
                        Util.postSuccess(listener, parseDelegate.getApplicationList());
                    } catch (ParserConfigurationException | SAXException | IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(ServiceCommandError error) {
                Util.postError(listener, error);
            }
        };

        // No port is given, so the default HTTP port is used rather than the description's port.
        String uri = "http://" + this.getServiceDescription().getIpAddress() + "/DIAL/sony/applist";
        ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this, uri, null, responseObjectListener);
        command.setHttpMethod("GET");
        command.send();
    }

    @Override
    public void launchApp(String appId, AppLaunchListener listener) {

        // A null id sends nothing.
        if (appId != null) {
            // POSTs with no body to /DIAL/apps/ followed by the raw, unencoded id. On success the
            // LaunchSession for that id is bound to this service.
            String uri = "http://" + this.getServiceDescription().getIpAddress() + "/DIAL/apps/" + appId;
            ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this, uri, null, new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object object) {
                    LaunchSession launchSession = LaunchSession.launchSessionForAppId(appId);
                    launchSession.setService(PanasonicService.this);
                    Util.postSuccess(listener, launchSession);
                }

                @Override
                public void onError(ServiceCommandError error) {
                    Util.postError(listener, error);
                }
            });
            command.setHttpMethod("POST");
            command.send();
        }
    }

    @Override
    public void getAppState(LaunchSession launchSession, AppStateListener listener) {

    }

    @Override
    public ServiceSubscription<AppStateListener> subscribeAppState(LaunchSession launchSession, AppStateListener listener) {
        return null;
    }

    @Override
    public void getRunningApp(AppInfoListener listener) {

    }

    @Override
    public ServiceSubscription<AppInfoListener> subscribeRunningApp(AppInfoListener listener) {
        return null;
    }

    @Override
    public void launchAppStore(String appId, AppLaunchListener listener) {
        // Looks the store up in the cache by a fixed id or the name "Play Store". If the store
        // isn't cached, launchAppWithInfo gets null, so no request is sent and the listener is not
        // called.
        AppInfo playStore = hasApp("com.sony.dtv.com.android.vending.com.google.android.finsky.activities.TvMainActivity", "Play Store");
        launchAppWithInfo(playStore, listener);
    }

    @Override
    public void launchAppWithInfo(AppInfo appInfo, AppLaunchListener listener) {
        if (appInfo != null) {
            launchApp(appInfo.getId(), listener);
        }
    }

    @Override
    public void launchAppWithInfo(AppInfo appInfo, Object params, AppLaunchListener listener) {
        // The params argument is not passed on.
        launchAppWithInfo(appInfo, listener);
    }


    @Override
    public void launchBrowser(String target, AppLaunchListener listener) {
        // The target argument is not passed on; the browser is found by a fixed id or name.
        AppInfo browser = hasApp("com.sony.dtv.com.opera.sdk.example.com.opera.sdk.example.SonyBrowserUiActivity", "Internet Browser");
        launchAppWithInfo(browser, listener);
    }

    @Override
    public void launchHulu(String id, AppLaunchListener listener) {
        // Matched by name only.
        AppInfo hulu = hasApp(null, "Hulu");
        launchAppWithInfo(hulu, listener);
    }

    @Override
    public void launchNetflix(String id, AppLaunchListener listener) {
        // If Netflix is not in the cache, this falls back to the NETFLIX key, which the key switch
        // has no case for, so nothing is sent.
        AppInfo netFlix = hasApp("com.sony.dtv.com.netflix.ninja.com.netflix.ninja.MainActivity", "Netflix");
        if (netFlix != null) {
            launchAppWithInfo(netFlix, listener);
        } else {
            sendKeyCode(KeyCode.NETFLIX, null);
        }
    }


    @Override
    public void launchYouTube(String contentId, AppLaunchListener listener) {
        launchYouTube(null, 0.0F, null);
    }


    @Override
    public void launchYouTube(String s, float v, AppLaunchListener appLaunchListener) {
        // The content id and time arguments are not used; only the cached YouTube entry is
        // launched.
        AppInfo youtube = hasApp("com.sony.dtv.com.google.android.youtube.tv.com.google.android.apps.youtube.tv.activity.TvGuideActivity", "YouTube");
        launchAppWithInfo(youtube, appLaunchListener);
    }

    @Override
    public KeyControl getKeyControl() {
        return this;
    }

    @Override
    public MediaControl getMediaControl() {
        return this;
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.HOME, listener);
    }

    @Override
    public void info(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.INFO, listener);
    }

    @Override
    public void left(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.KEY_LEFT, listener);
    }

    /**
     * Sends the key with no listener.
     */
    public void move(KeyCode num) {
        this.sendKeyCode(num, null);
    }

    public void release(KeyCode keyCode) {

    }

    @Override
    public void next(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.SKIP_FORWARD, listener);
    }

    @Override
    public void ok(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.CONFIRM, listener);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.PAUSE, listener);
    }

    @Override
    public void play(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.PLAY, listener);
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.STOP, listener);
    }


    @Override
    public void previous(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.SKIP_BACKWARD, listener);
    }

    @Override
    public void rewind(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.REWIND, listener);
    }

    @Override
    public void right(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.KEY_RIGHT, listener);
    }

    @Override
    public void sendCommand(ServiceCommand<?> command) {
        // Runs on a background thread, so callers return at once; results arrive through
        // Util.postSuccess or Util.postError.
        Util.runInBackground(new Runnable() {

            @Override
            public void run() {
                Object payload = command.getPayload();

                try {
                    URI uri = URI.create(command.getTarget());
                    HttpConnection connection = HttpConnection.newInstance(uri);

                    // The HTTP method is matched case-insensitively against the ServiceCommand
                    // type constants. Only a POST gets a body.
                    if (command.getHttpMethod().equalsIgnoreCase(ServiceCommand.TYPE_POST)) {
                        if (payload != null) {
                            // Content-Length counts UTF-8 bytes, not chars: "é" is one char but 2
                            // bytes.
                            connection.setHeader("Content-Length", String.valueOf(payload.toString().getBytes(StandardCharsets.UTF_8).length));
                            connection.setPayload(payload.toString());
                        }
                        connection.setMethod(HttpConnection.Method.POST);
                    }
                    if (command.getHttpMethod().equalsIgnoreCase(ServiceCommand.TYPE_DEL)) {
                        connection.setMethod(HttpConnection.Method.DELETE);
                    }
                    if (command.getHttpMethod().equalsIgnoreCase(ServiceCommand.TYPE_GET)) {
                        connection.setMethod(HttpConnection.Method.GET);
                    }
                    if (command.getHttpMethod().equalsIgnoreCase(ServiceCommand.TYPE_PUT)) {
                        connection.setMethod(HttpConnection.Method.PUT);
                    }

                    if (!headers.isEmpty()) {
                        for (String key : headers.keySet()) {
                            connection.setHeader(key, headers.get(key));
                        }

                    }
                    // Cookies are joined with ";" using HttpCookie's string form.
                    if (cookieManager.getCookieStore().getCookies().size() > 0) {
                        connection.setHeader("Cookie", TextUtils.join(";", cookieManager.getCookieStore().getCookies()));
                    }

                    connection.execute();
                    int statusCode = connection.getResponseCode();
                    String cookiesHeader = connection.getResponseHeader("Set-Cookie");
                    if (cookiesHeader != null) {
                        // Only the first cookie parsed from the header is stored, with a null URI.
                        cookieManager.getCookieStore().add(null, HttpCookie.parse(cookiesHeader).get(0));
                    }
                    // Only 200 counts as success. Any other code, e.g. 401, goes to the error path
                    // as ServiceCommandError.getError(code), and an IOException becomes an error
                    // with code 0 and the exception message.
                    boolean succeeded = statusCode == 200;
                    if (succeeded) {
                        Util.postSuccess(command.getResponseListener(), connection.getResponseString());
                    } else {
                        Util.postError(command.getResponseListener(), ServiceCommandError.getError(statusCode));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Util.postError(command.getResponseListener(), new ServiceCommandError(0, e.getMessage(), null));
                }
            }
        });
    }


    /**
     * Translates the KeyCode, wraps it in an X_SendKey SOAP body and POSTs it to /nrc/control_0 at
     * the description's IP and port. A KeyCode with no case, such as DPAD_CENTER, CONFIRM, INFO or
     * NETFLIX, leaves the code null, so nothing is sent and the listener is never called.
     */
    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        String code_panasonic = null;

        // Switching on a null keyCode throws NullPointerException.
        switch (keyCode) {
            case POWER_ON:
            case POWER:
                // POWER_ON and POWER map to the same code, so powerOn and powerOff send identical
                // requests.
                code_panasonic = PanasonicVirtualKeyCodes.POWER_OFF.getCode();
                break;
            case NUM_0:
                code_panasonic = PanasonicVirtualKeyCodes.NUMBER_0.getCode();
                break;
            case NUM_1:
                code_panasonic = PanasonicVirtualKeyCodes.NUMBER_1.getCode();
                break;
            case NUM_2:
                code_panasonic = PanasonicVirtualKeyCodes.NUMBER_2.getCode();
                break;
            case NUM_3:
                code_panasonic = PanasonicVirtualKeyCodes.NUMBER_3.getCode();
                break;
            case NUM_4:
                code_panasonic = PanasonicVirtualKeyCodes.NUMBER_4.getCode();
                break;
            case NUM_5:
                code_panasonic = PanasonicVirtualKeyCodes.NUMBER_5.getCode();
                break;
            case NUM_6:
                code_panasonic = PanasonicVirtualKeyCodes.NUMBER_6.getCode();
                break;
            case NUM_7:
                code_panasonic = PanasonicVirtualKeyCodes.NUMBER_7.getCode();
                break;
            case NUM_8:
                code_panasonic = PanasonicVirtualKeyCodes.NUMBER_8.getCode();
                break;
            case NUM_9:
                code_panasonic = PanasonicVirtualKeyCodes.NUMBER_9.getCode();
                break;
            case KEY_LEFT:
                code_panasonic = PanasonicVirtualKeyCodes.LEFT.getCode();
                break;
            case KEY_RIGHT:
                code_panasonic = PanasonicVirtualKeyCodes.RIGHT.getCode();
                break;
            case KEY_UP:
                code_panasonic = PanasonicVirtualKeyCodes.UP.getCode();
                break;
            case KEY_DOWN:
                code_panasonic = PanasonicVirtualKeyCodes.DOWN.getCode();
                break;
            case HOME:
                code_panasonic = PanasonicVirtualKeyCodes.HOME.getCode();
                break;
            case HDMI1:
                // HDMI1 to HDMI4 and SOURCE all send the HOME code.
                code_panasonic = PanasonicVirtualKeyCodes.HOME.getCode();
                break;
            case HDMI2:
                code_panasonic = PanasonicVirtualKeyCodes.HOME.getCode();
                break;
            case HDMI3:
                code_panasonic = PanasonicVirtualKeyCodes.HOME.getCode();
                break;
            case HDMI4:
                code_panasonic = PanasonicVirtualKeyCodes.HOME.getCode();
                break;
            case TOP_MENU:
                code_panasonic = PanasonicVirtualKeyCodes.MENU.getCode();
                break;
            case BACK:
                code_panasonic = PanasonicVirtualKeyCodes.RETURN.getCode();
                break;
            case ENTER:
                code_panasonic = PanasonicVirtualKeyCodes.ENTER.getCode();
                break;
            case GUIDE:
                code_panasonic = PanasonicVirtualKeyCodes.GUIDE.getCode();
                break;
            case EXIT:
                code_panasonic = PanasonicVirtualKeyCodes.EXIT.getCode();
                break;
            case SOURCE:
                code_panasonic = PanasonicVirtualKeyCodes.HOME.getCode();
                break;
            case THREED:
                code_panasonic = PanasonicVirtualKeyCodes.THREED.getCode();
                break;
            case SUBTITLE:
                code_panasonic = PanasonicVirtualKeyCodes.SUB_TT.getCode();
                break;
            case PLAY:
                code_panasonic = PanasonicVirtualKeyCodes.PLAY.getCode();
                break;
            case PAUSE:
                code_panasonic = PanasonicVirtualKeyCodes.PAUSE.getCode();
                break;
            case STOP:
                code_panasonic = PanasonicVirtualKeyCodes.STOP.getCode();
                break;
            case FAST_FORWARD:
                code_panasonic = PanasonicVirtualKeyCodes.FAST_FORWARD.getCode();
                break;
            case REWIND:
                code_panasonic = PanasonicVirtualKeyCodes.REWIND.getCode();
                break;
            case SKIP_FORWARD:
                code_panasonic = PanasonicVirtualKeyCodes.SKIP_NEXT.getCode();
                break;
            case SKIP_BACKWARD:
                code_panasonic = PanasonicVirtualKeyCodes.SKIP_PREV.getCode();
                break;
            case VOLUME_UP:
                code_panasonic = PanasonicVirtualKeyCodes.VOL_UP.getCode();
                break;
            case VOLUME_DOWN:
                code_panasonic = PanasonicVirtualKeyCodes.VOL_DOWN.getCode();
                break;
            case MUTE:
                code_panasonic = PanasonicVirtualKeyCodes.VOL_MUTE.getCode();
                break;
            case CHANNEL_UP:
                code_panasonic = PanasonicVirtualKeyCodes.CHANNEL_UP.getCode();
                break;
            case CHANNEL_DOWN:
                code_panasonic = PanasonicVirtualKeyCodes.CHANNEL_DOWN.getCode();
                break;
            case TV:
                code_panasonic = PanasonicVirtualKeyCodes.TV.getCode();
                break;
            case TV_INPUT:
                code_panasonic = PanasonicVirtualKeyCodes.TV_INPUT.getCode();
                break;
        }

        if (code_panasonic != null) {
            // The code is inserted with %s without escaping, and the envelope ends in a carriage
            // return.
            String payload = String.format("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><u:X_SendKey xmlns:u=\"urn:panasonic-com:service:p00NetworkControl:1\"><X_KeyEvent>%s</X_KeyEvent></u:X_SendKey></s:Body></s:Envelope>\r", code_panasonic);
            String uri = String.format("http://%s:%s/nrc/control_0",
                    serviceDescription.getIpAddress(), serviceDescription.getPort());
            ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this, uri, payload, listener);
            // Put into the shared map before send(), since the background task reads the map
            // later.
            headers.put("SOAPACTION", "\"urn:panasonic-com:service:p00NetworkControl:1#X_SendKey\"");
            command.setHttpMethod(ServiceCommand.TYPE_POST);
            command.send();
        }
    }

    @Override
    public void sendReleaseKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {

    }

    @Override
    public void sendDelete() {

    }

    @Override
    public void sendEnter() {
        sendKeyCode(KeyCode.ENTER, null);
    }

    @Override
    public void sendPairingKey(String pairingKey) {
        // A null or empty PIN fails at once with ERROR_CONNECT_EMPTY_PAIRING_PIN and resets to
        // INITIAL without any request.
        if (pairingKey != null && pairingKey.length() != 0) {
            state = State.PAIRING;
            sendPairingCode(pairingKey, new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object object) {
                    // On success the state becomes PAIRED, the connection is reported, and the
                    // lookup data is fetched.
                    state = State.PAIRED;
                    onConnectSucceded();
                    fetchLookupInfo();
                }

                @Override
                public void onError(ServiceCommandError error) {
                    // onConnectFail already resets to INITIAL; cancelPairing sets the same state
                    // again.
                    onConnectFail("Network error occured during pairing. Probably incorrect PIN code");
                    cancelPairing();
                }
            }).send();
        } else {
            onConnectFail(ERROR_CONNECT_EMPTY_PAIRING_PIN);
            this.cancelPairing();
        }
    }

    @Override
    public void sendText(String input) {
        // A null input sends nothing. Otherwise the text is the only param of a setTextForm JSON
        // call, posted to /sony/appControl with no listener.
        if (input != null) {
            JSONArray params = new JSONArray();
            params.put(input);
            String payload = buildJSONPayload("setTextForm", params);
            ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this, "http://" + getServiceDescription().getIpAddress() + "/sony/appControl", payload, null);
            command.setHttpMethod("POST");
            command.send();
        }
    }

    @Override
    public void onClose() {
        // The listener is told on the UI thread; the state reset below does not depend on it.
        Util.runOnUI(() -> {
            if (listener != null) {
                listener.onDisconnect(PanasonicService.this, null);
            }
        });
        state = State.INITIAL;
    }

    @Override
    public void onConnectFail(String error) {
        Util.runOnUI(() -> {
            if (listener != null) {
                // The message is wrapped in an Error object and passed to the listener, not
                // thrown.
                Error err = new Error(error);
                listener.onConnectionFailure(PanasonicService.this, err);
            }
        });
        state = State.INITIAL;
    }

    @Override
    public void onConnectSucceded() {
        // reportConnected(true) runs before fetchLookupInfo starts its requests.
        reportConnected(true);
        fetchLookupInfo();
    }


    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.VOLUME_DOWN, listener);
    }

    @Override
    public void volumeMute(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.MUTE, listener);
    }

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.VOLUME_UP, listener);
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        return null;
    }

    @Override
    public void displayImage(String url, String mimeType, String title, String description, String iconSrc, LaunchListener listener) {

    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {

    }

    @Override
    public void playMedia(String url, String mimeType, String title, String description, String iconSrc, boolean shouldLoop, LaunchListener listener) {

    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {

    }

    @Override
    public void closeMedia(LaunchSession launchSession, ResponseListener<Object> listener) {

    }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {

    }

    @Override
    public void getDuration(DurationListener listener) {

    }

    @Override
    public void getPosition(PositionListener listener) {

    }


    @Override
    public void getPlayState(PlayStateListener listener) {

    }

    @Override
    public ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener) {
        return null;
    }

    @Override
    public void getMediaInfo(MediaInfoListener listener) {

    }

    @Override
    public ServiceSubscription<MediaInfoListener> subscribeMediaInfo(MediaInfoListener listener) {
        return null;
    }


    @Override
    public void onError(Exception e) {

    }


    @Override
    public void powerOn(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.POWER_ON, listener);
    }

    @Override
    public void powerOff(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.POWER, listener);
    }

    @Override
    public void instantReplay(ResponseListener<Object> listener) {

    }

    /**
     * POSTs getPowerStatus to /sony/system and reads the status field of the first element of
     * "result". For example, {"result":[{"status":"standby"}]} yields StandByPowerStatus. "on" and
     * "off" map to the active and off statuses, ignoring case; any other value calls no listener.
     */
    @Override
    public void powerStatus(final ResponseListener<PowerStatus> listener) {
        ResponseListener<Object> responseListener = new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {

                try {
                    JSONObject json = new JSONObject((String) object);
                    // optJSONObject(0) returns null when the array is empty, so the next line
                    // throws NullPointerException, which the catch reports as an error with a null
                    // value.
                    JSONObject result = json.getJSONArray("result").optJSONObject(0);
                    String activeStatus = (String) result.get("status");
                    if (activeStatus.equalsIgnoreCase("on")) {
                        Util.postSuccess(listener, PowerStatus.ActivePowerStatus);
                    } else if (activeStatus.equalsIgnoreCase("off")) {
                        Util.postSuccess(listener, PowerStatus.OffPowerStatus);
                    } else if (activeStatus.equalsIgnoreCase("standby")) {
                        Util.postSuccess(listener, PowerStatus.StandByPowerStatus);
                    }
                } catch (Exception e) {
                    Util.postError(listener, null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
                Util.postError(listener, error);
            }
        };
        String payload = buildJSONPayload("getPowerStatus");
        ServiceCommand<ResponseListener<Object>> command = new ServiceCommand<>(this, "http://" + getServiceDescription().getIpAddress() + "/sony/system", payload, responseListener);
        command.setHttpMethod("POST");
        command.send();
    }

    public boolean touchEnabled() {
        // Always true; the value is not derived from the device.
        return true;
    }

    @Override
    public void connectMouse() {

    }

    @Override
    public void disconnectMouse() {

    }

    @Override
    public void move(double dx, double dy) {

    }

    @Override
    public void move(PointF delta) {

    }

    public void release(double dx, double dy) {

    }

    @Override
    public void scroll(double dx, double dy) {

    }

    @Override
    public void scroll(PointF delta) {

    }

    @Override
    public void onOpenKeyboard(final TextInputStatusInfo inputStatusInfo) {
        // Each registered listener is called on the UI thread with the same status object.
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {
                for (TextInputStatusListener listener : keyboardListeners) {
                    listener.onSuccess(inputStatusInfo);
                }
            }
        });

    }

    @Override
    public void onCloseKeyboard(final TextInputStatusInfo inputStatusInfo) {
        // The same onSuccess call as for opening, so listeners can tell the two apart only from
        // inputStatusInfo.
        Util.runOnUI(() -> {
            for (TextInputStatusListener listener : keyboardListeners) {
                listener.onSuccess(inputStatusInfo);
            }
        });
    }

    @Override
    public ServiceSubscription<TextInputStatusListener> subscribeTextInputStatus(TextInputStatusListener listener) {
        return null;
    }

    @Override
    public void onPairingRequired() {
        // pairingType is PIN_CODE once setServiceDescription has run; the challenge key goes along
        // as the third argument.
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // challengeKey is read when the UI task runs.
                    listener.onPairingRequired(PanasonicService.this, pairingType, challengeKey);
                }
            }
        });
    }

    /**
     * Every capability getter here reports HIGH except the media-player one, which returns null.
     */
    @Override
    public CapabilityPriorityLevel getMediaControlCapabilityLevel() {
        return CapabilityPriorityLevel.HIGH;
    }

    @Override
    public CapabilityPriorityLevel getKeyControlCapabilityLevel() {
        return CapabilityPriorityLevel.HIGH;
    }

    @Override
    public CapabilityPriorityLevel getLauncherCapabilityLevel() {
        return CapabilityPriorityLevel.HIGH;
    }

    @Override
    public CapabilityPriorityLevel getTextInputControlCapabilityLevel() {
        return CapabilityPriorityLevel.HIGH;
    }

    @Override
    public CapabilityPriorityLevel getMouseControlCapabilityLevel() {
        return CapabilityPriorityLevel.HIGH;
    }

    @Override
    public CapabilityPriorityLevel getPowerControlCapabilityLevel() {
        return CapabilityPriorityLevel.HIGH;
    }

    @Override
    public CapabilityPriorityLevel getMediaPlayerCapabilityLevel() {
        return null;
    }

    @Override
    public MouseControl getMouseControl() {
        return this;
    }

    @Override
    public TextInputControl getTextInputControl() {
        return this;
    }

    @Override
    public PowerControl getPowerControl() {
        return this;
    }

}
