package androidx.databinding;

/**
 * The app's data-binding mapper, that DataBindingUtil uses: the mappers of the app's modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenvolin.shaoxing.DataBinderMapperImpl());
    addMapper(new com.fenvolin.usercenter.DataBinderMapperImpl());
    addMapper(new com.fenvolin.soltaria.DataBinderMapperImpl());
  }
}
