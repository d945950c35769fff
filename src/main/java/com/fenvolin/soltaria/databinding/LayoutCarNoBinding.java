/*
 * Holds the single car-number text view of the layout_car_no layout and supplies static inflate
 * and bind factories that return the concrete binding; the layout declares no variables, so no
 * setter appears. Overloads without a component use DataBindingUtil's default component and
 * forward to deprecated versions. Those call inflateInternal or bind with R.layout.layout_car_no.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.R;

public abstract class LayoutCarNoBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCarNo;

    /**
     * tvCarNo is stored as given; the subclass passes slot 1 of its mapped views.
     */
    public LayoutCarNoBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount, TextView tvCarNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCarNo = tvCarNo;
    }

    @NonNull
    public static LayoutCarNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no container and without attaching, so the caller must add the root itself.
     */
    @NonNull
    @Deprecated
    public static LayoutCarNoBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        return (LayoutCarNoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_car_no, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutCarNoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent provides layout parameters; attachToParent decides whether the root is added to
     * it.
     */
    @NonNull
    @Deprecated
    public static LayoutCarNoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (LayoutCarNoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_car_no, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static LayoutCarNoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing layout_car_no root instead of inflating new views.
     */
    @NonNull
    @Deprecated
    public static LayoutCarNoBinding bind(@NonNull View view, Object component) {
        return (LayoutCarNoBinding) bind(component, view, R.layout.layout_car_no);
    }

}
