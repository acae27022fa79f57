package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name; a data binding build would
 * generate it. It merges the app's own mapper, which brings the base adapters' mapper with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zalnovia.DataBinderMapperImpl());
    }
}
