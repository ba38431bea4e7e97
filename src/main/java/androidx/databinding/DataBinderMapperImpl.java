package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; the data binding compiler generates it for
 * the app. It registers the app's mapper, which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talderix.gooutdoors.DataBinderMapperImpl());
    }
}
