/*
 * Registers the app's binding mapper with the merged mapper, so that bindings for the app's
 * layouts can be found.
 */
package androidx.databinding;

/**
 * Module-level mapper that DataBindingUtil loads by this name: it joins the app's mapper (which
 * adds the library adapters' mapper through collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ai.fenribex.universalremoteandroid.DataBinderMapperImpl());
  }
}
