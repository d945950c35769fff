/*
 * Holds typed references to the views of the fragment_near_by_station layout, a swipe-refresh
 * container and the station RecyclerView, plus a slot for a NearByStationViewModel. Callers get an
 * instance through the static inflate or bind methods, which hand that layout id to
 * ViewDataBinding. The concrete subclass fills the two view fields through the constructor and
 * implements setVm. The overloads that take no binding component pass DataBindingUtil's default
 * component.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.viewmodel.NearByStationViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentNearByStationBinding extends ViewDataBinding {
  // views
  @NonNull
  public final SmartRefreshLayout refreshLayout;
    @NonNull
  public final RecyclerView rvStations;
  // variables
    @Nullable
  public NearByStationViewModel mVm;
    /**
     * The subclass calls this once the views are looked up, and _localFieldCount is the number of
     * observable fields that subclass tracks.
     */
    public FragmentNearByStationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout refreshLayout, RecyclerView rvStations) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvStations = rvStations;
    }
  /**
   * The subclass implements this. getVm returns whatever was last stored in mVm, which is null
   * until a view model is set.
   */
  public abstract void setVm(@Nullable NearByStationViewModel vm);
    @Nullable
    public NearByStationViewModel getVm() {
        return mVm;
    }

    /**
     * Inflates a fresh view tree. When attachToRoot is false, root only supplies layout params and
     * the new view is not added to it.
     */
    @NonNull
    public static FragmentNearByStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
  @Deprecated
  @NonNull
  public static FragmentNearByStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentNearByStationBinding>inflateInternal(inflater, R.layout.fragment_near_by_station, root, attachToRoot, bindingComponent);
  }
    /**
     * With no parent, the view is inflated detached, so no layout params from a parent are
     * applied.
     */
    @NonNull
    public static FragmentNearByStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  @Deprecated
  @NonNull
  public static FragmentNearByStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentNearByStationBinding>inflateInternal(inflater, R.layout.fragment_near_by_station, null, false, bindingComponent);
  }
    /**
     * Wraps a view already inflated from fragment_near_by_station instead of inflating a new one.
     */
    @NonNull
    public static FragmentNearByStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
  @Deprecated
  @NonNull
  public static FragmentNearByStationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentNearByStationBinding)bind(bindingComponent, view, R.layout.fragment_near_by_station);
  }
}
