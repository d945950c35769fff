/*
 * Holds typed references to the views of the fragment_line_plan_result layout: the indicator
 * LinearLayout and the plan RecyclerView. It declares no data variables. The static inflate and
 * bind methods hand that layout id to ViewDataBinding, using DataBindingUtil's default component
 * when none is passed. They return the subclass, which fills both fields through the constructor.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.soltaria.R;

public abstract class FragmentRenteVoResultBinding extends ViewDataBinding {
  // views
  @NonNull
  public final LinearLayout llIndicator;
    @NonNull
  public final RecyclerView rvPlanList;
    /**
     * The subclass passes the indicator first, then the plan list, after looking them up from the
     * view tree.
     */
    public FragmentRenteVoResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llIndicator, RecyclerView rvPlanList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llIndicator = llIndicator;
        this.rvPlanList = rvPlanList;
    }

    /**
     * Inflates a new tree for fragment_line_plan_result, and attachToRoot decides whether it is
     * added to root.
     */
    @NonNull
    public static FragmentRenteVoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
  @Deprecated
  @NonNull
  public static FragmentRenteVoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentRenteVoResultBinding>inflateInternal(inflater, R.layout.fragment_line_plan_result, root, attachToRoot, bindingComponent);
  }
    /**
     * Inflates with no parent, so the result is detached and gets no parent layout params.
     */
    @NonNull
    public static FragmentRenteVoResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  @Deprecated
  @NonNull
  public static FragmentRenteVoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentRenteVoResultBinding>inflateInternal(inflater, R.layout.fragment_line_plan_result, null, false, bindingComponent);
  }
    /**
     * Wraps a view already inflated from fragment_line_plan_result.
     */
    @NonNull
    public static FragmentRenteVoResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
  @Deprecated
  @NonNull
  public static FragmentRenteVoResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentRenteVoResultBinding)bind(bindingComponent, view, R.layout.fragment_line_plan_result);
  }
}
