/*
 * Fills FireTVManager's discoveryManager on an instance that already exists. The factory's get
 * calls the static method here right after construction, and injectMembers does the same for any
 * instance handed to it.
 */
package ai.fenribex.remoteSDK.firetv;

import com.connectsdk.discovery.DiscoveryManager;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class FireTVManager_MembersInjector implements MembersInjector<FireTVManager> {
  private final Provider<DiscoveryManager> discoveryManagerProvider;

  public FireTVManager_MembersInjector(Provider<DiscoveryManager> discoveryManagerProvider) {
    this.discoveryManagerProvider = discoveryManagerProvider;
  }

  public static MembersInjector<FireTVManager> create(
      Provider<DiscoveryManager> discoveryManagerProvider) {
    return new FireTVManager_MembersInjector(discoveryManagerProvider);
  }

  @Override
  public void injectMembers(FireTVManager instance) {
    injectDiscoveryManager(instance, discoveryManagerProvider.get());
  }

  /**
   * Assigns the field directly, so FireTVManager.discoveryManager must stay visible to this
   * package under this name; the annotation records which field it fills.
   */
  @InjectedFieldSignature("ai.fenribex.remoteSDK.firetv.FireTVManager.discoveryManager")
  public static void injectDiscoveryManager(FireTVManager instance,
      DiscoveryManager discoveryManager) {
    instance.discoveryManager = discoveryManager;
  }
}
