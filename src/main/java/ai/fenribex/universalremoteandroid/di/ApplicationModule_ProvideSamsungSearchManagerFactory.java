/*
 * Supplies a Search object by calling the module's provideSamsungSearchManager with the
 * Application taken from appProvider. Only the module and provider are stored, and resolution
 * happens in get().
 */
package ai.fenribex.universalremoteandroid.di;

import android.app.Application;

import com.samsung.multiscreen.Search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideSamsungSearchManagerFactory implements Factory<Search> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvideSamsungSearchManagerFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Search get() {
    // Each get() repeats the provider and module calls, so sharing a single Search has to be
    // arranged outside this factory.
    return provideSamsungSearchManager(module, appProvider.get());
  }

  public static ApplicationModule_ProvideSamsungSearchManagerFactory create(
      ApplicationModule module, Provider<Application> appProvider) {
    return new ApplicationModule_ProvideSamsungSearchManagerFactory(module, appProvider);
  }

  public static Search provideSamsungSearchManager(ApplicationModule instance, Application app) {
    // A null return from the module is turned into a NullPointerException before it reaches any
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSamsungSearchManager(app));
  }
}
