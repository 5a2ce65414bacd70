/*
 * Fills five dependency fields of an OnboardV1DirectStoreFragment from Dagger providers. The
 * constructor, or create, stores one Provider per dependency. injectMembers then calls get on each
 * provider in a fixed order: ads, app manager, preferences, work manager, billing. It hands each
 * result to the matching static inject method, which assigns one field directly. Those static
 * methods can also be called on their own to set a single field without touching the others.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding.direct;

import ai.fenribex.universalremoteandroid.database.UniversalSharePref;
import ai.fenribex.universalremoteandroid.management.AppManager;

import androidx.work.WorkManager;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardV1DirectStoreFragment_MembersInjector implements MembersInjector<OnboardV1DirectStoreFragment> {
  // There is one provider per injected field. All are final, so the set of sources is fixed once
  // this injector is built.
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UniversalSharePref> appPrefProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  public OnboardV1DirectStoreFragment_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<UniversalSharePref> appPrefProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.appPrefProvider = appPrefProvider;
    this.workManagerProvider = workManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  // Forwards to the constructor with the same argument order. Because every Provider type here is
  // distinct, a swapped argument fails to compile.
  public static MembersInjector<OnboardV1DirectStoreFragment> create(
      Provider<AdsManager> adsManagerProvider, Provider<AppManager> appManagerProvider,
      Provider<UniversalSharePref> appPrefProvider, Provider<WorkManager> workManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new OnboardV1DirectStoreFragment_MembersInjector(adsManagerProvider, appManagerProvider, appPrefProvider, workManagerProvider, billingClientManagerProvider);
  }

  @Override
  public void injectMembers(OnboardV1DirectStoreFragment instance) {
    injectAdsManager(instance, adsManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppPref(instance, appPrefProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
  }

  // Assigns the field directly, so the fragment's adsManager must be visible from this package.
  // The same holds for the four fields set below.
  public static void injectAdsManager(OnboardV1DirectStoreFragment instance,
      AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectAppManager(OnboardV1DirectStoreFragment instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAppPref(OnboardV1DirectStoreFragment instance,
      UniversalSharePref appPref) {
    instance.appPref = appPref;
  }

  public static void injectWorkManager(OnboardV1DirectStoreFragment instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectBillingClientManager(OnboardV1DirectStoreFragment instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }
}
