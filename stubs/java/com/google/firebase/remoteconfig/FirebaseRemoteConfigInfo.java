// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves: the fetch state that FirebaseRemoteConfig.getInfo reports.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {
  private final int lastFetchStatus;
  private final FirebaseRemoteConfigSettings configSettings;

  FirebaseRemoteConfigInfo(int lastFetchStatus, FirebaseRemoteConfigSettings configSettings) {
    this.lastFetchStatus = lastFetchStatus;
    this.configSettings = configSettings;
  }

  public int getLastFetchStatus() {
    return lastFetchStatus;
  }

  public FirebaseRemoteConfigSettings getConfigSettings() {
    return configSettings;
  }
}
