/*
 * Builds MainViewModel instances from four providers: the Application, the shared preferences, the
 * Samsung control manager and the Fire TV manager. get() draws one value from each provider and
 * passes them to newInstance. newInstance calls the MainViewModel constructor with the arguments
 * in that same order.
 */
package ai.fenribex.universalremoteandroid.ui.main;

import ai.fenribex.remoteSDK.firetv.FireTVManager;
import ai.fenribex.remoteSDK.samsung.SamsungControlManager;
import ai.fenribex.universalremoteandroid.database.UniversalSharePref;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<UniversalSharePref> universalSharePrefProvider;

  private final Provider<SamsungControlManager> samsungControlManagerProvider;

  private final Provider<FireTVManager> fireTVManagerProvider;

  public MainViewModel_Factory(Provider<Application> appProvider,
      Provider<UniversalSharePref> universalSharePrefProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<FireTVManager> fireTVManagerProvider) {
    this.appProvider = appProvider;
    this.universalSharePrefProvider = universalSharePrefProvider;
    this.samsungControlManagerProvider = samsungControlManagerProvider;
    this.fireTVManagerProvider = fireTVManagerProvider;
  }

  /**
   * Each call queries all four providers again and returns a new MainViewModel; this factory
   * caches nothing.
   */
  @Override
  public MainViewModel get() {
    return newInstance(appProvider.get(), universalSharePrefProvider.get(), samsungControlManagerProvider.get(), fireTVManagerProvider.get());
  }

  /**
   * Wraps the four providers without calling them.
   */
  public static MainViewModel_Factory create(Provider<Application> appProvider,
      Provider<UniversalSharePref> universalSharePrefProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<FireTVManager> fireTVManagerProvider) {
    return new MainViewModel_Factory(appProvider, universalSharePrefProvider, samsungControlManagerProvider, fireTVManagerProvider);
  }

  /**
   * Builds the view model directly from dependencies already in hand, with no providers involved.
   */
  public static MainViewModel newInstance(Application app, UniversalSharePref universalSharePref,
      SamsungControlManager samsungControlManager, FireTVManager fireTVManager) {
    return new MainViewModel(app, universalSharePref, samsungControlManager, fireTVManager);
  }
}
