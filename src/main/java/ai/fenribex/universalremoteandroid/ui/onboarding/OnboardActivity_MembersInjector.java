/*
 * Fills four dependency fields of an OnboardActivity. The constructor or create keeps one provider
 * per dependency, and injectMembers reads them in order. It assigns the ads and billing managers
 * through BaseActivity_MembersInjector's static setters, then the app and rating managers through
 * this class's own setters, which write the activity's fields directly. A null from any provider
 * is stored without a check.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding;

import ai.fenribex.universalremoteandroid.base.BaseActivity_MembersInjector;
import ai.fenribex.universalremoteandroid.management.AppManager;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.library.managers.ClientRatingManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnboardActivity_MembersInjector implements MembersInjector<OnboardActivity> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ClientRatingManager> ratingManagerProvider;

  public OnboardActivity_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ClientRatingManager> ratingManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.ratingManagerProvider = ratingManagerProvider;
  }

  public static MembersInjector<OnboardActivity> create(Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ClientRatingManager> ratingManagerProvider) {
    return new OnboardActivity_MembersInjector(adsManagerProvider, billingClientManagerProvider, appManagerProvider, ratingManagerProvider);
  }

  @Override
  public void injectMembers(OnboardActivity instance) {
    // The ads and billing fields are set through BaseActivity_MembersInjector's setters rather
    // than local ones. Changes to how those two fields are assigned belong there, not here.
    BaseActivity_MembersInjector.injectAdsManager(instance, adsManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectRatingManager(instance, ratingManagerProvider.get());
  }

  /**
   * Only the app and rating managers have setters in this class; each overwrites any earlier
   * value.
   */
  public static void injectAppManager(OnboardActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRatingManager(OnboardActivity instance,
      ClientRatingManager ratingManager) {
    instance.ratingManager = ratingManager;
  }
}
