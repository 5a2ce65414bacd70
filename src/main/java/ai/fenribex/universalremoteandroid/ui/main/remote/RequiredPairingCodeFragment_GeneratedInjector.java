/*
 * Declares the one method a component implements to inject a RequiredPairingCodeFragment.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote;

public interface RequiredPairingCodeFragment_GeneratedInjector {
  void injectRequiredPairingCodeFragment(RequiredPairingCodeFragment requiredPairingCodeFragment);
}
