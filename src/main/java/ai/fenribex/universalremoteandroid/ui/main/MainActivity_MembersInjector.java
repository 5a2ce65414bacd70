/*
 * Populates eight dependency fields of a MainActivity. The constructor keeps one provider per
 * dependency. injectMembers then pulls one value from each provider and assigns it. The ads and
 * billing managers go into inherited fields through BaseActivity_MembersInjector. The preference,
 * app, discovery, Samsung control, quota and rating managers are written by this class's static
 * setters. Those setters assign exactly what they receive and can be called alone to set one
 * field.
 */
package ai.fenribex.universalremoteandroid.ui.main;

import ai.fenribex.remoteSDK.samsung.SamsungControlManager;
import ai.fenribex.universalremoteandroid.base.BaseActivity_MembersInjector;
import ai.fenribex.universalremoteandroid.database.UniversalSharePref;
import ai.fenribex.universalremoteandroid.management.AppManager;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.library.managers.ClientRatingManager;
import co.solvaza.library.managers.QuotaManager;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<UniversalSharePref> appPreferenceProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<DiscoveryManager> mDiscoveryManagerProvider;

  private final Provider<SamsungControlManager> samsungControlManagerProvider;

  private final Provider<QuotaManager> quotaManagerProvider;

  private final Provider<ClientRatingManager> ratingManagerProvider;

  /**
   * Stores the eight providers without calling any of them; each provider is asked for a value
   * only during injectMembers.
   */
  public MainActivity_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<UniversalSharePref> appPreferenceProvider, Provider<AppManager> appManagerProvider,
      Provider<DiscoveryManager> mDiscoveryManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<QuotaManager> quotaManagerProvider,
      Provider<ClientRatingManager> ratingManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.appManagerProvider = appManagerProvider;
    this.mDiscoveryManagerProvider = mDiscoveryManagerProvider;
    this.samsungControlManagerProvider = samsungControlManagerProvider;
    this.quotaManagerProvider = quotaManagerProvider;
    this.ratingManagerProvider = ratingManagerProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor unchanged and in the same order.
   */
  public static MembersInjector<MainActivity> create(Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<UniversalSharePref> appPreferenceProvider, Provider<AppManager> appManagerProvider,
      Provider<DiscoveryManager> mDiscoveryManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<QuotaManager> quotaManagerProvider, Provider<ClientRatingManager> ratingManagerProvider) {
    return new MainActivity_MembersInjector(adsManagerProvider, billingClientManagerProvider, appPreferenceProvider, appManagerProvider, mDiscoveryManagerProvider, samsungControlManagerProvider, quotaManagerProvider, ratingManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The two inherited fields, ads then billing, are filled before any MainActivity-specific
    // field. Every provider's get() runs once per injectMembers call.
    BaseActivity_MembersInjector.injectAdsManager(instance, adsManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingClientManager(instance, billingClientManagerProvider.get());
    // The remaining six assignments go straight to MainActivity's own fields through the static
    // setters below.
    injectAppPreference(instance, appPreferenceProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectMDiscoveryManager(instance, mDiscoveryManagerProvider.get());
    injectSamsungControlManager(instance, samsungControlManagerProvider.get());
    injectQuotaManager(instance, quotaManagerProvider.get());
    injectRatingManager(instance, ratingManagerProvider.get());
  }

  /**
   * Each static setter here is a bare field write with no checks, so a null argument leaves the
   * field null.
   */
  public static void injectAppPreference(MainActivity instance,
      UniversalSharePref appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectAppManager(MainActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The setter name mirrors the field name, m prefix included, which is why it is called
   * injectMDiscoveryManager.
   */
  public static void injectMDiscoveryManager(MainActivity instance,
      DiscoveryManager mDiscoveryManager) {
    instance.mDiscoveryManager = mDiscoveryManager;
  }

  public static void injectSamsungControlManager(MainActivity instance,
      SamsungControlManager samsungControlManager) {
    instance.samsungControlManager = samsungControlManager;
  }

  public static void injectQuotaManager(MainActivity instance, QuotaManager quotaManager) {
    instance.quotaManager = quotaManager;
  }

  /**
   * Note that the field is named ratingManager even though its type is ClientRatingManager.
   */
  public static void injectRatingManager(MainActivity instance, ClientRatingManager ratingManager) {
    instance.ratingManager = ratingManager;
  }
}
