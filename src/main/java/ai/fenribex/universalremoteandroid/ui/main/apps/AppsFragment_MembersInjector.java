/*
 * Fills five manager and preference fields of an AppsFragment from Dagger providers. The
 * constructor and create only store the providers, and nothing is fetched until injectMembers
 * runs. injectMembers then calls get on each provider once per fragment and passes the result to
 * the matching static setter. Those setters write straight into the fragment's fields, so the
 * fields must be non-private and visible to this package.
 */
package ai.fenribex.universalremoteandroid.ui.main.apps;

import ai.fenribex.universalremoteandroid.database.UniversalSharePref;
import ai.fenribex.universalremoteandroid.management.AppManager;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.QuotaManager;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AppsFragment_MembersInjector implements MembersInjector<AppsFragment> {
  private final Provider<DiscoveryManager> mDiscoveryManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<QuotaManager> quotaManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<UniversalSharePref> appPrefProvider;

  public AppsFragment_MembersInjector(Provider<DiscoveryManager> mDiscoveryManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<QuotaManager> quotaManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<UniversalSharePref> appPrefProvider) {
    this.mDiscoveryManagerProvider = mDiscoveryManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.quotaManagerProvider = quotaManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.appPrefProvider = appPrefProvider;
  }

  /**
   * Works the same as the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<AppsFragment> create(
      Provider<DiscoveryManager> mDiscoveryManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<QuotaManager> quotaManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<UniversalSharePref> appPrefProvider) {
    return new AppsFragment_MembersInjector(mDiscoveryManagerProvider, appManagerProvider, quotaManagerProvider, adsManagerProvider, appPrefProvider);
  }

  /**
   * Each call asks every provider again. Whether two fragments share a manager therefore depends
   * on the provider's scope, not on this class. Any field that is already set is overwritten.
   */
  @Override
  public void injectMembers(AppsFragment instance) {
    injectMDiscoveryManager(instance, mDiscoveryManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectQuotaManager(instance, quotaManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectAppPref(instance, appPrefProvider.get());
  }

  /**
   * The static setters let code that already holds a resolved value inject a single field without
   * using the providers.
   */
  public static void injectMDiscoveryManager(AppsFragment instance,
      DiscoveryManager mDiscoveryManager) {
    instance.mDiscoveryManager = mDiscoveryManager;
  }

  public static void injectAppManager(AppsFragment instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectQuotaManager(AppsFragment instance, QuotaManager quotaManager) {
    instance.quotaManager = quotaManager;
  }

  public static void injectAdsManager(AppsFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectAppPref(AppsFragment instance, UniversalSharePref appPref) {
    instance.appPref = appPref;
  }
}
