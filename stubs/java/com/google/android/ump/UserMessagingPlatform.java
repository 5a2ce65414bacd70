// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), which
// no registry here serves: consent is reported as not required and obtained; no form is ever shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
  private static ConsentInformation consentInformation;

  private UserMessagingPlatform() {}

  public static synchronized ConsentInformation getConsentInformation(Context context) {
    if (consentInformation == null) consentInformation = new ConsentInformation();
    return consentInformation;
  }

  /** No form is required, so none is shown and the listener hears no error. */
  public static void loadAndShowConsentFormIfRequired(Activity activity,
      ConsentForm.OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(null);
  }

  public static void showPrivacyOptionsForm(Activity activity,
      ConsentForm.OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(null);
  }
}
