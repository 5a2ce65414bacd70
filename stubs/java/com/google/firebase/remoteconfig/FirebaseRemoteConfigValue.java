// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves: one value as read by FirebaseRemoteConfig.getValue.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
  private final String value;
  private final int source;

  FirebaseRemoteConfigValue(String value, int source) {
    this.value = value;
    this.source = source;
  }

  public int getSource() {
    return source;
  }

  public String asString() {
    return value;
  }

  public long asLong() {
    return value.isEmpty() ? 0L : Long.parseLong(value.trim());
  }

  public double asDouble() {
    return value.isEmpty() ? 0.0 : Double.parseDouble(value.trim());
  }

  public boolean asBoolean() {
    return Boolean.parseBoolean(value.trim());
  }
}
