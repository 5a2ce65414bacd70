/*
 * Declares the one method a component implements to inject a RequiredPairingFailedFragment.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote;

public interface RequiredPairingFailedFragment_GeneratedInjector {
  void injectRequiredPairingFailedFragment(RequiredPairingFailedFragment requiredPairingFailedFragment);
}
