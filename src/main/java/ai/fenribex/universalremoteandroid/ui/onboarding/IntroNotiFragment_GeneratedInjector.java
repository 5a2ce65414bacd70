/*
 * Declares the method a component calls to inject an IntroNotiFragment.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding;

public interface IntroNotiFragment_GeneratedInjector {
  void injectIntroNotiFragment(IntroNotiFragment unsafeCastedFragment);
}
