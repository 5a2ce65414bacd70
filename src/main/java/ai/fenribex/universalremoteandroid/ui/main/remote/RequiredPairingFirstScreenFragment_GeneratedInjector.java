/*
 * Declares the one method a component implements to inject a RequiredPairingFirstScreenFragment.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote;

public interface RequiredPairingFirstScreenFragment_GeneratedInjector {
  void injectRequiredPairingFirstScreenFragment(
      RequiredPairingFirstScreenFragment requiredPairingFirstScreenFragment);
}
