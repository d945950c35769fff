/*
 * Declares the typed view handles and the view-model property for the map location picking layout,
 * plus factories that build them. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with R.layout.activity_map_location_pick, and bind attaches to
 * an already inflated view. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setVm and fills the fields
 * from the view tree.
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

import com.fenvolin.soltaria.viewmodel.MapLocationPickViewModel;

public abstract class ActivityMapLocationPickBinding
 extends ViewDataBinding {
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.LinearLayout clBottom;
    @NonNull
    public final android.widget.ImageView imgPosition;
    @Bindable
    public MapLocationPickViewModel mVm;
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    /**
     * _localFieldCount tells the base class how many observables the subclass will register; the
     * views arrive already cast.
     */
    public ActivityMapLocationPickBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , android.widget.LinearLayout clBottom
        , android.widget.ImageView imgPosition
        , com.amap.api.maps.MapView mapView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.clBottom = clBottom;
        this.imgPosition = imgPosition;
        this.mapView = mapView;
    }
    public abstract void setVm(@Nullable MapLocationPickViewModel vm);
    @Nullable
    public MapLocationPickViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ActivityMapLocationPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMapLocationPickBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMapLocationPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ActivityMapLocationPickBinding)ViewDataBinding.inflateInternal(inflater, com.fenvolin.soltaria.R.layout.activity_map_location_pick, null, false, _bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityMapLocationPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMapLocationPickBinding)ViewDataBinding.inflateInternal(inflater, com.fenvolin.soltaria.R.layout.activity_map_location_pick, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMapLocationPickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMapLocationPickBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding the base class returns for this view, which must be the root of
        // activity_map_location_pick.
        return (ActivityMapLocationPickBinding)bind(component, view, com.fenvolin.soltaria.R.layout.activity_map_location_pick);
    }
}
