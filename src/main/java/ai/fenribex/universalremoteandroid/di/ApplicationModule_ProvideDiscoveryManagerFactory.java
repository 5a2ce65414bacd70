/*
 * Supplies a DiscoveryManager from the module's provideDiscoveryManager, fed with the Application
 * that appProvider returns. The factory holds only the module and provider, and defers all work to
 * get().
 */
package ai.fenribex.universalremoteandroid.di;

import android.app.Application;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideDiscoveryManagerFactory implements Factory<DiscoveryManager> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvideDiscoveryManagerFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DiscoveryManager get() {
    // A fresh module call happens on every get(); any reuse of one instance has to come from
    // outside this factory.
    return provideDiscoveryManager(module, appProvider.get());
  }

  public static ApplicationModule_ProvideDiscoveryManagerFactory create(ApplicationModule module,
      Provider<Application> appProvider) {
    return new ApplicationModule_ProvideDiscoveryManagerFactory(module, appProvider);
  }

  public static DiscoveryManager provideDiscoveryManager(ApplicationModule instance,
      Application app) {
    // The static form also serves direct callers; a null from the module raises
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDiscoveryManager(app));
  }
}
