/*
 * Supplies a BillingClientManager by passing the Application from appProvider to the module's
 * provideBillingClient. The module and provider are stored at construction, and the work happens
 * in get().
 */
package ai.fenribex.universalremoteandroid.di;

import android.app.Application;

import co.solvaza.library.managers.BillingClientManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideBillingClientFactory implements Factory<BillingClientManager> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvideBillingClientFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public BillingClientManager get() {
    // Each call resolves the Application again and invokes the module anew, so this factory caches
    // nothing.
    return provideBillingClient(module, appProvider.get());
  }

  public static ApplicationModule_ProvideBillingClientFactory create(ApplicationModule module,
      Provider<Application> appProvider) {
    return new ApplicationModule_ProvideBillingClientFactory(module, appProvider);
  }

  public static BillingClientManager provideBillingClient(ApplicationModule instance,
      Application app) {
    // The result must be non-null, because checkNotNullFromProvides throws NullPointerException on
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideBillingClient(app));
  }
}
