// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), which
// no registry here serves: consent is reported as not required and obtained; no form is ever shown.
package com.google.android.ump;

public class ConsentRequestParameters {
  private ConsentRequestParameters() {}

  public static class Builder {
    /**
     * Ignored, as are the debug settings below, unlike the SDK.
     */
    public Builder setTagForUnderAgeOfConsent(boolean underAge) {
      return this;
    }

    public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
      return this;
    }

    public ConsentRequestParameters build() {
      return new ConsentRequestParameters();
    }
  }
}
