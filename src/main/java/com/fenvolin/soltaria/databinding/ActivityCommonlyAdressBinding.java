/*
 * Gives typed access to the views of the activity_commonly_adress layout and to the view model
 * bound to it. Each view with an id is kept as a public final field, and mVm holds the view model.
 * The static factories inflate that layout, or bind an existing view of it, and return the result
 * as this type. Every factory ends in inflateInternal or the inherited bind lookup with the same
 * layout id. Storing a view model is left to a subclass through setVm, and getVm only reads the
 * field back.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.viewmodel.CommonlyAddressViewModel;

public abstract class ActivityCommonlyAdressBinding extends ViewDataBinding {
  // variables
  public CommonlyAddressViewModel mVm;

  // views
  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final ImageView ivAddBg;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView tvAdd;

  /**
   * The views arrive already found in the inflated tree. Java requires the base constructor to run
   * first, so it takes the binding component, the root and the number of observed field slots
   * before the four views are stored.
   */
  public ActivityCommonlyAdressBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, RecyclerView addressRecyclerView,
      ImageView ivAddBg, LinearLayout llAdd, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressRecyclerView = addressRecyclerView;
    this.ivAddBg = ivAddBg;
    this.llAdd = llAdd;
    this.tvAdd = tvAdd;
  }

  //getters & setters
  public abstract void setVm(@Nullable CommonlyAddressViewModel vm);

  @Nullable
  public CommonlyAddressViewModel getVm() {
    // Returns the field as it stands, which is null until something assigns it.
    return mVm;
  }

  // inflate & bind
  @NonNull
  public static ActivityCommonlyAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default binding component set through DataBindingUtil is passed on to the deprecated
    // four-argument form, and it may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonlyAdressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Layout params for the root therefore have no
    // parent to come from.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonlyAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCommonlyAdressBinding>inflateInternal(inflater, R.layout.activity_commonly_adress, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCommonlyAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCommonlyAdressBinding>inflateInternal(inflater, R.layout.activity_commonly_adress, null, false, bindingComponent);
  }

  public static ActivityCommonlyAdressBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonlyAdressBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityCommonlyAdressBinding)bind(bindingComponent, view, R.layout.activity_commonly_adress);
  }
}
