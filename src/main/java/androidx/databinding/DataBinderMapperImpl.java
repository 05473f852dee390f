package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it hands each layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.qualalin.gpacalculator.DataBinderMapperImpl());
  }
}
