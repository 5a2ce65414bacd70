/*
 * Creates a FireTVManager in two steps: the constructor receives the Application, and only
 * afterwards is the DiscoveryManager written into its field, so that field is still unset while
 * the constructor runs.
 */
package ai.fenribex.remoteSDK.firetv;

import android.app.Application;
import com.connectsdk.discovery.DiscoveryManager;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FireTVManager_Factory implements Factory<FireTVManager> {
  private final Provider<Application> appProvider;

  private final Provider<DiscoveryManager> discoveryManagerProvider;

  public FireTVManager_Factory(Provider<Application> appProvider,
      Provider<DiscoveryManager> discoveryManagerProvider) {
    this.appProvider = appProvider;
    this.discoveryManagerProvider = discoveryManagerProvider;
  }

  @Override
  public FireTVManager get() {
    FireTVManager instance = newInstance(appProvider.get());
    // Both providers are asked on every get, so whether managers are shared is decided by those
    // providers and not here.
    FireTVManager_MembersInjector.injectDiscoveryManager(instance, discoveryManagerProvider.get());
    return instance;
  }

  public static FireTVManager_Factory create(Provider<Application> appProvider,
      Provider<DiscoveryManager> discoveryManagerProvider) {
    return new FireTVManager_Factory(appProvider, discoveryManagerProvider);
  }

  /**
   * Calling newInstance on its own leaves discoveryManager unset.
   */
  public static FireTVManager newInstance(Application app) {
    return new FireTVManager(app);
  }
}
