/*
 * Declares the method a component calls to inject an IntroOneFragment.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding;

public interface IntroOneFragment_GeneratedInjector {
  void injectIntroOneFragment(IntroOneFragment unsafeCastedFragment);
}
