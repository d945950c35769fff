/*
 * Maps the three item layouts to their binding classes for the data binding library in two steps:
 * a layout resource id becomes a small local code, then the root view's tag must name that same
 * layout before the binding is built. getLayoutId does the reverse lookup from a tag to a layout
 * resource.
 */
package com.fenvolin.shaoxing;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.shaoxing.databinding.ItemHomeFunAreaBindingImpl;
import com.fenvolin.shaoxing.databinding.ItemHomeNewsBindingImpl;
import com.fenvolin.shaoxing.databinding.ItemNoticeBindingImpl;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ITEMHOMEFUNAREA = 1;

  private static final int LAYOUT_ITEMHOMENEWS = 2;

  private static final int LAYOUT_ITEMNOTICE = 3;

  /**
   * Unknown layout ids read as 0, which getDataBinder treats as not handled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_fun_area, LAYOUT_ITEMHOMEFUNAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_news, LAYOUT_ITEMHOMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to its layout and is rejected before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMHOMEFUNAREA: {
          // The tag must name the same layout the id points to; a view of this layout carrying
          // another tag throws below.
          if ("layout/item_home_fun_area_0".equals(tag)) {
            return new ItemHomeFunAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_fun_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMENEWS: {
          if ("layout/item_home_news_0".equals(tag)) {
            return new ItemHomeNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            return new ItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Binding from several root views is not handled: this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag not in sKeys gives 0, just as a null tag does.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, _all; any other id gives null.
    return localId == 0 ? "_all" : null;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);
    static {
      sKeys.put("layout/item_home_fun_area_0", R.layout.item_home_fun_area);
      sKeys.put("layout/item_home_news_0", R.layout.item_home_news);
      sKeys.put("layout/item_notice_0", R.layout.item_notice);
    }
  }
}
