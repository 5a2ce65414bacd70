/*
 * Dagger component entry point that injects dependencies into an AlbumDetailFragment.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast.gallery.albumdetail;

public interface AlbumDetailFragment_GeneratedInjector {
  void injectAlbumDetailFragment(AlbumDetailFragment albumDetailFragment);
}
