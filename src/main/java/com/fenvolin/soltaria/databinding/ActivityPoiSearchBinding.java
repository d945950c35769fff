/*
 * Base type for the activity_poi_search data binding: it exposes eight non-null child views, an
 * EditText, two ImageViews, two LinearLayouts, a RecyclerView and two TextViews, and declares no
 * variables. inflate builds the view tree from that layout and bind wraps a tree that already
 * exists; both use the default binding component and cast the result to this type.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenvolin.soltaria.R;

public abstract class ActivityPoiSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAddressCompanyEdit;

  @NonNull
  public final ImageView ivAddressHomeEdit;

  @NonNull
  public final LinearLayout llCompanyFocus;

  @NonNull
  public final LinearLayout llHomeFocus;

  @NonNull
  public final RecyclerView rvSearchPoi;

  @NonNull
  public final TextView tvAddressCompanySet;

  @NonNull
  public final TextView tvAddressHomeSet;

  /**
   * The views arrive already resolved, so this constructor only stores them; _localFieldCount, the
   * number of observed values a subclass tracks, goes to the base class unchanged.
   */
  public ActivityPoiSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      ImageView ivAddressCompanyEdit,
      ImageView ivAddressHomeEdit,
      LinearLayout llCompanyFocus,
      LinearLayout llHomeFocus,
      RecyclerView rvSearchPoi,
      TextView tvAddressCompanySet,
      TextView tvAddressHomeSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivAddressCompanyEdit = ivAddressCompanyEdit;
    this.ivAddressHomeEdit = ivAddressHomeEdit;
    this.llCompanyFocus = llCompanyFocus;
    this.llHomeFocus = llHomeFocus;
    this.rvSearchPoi = rvSearchPoi;
    this.tvAddressCompanySet = tvAddressCompanySet;
    this.tvAddressHomeSet = tvAddressHomeSet;
  }

  @NonNull
  public static ActivityPoiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return (ActivityPoiSearchBinding)inflateInternal(inflater, R.layout.activity_poi_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPoiSearchBinding bind(@NonNull View view) {
    return (ActivityPoiSearchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_poi_search);
  }
}
