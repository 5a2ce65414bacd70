/*
 * Declares the method a component calls to inject an IntroFourFragment.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding;

public interface IntroFourFragment_GeneratedInjector {
  void injectIntroFourFragment(IntroFourFragment unsafeCastedFragment);
}
