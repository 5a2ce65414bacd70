/*
 * Dagger component entry point that injects dependencies into a GalleryActivity.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast.gallery;

public interface GalleryActivity_GeneratedInjector {
  void injectGalleryActivity(GalleryActivity galleryActivity);
}
