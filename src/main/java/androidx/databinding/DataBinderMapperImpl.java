package androidx.databinding;

/** The app's mapper list that DataBindingUtil asks: the app's own layouts and the libraries' they depend on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.gh.zqzs.DataBinderMapperImpl());
    }
}
