/*
 * Declares the method a component calls to inject an IntroTwoFragment.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding;

public interface IntroTwoFragment_GeneratedInjector {
  void injectIntroTwoFragment(IntroTwoFragment unsafeCastedFragment);
}
