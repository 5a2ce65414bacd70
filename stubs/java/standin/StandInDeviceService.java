// Stand-in helper for connectSDK's brand services (WebOSTVService, NetcastTVService, RokuService,
// DLNAService, AirPlayService, CastService, FireTVService, DIALService), whose protocols live only
// inside that SDK, which no registry here serves. It sends nothing: it logs each command it is
// given (one android.util.Log line) and answers its listener - success for commands, an error for
// queries whose answer only the TV could give (app list, position, volume...). connect() succeeds
// at once. Each brand offers only its own capabilities through ConnectableDevice.getCapability.
package standin;

import android.graphics.PointF;
import android.util.Log;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PlaylistControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.ToastControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.WebAppLauncher;
import com.connectsdk.service.capability.listeners.ErrorListener;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;

import java.util.Arrays;
import java.util.List;

public abstract class StandInDeviceService extends DeviceService implements KeyControl, Launcher, MediaControl,
        MediaPlayer, VolumeControl, TVControl, PowerControl, MouseControl, TextInputControl, ToastControl,
        WebAppLauncher, ExternalInputControl, PlaylistControl {
    private final List<Class<? extends CapabilityMethods>> supported;
    private boolean connected;

    @SafeVarargs
    protected StandInDeviceService(ServiceDescription serviceDescription, ServiceConfig serviceConfig,
                                   Class<? extends CapabilityMethods>... supported) {
        super(serviceDescription, serviceConfig);
        this.supported = Arrays.asList(supported);
    }

    /** Logs the command and answers success. */
    protected <T> void done(String command, ResponseListener<T> listener, T result) {
        log(command);
        Util.postSuccess(listener, result);
    }

    /** Logs the query and answers that the stand-in cannot tell. */
    protected void unknown(String command, ErrorListener listener) {
        log(command);
        Util.postError(listener, new ServiceCommandError(0, getServiceName() + " stand-in cannot answer " + command, null));
    }

    protected void log(String command) {
        String where = serviceDescription == null ? "" : " " + serviceDescription.getIpAddress() + ":" + serviceDescription.getPort();
        Log.i("StandIn" + getClass().getSimpleName(), getServiceName() + where + ": " + command);
    }

    private MediaLaunchObject launched(String mediaUrl) {
        return new MediaLaunchObject(new LaunchSession(mediaUrl), this);
    }

    /**
     * Every capability it offers, and any DeviceService type, rates HIGH here, while the SDK's own
     * services give their capabilities differing levels such as NORMAL; anything not offered is
     * NOT_SUPPORTED.
     */
    @Override
    public CapabilityPriorityLevel getPriorityLevel(Class<? extends CapabilityMethods> clazz) {
        boolean offered = supported.contains(clazz) || DeviceService.class.isAssignableFrom(clazz);
        return offered && clazz.isInstance(this) ? CapabilityPriorityLevel.HIGH : CapabilityPriorityLevel.NOT_SUPPORTED;
    }

    // Connection

    @Override
    public void connect() {
        log("connect");
        connected = true;
        reportConnected(true);
    }

    /**
     * Only clears the flag; unlike the SDK's services, it calls no listener's onDisconnect.
     */
    @Override
    public void disconnect() {
        log("disconnect");
        connected = false;
    }

    @Override
    public boolean isConnectable() {
        return true;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    // KeyControl, TVControl, PowerControl

    @Override
    public void up(ResponseListener<Object> listener) {
        done("key up", listener, null);
    }

    @Override
    public void down(ResponseListener<Object> listener) {
        done("key down", listener, null);
    }

    @Override
    public void left(ResponseListener<Object> listener) {
        done("key left", listener, null);
    }

    @Override
    public void right(ResponseListener<Object> listener) {
        done("key right", listener, null);
    }

    @Override
    public void ok(ResponseListener<Object> listener) {
        done("key ok", listener, null);
    }

    @Override
    public void back(ResponseListener<Object> listener) {
        done("key back", listener, null);
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        done("key home", listener, null);
    }

    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        done("key " + keyCode, listener, null);
    }

    @Override
    public void channelUp(ResponseListener<Object> listener) {
        done("channel up", listener, null);
    }

    @Override
    public void channelDown(ResponseListener<Object> listener) {
        done("channel down", listener, null);
    }

    @Override
    public void powerOff(ResponseListener<Object> listener) {
        done("power off", listener, null);
    }

    // VolumeControl

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        done("volume up", listener, null);
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        done("volume down", listener, null);
    }

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {
        done("set volume " + volume, listener, null);
    }

    @Override
    public void getVolume(VolumeListener listener) {
        unknown("get volume", listener);
    }

    @Override
    public void setMute(boolean isMute, ResponseListener<Object> listener) {
        done("set mute " + isMute, listener, null);
    }

    @Override
    public void getMute(MuteListener listener) {
        unknown("get mute", listener);
    }

    // MouseControl

    @Override
    public MouseControl getMouseControl() {
        return this;
    }

    @Override
    public CapabilityPriorityLevel getMouseControlCapabilityLevel() {
        return getPriorityLevel(MouseControl.class);
    }

    @Override
    public void connectMouse() {
        log("connect mouse");
    }

    @Override
    public void disconnectMouse() {
        log("disconnect mouse");
    }

    @Override
    public void click() {
        log("click");
    }

    @Override
    public void move(double dx, double dy) {
        log("move " + dx + " " + dy);
    }

    @Override
    public void move(PointF distance) {
        move(distance.x, distance.y);
    }

    @Override
    public void scroll(double dx, double dy) {
        log("scroll " + dx + " " + dy);
    }

    @Override
    public void scroll(PointF distance) {
        scroll(distance.x, distance.y);
    }

    // TextInputControl

    @Override
    public TextInputControl getTextInputControl() {
        return this;
    }

    @Override
    public CapabilityPriorityLevel getTextInputControlCapabilityLevel() {
        return getPriorityLevel(TextInputControl.class);
    }

    /**
     * Returns null and never calls the listener, while the SDK's services that support a
     * subscription return a ServiceSubscription and report updates through it; every subscribe
     * method below acts the same way.
     */
    @Override
    public ServiceSubscription<TextInputStatusListener> subscribeTextInputStatus(TextInputStatusListener listener) {
        return null;
    }

    @Override
    public void sendText(String input) {
        log("text " + input);
    }

    @Override
    public void sendEnter() {
        log("enter");
    }

    @Override
    public void sendDelete() {
        log("delete");
    }

    // Launcher

    @Override
    public Launcher getLauncher() {
        return this;
    }

    @Override
    public CapabilityPriorityLevel getLauncherCapabilityLevel() {
        return getPriorityLevel(Launcher.class);
    }

    @Override
    public void launchApp(String appId, AppLaunchListener listener) {
        done("launch app " + appId, listener, new LaunchSession(appId));
    }

    @Override
    public void launchAppWithInfo(AppInfo appInfo, AppLaunchListener listener) {
        launchApp(appInfo.getId(), listener);
    }

    /**
     * The params are dropped here, while the SDK's services pass them on to the app they launch.
     */
    @Override
    public void launchAppWithInfo(AppInfo appInfo, Object params, AppLaunchListener listener) {
        launchApp(appInfo.getId(), listener);
    }

    @Override
    public void launchBrowser(String url, AppLaunchListener listener) {
        done("launch browser " + url, listener, new LaunchSession("browser"));
    }

    @Override
    public void launchYouTube(String contentId, AppLaunchListener listener) {
        done("launch YouTube " + contentId, listener, new LaunchSession(contentId));
    }

    /**
     * startTime is dropped, so the video is not asked to start at that point as it is in the SDK's
     * services.
     */
    @Override
    public void launchYouTube(String contentId, float startTime, AppLaunchListener listener) {
        launchYouTube(contentId, listener);
    }

    @Override
    public void launchNetflix(String contentId, AppLaunchListener listener) {
        done("launch Netflix " + contentId, listener, new LaunchSession(contentId));
    }

    @Override
    public void launchHulu(String contentId, AppLaunchListener listener) {
        done("launch Hulu " + contentId, listener, new LaunchSession(contentId));
    }

    @Override
    public void launchAppStore(String appId, AppLaunchListener listener) {
        done("launch app store " + appId, listener, new LaunchSession(appId));
    }

    @Override
    public void closeApp(LaunchSession launchSession, ResponseListener<Object> listener) {
        done("close app " + (launchSession == null ? null : launchSession.getAppId()), listener, null);
    }

    @Override
    public void getAppList(AppListListener listener) {
        unknown("get app list", listener);
    }

    @Override
    public void getRunningApp(AppInfoListener listener) {
        unknown("get running app", listener);
    }

    @Override
    public ServiceSubscription<AppInfoListener> subscribeRunningApp(AppInfoListener listener) {
        return null;
    }

    @Override
    public void getAppState(LaunchSession launchSession, AppStateListener listener) {
        unknown("get app state", listener);
    }

    @Override
    public ServiceSubscription<AppStateListener> subscribeAppState(LaunchSession launchSession, AppStateListener listener) {
        return null;
    }

    // MediaControl

    @Override
    public MediaControl getMediaControl() {
        return this;
    }

    @Override
    public CapabilityPriorityLevel getMediaControlCapabilityLevel() {
        return getPriorityLevel(MediaControl.class);
    }

    @Override
    public void play(ResponseListener<Object> listener) {
        done("play", listener, null);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        done("pause", listener, null);
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        done("stop", listener, null);
    }

    @Override
    public void rewind(ResponseListener<Object> listener) {
        done("rewind", listener, null);
    }

    @Override
    public void fastForward(ResponseListener<Object> listener) {
        done("fast forward", listener, null);
    }

    @Override
    public void previous(ResponseListener<Object> listener) {
        done("previous", listener, null);
    }

    @Override
    public void next(ResponseListener<Object> listener) {
        done("next", listener, null);
    }

    @Override
    public void instantReplay(ResponseListener<Object> listener) {
        done("instant replay", listener, null);
    }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {
        done("seek " + position, listener, null);
    }

    @Override
    public void getDuration(DurationListener listener) {
        unknown("get duration", listener);
    }

    @Override
    public void getPosition(PositionListener listener) {
        unknown("get position", listener);
    }

    @Override
    public void getPlayState(PlayStateListener listener) {
        unknown("get play state", listener);
    }

    @Override
    public ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener) {
        return null;
    }

    // MediaPlayer

    @Override
    public MediaPlayer getMediaPlayer() {
        return this;
    }

    @Override
    public CapabilityPriorityLevel getMediaPlayerCapabilityLevel() {
        return getPriorityLevel(MediaPlayer.class);
    }

    @Override
    public void getMediaInfo(MediaInfoListener listener) {
        unknown("get media info", listener);
    }

    @Override
    public ServiceSubscription<MediaInfoListener> subscribeMediaInfo(MediaInfoListener listener) {
        return null;
    }

    /**
     * title, description and iconSrc are ignored here, while the SDK's services send them to the
     * TV as metadata for the image.
     */
    @Override
    public void displayImage(String url, String mimeType, String title, String description, String iconSrc, LaunchListener listener) {
        done("display image " + mimeType + " " + url, listener, launched(url));
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        done("display image " + mediaInfo, listener, launched(mediaInfo.getUrl()));
    }

    /**
     * title, description and iconSrc are ignored; only the mime type, URL and loop flag reach the
     * log, while the SDK's services send the metadata to the TV.
     */
    @Override
    public void playMedia(String url, String mimeType, String title, String description, String iconSrc, boolean shouldLoop, LaunchListener listener) {
        done("play media " + mimeType + " " + url + (shouldLoop ? " (loop)" : ""), listener, launched(url));
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        done("play media " + mediaInfo + (shouldLoop ? " (loop)" : ""), listener, launched(mediaInfo.getUrl()));
    }

    @Override
    public void closeMedia(LaunchSession launchSession, ResponseListener<Object> listener) {
        done("close media " + (launchSession == null ? null : launchSession.getAppId()), listener, null);
    }
}
