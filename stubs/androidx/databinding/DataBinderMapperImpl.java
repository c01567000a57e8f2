/*
 * Stands in for the mapper the data-binding annotation processor generates for an app (the processor is not run
 * in this build). DataBindingUtil creates it on first use; it hands every lookup to the app's own
 * de.lorbevik.business.android.aldi_at_ahead.DataBinderMapperImpl, which the runtime loads by name the first time
 * a layout is bound (addMapper takes the package and appends ".DataBinderMapperImpl").
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("de.lorbevik.business.android.aldi_at_ahead");
    }
}
