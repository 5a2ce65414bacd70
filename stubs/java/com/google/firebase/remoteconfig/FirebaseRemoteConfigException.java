// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves: the error a realtime listener receives.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
  public FirebaseRemoteConfigException(String message) {
    super(message);
  }
}
