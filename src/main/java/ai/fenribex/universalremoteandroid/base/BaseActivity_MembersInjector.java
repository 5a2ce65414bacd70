/*
 * Fills the ads-manager and billing-client-manager fields of a BaseActivity after the activity
 * already exists. It takes one value from each provider held here. injectMembers runs both static
 * setters in a fixed order: ads first, then billing.
 */
package ai.fenribex.universalremoteandroid.base;

import androidx.viewbinding.ViewBinding;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Typed by the activity's ViewBinding type T only so it matches BaseActivity<T>; no method here
 * uses T.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BaseActivity_MembersInjector<T extends ViewBinding> implements MembersInjector<BaseActivity<T>> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  public BaseActivity_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  public static <T extends ViewBinding> MembersInjector<BaseActivity<T>> create(
      Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new BaseActivity_MembersInjector<T>(adsManagerProvider, billingClientManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // Both providers are asked again on each call. If the ads provider throws, the billing field
    // is left untouched, because its line never runs.
    injectAdsManager(instance, adsManagerProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
  }

  // Static, so a caller can set one field without a full injector. The direct field write needs
  // adsManager and billingClientManager to be non-private and visible in this package.
  public static <T extends ViewBinding> void injectAdsManager(BaseActivity<T> instance,
      AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static <T extends ViewBinding> void injectBillingClientManager(BaseActivity<T> instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }
}
