/*
 * Fills five fields of a RequiredPairingFirstScreenFragment: preference store, discovery manager,
 * ads, billing and Samsung control. The constructor and create keep the providers. injectMembers
 * fetches one value from each and passes it to its static setter, which writes the field directly.
 * The dependencies and field names are the same as in the pairing-code injector, but here Samsung
 * control is written last.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote;

import ai.fenribex.remoteSDK.samsung.SamsungControlManager;
import ai.fenribex.universalremoteandroid.database.UniversalSharePref;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RequiredPairingFirstScreenFragment_MembersInjector implements MembersInjector<RequiredPairingFirstScreenFragment> {
  private final Provider<UniversalSharePref> universalSharePrefProvider;

  private final Provider<DiscoveryManager> discoveryManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<SamsungControlManager> samsungControlManagerProvider;

  /**
   * Stores the five providers without calling them; nothing is resolved and nothing is checked
   * until injectMembers.
   */
  public RequiredPairingFirstScreenFragment_MembersInjector(
      Provider<UniversalSharePref> universalSharePrefProvider,
      Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider) {
    this.universalSharePrefProvider = universalSharePrefProvider;
    this.discoveryManagerProvider = discoveryManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.samsungControlManagerProvider = samsungControlManagerProvider;
  }

  /**
   * Takes the constructor's five parameters in the same order and returns a fresh injector each
   * time.
   */
  public static MembersInjector<RequiredPairingFirstScreenFragment> create(
      Provider<UniversalSharePref> universalSharePrefProvider,
      Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider) {
    return new RequiredPairingFirstScreenFragment_MembersInjector(universalSharePrefProvider, discoveryManagerProvider, adsManagerProvider, billingClientManagerProvider, samsungControlManagerProvider);
  }

  @Override
  public void injectMembers(RequiredPairingFirstScreenFragment instance) {
    injectUniversalSharePref(instance, universalSharePrefProvider.get());
    injectDiscoveryManager(instance, discoveryManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectSamsungControlManager(instance, samsungControlManagerProvider.get());
  }

  /**
   * Each setter below assigns one fragment field with no null check. It can be called alone to
   * swap one dependency, which relies on the field not being private.
   */
  public static void injectUniversalSharePref(RequiredPairingFirstScreenFragment instance,
      UniversalSharePref universalSharePref) {
    instance.universalSharePref = universalSharePref;
  }

  public static void injectDiscoveryManager(RequiredPairingFirstScreenFragment instance,
      DiscoveryManager discoveryManager) {
    instance.discoveryManager = discoveryManager;
  }

  public static void injectAdsManager(RequiredPairingFirstScreenFragment instance,
      AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectBillingClientManager(RequiredPairingFirstScreenFragment instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }

  public static void injectSamsungControlManager(RequiredPairingFirstScreenFragment instance,
      SamsungControlManager samsungControlManager) {
    // Final write in injectMembers, so a fragment with this field set by that call also has the
    // other four fields assigned.
    instance.samsungControlManager = samsungControlManager;
  }
}
