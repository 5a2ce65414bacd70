/*
 * injectMembers pulls one value from each provider on every call and writes it with
 * BaseActivity_MembersInjector's static setters. Whether a call yields a shared or a new object is
 * decided by the providers.
 */
package ai.fenribex.universalremoteandroid.ui.directstore.discount;

import ai.fenribex.universalremoteandroid.base.BaseActivity_MembersInjector;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Dagger-generated injector for the one-time offer activity. Both of its fields live on the base
 * activity.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DirectStoreOneTimeActivity_MembersInjector implements MembersInjector<DirectStoreOneTimeActivity> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  public DirectStoreOneTimeActivity_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  public static MembersInjector<DirectStoreOneTimeActivity> create(
      Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    // Only wraps the two providers; no value is fetched until injectMembers runs.
    return new DirectStoreOneTimeActivity_MembersInjector(adsManagerProvider, billingClientManagerProvider);
  }

  @Override
  public void injectMembers(DirectStoreOneTimeActivity instance) {
    // AdsManager is set before BillingClientManager. Each get() happens at injection time, not at
    // construction.
    BaseActivity_MembersInjector.injectAdsManager(instance, adsManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingClientManager(instance, billingClientManagerProvider.get());
  }
}
