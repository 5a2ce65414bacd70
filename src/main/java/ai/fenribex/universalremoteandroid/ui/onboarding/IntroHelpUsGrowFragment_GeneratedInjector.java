/*
 * Declares the method a component calls to inject an IntroHelpUsGrowFragment.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding;

public interface IntroHelpUsGrowFragment_GeneratedInjector {
  void injectIntroHelpUsGrowFragment(IntroHelpUsGrowFragment unsafeCastedFragment);
}
