/*
 * Declares the binding type for R.layout.activity_line_plan_detail with four view handles: a
 * LinearLayout, a RecyclerView, a TextView and a ViewPager. It has no view-model variable. The
 * inflate overloads converge on ViewDataBinding.inflateInternal with that layout, using
 * DataBindingUtil.getDefaultComponent() by default, and bind wraps an existing root of the same
 * layout.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRenteVoDetailBinding
 extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bottomSheet;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPlanStepList;
    @NonNull
    public final android.widget.TextView tvRideCode;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpPlanList;
    public ActivityRenteVoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomSheet
        , androidx.recyclerview.widget.RecyclerView rvPlanStepList
        , android.widget.TextView tvRideCode
        , androidx.viewpager.widget.ViewPager vpPlanList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.rvPlanStepList = rvPlanStepList;
        this.tvRideCode = tvRideCode;
        this.vpPlanList = vpPlanList;
    }
    @NonNull
    public static ActivityRenteVoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRenteVoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null root with attachToRoot false, using the default component, so the
        // root gets no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRenteVoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ActivityRenteVoDetailBinding)ViewDataBinding.inflateInternal(inflater, com.fenvolin.soltaria.R.layout.activity_line_plan_detail, null, false, _bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityRenteVoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRenteVoDetailBinding)ViewDataBinding.inflateInternal(inflater, com.fenvolin.soltaria.R.layout.activity_line_plan_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRenteVoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRenteVoDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view inflated from activity_line_plan_detail and casts the returned binding
        // to this type.
        return (ActivityRenteVoDetailBinding)bind(component, view, com.fenvolin.soltaria.R.layout.activity_line_plan_detail);
    }
}
