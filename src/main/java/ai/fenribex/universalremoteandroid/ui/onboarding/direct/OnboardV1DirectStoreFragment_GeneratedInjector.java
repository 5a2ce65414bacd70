/*
 * Lets a Dagger component inject an OnboardV1DirectStoreFragment through one method.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding.direct;

public interface OnboardV1DirectStoreFragment_GeneratedInjector {
  void injectOnboardV1DirectStoreFragment(OnboardV1DirectStoreFragment onboardV1DirectStoreFragment);
}
