/*
 * Supplies a QuotaManager through the module's provideQuotaManager, using the Application obtained
 * from appProvider. Construction stores the inputs; get() performs the lookup.
 */
package ai.fenribex.universalremoteandroid.di;

import android.app.Application;

import co.solvaza.library.managers.QuotaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideQuotaManagerFactory implements Factory<QuotaManager> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvideQuotaManagerFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public QuotaManager get() {
    // Calls the provider and then the module on every get(), so separate calls may receive
    // separate objects.
    return provideQuotaManager(module, appProvider.get());
  }

  public static ApplicationModule_ProvideQuotaManagerFactory create(ApplicationModule module,
      Provider<Application> appProvider) {
    return new ApplicationModule_ProvideQuotaManagerFactory(module, appProvider);
  }

  public static QuotaManager provideQuotaManager(ApplicationModule instance, Application app) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideQuotaManager(app));
  }
}
