/*
 * Fills a CastWarningFragment's preference-store and discovery-manager fields from two providers
 * that are kept since construction. A caller gets an instance through create and calls
 * injectMembers on each new fragment, or calls one static setter when only that field needs
 * setting.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote;

import ai.fenribex.universalremoteandroid.database.UniversalSharePref;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CastWarningFragment_MembersInjector implements MembersInjector<CastWarningFragment> {
  private final Provider<UniversalSharePref> universalSharePrefProvider;

  private final Provider<DiscoveryManager> discoveryManagerProvider;

  public CastWarningFragment_MembersInjector(
      Provider<UniversalSharePref> universalSharePrefProvider,
      Provider<DiscoveryManager> discoveryManagerProvider) {
    this.universalSharePrefProvider = universalSharePrefProvider;
    this.discoveryManagerProvider = discoveryManagerProvider;
  }

  public static MembersInjector<CastWarningFragment> create(
      Provider<UniversalSharePref> universalSharePrefProvider,
      Provider<DiscoveryManager> discoveryManagerProvider) {
    return new CastWarningFragment_MembersInjector(universalSharePrefProvider, discoveryManagerProvider);
  }

  @Override
  public void injectMembers(CastWarningFragment instance) {
    injectUniversalSharePref(instance, universalSharePrefProvider.get());
    injectDiscoveryManager(instance, discoveryManagerProvider.get());
  }

  public static void injectUniversalSharePref(CastWarningFragment instance,
      UniversalSharePref universalSharePref) {
    // Both setters assign the field directly, so the fragment's fields must stay visible within
    // this package; making them private breaks compilation here.
    instance.universalSharePref = universalSharePref;
  }

  public static void injectDiscoveryManager(CastWarningFragment instance,
      DiscoveryManager discoveryManager) {
    instance.discoveryManager = discoveryManager;
  }
}
