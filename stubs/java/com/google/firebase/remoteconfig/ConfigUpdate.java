// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves: the keys a realtime update changed.
package com.google.firebase.remoteconfig;

import java.util.Set;

public class ConfigUpdate {
  private final Set<String> updatedKeys;

  public ConfigUpdate(Set<String> updatedKeys) {
    this.updatedKeys = updatedKeys;
  }

  public Set<String> getUpdatedKeys() {
    return updatedKeys;
  }
}
