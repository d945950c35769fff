/*
 * Base type for the activity_station_detail data binding: six required views, an ImageView, a
 * LinearLayout and four TextViews, and one bindable variable, vm, of type StationDetailViewModel.
 * A subclass provides setVm, and getVm returns the stored reference or null if none was set.
 * inflate builds the tree from the layout and bind wraps an existing one, both with the default
 * binding component.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.viewmodel.StationDetailViewModel;

public abstract class ActivityStationDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llStationChange;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSameStation;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStationRefresh;

  @Bindable
  protected StationDetailViewModel mVm;

  /**
   * Stores the already-resolved views; _localFieldCount goes to the base class unchanged.
   */
  public ActivityStationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      LinearLayout llStationChange,
      TextView tvDistance,
      TextView tvSameStation,
      TextView tvStationName,
      TextView tvStationRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llStationChange = llStationChange;
    this.tvDistance = tvDistance;
    this.tvSameStation = tvSameStation;
    this.tvStationName = tvStationName;
    this.tvStationRefresh = tvStationRefresh;
  }

  public abstract void setVm(@Nullable StationDetailViewModel vm);

  @Nullable
  public StationDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the caller must add the returned root to a parent itself.
    return (ActivityStationDetailBinding)inflateInternal(inflater, R.layout.activity_station_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStationDetailBinding bind(@NonNull View view) {
    return (ActivityStationDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_station_detail);
  }
}
