/*
 * Declares the method a component calls to inject a SettingFragment.
 */
package ai.fenribex.universalremoteandroid.ui.main.setting;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment unsafeCastedFragment);
}
