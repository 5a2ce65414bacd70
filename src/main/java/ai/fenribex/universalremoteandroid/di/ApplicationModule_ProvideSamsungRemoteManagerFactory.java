/*
 * Supplies a SamsungControlManager by passing the Application from appProvider to the module's
 * provideSamsungRemoteManager. The constructor only records the module and provider, and get()
 * does the actual creation.
 */
package ai.fenribex.universalremoteandroid.di;

import ai.fenribex.remoteSDK.samsung.SamsungControlManager;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideSamsungRemoteManagerFactory implements Factory<SamsungControlManager> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvideSamsungRemoteManagerFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SamsungControlManager get() {
    // The Application is fetched first and then given to the module, on every call; no instance is
    // cached in this factory.
    return provideSamsungRemoteManager(module, appProvider.get());
  }

  public static ApplicationModule_ProvideSamsungRemoteManagerFactory create(ApplicationModule module,
      Provider<Application> appProvider) {
    return new ApplicationModule_ProvideSamsungRemoteManagerFactory(module, appProvider);
  }

  public static SamsungControlManager provideSamsungRemoteManager(ApplicationModule instance,
      Application app) {
    // checkNotNullFromProvides ensures callers never receive null, throwing NullPointerException
    // instead.
    return Preconditions.checkNotNullFromProvides(instance.provideSamsungRemoteManager(app));
  }
}
