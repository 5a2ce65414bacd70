// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), which
// no registry here serves: consent is reported as not required and obtained; no form is ever shown.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
  ConsentInformation() {}

  public boolean canRequestAds() {
    return true;
  }

  public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
    return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
  }

  public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
    // Calls onSuccess at once, inside this call; unlike the SDK, nothing is requested and
    // onFailure never runs.
    onSuccess.onConsentInfoUpdateSuccess();
  }

  public void reset() {}

  public enum PrivacyOptionsRequirementStatus {
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED
  }

  public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
  }
}
