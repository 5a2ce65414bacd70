/*
 * Fills seven fields of a CastFragment from Dagger providers: the billing, app, discovery, quota,
 * ads, preference and rating managers. The constructor and create only store the providers.
 * injectMembers later calls get on each one in a fixed order and passes each result to its static
 * setter, which assigns the fragment's non-private field directly. Values are fetched at injection
 * time, so a provider that throws on get stops injection and leaves the later fields unset.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast;

import ai.fenribex.universalremoteandroid.database.UniversalSharePref;
import ai.fenribex.universalremoteandroid.management.AppManager;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.library.managers.ClientRatingManager;
import co.solvaza.library.managers.QuotaManager;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CastFragment_MembersInjector implements MembersInjector<CastFragment> {
  /**
   * The class holds providers rather than their values, so the fragment's dependencies are not
   * resolved until injectMembers runs.
   */
  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<DiscoveryManager> discoveryManagerProvider;

  private final Provider<QuotaManager> quotaManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<UniversalSharePref> appPrefProvider;

  private final Provider<ClientRatingManager> ratingManagerProvider;

  public CastFragment_MembersInjector(
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<QuotaManager> quotaManagerProvider, Provider<AdsManager> adsManagerProvider,
      Provider<UniversalSharePref> appPrefProvider,
      Provider<ClientRatingManager> ratingManagerProvider) {
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.discoveryManagerProvider = discoveryManagerProvider;
    this.quotaManagerProvider = quotaManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.appPrefProvider = appPrefProvider;
    this.ratingManagerProvider = ratingManagerProvider;
  }

  /**
   * Mirrors the constructor with the same parameter order and returns the result as the
   * MembersInjector interface.
   */
  public static MembersInjector<CastFragment> create(
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<QuotaManager> quotaManagerProvider, Provider<AdsManager> adsManagerProvider,
      Provider<UniversalSharePref> appPrefProvider,
      Provider<ClientRatingManager> ratingManagerProvider) {
    return new CastFragment_MembersInjector(billingClientManagerProvider, appManagerProvider, discoveryManagerProvider, quotaManagerProvider, adsManagerProvider, appPrefProvider, ratingManagerProvider);
  }

  /**
   * Injection follows the constructor order. Each run queries every provider again, so reinjecting
   * the same fragment replaces all seven fields with whatever the providers now return. Unscoped
   * providers give fresh objects each time.
   */
  @Override
  public void injectMembers(CastFragment instance) {
    injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectDiscoveryManager(instance, discoveryManagerProvider.get());
    injectQuotaManager(instance, quotaManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectAppPref(instance, appPrefProvider.get());
    injectRatingManager(instance, ratingManagerProvider.get());
  }

  /**
   * The static setters let code that already holds a value set one field without a provider. They
   * do no null check, so passing null clears the field.
   */
  public static void injectBillingClientManager(CastFragment instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }

  public static void injectAppManager(CastFragment instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectDiscoveryManager(CastFragment instance,
      DiscoveryManager discoveryManager) {
    instance.discoveryManager = discoveryManager;
  }

  public static void injectQuotaManager(CastFragment instance, QuotaManager quotaManager) {
    instance.quotaManager = quotaManager;
  }

  public static void injectAdsManager(CastFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectAppPref(CastFragment instance, UniversalSharePref appPref) {
    instance.appPref = appPref;
  }

  /**
   * The rating manager is set last, so it is left unset if any earlier provider throws.
   */
  public static void injectRatingManager(CastFragment instance,
      ClientRatingManager ratingManager) {
    instance.ratingManager = ratingManager;
  }
}
