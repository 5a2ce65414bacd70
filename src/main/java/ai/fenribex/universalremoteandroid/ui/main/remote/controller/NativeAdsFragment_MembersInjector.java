/*
 * Supplies a NativeAdsFragment with a DiscoveryManager and an AdsManager taken from two Dagger
 * providers held since construction. injectMembers fetches one value from each provider and hands
 * it to a static setter that writes the fragment's field directly.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote.controller;

import co.solvaza.library.managers.AdsManager;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NativeAdsFragment_MembersInjector implements MembersInjector<NativeAdsFragment> {
  private final Provider<DiscoveryManager> discoveryManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  public NativeAdsFragment_MembersInjector(Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<AdsManager> adsManagerProvider) {
    this.discoveryManagerProvider = discoveryManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  public static MembersInjector<NativeAdsFragment> create(
      Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<AdsManager> adsManagerProvider) {
    return new NativeAdsFragment_MembersInjector(discoveryManagerProvider, adsManagerProvider);
  }

  @Override
  public void injectMembers(NativeAdsFragment instance) {
    // The discovery manager is fetched and set before the ads manager; each call fetches both
    // again and overwrites both fields.
    injectDiscoveryManager(instance, discoveryManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
  }

  public static void injectDiscoveryManager(NativeAdsFragment instance,
      DiscoveryManager discoveryManager) {
    // This is a direct field write, so the field must not be private.
    instance.discoveryManager = discoveryManager;
  }

  public static void injectAdsManager(NativeAdsFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }
}
