package androidx.databinding;

/**
 * The app's generated root mapper that DataBindingUtil loads. It merges the app module's mapper,
 * which in turn lists the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in the androidx.databinding package can create it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.dalsaren.root.DataBinderMapperImpl());
  }
}
