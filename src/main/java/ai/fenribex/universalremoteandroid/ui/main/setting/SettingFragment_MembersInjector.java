/*
 * Fills the four dependency fields of a SettingFragment. The constructor, or the static create
 * that just calls it, keeps one provider per dependency. injectMembers then asks each provider for
 * a value and passes it to a matching static setter, which writes the fragment's field directly.
 * The setters check nothing, so a null from a provider is stored as is. The fields must also be
 * reachable from this package.
 */
package ai.fenribex.universalremoteandroid.ui.main.setting;

import ai.fenribex.universalremoteandroid.database.UniversalSharePref;
import ai.fenribex.universalremoteandroid.management.AppManager;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<UniversalSharePref> appPrefProvider;

  public SettingFragment_MembersInjector(Provider<AppManager> appManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<UniversalSharePref> appPrefProvider) {
    this.appManagerProvider = appManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.appPrefProvider = appPrefProvider;
  }

  public static MembersInjector<SettingFragment> create(Provider<AppManager> appManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<UniversalSharePref> appPrefProvider) {
    return new SettingFragment_MembersInjector(appManagerProvider, billingClientManagerProvider, adsManagerProvider, appPrefProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // Providers are queried on every call, so injecting the same fragment twice overwrites all
    // four fields with whatever the providers return the second time.
    injectAppManager(instance, appManagerProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectAppPref(instance, appPrefProvider.get());
  }

  /**
   * Public and static so one field can be set without an injector instance; any earlier value is
   * replaced.
   */
  public static void injectAppManager(SettingFragment instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectBillingClientManager(SettingFragment instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }

  public static void injectAdsManager(SettingFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectAppPref(SettingFragment instance, UniversalSharePref appPref) {
    instance.appPref = appPref;
  }
}
