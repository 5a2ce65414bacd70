// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), which
// no registry here serves: consent is reported as not required and obtained; no form is ever shown.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
  private ConsentDebugSettings() {}

  public static class DebugGeography {
    public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
    public static final int DEBUG_GEOGRAPHY_EEA = 1;
  }

  public static class Builder {
    public Builder(Context context) {}

    /**
     * Ignored here, as is each test device id; the built settings carry nothing.
     */
    public Builder setDebugGeography(int geography) {
      return this;
    }

    public Builder addTestDeviceHashedId(String hashedId) {
      return this;
    }

    public ConsentDebugSettings build() {
      return new ConsentDebugSettings();
    }
  }
}
