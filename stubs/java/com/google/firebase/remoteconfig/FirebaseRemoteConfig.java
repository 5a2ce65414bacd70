// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves. It serves the defaults that the code sets (an XML resource of <entry><key/><value/></entry>)
// and reports each fetch as done with no new values; there is no server.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseRemoteConfig {
  public static final int LAST_FETCH_STATUS_SUCCESS = -1;
  public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
  public static final int VALUE_SOURCE_STATIC = 0;
  public static final int VALUE_SOURCE_DEFAULT = 1;
  public static final int VALUE_SOURCE_REMOTE = 2;

  private static FirebaseRemoteConfig instance;

  private final Map<String, String> defaults = new HashMap<>();
  private final List<ConfigUpdateListener> updateListeners = new ArrayList<>();
  private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
  private int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) instance = new FirebaseRemoteConfig();
    return instance;
  }

  public Task<Void> setDefaultsAsync(int resourceId) {
    Map<String, String> read = new HashMap<>();
    try (XmlResourceParser parser =
        FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
      String tag = null, key = null, value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.TEXT) {
          if ("key".equals(tag)) key = parser.getText();
          else if ("value".equals(tag)) value = parser.getText();
        } else if (event == XmlPullParser.END_TAG) {
          if ("entry".equals(parser.getName()) && key != null) {
            read.put(key, value == null ? "" : value);
            key = null;
            value = null;
          }
          tag = null;
        }
      }
    } catch (Exception e) {
      return Tasks.forException(e);
    }
    synchronized (defaults) {
      defaults.putAll(read);
    }
    return Tasks.forResult(null);
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    // Only echoed back by getInfo; with no fetch, its timeout and interval change nothing, unlike
    // the SDK.
    this.settings = settings;
    return Tasks.forResult(null);
  }

  /** No server: the fetch completes with nothing new, so activation changes nothing (false). */
  public Task<Boolean> fetchAndActivate() {
    lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
    return Tasks.forResult(false);
  }

  public Task<Boolean> activate() {
    // Always false, since there is never fetched config to activate, whereas the SDK returns true
    // when fetched values go live.
    return Tasks.forResult(false);
  }

  public FirebaseRemoteConfigInfo getInfo() {
    return new FirebaseRemoteConfigInfo(lastFetchStatus, settings);
  }

  /** Realtime updates never arrive here; the listener is kept and never called. */
  public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
    synchronized (updateListeners) {
      updateListeners.add(listener);
    }
  }

  public FirebaseRemoteConfigValue getValue(String key) {
    synchronized (defaults) {
      String value = defaults.get(key);
      return value == null
          ? new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)
          : new FirebaseRemoteConfigValue(value, VALUE_SOURCE_DEFAULT);
    }
  }
}
