// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), which
// no registry here serves: consent is reported as not required and obtained; no form is ever shown.
package com.google.android.ump;

public interface ConsentForm {
  interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError error);
  }
}
