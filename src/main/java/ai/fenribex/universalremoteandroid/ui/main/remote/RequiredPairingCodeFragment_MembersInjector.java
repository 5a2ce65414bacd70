/*
 * Fills five fields of a RequiredPairingCodeFragment: preference store, discovery manager, Samsung
 * control, ads and billing. Providers are stored at construction. injectMembers pulls one value
 * from each provider and passes it to a static setter that writes one field directly. The field
 * names match those in RequiredPairingFirstScreenFragment's injector, but the write order differs:
 * here Samsung control comes third, before ads and billing.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote;

import ai.fenribex.remoteSDK.samsung.SamsungControlManager;
import ai.fenribex.universalremoteandroid.database.UniversalSharePref;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RequiredPairingCodeFragment_MembersInjector implements MembersInjector<RequiredPairingCodeFragment> {
  private final Provider<UniversalSharePref> universalSharePrefProvider;

  private final Provider<DiscoveryManager> discoveryManagerProvider;

  private final Provider<SamsungControlManager> samsungControlManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  /**
   * Only stores the five providers; none is called here, so a null provider passes silently until
   * injectMembers uses it.
   */
  public RequiredPairingCodeFragment_MembersInjector(
      Provider<UniversalSharePref> universalSharePrefProvider,
      Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    this.universalSharePrefProvider = universalSharePrefProvider;
    this.discoveryManagerProvider = discoveryManagerProvider;
    this.samsungControlManagerProvider = samsungControlManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  /**
   * Forwards its five arguments, in the constructor's order, to a new injector; nothing is cached
   * between calls.
   */
  public static MembersInjector<RequiredPairingCodeFragment> create(
      Provider<UniversalSharePref> universalSharePrefProvider,
      Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new RequiredPairingCodeFragment_MembersInjector(universalSharePrefProvider, discoveryManagerProvider, samsungControlManagerProvider, adsManagerProvider, billingClientManagerProvider);
  }

  @Override
  public void injectMembers(RequiredPairingCodeFragment instance) {
    injectUniversalSharePref(instance, universalSharePrefProvider.get());
    injectDiscoveryManager(instance, discoveryManagerProvider.get());
    injectSamsungControlManager(instance, samsungControlManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
  }

  /**
   * Each setter below assigns one field with no null check. It can be used on its own to replace a
   * single dependency, which requires the fragment's field to be visible in this package.
   */
  public static void injectUniversalSharePref(RequiredPairingCodeFragment instance,
      UniversalSharePref universalSharePref) {
    instance.universalSharePref = universalSharePref;
  }

  public static void injectDiscoveryManager(RequiredPairingCodeFragment instance,
      DiscoveryManager discoveryManager) {
    instance.discoveryManager = discoveryManager;
  }

  public static void injectSamsungControlManager(RequiredPairingCodeFragment instance,
      SamsungControlManager samsungControlManager) {
    instance.samsungControlManager = samsungControlManager;
  }

  public static void injectAdsManager(RequiredPairingCodeFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectBillingClientManager(RequiredPairingCodeFragment instance,
      BillingClientManager billingClientManager) {
    // Last write in injectMembers, so billing is set only after the other four fields have been
    // assigned.
    instance.billingClientManager = billingClientManager;
  }
}
