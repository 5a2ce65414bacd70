/*
 * Sets five dependency fields of an existing AlbumDetailFragment: cast manager, ads manager, app
 * manager, shared preferences and quota manager. injectMembers pulls one value from each provider
 * per call and writes the fields in that fixed order through the static inject methods. Those
 * methods assign the fields directly, so the fields must be visible to this package. Other
 * injectors can call the static methods to set a single field without building this class.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast.gallery.albumdetail;

import ai.fenribex.universalremoteandroid.database.UniversalSharePref;
import ai.fenribex.universalremoteandroid.management.AppManager;
import ai.fenribex.universalremoteandroid.management.CastManager;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.QuotaManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AlbumDetailFragment_MembersInjector implements MembersInjector<AlbumDetailFragment> {
  private final Provider<CastManager> castManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UniversalSharePref> appPrefProvider;

  private final Provider<QuotaManager> quotaManagerProvider;

  /**
   * The constructor only stores the providers. Nothing is resolved until injectMembers runs, so
   * building the injector does not create any dependencies.
   */
  public AlbumDetailFragment_MembersInjector(Provider<CastManager> castManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<AppManager> appManagerProvider,
      Provider<UniversalSharePref> appPrefProvider, Provider<QuotaManager> quotaManagerProvider) {
    this.castManagerProvider = castManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.appPrefProvider = appPrefProvider;
    this.quotaManagerProvider = quotaManagerProvider;
  }

  public static MembersInjector<AlbumDetailFragment> create(
      Provider<CastManager> castManagerProvider, Provider<AdsManager> adsManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<UniversalSharePref> appPrefProvider,
      Provider<QuotaManager> quotaManagerProvider) {
    return new AlbumDetailFragment_MembersInjector(castManagerProvider, adsManagerProvider, appManagerProvider, appPrefProvider, quotaManagerProvider);
  }

  /**
   * The fields stay null until this runs, so fragment code that reads them earlier sees null. The
   * providers are asked again on every call.
   */
  @Override
  public void injectMembers(AlbumDetailFragment instance) {
    injectCastManager(instance, castManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAppPref(instance, appPrefProvider.get());
    injectQuotaManager(instance, quotaManagerProvider.get());
  }

  public static void injectCastManager(AlbumDetailFragment instance, CastManager castManager) {
    instance.castManager = castManager;
  }

  public static void injectAdsManager(AlbumDetailFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectAppManager(AlbumDetailFragment instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAppPref(AlbumDetailFragment instance, UniversalSharePref appPref) {
    instance.appPref = appPref;
  }

  /**
   * This is a plain assignment with no null check, so a null quota manager from the provider is
   * stored as is.
   */
  public static void injectQuotaManager(AlbumDetailFragment instance, QuotaManager quotaManager) {
    instance.quotaManager = quotaManager;
  }
}
