/*
 * Builds CastManager objects from three providers: the application, UniversalSharePref and
 * DiscoveryManager. create wraps the providers in a new factory. Each get asks every provider for
 * its current value and passes the three values to newInstance, which calls the CastManager
 * constructor. Because the providers are queried on each get, whether two CastManagers share a
 * dependency depends on how that provider scopes it.
 */
package ai.fenribex.universalremoteandroid.management;

import ai.fenribex.universalremoteandroid.database.UniversalSharePref;

import android.app.Application;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CastManager_Factory implements Factory<CastManager> {
  private final Provider<Application> appProvider;

  private final Provider<UniversalSharePref> sharePrefProvider;

  private final Provider<DiscoveryManager> discoveryManagerProvider;

  public CastManager_Factory(Provider<Application> appProvider,
      Provider<UniversalSharePref> sharePrefProvider,
      Provider<DiscoveryManager> discoveryManagerProvider) {
    this.appProvider = appProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.discoveryManagerProvider = discoveryManagerProvider;
  }

  @Override
  public CastManager get() {
    return newInstance(appProvider.get(), sharePrefProvider.get(), discoveryManagerProvider.get());
  }

  public static CastManager_Factory create(Provider<Application> appProvider,
      Provider<UniversalSharePref> sharePrefProvider,
      Provider<DiscoveryManager> discoveryManagerProvider) {
    return new CastManager_Factory(appProvider, sharePrefProvider, discoveryManagerProvider);
  }

  /**
   * Builds a CastManager from values already in hand, skipping the providers.
   */
  public static CastManager newInstance(Application app, UniversalSharePref sharePref,
      DiscoveryManager discoveryManager) {
    return new CastManager(app, sharePref, discoveryManager);
  }
}
