/*
 * Declares the method a component calls to inject an OnboardActivity.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding;

public interface OnboardActivity_GeneratedInjector {
  void injectOnboardActivity(OnboardActivity unsafeCastedActivity);
}
