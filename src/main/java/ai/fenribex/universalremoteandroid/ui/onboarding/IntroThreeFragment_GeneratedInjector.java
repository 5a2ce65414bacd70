/*
 * Declares the method a component calls to inject an IntroThreeFragment.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding;

public interface IntroThreeFragment_GeneratedInjector {
  void injectIntroThreeFragment(IntroThreeFragment unsafeCastedFragment);
}
