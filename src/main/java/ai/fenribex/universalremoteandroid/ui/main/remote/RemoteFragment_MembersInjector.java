/*
 * Sets eight dependency fields on a RemoteFragment: rating, billing, Samsung control, app manager,
 * preferences, ads, quota and discovery. Providers are captured by the constructor or create.
 * injectMembers turns each one into a value and hands it to a static setter that writes the
 * matching field. The shared preference store is reached here under the appPreference name, while
 * the other fragment injectors use universalSharePref.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote;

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

public final class RemoteFragment_MembersInjector implements MembersInjector<RemoteFragment> {
  /**
   * Holds the ClientRatingManager source; the field, setter and fragment field all use the shorter
   * name ratingManager.
   */
  private final Provider<ClientRatingManager> ratingManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<SamsungControlManager> samsungControlManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * A UniversalSharePref provider, named appPreference here to match the fragment's field, which
   * is of that same type.
   */
  private final Provider<UniversalSharePref> appPreferenceProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<QuotaManager> quotaManagerProvider;

  private final Provider<DiscoveryManager> mDiscoveryManagerProvider;

  /**
   * Stores the eight providers as given; no provider is called yet, so building this object
   * resolves nothing and a null provider only fails during injectMembers.
   */
  public RemoteFragment_MembersInjector(Provider<ClientRatingManager> ratingManagerProvider,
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
   * Same eight parameters, in the same order, as the constructor; it only forwards them and
   * returns a new injector on every call.
   */
  public static MembersInjector<RemoteFragment> create(
      Provider<ClientRatingManager> ratingManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<UniversalSharePref> appPreferenceProvider,
      Provider<AdsManager> adsManagerProvider, Provider<QuotaManager> quotaManagerProvider,
      Provider<DiscoveryManager> mDiscoveryManagerProvider) {
    return new RemoteFragment_MembersInjector(ratingManagerProvider, billingClientManagerProvider, samsungControlManagerProvider, appManagerProvider, appPreferenceProvider, adsManagerProvider, quotaManagerProvider, mDiscoveryManagerProvider);
  }

  @Override
  public void injectMembers(RemoteFragment instance) {
    injectRatingManager(instance, ratingManagerProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectSamsungControlManager(instance, samsungControlManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectQuotaManager(instance, quotaManagerProvider.get());
    injectMDiscoveryManager(instance, mDiscoveryManagerProvider.get());
  }

  /**
   * Each setter below assigns one field on the fragment with no null check, so passing null clears
   * that field. These fields must stay non-private for the direct writes to compile.
   */
  public static void injectRatingManager(RemoteFragment instance,
      ClientRatingManager ratingManager) {
    instance.ratingManager = ratingManager;
  }

  public static void injectBillingClientManager(RemoteFragment instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }

  public static void injectSamsungControlManager(RemoteFragment instance,
      SamsungControlManager samsungControlManager) {
    instance.samsungControlManager = samsungControlManager;
  }

  public static void injectAppManager(RemoteFragment instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAppPreference(RemoteFragment instance,
      UniversalSharePref appPreference) {
    // The value is a UniversalSharePref written to the appPreference field, not to a field named
    // universalSharePref.
    instance.appPreference = appPreference;
  }

  public static void injectAdsManager(RemoteFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectQuotaManager(RemoteFragment instance, QuotaManager quotaManager) {
    instance.quotaManager = quotaManager;
  }

  public static void injectMDiscoveryManager(RemoteFragment instance,
      DiscoveryManager mDiscoveryManager) {
    // Last write in injectMembers; once it runs, all eight fields have been set by that call.
    instance.mDiscoveryManager = mDiscoveryManager;
  }
}
