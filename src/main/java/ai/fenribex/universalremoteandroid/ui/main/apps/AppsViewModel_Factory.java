/*
 * Builds AppsViewModel instances from Dagger providers of the application, preference store,
 * Samsung control manager and Fire TV manager. get resolves all four providers on every call and
 * passes them to newInstance in constructor order, so each call yields a new view model.
 */
package ai.fenribex.universalremoteandroid.ui.main.apps;

import ai.fenribex.remoteSDK.firetv.FireTVManager;
import ai.fenribex.remoteSDK.samsung.SamsungControlManager;
import ai.fenribex.universalremoteandroid.database.UniversalSharePref;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppsViewModel_Factory implements Factory<AppsViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<UniversalSharePref> universalSharePrefProvider;

  private final Provider<SamsungControlManager> samsungControlManagerProvider;

  private final Provider<FireTVManager> fireTVManagerProvider;

  public AppsViewModel_Factory(Provider<Application> appProvider,
      Provider<UniversalSharePref> universalSharePrefProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<FireTVManager> fireTVManagerProvider) {
    this.appProvider = appProvider;
    this.universalSharePrefProvider = universalSharePrefProvider;
    this.samsungControlManagerProvider = samsungControlManagerProvider;
    this.fireTVManagerProvider = fireTVManagerProvider;
  }

  /**
   * Nothing is cached here, so two get calls give two AppsViewModel objects. The dependencies they
   * receive may still be shared if their providers are scoped.
   */
  @Override
  public AppsViewModel get() {
    return newInstance(appProvider.get(), universalSharePrefProvider.get(), samsungControlManagerProvider.get(), fireTVManagerProvider.get());
  }

  public static AppsViewModel_Factory create(Provider<Application> appProvider,
      Provider<UniversalSharePref> universalSharePrefProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<FireTVManager> fireTVManagerProvider) {
    return new AppsViewModel_Factory(appProvider, universalSharePrefProvider, samsungControlManagerProvider, fireTVManagerProvider);
  }

  /**
   * Skips the providers entirely, so a caller that holds concrete dependencies can build the view
   * model directly. The argument order must match the AppsViewModel constructor.
   */
  public static AppsViewModel newInstance(Application app,
      UniversalSharePref universalSharePref, SamsungControlManager samsungControlManager,
      FireTVManager fireTVManager) {
    return new AppsViewModel(app, universalSharePref, samsungControlManager, fireTVManager);
  }
}
