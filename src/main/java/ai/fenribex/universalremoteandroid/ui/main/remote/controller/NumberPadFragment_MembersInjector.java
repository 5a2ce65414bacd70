/*
 * Gives a NumberPadFragment the same eight dependencies, in the same order, that the
 * ControlFragment injector above assigns. Providers arrive through the constructor or create and
 * are only read, never replaced. On each injectMembers call, one value is pulled from every
 * provider and passed to a static setter that assigns the matching package-visible field. Callers
 * that already hold a value can use a static setter directly, bypassing the providers.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote.controller;

import ai.fenribex.remoteSDK.samsung.SamsungControlManager;
import ai.fenribex.universalremoteandroid.database.UniversalSharePref;
import ai.fenribex.universalremoteandroid.management.AppManager;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.library.managers.ClientRatingManager;
import co.solvaza.library.managers.QuotaManager;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NumberPadFragment_MembersInjector implements MembersInjector<NumberPadFragment> {
  /**
   * Holding providers instead of values defers every lookup until injection time.
   */
  private final Provider<ClientRatingManager> ratingManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<SamsungControlManager> samsungControlManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UniversalSharePref> appPreferenceProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<QuotaManager> quotaManagerProvider;

  private final Provider<DiscoveryManager> mDiscoveryManagerProvider;

  /**
   * All eight providers are stored as given; a null one goes unnoticed until get is called on it
   * during injectMembers, which then throws a NullPointerException.
   */
  public NumberPadFragment_MembersInjector(Provider<ClientRatingManager> ratingManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<UniversalSharePref> appPreferenceProvider,
      Provider<AdsManager> adsManagerProvider, Provider<QuotaManager> quotaManagerProvider,
      Provider<DiscoveryManager> mDiscoveryManagerProvider) {
    this.ratingManagerProvider = ratingManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.samsungControlManagerProvider = samsungControlManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.quotaManagerProvider = quotaManagerProvider;
    this.mDiscoveryManagerProvider = mDiscoveryManagerProvider;
  }

  /**
   * Only wraps the constructor; because each parameter has a distinct type, a mistake in argument
   * order is caught by the compiler.
   */
  public static MembersInjector<NumberPadFragment> create(
      Provider<ClientRatingManager> ratingManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<UniversalSharePref> appPreferenceProvider,
      Provider<AdsManager> adsManagerProvider, Provider<QuotaManager> quotaManagerProvider,
      Provider<DiscoveryManager> mDiscoveryManagerProvider) {
    return new NumberPadFragment_MembersInjector(ratingManagerProvider, billingClientManagerProvider, samsungControlManagerProvider, appManagerProvider, appPreferenceProvider, adsManagerProvider, quotaManagerProvider, mDiscoveryManagerProvider);
  }

  @Override
  public void injectMembers(NumberPadFragment instance) {
    // Values are fetched and assigned one at a time in this order, so if a later provider throws,
    // the fields set before it keep their new values while the rest keep their old ones.
    injectRatingManager(instance, ratingManagerProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectSamsungControlManager(instance, samsungControlManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectQuotaManager(instance, quotaManagerProvider.get());
    injectMDiscoveryManager(instance, mDiscoveryManagerProvider.get());
  }

  public static void injectRatingManager(NumberPadFragment instance,
      ClientRatingManager ratingManager) {
    // Assigns the field without any check, so a null from the provider leaves ratingManager null;
    // the field must remain visible to this package for this write to compile.
    instance.ratingManager = ratingManager;
  }

  public static void injectBillingClientManager(NumberPadFragment instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }

  public static void injectSamsungControlManager(NumberPadFragment instance,
      SamsungControlManager samsungControlManager) {
    // Like every setter here, this replaces whatever the field held before.
    instance.samsungControlManager = samsungControlManager;
  }

  public static void injectAppManager(NumberPadFragment instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAppPreference(NumberPadFragment instance,
      UniversalSharePref appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectAdsManager(NumberPadFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectQuotaManager(NumberPadFragment instance, QuotaManager quotaManager) {
    instance.quotaManager = quotaManager;
  }

  public static void injectMDiscoveryManager(NumberPadFragment instance,
      DiscoveryManager mDiscoveryManager) {
    // The last of the eight writes; after it returns, every injected field of the fragment has
    // been assigned.
    instance.mDiscoveryManager = mDiscoveryManager;
  }
}
