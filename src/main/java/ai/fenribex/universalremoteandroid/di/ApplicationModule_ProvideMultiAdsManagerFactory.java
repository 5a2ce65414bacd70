/*
 * Supplies a MultiAdsManager by calling the module's provideMultiAdsManager with the Application
 * from appProvider. The constructor just keeps both inputs, and get() does the resolving.
 */
package ai.fenribex.universalremoteandroid.di;

import android.app.Application;

import co.solvaza.library.managers.MultiAdsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideMultiAdsManagerFactory implements Factory<MultiAdsManager> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvideMultiAdsManagerFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public MultiAdsManager get() {
    // Resolves the Application and calls the module on every invocation, with no stored result.
    return provideMultiAdsManager(module, appProvider.get());
  }

  public static ApplicationModule_ProvideMultiAdsManagerFactory create(ApplicationModule module,
      Provider<Application> appProvider) {
    return new ApplicationModule_ProvideMultiAdsManagerFactory(module, appProvider);
  }

  public static MultiAdsManager provideMultiAdsManager(ApplicationModule instance, Application app) {
    // Usable without a factory instance; checkNotNullFromProvides turns a null module result into
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiAdsManager(app));
  }
}
