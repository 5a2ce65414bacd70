// Stand-in for connectSDK (com.connectsdk), which no registry here serves: Roku players (ECP).
// Built on standin.StandInDeviceService; the remote keys, text, app launch and app list go to the
// player over ECP (http://<ip>:8060), as the app relies on for a Roku, and the listener gets the
// player's answer (an HTTP error status is reported as a ServiceCommandError). launchNetflix looks
// Netflix up in the player's app list and launches it by its id; without it, the listener gets an error.
package com.connectsdk.service;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.Util;
import com.connectsdk.discovery.DiscoveryFilter;
import com.connectsdk.etc.helper.HttpConnection;
import com.connectsdk.service.capability.*;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInDeviceService;

public class RokuService extends StandInDeviceService {
    public static final String ID = "Roku";

    public RokuService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        super(serviceDescription, serviceConfig, Launcher.class, MediaPlayer.class, MediaControl.class, KeyControl.class, TextInputControl.class);
    }

    public static DiscoveryFilter discoveryFilter() {
        return new DiscoveryFilter(ID, "roku:ecp");
    }

    /** Sends one ECP request off the caller's thread; the listener gets the body or the HTTP error. */
    private <T> void ecp(HttpConnection.Method method, String path, ResponseListener<T> listener, java.util.function.Function<String, T> answer) {
        log(method + " " + path);
        Util.runInBackground(() -> {
            try {
                HttpConnection connection = HttpConnection.newInstance(URI.create("http://" + serviceDescription.getIpAddress() + ":8060/" + path));
                connection.setMethod(method);
                connection.execute();
                int code = connection.getResponseCode();
                if (code / 100 == 2) {
                    Util.postSuccess(listener, answer.apply(connection.getResponseString()));
                } else {
                    Util.postError(listener, ServiceCommandError.getError(code));
                }
            } catch (Exception e) {
                Util.postError(listener, new ServiceCommandError(0, e.toString(), e));
            }
        });
    }

    private void keypress(String key, ResponseListener<Object> listener) {
        ecp(HttpConnection.Method.POST, "keypress/" + key, listener, body -> null);
    }

    @Override public void up(ResponseListener<Object> listener) { keypress("Up", listener); }
    @Override public void down(ResponseListener<Object> listener) { keypress("Down", listener); }
    @Override public void left(ResponseListener<Object> listener) { keypress("Left", listener); }
    @Override public void right(ResponseListener<Object> listener) { keypress("Right", listener); }
    @Override public void ok(ResponseListener<Object> listener) { keypress("Select", listener); }
    @Override public void back(ResponseListener<Object> listener) { keypress("Back", listener); }
    @Override public void home(ResponseListener<Object> listener) { keypress("Home", listener); }
    @Override public void play(ResponseListener<Object> listener) { keypress("Play", listener); }
    @Override public void pause(ResponseListener<Object> listener) { keypress("Play", listener); }

    @Override
    public void sendText(String input) {
        for (char c : input.toCharArray()) {
            keypress("Lit_" + URLEncoder.encode(String.valueOf(c), StandardCharsets.UTF_8), null);
        }
    }

    @Override public void sendDelete() { keypress("Backspace", null); }
    @Override public void sendEnter() { keypress("Enter", null); }

    @Override
    public void launchApp(String appId, AppLaunchListener listener) {
        ecp(HttpConnection.Method.POST, "launch/" + appId, listener, body -> new LaunchSession(appId));
    }

    /**
     * contentId is never used here; connectSDK's RokuService passes the content id along when it
     * launches Netflix.
     */
    @Override
    public void launchNetflix(String contentId, AppLaunchListener listener) {
        getAppList(new AppListListener() {
            @Override
            public void onSuccess(List<AppInfo> apps) {
                for (AppInfo app : apps) {
                    if ("Netflix".equalsIgnoreCase(app.getName())) {
                        launchApp(app.getId(), listener);
                        return;
                    }
                }
                Util.postError(listener, new ServiceCommandError(0, "Netflix is not installed on the player", null));
            }

            @Override
            public void onError(ServiceCommandError error) {
                Util.postError(listener, error);
            }
        });
    }

    @Override
    public void getAppList(AppListListener listener) {
        ecp(HttpConnection.Method.GET, "query/apps", listener, body -> {
            List<AppInfo> apps = new ArrayList<>();
            // Names are taken as the raw XML text, so an entity such as &amp; is left undecoded,
            // unlike connectSDK, which reads the app list with an XML parser.
            Matcher app = Pattern.compile("<app id=\"([^\"]*)\"[^>]*>([^<]*)</app>").matcher(body);
            while (app.find()) {
                AppInfo info = new AppInfo();
                info.setId(app.group(1));
                info.setName(app.group(2));
                apps.add(info);
            }
            return apps;
        });
    }
}
