package androidx.databinding;

/** Normally generated into the app: DataBindingUtil does `new androidx.databinding.DataBinderMapperImpl()`. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the mapper of the com.normetix.business package, so its layouts find their
        // bindings.
        addMapper(new com.normetix.business.DataBinderMapperImpl());
    }
}
