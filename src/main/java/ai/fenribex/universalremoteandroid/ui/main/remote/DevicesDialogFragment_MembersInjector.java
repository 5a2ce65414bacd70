/*
 * Sets ten dependency fields on a DevicesDialogFragment: billing, ads, app manager, discovery,
 * preferences, Samsung search and control, cast, Application and Fire TV. The constructor and
 * create only store providers. injectMembers later asks each provider for a value and passes it to
 * a static setter that writes one field. The fragment holds no reference back to this injector, so
 * the same injector can fill any number of fragments.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote;

import ai.fenribex.remoteSDK.firetv.FireTVManager;
import ai.fenribex.remoteSDK.samsung.SamsungControlManager;
import ai.fenribex.universalremoteandroid.database.UniversalSharePref;
import ai.fenribex.universalremoteandroid.management.AppManager;
import ai.fenribex.universalremoteandroid.management.CastManager;

import android.app.Application;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;

import com.connectsdk.discovery.DiscoveryManager;
import com.samsung.multiscreen.Search;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DevicesDialogFragment_MembersInjector implements MembersInjector<DevicesDialogFragment> {
  /**
   * The providers are stored unchanged and none is asked for a value until injectMembers runs, so
   * building this injector resolves no dependency.
   */
  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<DiscoveryManager> mDiscoveryManagerProvider;

  private final Provider<UniversalSharePref> universalSharePrefProvider;

  private final Provider<Search> samsungSearchProvider;

  private final Provider<SamsungControlManager> samsungControlManagerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<FireTVManager> fireTVManagerProvider;

  /**
   * Keeps each provider in its matching field without calling it. A null provider is accepted here
   * and only fails later, with a NullPointerException when injectMembers calls get on it.
   */
  public DevicesDialogFragment_MembersInjector(
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<AppManager> appManagerProvider,
      Provider<DiscoveryManager> mDiscoveryManagerProvider,
      Provider<UniversalSharePref> universalSharePrefProvider,
      Provider<Search> samsungSearchProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<CastManager> castManagerProvider, Provider<Application> applicationProvider,
      Provider<FireTVManager> fireTVManagerProvider) {
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.mDiscoveryManagerProvider = mDiscoveryManagerProvider;
    this.universalSharePrefProvider = universalSharePrefProvider;
    this.samsungSearchProvider = samsungSearchProvider;
    this.samsungControlManagerProvider = samsungControlManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.applicationProvider = applicationProvider;
    this.fireTVManagerProvider = fireTVManagerProvider;
  }

  /**
   * Factory with exactly the constructor's parameters in the same order; it adds no checks of its
   * own and returns a new injector on every call.
   */
  public static MembersInjector<DevicesDialogFragment> create(
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<AppManager> appManagerProvider,
      Provider<DiscoveryManager> mDiscoveryManagerProvider,
      Provider<UniversalSharePref> universalSharePrefProvider,
      Provider<Search> samsungSearchProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<CastManager> castManagerProvider, Provider<Application> applicationProvider,
      Provider<FireTVManager> fireTVManagerProvider) {
    return new DevicesDialogFragment_MembersInjector(billingClientManagerProvider, adsManagerProvider, appManagerProvider, mDiscoveryManagerProvider, universalSharePrefProvider, samsungSearchProvider, samsungControlManagerProvider, castManagerProvider, applicationProvider, fireTVManagerProvider);
  }

  @Override
  public void injectMembers(DevicesDialogFragment instance) {
    injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectMDiscoveryManager(instance, mDiscoveryManagerProvider.get());
    injectUniversalSharePref(instance, universalSharePrefProvider.get());
    injectSamsungSearch(instance, samsungSearchProvider.get());
    injectSamsungControlManager(instance, samsungControlManagerProvider.get());
    injectCastManager(instance, castManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectFireTVManager(instance, fireTVManagerProvider.get());
  }

  /**
   * Each static setter below only assigns one field on the fragment, with no null check. It can be
   * called alone to replace one dependency and leave the other nine as they are. Because the write
   * is direct, the fragment's field must not be private.
   */
  public static void injectBillingClientManager(DevicesDialogFragment instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }

  public static void injectAdsManager(DevicesDialogFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectAppManager(DevicesDialogFragment instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectMDiscoveryManager(DevicesDialogFragment instance,
      DiscoveryManager mDiscoveryManager) {
    // The field keeps the m prefix of the fragment's own field, so the setter's name carries it
    // too.
    instance.mDiscoveryManager = mDiscoveryManager;
  }

  public static void injectUniversalSharePref(DevicesDialogFragment instance,
      UniversalSharePref universalSharePref) {
    instance.universalSharePref = universalSharePref;
  }

  /**
   * Stores the Search object as given; the setter itself starts or stops nothing on it.
   */
  public static void injectSamsungSearch(DevicesDialogFragment instance, Search samsungSearch) {
    instance.samsungSearch = samsungSearch;
  }

  public static void injectSamsungControlManager(DevicesDialogFragment instance,
      SamsungControlManager samsungControlManager) {
    instance.samsungControlManager = samsungControlManager;
  }

  public static void injectCastManager(DevicesDialogFragment instance, CastManager castManager) {
    instance.castManager = castManager;
  }

  public static void injectApplication(DevicesDialogFragment instance, Application application) {
    instance.application = application;
  }

  public static void injectFireTVManager(DevicesDialogFragment instance,
      FireTVManager fireTVManager) {
    // Last write in injectMembers, so a fragment whose Fire TV field is set has had all the other
    // nine fields assigned in that call.
    instance.fireTVManager = fireTVManager;
  }
}
