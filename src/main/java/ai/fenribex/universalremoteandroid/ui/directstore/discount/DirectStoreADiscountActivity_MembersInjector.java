/*
 * Supplies a DirectStoreADiscountActivity with five dependencies taken from providers that the
 * constructor or create keeps. Each injectMembers call pulls one value from every provider. The
 * preference, work manager and billing client are handed to BaseDirectStore_MembersInjector, which
 * sets the inherited fields. The app and ads managers are assigned by the static setters below,
 * which callers may also use on their own.
 */
package ai.fenribex.universalremoteandroid.ui.directstore.discount;

import ai.fenribex.universalremoteandroid.base.BaseDirectStore_MembersInjector;
import ai.fenribex.universalremoteandroid.database.UniversalSharePref;
import ai.fenribex.universalremoteandroid.management.AppManager;

import androidx.work.WorkManager;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DirectStoreADiscountActivity_MembersInjector implements MembersInjector<DirectStoreADiscountActivity> {
  private final Provider<UniversalSharePref> appPrefProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  public DirectStoreADiscountActivity_MembersInjector(Provider<UniversalSharePref> appPrefProvider,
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
   * Builds an injector from the same five providers in constructor order; no provider is called at
   * this point.
   */
  public static MembersInjector<DirectStoreADiscountActivity> create(
      Provider<UniversalSharePref> appPrefProvider, Provider<WorkManager> workManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<AdsManager> adsManagerProvider) {
    return new DirectStoreADiscountActivity_MembersInjector(appPrefProvider, workManagerProvider, 
        billingClientManagerProvider, appManagerProvider, adsManagerProvider);
  }

  @Override
  public void injectMembers(DirectStoreADiscountActivity instance) {
    // Every get() runs once per injectMembers call. The inherited store fields are filled before
    // the two fields specific to this activity.
    BaseDirectStore_MembersInjector.injectAppPref(instance, appPrefProvider.get());
    BaseDirectStore_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
    BaseDirectStore_MembersInjector.injectBillingClientManager(instance, billingClientManagerProvider.get());
    // These two setters write fields of DirectStoreADiscountActivity itself rather than its base
    // class.
    injectAppManager(instance, appManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
  }

  /**
   * Plain field assignment with no checks, so a null manager is stored as null.
   */
  public static void injectAppManager(DirectStoreADiscountActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAdsManager(DirectStoreADiscountActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }
}
