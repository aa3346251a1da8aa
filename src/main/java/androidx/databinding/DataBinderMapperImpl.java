package androidx.databinding;

/**
 * The app's binder mapper, which DataBindingUtil creates: it joins the mappers of the app's
 * packages that have binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talbeza.hollywoodresort.DataBinderMapperImpl());
        addMapper(new com.solranex.core.DataBinderMapperImpl());
        addMapper(new com.solranex.globaldesign.DataBinderMapperImpl());
        addMapper(new com.solranex.ridereservation.DataBinderMapperImpl());
    }
}
