/*
 * Fills three dependency fields of a SplashActivity from Dagger providers. The ads and billing
 * managers are set through BaseActivity_MembersInjector's static methods. Only the preference
 * store is assigned by this class's own injectAppPreference. injectMembers reads each provider
 * once per call.
 */
package ai.fenribex.universalremoteandroid.ui.splash;

import ai.fenribex.universalremoteandroid.base.BaseActivity_MembersInjector;
import ai.fenribex.universalremoteandroid.database.UniversalSharePref;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<UniversalSharePref> appPreferenceProvider;

  public SplashActivity_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<UniversalSharePref> appPreferenceProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<UniversalSharePref> appPreferenceProvider) {
    return new SplashActivity_MembersInjector(adsManagerProvider, billingClientManagerProvider, appPreferenceProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // These two fields are set by BaseActivity_MembersInjector rather than here, so renaming or
    // retyping them there also affects this injector.
    BaseActivity_MembersInjector.injectAdsManager(instance, adsManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  // Direct assignment requires appPreference to be visible from this package, so it cannot be
  // private.
  public static void injectAppPreference(SplashActivity instance, UniversalSharePref appPreference) {
    instance.appPreference = appPreference;
  }
}
