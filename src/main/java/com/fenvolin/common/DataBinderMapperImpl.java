/*
 * Maps the common module's single data-binding layout to its binding class for the data-binding
 * runtime. getDataBinder looks the layout id up in INTERNAL_LAYOUT_ID_LOOKUP and checks the root
 * view's tag before building CommonEmptyDataViewBindingImpl. getLayoutId goes from a tag back to
 * the layout. collectDependencies chains the base adapters' mapper.
 */
package com.fenvolin.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenvolin.common.databinding.CommonEmptyDataViewBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The common module's data-binding layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMMONEMPTYDATAVIEW = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_empty_data_view, LAYOUT_COMMONEMPTYDATAVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any unregistered layout skips the branch
    // and yields null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must match exactly. A view inflated from this layout id but carrying another tag
      // throws rather than binding.
      if ("layout/common_empty_data_view_0".equals(tag)) {
        return new CommonEmptyDataViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for common_empty_data_view is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds several root views, so this form always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/common_empty_data_view_0".equals(tag) ? R.layout.common_empty_data_view : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the two ids declared in BR have names here; any other id gives null.
    return localId == BR._all ? "_all" : localId == BR.emptyModel ? "emptyModel" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
