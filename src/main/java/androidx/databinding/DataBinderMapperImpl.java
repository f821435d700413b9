package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: it joins the app's own mapper, which in turn
 * lists the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torterel.seashellid.DataBinderMapperImpl());
  }
}
