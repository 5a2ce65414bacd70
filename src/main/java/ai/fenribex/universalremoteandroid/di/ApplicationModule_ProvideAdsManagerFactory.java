/*
 * Supplies an AdsManager by calling the module's provideAdsManager with the Application taken from
 * appProvider. The constructor only stores its two inputs, and nothing is resolved before get().
 */
package ai.fenribex.universalremoteandroid.di;

import android.app.Application;

import co.solvaza.library.managers.AdsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideAdsManagerFactory implements Factory<AdsManager> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvideAdsManagerFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AdsManager get() {
    // Asks the provider and calls the module again on every get(); this factory keeps no instance.
    return provideAdsManager(module, appProvider.get());
  }

  public static ApplicationModule_ProvideAdsManagerFactory create(ApplicationModule module,
      Provider<Application> appProvider) {
    return new ApplicationModule_ProvideAdsManagerFactory(module, appProvider);
  }

  public static AdsManager provideAdsManager(ApplicationModule instance, Application app) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsManager(app));
  }
}
