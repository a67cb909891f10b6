package androidx.databinding;

/** The class DataBindingUtil instantiates; the data binding compiler would generate it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.brirodex.DataBinderMapperImpl());
    }
}
