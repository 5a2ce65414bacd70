/*
 * Builds GalleryViewModel instances for Dagger from five providers. get() resolves each provider
 * in constructor order: application, preferences, discovery manager, TelevisionHTTPD server and
 * cast manager. It then passes the results to newInstance, which calls the constructor. The static
 * create and newInstance methods let Dagger wiring either keep a factory around or build a view
 * model from values it already holds.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast.gallery;

import ai.fenribex.remoteSDK.samsung.localhttp.TelevisionHTTPD;
import ai.fenribex.universalremoteandroid.database.UniversalSharePref;
import ai.fenribex.universalremoteandroid.management.CastManager;

import android.app.Application;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<UniversalSharePref> sharePrefProvider;

  private final Provider<DiscoveryManager> mDiscoveryManagerProvider;

  private final Provider<TelevisionHTTPD> televisionHTTPDProvider;

  private final Provider<CastManager> castManagerProvider;

  public GalleryViewModel_Factory(Provider<Application> appProvider,
      Provider<UniversalSharePref> sharePrefProvider,
      Provider<DiscoveryManager> mDiscoveryManagerProvider,
      Provider<TelevisionHTTPD> televisionHTTPDProvider,
      Provider<CastManager> castManagerProvider) {
    this.appProvider = appProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.mDiscoveryManagerProvider = mDiscoveryManagerProvider;
    this.televisionHTTPDProvider = televisionHTTPDProvider;
    this.castManagerProvider = castManagerProvider;
  }

  // Each call constructs a new GalleryViewModel and queries all five providers again, so the
  // factory keeps no state between calls.
  @Override
  public GalleryViewModel get() {
    return newInstance(appProvider.get(), sharePrefProvider.get(), mDiscoveryManagerProvider.get(), televisionHTTPDProvider.get(), castManagerProvider.get());
  }

  public static GalleryViewModel_Factory create(Provider<Application> appProvider,
      Provider<UniversalSharePref> sharePrefProvider,
      Provider<DiscoveryManager> mDiscoveryManagerProvider,
      Provider<TelevisionHTTPD> televisionHTTPDProvider,
      Provider<CastManager> castManagerProvider) {
    return new GalleryViewModel_Factory(appProvider, sharePrefProvider, mDiscoveryManagerProvider, televisionHTTPDProvider, castManagerProvider);
  }

  // Takes ready values rather than providers, so callers can build a view model without a factory
  // instance. Null arguments are passed to the constructor unchecked.
  public static GalleryViewModel newInstance(Application app, UniversalSharePref sharePref,
      DiscoveryManager mDiscoveryManager, TelevisionHTTPD televisionHTTPD,
      CastManager castManager) {
    return new GalleryViewModel(app, sharePref, mDiscoveryManager, televisionHTTPD, castManager);
  }
}
