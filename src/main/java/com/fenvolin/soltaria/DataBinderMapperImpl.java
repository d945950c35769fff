/*
 * Resolves data-binding objects for this module's layouts by translating between three keys:
 * layout resource ids, the tag strings found on inflated root views, and small local numbers used
 * inside a switch. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a number from 1 to 47.
 * getDataBinder then checks the root view's tag against the string expected for that number and
 * constructs the matching binding class. LayoutIdLookup runs the other way, from tag string back
 * to resource id, and InnerBrLookup gives names for binding-variable ids. All tables are filled
 * once in static initializers and must stay in step with the switch, or a layout yields null or
 * fails its tag check.
 */
package com.fenvolin.soltaria;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.databinding.ActivityBusTripSearchBindingImpl;
import com.fenvolin.soltaria.databinding.ActivityCarInfoBindingImpl;
import com.fenvolin.soltaria.databinding.ActivityCommonPoiSearchBindingImpl;
import com.fenvolin.soltaria.databinding.ActivityCommonlyAddressEditBindingImpl;
import com.fenvolin.soltaria.databinding.ActivityCommonlyAdressBindingImpl;
import com.fenvolin.soltaria.databinding.ActivityLineCollectionBindingImpl;
import com.fenvolin.soltaria.databinding.ActivityLineDetailBindingImpl;
import com.fenvolin.soltaria.databinding.ActivityRenteVoDetailBindingImpl;
import com.fenvolin.soltaria.databinding.ActivityMapLocationPickBindingImpl;
import com.fenvolin.soltaria.databinding.ActivityNearByStationBindingImpl;
import com.fenvolin.soltaria.databinding.ActivityPoiSearchBindingImpl;
import com.fenvolin.soltaria.databinding.ActivitySearchCarNoBindingImpl;
import com.fenvolin.soltaria.databinding.ActivityStationDetailBindingImpl;
import com.fenvolin.soltaria.databinding.BustripItemClearHistoryBindingImpl;
import com.fenvolin.soltaria.databinding.BustripItemDividerBindingImpl;
import com.fenvolin.soltaria.databinding.BustripItemSearchFoldBindingImpl;
import com.fenvolin.soltaria.databinding.BustripItemSearchHistoryLabelBindingImpl;
import com.fenvolin.soltaria.databinding.BustripItemSearchHistoryResultBindingImpl;
import com.fenvolin.soltaria.databinding.BustripItemSearchResultBindingImpl;
import com.fenvolin.soltaria.databinding.BustripItemSearchResultLabelBindingImpl;
import com.fenvolin.soltaria.databinding.CommonEmptyDataViewBindingImpl;
import com.fenvolin.soltaria.databinding.CommonlyAddressBindingImpl;
import com.fenvolin.soltaria.databinding.DialogPlanTimeTableBindingImpl;
import com.fenvolin.soltaria.databinding.DialogSettingAddressBindingImpl;
import com.fenvolin.soltaria.databinding.FragmentLineCollectionBindingImpl;
import com.fenvolin.soltaria.databinding.FragmentRenteVoBindingImpl;
import com.fenvolin.soltaria.databinding.FragmentRenteVoHomeBindingImpl;
import com.fenvolin.soltaria.databinding.FragmentRenteVoResultBindingImpl;
import com.fenvolin.soltaria.databinding.FragmentNearByStationBindingImpl;
import com.fenvolin.soltaria.databinding.FragmentOnTimeBusBindingImpl;
import com.fenvolin.soltaria.databinding.FragmentPoiSearchBindingImpl;
import com.fenvolin.soltaria.databinding.FragmentSearchBindingImpl;
import com.fenvolin.soltaria.databinding.FragmentSearchHistoryBindingImpl;
import com.fenvolin.soltaria.databinding.FragmentTabBusBindingImpl;
import com.fenvolin.soltaria.databinding.ItemSelriFenBindingImpl;
import com.fenvolin.soltaria.databinding.ItemCommonlyAddressBindingImpl;
import com.fenvolin.soltaria.databinding.ItemNearbyStationBindingImpl;
import com.fenvolin.soltaria.databinding.ItemStationDetailBindingImpl;
import com.fenvolin.soltaria.databinding.ItemStationDetailDownBindingImpl;
import com.fenvolin.soltaria.databinding.ItemStationDetailUpBindingImpl;
import com.fenvolin.soltaria.databinding.LayoutCarNoBindingImpl;
import com.fenvolin.soltaria.databinding.LayoutPickAddressBindingImpl;
import com.fenvolin.soltaria.databinding.LayoutTvLineNameBindingImpl;
import com.fenvolin.soltaria.databinding.RenteVoResultListItemBindingImpl;
import com.fenvolin.soltaria.databinding.PlanHistoryItemBindingImpl;
import com.fenvolin.soltaria.databinding.SearchCarnoResultListItemBindingImpl;
import com.fenvolin.soltaria.databinding.SearchPoiItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Single-view lookups succeed only for the 47 layouts listed in the tables below. For any other
 * resource id the methods return null or 0, and collectDependencies names three further mappers to
 * be used alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to its local number 1..47. SparseIntArray.get returns 0 for an
   * absent key, so 0 means "not listed here" and no real entry may use it. The capacity of 47
   * equals the entry count, so filling the table does not grow its backing arrays.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each resource id is paired with its case number in getDataBinder; for example
    // R.layout.search_poi_item is stored as 47, and case 47 builds SearchPoiItemBindingImpl.
    // Renumbering an entry here without changing its case sends that layout to the wrong tag check
    // and binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_trip_search, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_info, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_poi_search, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commonly_address_edit, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commonly_adress, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_collection, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_detail, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_plan_detail, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_location_pick, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_near_by_station, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poi_search, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_car_no, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_detail, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bustrip_item_clear_history, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bustrip_item_divider, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bustrip_item_search_fold, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bustrip_item_search_history_label, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bustrip_item_search_history_result, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bustrip_item_search_result, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bustrip_item_search_result_label, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_empty_data_view, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commonly_address, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_plan_time_table, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_address, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_collection, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_plan, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_plan_home, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_plan_result, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_near_by_station, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_time_bus, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poi_search, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_history, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_bus, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collected_line, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commonly_address, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_station, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_detail, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_detail_down, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_detail_up, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_car_no, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pick_address, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tv_line_name, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_plan_result_list_item, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plan_history_item, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_carno_result_list_item, 46);
    // This is the highest number stored, and the switch has a case for every number from 1 to 47,
    // so any nonzero result of the lookup reaches a case that returns or throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_poi_item, 47);
  }

  /**
   * Builds a new list of three fresh mapper instances on every call, in the order they are added;
   * the capacity of 3 matches the count, so the list never grows. None of the listed mappers is
   * this class, and this class never calls into them itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolin.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. The resource id is first narrowed to a local
   * number, and unknown ids fall through to the null at the end. A known id then requires a
   * non-null tag that equals exactly the string expected for that layout, so the method returns a
   * new binding, returns null, or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_search gives 32, while an id not stored in the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero is the absent-key result, so only listed layouts reach the tag check; views from
    // unknown layouts are never inspected, and their tag may be anything, including null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is rejected with a RuntimeException before the
      // switch, so a null tag never reaches the string comparisons below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with the literal "layout/<name>_0",
      // construct the binding from the given component and view on a match, otherwise throw
      // IllegalArgumentException quoting the received tag. Each literal is the same string that
      // LayoutIdLookup maps back to this resource id.
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the literal rather than on the tag means tags of any type can be
          // compared; a non-String tag such as an Integer fails the match and reaches the throw
          // instead of causing a cast error.
          if ("layout/activity_bus_trip_search_0".equals(tag)) {
            return new ActivityBusTripSearchBindingImpl(component, view);
          }
          // Reached when the view's layout id is this one but its tag is another; for a tag of
          // "layout/activity_car_info_0" the message reads "The tag for activity_bus_trip_search
          // is invalid. Received: layout/activity_car_info_0".
          throw new IllegalArgumentException("The tag for activity_bus_trip_search is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_car_info_0".equals(tag)) {
            return new ActivityCarInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_info is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_common_poi_search_0".equals(tag)) {
            return new ActivityCommonPoiSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_poi_search is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_commonly_address_edit_0".equals(tag)) {
            return new ActivityCommonlyAddressEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commonly_address_edit is invalid. Received: " + tag);
        }
        // The layout name and its tag literal spell "adress" exactly as the resource does; the
        // comparison is an exact string match, so both must keep the same spelling as the entry in
        // LayoutIdLookup.
        case  5: {
          if ("layout/activity_commonly_adress_0".equals(tag)) {
            return new ActivityCommonlyAdressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commonly_adress is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_line_collection_0".equals(tag)) {
            return new ActivityLineCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_collection is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_line_detail_0".equals(tag)) {
            return new ActivityLineDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_detail is invalid. Received: " + tag);
        }
        // Case 8 covers activity_line_plan_detail but constructs ActivityRenteVoDetailBindingImpl.
        // The tag check uses the layout name, so renaming the class does not change the expected
        // tag, and the pairing exists only in this case.
        case  8: {
          if ("layout/activity_line_plan_detail_0".equals(tag)) {
            return new ActivityRenteVoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_plan_detail is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_map_location_pick_0".equals(tag)) {
            return new ActivityMapLocationPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_location_pick is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_near_by_station_0".equals(tag)) {
            return new ActivityNearByStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_near_by_station is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_poi_search_0".equals(tag)) {
            return new ActivityPoiSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poi_search is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_search_car_no_0".equals(tag)) {
            return new ActivitySearchCarNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_car_no is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_station_detail_0".equals(tag)) {
            return new ActivityStationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_detail is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/bustrip_item_clear_history_0".equals(tag)) {
            return new BustripItemClearHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bustrip_item_clear_history is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/bustrip_item_divider_0".equals(tag)) {
            return new BustripItemDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bustrip_item_divider is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/bustrip_item_search_fold_0".equals(tag)) {
            return new BustripItemSearchFoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bustrip_item_search_fold is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/bustrip_item_search_history_label_0".equals(tag)) {
            return new BustripItemSearchHistoryLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bustrip_item_search_history_label is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/bustrip_item_search_history_result_0".equals(tag)) {
            return new BustripItemSearchHistoryResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bustrip_item_search_history_result is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/bustrip_item_search_result_0".equals(tag)) {
            return new BustripItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bustrip_item_search_result is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/bustrip_item_search_result_label_0".equals(tag)) {
            return new BustripItemSearchResultLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bustrip_item_search_result_label is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/common_empty_data_view_0".equals(tag)) {
            return new CommonEmptyDataViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_empty_data_view is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/commonly_address_0".equals(tag)) {
            return new CommonlyAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for commonly_address is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/dialog_plan_time_table_0".equals(tag)) {
            return new DialogPlanTimeTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_plan_time_table is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/dialog_setting_address_0".equals(tag)) {
            return new DialogSettingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setting_address is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_line_collection_0".equals(tag)) {
            return new FragmentLineCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_collection is invalid. Received: " + tag);
        }
        // Cases 26 to 28 pair the fragment_line_plan layouts with the FragmentRenteVo,
        // FragmentRenteVoHome and FragmentRenteVoResult binding classes, so searching for a
        // binding class by layout name will not find these three.
        case  26: {
          if ("layout/fragment_line_plan_0".equals(tag)) {
            return new FragmentRenteVoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_plan is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_line_plan_home_0".equals(tag)) {
            return new FragmentRenteVoHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_plan_home is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_line_plan_result_0".equals(tag)) {
            return new FragmentRenteVoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_plan_result is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_near_by_station_0".equals(tag)) {
            return new FragmentNearByStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_near_by_station is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_on_time_bus_0".equals(tag)) {
            return new FragmentOnTimeBusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_time_bus is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_poi_search_0".equals(tag)) {
            return new FragmentPoiSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_poi_search is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_search_history_0".equals(tag)) {
            return new FragmentSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_history is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_tab_bus_0".equals(tag)) {
            return new FragmentTabBusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_bus is invalid. Received: " + tag);
        }
        // item_collected_line is bound by ItemSelriFenBindingImpl; as with the other renamed
        // pairings, only this case ties the layout to that class.
        case  35: {
          if ("layout/item_collected_line_0".equals(tag)) {
            return new ItemSelriFenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collected_line is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_commonly_address_0".equals(tag)) {
            return new ItemCommonlyAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_commonly_address is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_nearby_station_0".equals(tag)) {
            return new ItemNearbyStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby_station is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_station_detail_0".equals(tag)) {
            return new ItemStationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station_detail is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/item_station_detail_down_0".equals(tag)) {
            return new ItemStationDetailDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station_detail_down is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_station_detail_up_0".equals(tag)) {
            return new ItemStationDetailUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station_detail_up is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/layout_car_no_0".equals(tag)) {
            return new LayoutCarNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_car_no is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/layout_pick_address_0".equals(tag)) {
            return new LayoutPickAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pick_address is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/layout_tv_line_name_0".equals(tag)) {
            return new LayoutTvLineNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tv_line_name is invalid. Received: " + tag);
        }
        // line_plan_result_list_item is bound by RenteVoResultListItemBindingImpl, again under a
        // class name that differs from the layout name.
        case  44: {
          if ("layout/line_plan_result_list_item_0".equals(tag)) {
            return new RenteVoResultListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for line_plan_result_list_item is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/plan_history_item_0".equals(tag)) {
            return new PlanHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plan_history_item is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/search_carno_result_list_item_0".equals(tag)) {
            return new SearchCarnoResultListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_carno_result_list_item is invalid. Received: " + tag);
        }
        // This case's number, 47, matches the last entry of INTERNAL_LAYOUT_ID_LOOKUP and the
        // capacity of both lookup tables. A new layout needs number 48 there, a new case here, a
        // new LayoutIdLookup entry, and larger capacities if the tables are to stay unresized.
        case  47: {
          if ("layout/search_poi_item_0".equals(tag)) {
            return new SearchPoiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_poi_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case inside the
    // switch returns or throws. Null tells the caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its layout resource id, which pairs with
   * getDataBinder: "layout/search_poi_item_0" gives R.layout.search_poi_item, which
   * INTERNAL_LAYOUT_ID_LOOKUP then turns into 47.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched, the same value an unknown tag
    // produces below.
    if (tag == null) {
      return 0;
    }
    // Any tag not stored in LayoutIdLookup gives null here, including tags with a suffix other
    // than _0 or a different spelling.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because unboxing a null Integer throws
    // NullPointerException. 0 is the "unknown" value, matching the absent-key result of
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name stored in InnerBrLookup for a binding-variable id, for example 5
   * gives "item" and 10 gives "vm". Ids outside 0..10 give null, because SparseArray.get returns
   * null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Variant for a layout inflated into several root views. The only outcomes are null or a
   * RuntimeException: a null or empty array returns null, a listed layout whose first view has no
   * tag throws, and every other input, including a correctly tagged one, returns null, since no
   * case constructs a binding from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot throw on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Names for binding-variable ids: "_all" at 0, then the ten named variables at 1..10 in
   * alphabetical order of their names.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 11 equals the entry count, so the static block fills it without growing.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 is kept for "_all"; a variable added at 1..10 in alphabetical order shifts the ids of
      // all variables after it, so every id must change together.
      sKeys.put(0, "_all");
      sKeys.put(1, "commonlyAddress");
      sKeys.put(2, "distance");
      sKeys.put(3, "emptyModel");
      sKeys.put(4, "isHistory");
      sKeys.put(5, "item");
      sKeys.put(6, "line");
      sKeys.put(7, "searchViewModel");
      sKeys.put(8, "simpleType");
      sKeys.put(9, "title");
      sKeys.put(10, "vm");
    }
  }

  /**
   * Tag string to layout resource id, the inverse of the tag literals checked in getDataBinder. It
   * must hold exactly one entry per case there, spelled identically, or getLayoutId and
   * getDataBinder disagree about the same view.
   */
  public static class LayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 47 gives a table of 64
     * buckets and a resize threshold of 48, so all 47 entries fit without a rehash; a 48th still
     * fits, and a 49th triggers a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Keys have the form "layout/<name>_0" and values are resource ids;
      // "layout/activity_bus_trip_search_0" maps to R.layout.activity_bus_trip_search, the id that
      // INTERNAL_LAYOUT_ID_LOOKUP numbers 1.
      sKeys.put("layout/activity_bus_trip_search_0", R.layout.activity_bus_trip_search);
      sKeys.put("layout/activity_car_info_0", R.layout.activity_car_info);
      sKeys.put("layout/activity_common_poi_search_0", R.layout.activity_common_poi_search);
      sKeys.put("layout/activity_commonly_address_edit_0", R.layout.activity_commonly_address_edit);
      sKeys.put("layout/activity_commonly_adress_0", R.layout.activity_commonly_adress);
      sKeys.put("layout/activity_line_collection_0", R.layout.activity_line_collection);
      sKeys.put("layout/activity_line_detail_0", R.layout.activity_line_detail);
      sKeys.put("layout/activity_line_plan_detail_0", R.layout.activity_line_plan_detail);
      sKeys.put("layout/activity_map_location_pick_0", R.layout.activity_map_location_pick);
      sKeys.put("layout/activity_near_by_station_0", R.layout.activity_near_by_station);
      sKeys.put("layout/activity_poi_search_0", R.layout.activity_poi_search);
      sKeys.put("layout/activity_search_car_no_0", R.layout.activity_search_car_no);
      sKeys.put("layout/activity_station_detail_0", R.layout.activity_station_detail);
      sKeys.put("layout/bustrip_item_clear_history_0", R.layout.bustrip_item_clear_history);
      sKeys.put("layout/bustrip_item_divider_0", R.layout.bustrip_item_divider);
      sKeys.put("layout/bustrip_item_search_fold_0", R.layout.bustrip_item_search_fold);
      sKeys.put("layout/bustrip_item_search_history_label_0", R.layout.bustrip_item_search_history_label);
      sKeys.put("layout/bustrip_item_search_history_result_0", R.layout.bustrip_item_search_history_result);
      sKeys.put("layout/bustrip_item_search_result_0", R.layout.bustrip_item_search_result);
      sKeys.put("layout/bustrip_item_search_result_label_0", R.layout.bustrip_item_search_result_label);
      sKeys.put("layout/common_empty_data_view_0", R.layout.common_empty_data_view);
      sKeys.put("layout/commonly_address_0", R.layout.commonly_address);
      sKeys.put("layout/dialog_plan_time_table_0", R.layout.dialog_plan_time_table);
      sKeys.put("layout/dialog_setting_address_0", R.layout.dialog_setting_address);
      sKeys.put("layout/fragment_line_collection_0", R.layout.fragment_line_collection);
      sKeys.put("layout/fragment_line_plan_0", R.layout.fragment_line_plan);
      sKeys.put("layout/fragment_line_plan_home_0", R.layout.fragment_line_plan_home);
      sKeys.put("layout/fragment_line_plan_result_0", R.layout.fragment_line_plan_result);
      sKeys.put("layout/fragment_near_by_station_0", R.layout.fragment_near_by_station);
      sKeys.put("layout/fragment_on_time_bus_0", R.layout.fragment_on_time_bus);
      sKeys.put("layout/fragment_poi_search_0", R.layout.fragment_poi_search);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_history_0", R.layout.fragment_search_history);
      sKeys.put("layout/fragment_tab_bus_0", R.layout.fragment_tab_bus);
      sKeys.put("layout/item_collected_line_0", R.layout.item_collected_line);
      sKeys.put("layout/item_commonly_address_0", R.layout.item_commonly_address);
      sKeys.put("layout/item_nearby_station_0", R.layout.item_nearby_station);
      sKeys.put("layout/item_station_detail_0", R.layout.item_station_detail);
      sKeys.put("layout/item_station_detail_down_0", R.layout.item_station_detail_down);
      sKeys.put("layout/item_station_detail_up_0", R.layout.item_station_detail_up);
      sKeys.put("layout/layout_car_no_0", R.layout.layout_car_no);
      sKeys.put("layout/layout_pick_address_0", R.layout.layout_pick_address);
      sKeys.put("layout/layout_tv_line_name_0", R.layout.layout_tv_line_name);
      sKeys.put("layout/line_plan_result_list_item_0", R.layout.line_plan_result_list_item);
      sKeys.put("layout/plan_history_item_0", R.layout.plan_history_item);
      sKeys.put("layout/search_carno_result_list_item_0", R.layout.search_carno_result_list_item);
      // Last entry, paired with case 47. Insertion order here does not matter, since HashMap
      // lookups ignore it, unlike the numbers in INTERNAL_LAYOUT_ID_LOOKUP, which must match the
      // switch.
      sKeys.put("layout/search_poi_item_0", R.layout.search_poi_item);
    }
  }
}
