/*
 * Sets three fields of a BaseDirectStore from providers passed in at construction: the preference
 * store, WorkManager and the billing-client manager. injectMembers pulls one value from each
 * provider and hands it to the matching static setter. The order is preferences, then work
 * manager, then billing.
 */
package ai.fenribex.universalremoteandroid.base;

import ai.fenribex.universalremoteandroid.database.UniversalSharePref;

import androidx.viewbinding.ViewBinding;
import androidx.work.WorkManager;

import co.solvaza.library.managers.BillingClientManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BaseDirectStore_MembersInjector<T extends ViewBinding> implements MembersInjector<BaseDirectStore<T>> {
  private final Provider<UniversalSharePref> appPrefProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  public BaseDirectStore_MembersInjector(Provider<UniversalSharePref> appPrefProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    this.appPrefProvider = appPrefProvider;
    this.workManagerProvider = workManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  // Only wraps the constructor. T is fixed by the caller and is never checked against any
  // instance.
  public static <T extends ViewBinding> MembersInjector<BaseDirectStore<T>> create(
      Provider<UniversalSharePref> appPrefProvider, Provider<WorkManager> workManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new BaseDirectStore_MembersInjector<T>(appPrefProvider, workManagerProvider, billingClientManagerProvider);
  }

  @Override
  public void injectMembers(BaseDirectStore<T> instance) {
    // If an earlier provider throws, the later fields stay as they were. So this order decides
    // which fields end up set when injection fails partway.
    injectAppPref(instance, appPrefProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
  }

  // The direct writes need appPref, workManager and billingClientManager to be non-private fields
  // reachable from this package.
  public static <T extends ViewBinding> void injectAppPref(BaseDirectStore<T> instance,
      UniversalSharePref appPref) {
    instance.appPref = appPref;
  }

  public static <T extends ViewBinding> void injectWorkManager(BaseDirectStore<T> instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static <T extends ViewBinding> void injectBillingClientManager(BaseDirectStore<T> instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }
}
