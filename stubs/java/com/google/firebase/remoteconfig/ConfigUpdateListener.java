// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves: the realtime-update listener (never called by the stand-in, which has no server).
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
  void onUpdate(ConfigUpdate configUpdate);

  void onError(FirebaseRemoteConfigException error);
}
