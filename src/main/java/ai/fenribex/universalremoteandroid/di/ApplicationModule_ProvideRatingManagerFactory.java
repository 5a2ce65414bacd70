/*
 * Supplies a ClientRatingManager by calling the module's provideRatingManager with the Application
 * that appProvider returns. The factory holds its module and provider and resolves nothing until
 * get().
 */
package ai.fenribex.universalremoteandroid.di;

import android.app.Application;

import co.solvaza.library.managers.ClientRatingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideRatingManagerFactory implements Factory<ClientRatingManager> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvideRatingManagerFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ClientRatingManager get() {
    // Every call goes through the provider and the module again; this factory keeps no result
    // between calls.
    return provideRatingManager(module, appProvider.get());
  }

  public static ApplicationModule_ProvideRatingManagerFactory create(ApplicationModule module,
      Provider<Application> appProvider) {
    return new ApplicationModule_ProvideRatingManagerFactory(module, appProvider);
  }

  public static ClientRatingManager provideRatingManager(ApplicationModule instance,
      Application app) {
    // The static method is shared with direct callers; a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingManager(app));
  }
}
