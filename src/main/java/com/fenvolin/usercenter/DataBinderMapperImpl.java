/*
 * Links three layouts of this module to their data-binding classes, in both directions. A layout
 * resource id goes through INTERNAL_LAYOUT_ID_LOOKUP to a local constant. getDataBinder then
 * checks the root view's tag against the tag expected for that layout before it builds the
 * binding. getLayoutId turns a tag back into a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString names binding variable ids through InnerBrLookup. collectDependencies
 * returns three more mappers to be consulted alongside this one.
 */
package com.fenvolin.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.usercenter.databinding.ActivityChangeLocationBindingImpl;
import com.fenvolin.usercenter.databinding.ActivitySearchPoiBindingImpl;
import com.fenvolin.usercenter.databinding.MockSearchPoiItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stays free
   * to mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCHANGELOCATION = 1;

  private static final int LAYOUT_ACTIVITYSEARCHPOI = 2;

  private static final int LAYOUT_MOCKSEARCHPOIITEM = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_location, LAYOUT_ACTIVITYCHANGELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_poi, LAYOUT_ACTIVITYSEARCHPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_search_poi_item, LAYOUT_MOCKSEARCHPOIITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout not in the lookup, such as R.layout.activity_login, get returns 0, this branch
    // is skipped and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A known layout whose tag is not the exact string for that layout throws, unlike an unknown
      // layout, which yields null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGELOCATION: {
          if ("layout/activity_change_location_0".equals(tag)) {
            return new ActivityChangeLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPOI: {
          if ("layout/activity_search_poi_0".equals(tag)) {
            return new ActivitySearchPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCKSEARCHPOIITEM: {
          if ("layout/mock_search_poi_item_0".equals(tag)) {
            return new MockSearchPoiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mock_search_poi_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the three layouts is bound from several root views, so for a known layout only the
    // first view's tag is required, and the result is null in every case that does not throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unrecognised tag yields 0, the same value the lookups use for "no layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not in the table, so ids other than 0 to 4 return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolin.common.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Keys are the binding variable ids, from 0 to 4, each paired with its variable name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyModel");
      sKeys.put(2, "item");
      sKeys.put(3, "title");
      sKeys.put(4, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys must equal the tag strings checked in getDataBinder, so that a tag and its layout id
     * map to each other.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);
    static {
      sKeys.put("layout/activity_change_location_0", com.fenvolin.usercenter.R.layout.activity_change_location);
      sKeys.put("layout/activity_search_poi_0", com.fenvolin.usercenter.R.layout.activity_search_poi);
      sKeys.put("layout/mock_search_poi_item_0", com.fenvolin.usercenter.R.layout.mock_search_poi_item);
    }
  }
}
