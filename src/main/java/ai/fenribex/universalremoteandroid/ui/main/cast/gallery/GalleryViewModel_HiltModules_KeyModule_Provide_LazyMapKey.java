package ai.fenribex.universalremoteandroid.ui.main.cast.gallery;

/**
 * Class name string used as the lazy key of the key module entry.
 */
public final class GalleryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "ai.fenribex.universalremoteandroid.ui.main.cast.gallery.GalleryViewModel";

  /**
   * Keeps a reference to the GalleryViewModel type.
   */
  @SuppressWarnings("unused")
  static GalleryViewModel keepFieldType;
}
