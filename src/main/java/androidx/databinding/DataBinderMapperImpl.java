package androidx.databinding;

/**
 * Generated for the app by data binding: the mapper DataBindingUtil asks, made of the app's mapper
 * and, through collectDependencies, the mappers of the libraries it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lantarix.app.news.NewsDataBinderMapper());
    }
}
