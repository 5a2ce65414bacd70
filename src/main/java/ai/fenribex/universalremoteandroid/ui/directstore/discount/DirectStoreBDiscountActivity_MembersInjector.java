/*
 * Gives a DirectStoreBDiscountActivity its five dependencies. The constructor keeps one provider
 * for each dependency. injectMembers then calls get() on each provider in turn and stores the
 * result. The preference, work manager and billing values reach the inherited fields through
 * BaseDirectStore_MembersInjector. The app and ads managers are set by this class's static
 * setters, which also work without any provider.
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

public final class DirectStoreBDiscountActivity_MembersInjector implements MembersInjector<DirectStoreBDiscountActivity> {
  private final Provider<UniversalSharePref> appPrefProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  public DirectStoreBDiscountActivity_MembersInjector(Provider<UniversalSharePref> appPrefProvider,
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
   * Equivalent to calling the constructor; it holds the providers without drawing any value from
   * them.
   */
  public static MembersInjector<DirectStoreBDiscountActivity> create(
      Provider<UniversalSharePref> appPrefProvider, Provider<WorkManager> workManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<AdsManager> adsManagerProvider) {
    return new DirectStoreBDiscountActivity_MembersInjector(appPrefProvider, workManagerProvider, 
        billingClientManagerProvider, appManagerProvider, adsManagerProvider);
  }

  @Override
  public void injectMembers(DirectStoreBDiscountActivity instance) {
    // Each provider is consulted only here. The base-store fields are assigned first, in the order
    // preference, work manager, billing.
    BaseDirectStore_MembersInjector.injectAppPref(instance, appPrefProvider.get());
    BaseDirectStore_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
    BaseDirectStore_MembersInjector.injectBillingClientManager(instance, billingClientManagerProvider.get());
    // The activity's own fields are set last, each by a static setter of this class.
    injectAppManager(instance, appManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
  }

  /**
   * Assigns the field as given, with no null check; the field must be visible to this package.
   */
  public static void injectAppManager(DirectStoreBDiscountActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAdsManager(DirectStoreBDiscountActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }
}
