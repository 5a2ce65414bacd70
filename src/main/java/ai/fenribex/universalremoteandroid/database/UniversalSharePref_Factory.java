/*
 * Builds a UniversalSharePref from an Application supplied by a provider. get asks the provider
 * and passes the result to newInstance, so each call constructs a new object.
 */
package ai.fenribex.universalremoteandroid.database;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class UniversalSharePref_Factory implements Factory<UniversalSharePref> {
  private final Provider<Application> appProvider;

  public UniversalSharePref_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public UniversalSharePref get() {
    return newInstance(appProvider.get());
  }

  public static UniversalSharePref_Factory create(Provider<Application> appProvider) {
    return new UniversalSharePref_Factory(appProvider);
  }

  // Static, so a UniversalSharePref can be built straight from an Application, without any
  // provider.
  public static UniversalSharePref newInstance(Application app) {
    return new UniversalSharePref(app);
  }
}
