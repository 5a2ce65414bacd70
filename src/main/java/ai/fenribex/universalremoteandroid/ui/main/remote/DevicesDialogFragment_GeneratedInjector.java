/*
 * Declares the one method a component implements to inject a DevicesDialogFragment.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote;

public interface DevicesDialogFragment_GeneratedInjector {
  void injectDevicesDialogFragment(DevicesDialogFragment devicesDialogFragment);
}
