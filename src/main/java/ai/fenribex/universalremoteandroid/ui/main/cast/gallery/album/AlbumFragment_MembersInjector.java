/*
 * Sets the ads manager and app manager fields of an existing AlbumFragment from two Dagger
 * providers. injectMembers takes one value from each provider per call and writes it through the
 * matching static method. That method assigns the field directly, so the field must be visible to
 * this package.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast.gallery.album;

import ai.fenribex.universalremoteandroid.management.AppManager;

import co.solvaza.library.managers.AdsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AlbumFragment_MembersInjector implements MembersInjector<AlbumFragment> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  public AlbumFragment_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<AppManager> appManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<AlbumFragment> create(Provider<AdsManager> adsManagerProvider,
      Provider<AppManager> appManagerProvider) {
    return new AlbumFragment_MembersInjector(adsManagerProvider, appManagerProvider);
  }

  /**
   * Unlike the gallery activity's injector, this one calls no base-class injector, so only these
   * two fields are set.
   */
  @Override
  public void injectMembers(AlbumFragment instance) {
    injectAdsManager(instance, adsManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectAdsManager(AlbumFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectAppManager(AlbumFragment instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
