/*
 * Supplies the UniversalSharePref by handing the Application from appProvider to the module's
 * providePreference. The module and provider are only stored until get() is called.
 */
package ai.fenribex.universalremoteandroid.di;

import ai.fenribex.universalremoteandroid.database.UniversalSharePref;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidePreferenceFactory implements Factory<UniversalSharePref> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvidePreferenceFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public UniversalSharePref get() {
    // No instance is kept here; each call reaches the module again with the current Application
    // from the provider.
    return providePreference(module, appProvider.get());
  }

  public static ApplicationModule_ProvidePreferenceFactory create(ApplicationModule module,
      Provider<Application> appProvider) {
    return new ApplicationModule_ProvidePreferenceFactory(module, appProvider);
  }

  public static UniversalSharePref providePreference(ApplicationModule instance, Application app) {
    // A null return from providePreference makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePreference(app));
  }
}
