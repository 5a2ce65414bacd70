/*
 * Declares the one method a component implements to inject a RemoteFragment.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote;

public interface RemoteFragment_GeneratedInjector {
  void injectRemoteFragment(RemoteFragment remoteFragment);
}
