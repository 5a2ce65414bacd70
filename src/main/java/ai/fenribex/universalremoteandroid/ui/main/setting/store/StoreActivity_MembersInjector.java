/*
 * Fills five dependency fields of a StoreActivity. Each dependency has its own provider, kept by
 * the constructor or by the static create that forwards to it. injectMembers reads the providers
 * in field order (billing, ads, rating, app manager, preferences) and hands each value to a static
 * setter that assigns the activity's field directly. The setters check nothing, so a null from a
 * provider lands in the field. The fields must also be reachable from this package.
 */
package ai.fenribex.universalremoteandroid.ui.main.setting.store;

import ai.fenribex.universalremoteandroid.database.UniversalSharePref;
import ai.fenribex.universalremoteandroid.management.AppManager;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.library.managers.ClientRatingManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StoreActivity_MembersInjector implements MembersInjector<StoreActivity> {
  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<ClientRatingManager> ratingManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UniversalSharePref> appPrefProvider;

  /**
   * Argument order here and in create must match: billing, ads, rating, app manager, preferences.
   * All five types differ, so a swapped argument fails to compile rather than reaching the wrong
   * field.
   */
  public StoreActivity_MembersInjector(Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<ClientRatingManager> ratingManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<UniversalSharePref> appPrefProvider) {
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.ratingManagerProvider = ratingManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.appPrefProvider = appPrefProvider;
  }

  public static MembersInjector<StoreActivity> create(
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<ClientRatingManager> ratingManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<UniversalSharePref> appPrefProvider) {
    return new StoreActivity_MembersInjector(billingClientManagerProvider, adsManagerProvider, ratingManagerProvider, appManagerProvider, appPrefProvider);
  }

  @Override
  public void injectMembers(StoreActivity instance) {
    // Every call asks each provider afresh, so re-injecting an activity replaces all five fields
    // with the providers' current results.
    injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectRatingManager(instance, ratingManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppPref(instance, appPrefProvider.get());
  }

  public static void injectBillingClientManager(StoreActivity instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }

  public static void injectAdsManager(StoreActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  /**
   * Static setters let a caller assign one field on its own, overwriting any earlier value.
   */
  public static void injectRatingManager(StoreActivity instance, ClientRatingManager ratingManager) {
    instance.ratingManager = ratingManager;
  }

  public static void injectAppManager(StoreActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAppPref(StoreActivity instance, UniversalSharePref appPref) {
    instance.appPref = appPref;
  }
}
