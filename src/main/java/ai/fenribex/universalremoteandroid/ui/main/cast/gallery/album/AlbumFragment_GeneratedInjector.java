/*
 * Dagger component entry point that injects dependencies into an AlbumFragment.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast.gallery.album;

public interface AlbumFragment_GeneratedInjector {
  void injectAlbumFragment(AlbumFragment albumFragment);
}
