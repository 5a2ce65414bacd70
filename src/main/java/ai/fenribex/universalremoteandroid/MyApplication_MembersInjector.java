/*
 * Fills the ten injected fields of MyApplication from providers. The constructor, or the
 * equivalent create factory, only stores the providers, and nothing is obtained until
 * injectMembers runs. That method calls get() on each provider in field order and passes the
 * result to a matching static setter, which assigns the field directly. The setters are public and
 * static so each field can also be set on its own, and they depend on those fields being visible
 * from this class in the same package.
 */
package ai.fenribex.universalremoteandroid;

import ai.fenribex.remoteSDK.firetv.FireTVManager;
import ai.fenribex.remoteSDK.samsung.localhttp.TelevisionHTTPD;
import ai.fenribex.universalremoteandroid.database.UniversalSharePref;
import ai.fenribex.universalremoteandroid.management.CastManager;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.library.managers.ClientRatingManager;
import co.solvaza.library.managers.QuotaManager;

import com.connectsdk.discovery.DiscoveryManager;
import com.samsung.multiscreen.Search;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * As a MembersInjector, this class fills fields on a MyApplication that already exists instead of
 * constructing one.
 */
public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  /**
   * Each field holds a provider rather than an object, so building this injector creates none of
   * the managers. Whether get() returns a shared object or a fresh one depends on that provider's
   * binding.
   */
  private final Provider<DiscoveryManager> mDiscoveryManagerProvider;

  private final Provider<Search> mSamsungSearchProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<ClientRatingManager> ratingManagerProvider;

  private final Provider<QuotaManager> quotaManagerProvider;

  private final Provider<TelevisionHTTPD> televisionHTTPDProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<FireTVManager> fireTVManagerProvider;

  private final Provider<UniversalSharePref> appPreferenceProvider;

  /**
   * The providers are stored without null checks, so a null one surfaces only as a
   * NullPointerException when injectMembers calls get() on it.
   */
  public MyApplication_MembersInjector(
      Provider<DiscoveryManager> mDiscoveryManagerProvider,
      Provider<Search> mSamsungSearchProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<ClientRatingManager> ratingManagerProvider,
      Provider<QuotaManager> quotaManagerProvider,
      Provider<TelevisionHTTPD> televisionHTTPDProvider,
      Provider<CastManager> castManagerProvider,
      Provider<FireTVManager> fireTVManagerProvider,
      Provider<UniversalSharePref> appPreferenceProvider) {
    this.mDiscoveryManagerProvider = mDiscoveryManagerProvider;
    this.mSamsungSearchProvider = mSamsungSearchProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.ratingManagerProvider = ratingManagerProvider;
    this.quotaManagerProvider = quotaManagerProvider;
    this.televisionHTTPDProvider = televisionHTTPDProvider;
    this.castManagerProvider = castManagerProvider;
    this.fireTVManagerProvider = fireTVManagerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  /**
   * This static factory forwards the ten providers to the constructor in the same order. Every
   * provider type differs, so two arguments cannot be swapped without a type error.
   */
  public static MembersInjector<MyApplication> create(
      Provider<DiscoveryManager> mDiscoveryManagerProvider,
      Provider<Search> mSamsungSearchProvider, Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<ClientRatingManager> ratingManagerProvider,
      Provider<QuotaManager> quotaManagerProvider,
      Provider<TelevisionHTTPD> televisionHTTPDProvider, Provider<CastManager> castManagerProvider,
      Provider<FireTVManager> fireTVManagerProvider,
      Provider<UniversalSharePref> appPreferenceProvider) {
    return new MyApplication_MembersInjector(mDiscoveryManagerProvider, mSamsungSearchProvider, adsManagerProvider, billingClientManagerProvider, ratingManagerProvider, quotaManagerProvider, televisionHTTPDProvider, castManagerProvider, fireTVManagerProvider, appPreferenceProvider);
  }

  /**
   * Each provider's value is obtained just before its field is written. If a get() call throws,
   * the fields before it are already assigned and the ones after it stay unset. With a null
   * instance, the first get() still runs before the first setter throws.
   */
  @Override
  public void injectMembers(MyApplication instance) {
    injectMDiscoveryManager(instance, mDiscoveryManagerProvider.get());
    injectMSamsungSearch(instance, mSamsungSearchProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectRatingManager(instance, ratingManagerProvider.get());
    injectQuotaManager(instance, quotaManagerProvider.get());
    injectTelevisionHTTPD(instance, televisionHTTPDProvider.get());
    injectCastManager(instance, castManagerProvider.get());
    injectFireTVManager(instance, fireTVManagerProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  /**
   * Each setter stores the value as given, including null, with no check and no other effect.
   */
  public static void injectMDiscoveryManager(MyApplication instance,
      DiscoveryManager mDiscoveryManager) {
    instance.mDiscoveryManager = mDiscoveryManager;
  }

  public static void injectMSamsungSearch(MyApplication instance, Search mSamsungSearch) {
    instance.mSamsungSearch = mSamsungSearch;
  }

  public static void injectAdsManager(MyApplication instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectBillingClientManager(MyApplication instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }

  public static void injectRatingManager(MyApplication instance,
      ClientRatingManager ratingManager) {
    instance.ratingManager = ratingManager;
  }

  public static void injectQuotaManager(MyApplication instance, QuotaManager quotaManager) {
    instance.quotaManager = quotaManager;
  }

  public static void injectTelevisionHTTPD(MyApplication instance,
      TelevisionHTTPD televisionHTTPD) {
    instance.televisionHTTPD = televisionHTTPD;
  }

  public static void injectCastManager(MyApplication instance, CastManager castManager) {
    instance.castManager = castManager;
  }

  public static void injectFireTVManager(MyApplication instance, FireTVManager fireTVManager) {
    instance.fireTVManager = fireTVManager;
  }

  public static void injectAppPreference(MyApplication instance,
      UniversalSharePref appPreference) {
    instance.appPreference = appPreference;
  }
}
