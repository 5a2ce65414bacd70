/*
 * Fills the dependency fields of a DirectStoreOneActivity from five providers that are stored when
 * the injector is constructed. injectMembers asks each provider for one value and assigns it. The
 * first three values go into inherited fields through BaseDirectStore_MembersInjector. The last
 * two go through this class's own static setters, which can also set a single field without a
 * provider.
 */
package ai.fenribex.universalremoteandroid.ui.directstore;

import ai.fenribex.universalremoteandroid.base.BaseDirectStore_MembersInjector;
import ai.fenribex.universalremoteandroid.database.UniversalSharePref;
import ai.fenribex.universalremoteandroid.management.AppManager;

import androidx.work.WorkManager;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DirectStoreOneActivity_MembersInjector implements MembersInjector<DirectStoreOneActivity> {
  private final Provider<UniversalSharePref> appPrefProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  public DirectStoreOneActivity_MembersInjector(Provider<UniversalSharePref> appPrefProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<AdsManager> adsManagerProvider) {
    this.appPrefProvider = appPrefProvider;
    this.workManagerProvider = workManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  /**
   * Static entry point that matches the constructor; it only stores the providers and calls none
   * of them yet.
   */
  public static MembersInjector<DirectStoreOneActivity> create(
      Provider<UniversalSharePref> appPrefProvider, Provider<WorkManager> workManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<AdsManager> adsManagerProvider) {
    return new DirectStoreOneActivity_MembersInjector(appPrefProvider, workManagerProvider, 
        billingClientManagerProvider, appManagerProvider, adsManagerProvider);
  }

  @Override
  public void injectMembers(DirectStoreOneActivity instance) {
    // Providers are queried here, at injection time, and not in the constructor. The base-class
    // fields are set first: preference, then work manager, then billing.
    BaseDirectStore_MembersInjector.injectAppPref(instance, appPrefProvider.get());
    BaseDirectStore_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
    BaseDirectStore_MembersInjector.injectBillingClientManager(instance, billingClientManagerProvider.get());
    // The fields declared on DirectStoreOneActivity itself come after the inherited ones.
    injectAppManager(instance, appManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be reachable from this package; the value is
   * stored exactly as passed, including null.
   */
  public static void injectAppManager(DirectStoreOneActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAdsManager(DirectStoreOneActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }
}
