/*
 * Registers the app module's mapper and the menu module's mapper when the merged mapper is built,
 * so layouts from both resolve through one lookup.
 */
package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by name. As the build generates it, it
 * starts from the app module's mapper, whose dependencies bring in every module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.is.android.annemasse.DataBinderMapperImpl());
    // No other module's mapper lists the menu module's, so it is added here on its own.
    addMapper(new com.calberio.menu.DataBinderMapperImpl());
  }
}
