// Stand-in for connectSDK (com.connectsdk), which no registry here serves: apps on the TV.
package com.connectsdk.service.capability;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;

import java.util.List;

/**
 * Unlike Connect SDK's Launcher, this stub declares no Browser, Hulu or AppState capability names.
 */
public interface Launcher extends CapabilityMethods {
    String App = "Launcher.App";
    String App_Params = "Launcher.App.Params";
    String App_Close = "Launcher.App.Close";
    String App_List = "Launcher.App.List";
    String AppStore = "Launcher.AppStore";
    String AppStore_Params = "Launcher.AppStore.Params";
    String YouTube = "Launcher.YouTube";
    String Netflix = "Launcher.Netflix";

    interface AppInfoListener extends ResponseListener<AppInfo> {
    }

    /**
     * This stub answers with a plain Object, where Connect SDK passes a Launcher.AppState.
     */
    interface AppStateListener extends ResponseListener<Object> {
    }

    interface AppListListener extends ResponseListener<List<AppInfo>> {
    }

    interface AppLaunchListener extends ResponseListener<LaunchSession> {
    }

    Launcher getLauncher();

    CapabilityPriorityLevel getLauncherCapabilityLevel();

    void launchApp(String appId, AppLaunchListener listener);

    void launchAppWithInfo(AppInfo appInfo, AppLaunchListener listener);

    void launchAppWithInfo(AppInfo appInfo, Object params, AppLaunchListener listener);

    void launchBrowser(String url, AppLaunchListener listener);

    void launchYouTube(String contentId, AppLaunchListener listener);

    void launchYouTube(String contentId, float startTime, AppLaunchListener listener);

    void launchNetflix(String contentId, AppLaunchListener listener);

    void launchHulu(String contentId, AppLaunchListener listener);

    void launchAppStore(String appId, AppLaunchListener listener);

    void closeApp(LaunchSession launchSession, ResponseListener<Object> listener);

    void getAppList(AppListListener listener);

    void getRunningApp(AppInfoListener listener);

    ServiceSubscription<AppInfoListener> subscribeRunningApp(AppInfoListener listener);

    void getAppState(LaunchSession launchSession, AppStateListener listener);

    ServiceSubscription<AppStateListener> subscribeAppState(LaunchSession launchSession, AppStateListener listener);
}
