/*
 * Fills a RequiredPairingFailedFragment's preference-store and discovery-manager fields. The two
 * providers are kept from construction, and injectMembers writes one value from each through the
 * static setters. It has the same shape as the cast-warning injector, with the same two
 * dependencies in the same order.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote;

import ai.fenribex.universalremoteandroid.database.UniversalSharePref;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RequiredPairingFailedFragment_MembersInjector implements MembersInjector<RequiredPairingFailedFragment> {
  private final Provider<UniversalSharePref> universalSharePrefProvider;

  private final Provider<DiscoveryManager> discoveryManagerProvider;

  public RequiredPairingFailedFragment_MembersInjector(
      Provider<UniversalSharePref> universalSharePrefProvider,
      Provider<DiscoveryManager> discoveryManagerProvider) {
    this.universalSharePrefProvider = universalSharePrefProvider;
    this.discoveryManagerProvider = discoveryManagerProvider;
  }

  public static MembersInjector<RequiredPairingFailedFragment> create(
      Provider<UniversalSharePref> universalSharePrefProvider,
      Provider<DiscoveryManager> discoveryManagerProvider) {
    return new RequiredPairingFailedFragment_MembersInjector(universalSharePrefProvider, discoveryManagerProvider);
  }

  @Override
  public void injectMembers(RequiredPairingFailedFragment instance) {
    // Preferences are fetched and written before discovery. If the discovery provider throws, only
    // the preference field has changed.
    injectUniversalSharePref(instance, universalSharePrefProvider.get());
    injectDiscoveryManager(instance, discoveryManagerProvider.get());
  }

  public static void injectUniversalSharePref(RequiredPairingFailedFragment instance,
      UniversalSharePref universalSharePref) {
    // Direct assignment with no null check, so the fragment's fields must not be private.
    instance.universalSharePref = universalSharePref;
  }

  public static void injectDiscoveryManager(RequiredPairingFailedFragment instance,
      DiscoveryManager discoveryManager) {
    instance.discoveryManager = discoveryManager;
  }
}
