package androidx.databinding;

/**
 * The app's data-binding mapper, that DataBindingUtil uses: the mappers of the app's modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Module mappers are tried in the order added, so an earlier module wins a layout that two
   * modules share.
   */
  DataBinderMapperImpl() {
    // soltaria first: its common_empty_data_view binding is the one its screens cast to
    addMapper(new com.fenvolin.soltaria.DataBinderMapperImpl());
    addMapper(new com.fenvolin.shaoxing.DataBinderMapperImpl());
    addMapper(new com.fenvolin.usercenter.DataBinderMapperImpl());
  }
}
