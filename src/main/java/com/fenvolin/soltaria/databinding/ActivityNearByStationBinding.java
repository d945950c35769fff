/*
 * Declares the nearby-station layout's binding type: public handles to its SmartRefreshLayout and
 * RecyclerView, and a @Bindable NearByStationViewModel field. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.activity_near_by_station, using
 * DataBindingUtil.getDefaultComponent() when no component is given. bind wraps an already inflated
 * root, and the concrete subclass implements setVm and supplies the views.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.viewmodel.NearByStationViewModel;

public abstract class ActivityNearByStationBinding
 extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStations;
    /**
     * Exposed through getVm; the subclass's setVm assigns it.
     */
    @Bindable
    public NearByStationViewModel mVm;
    public ActivityNearByStationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvStations
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvStations = rvStations;
    }
    public abstract void setVm(@Nullable NearByStationViewModel vm);
    @Nullable
    public NearByStationViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ActivityNearByStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params and, when attachToRoot is true, becomes the parent. With a
        // null root, attachToRoot has no effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNearByStationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null root and false, so the inflated view has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNearByStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ActivityNearByStationBinding)ViewDataBinding.inflateInternal(inflater, com.fenvolin.soltaria.R.layout.activity_near_by_station, null, false, _bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityNearByStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityNearByStationBinding)ViewDataBinding.inflateInternal(inflater, com.fenvolin.soltaria.R.layout.activity_near_by_station, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNearByStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNearByStationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be this layout's root; the result is cast to this type.
        return (ActivityNearByStationBinding)bind(component, view, com.fenvolin.soltaria.R.layout.activity_near_by_station);
    }
}
