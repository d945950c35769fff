/*
 * Holds typed references to six views of the fragment_line_plan layout, along with a slot for a
 * RenteVoViewModel. The views are three TextViews, an ImageView, a FrameLayout and a RecyclerView.
 * The static inflate overloads create that layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view that is already inflated. The overloads without a component argument
 * use DataBindingUtil.getDefaultComponent(). setVm is abstract, so the implementing class decides
 * what happens to the stored model.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.viewmodel.RenteVoViewModel;

public abstract class FragmentRenteVoBinding extends ViewDataBinding {
  @NonNull
  public final TextView etEnd;

  @NonNull
  public final TextView etStart;

  @NonNull
  public final FrameLayout frContent;

  @NonNull
  public final ImageView ivReverse;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final TextView tvQuery;

  /**
   * Stays null until a subclass's setVm stores a model; getVm returns this reference.
   */
  public RenteVoViewModel mVm;

  /**
   * The subclass must pass the views in this exact parameter order. Two TextViews sit next to each
   * other, so swapping etEnd and etStart would still compile but bind the wrong view.
   */
  public FragmentRenteVoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etEnd, TextView etStart, FrameLayout frContent, ImageView ivReverse,
      RecyclerView rvSearchHistory, TextView tvQuery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.frContent = frContent;
    this.ivReverse = ivReverse;
    this.rvSearchHistory = rvSearchHistory;
    this.tvQuery = tvQuery;
  }

  public abstract void setVm(@Nullable RenteVoViewModel vm);

  @Nullable
  public RenteVoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRenteVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRenteVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id used here and in bind is fragment_line_plan. Any change to that layout's views
    // must match the constructor.
    return ViewDataBinding.<FragmentRenteVoBinding>inflateInternal(
     inflater, R.layout.fragment_line_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRenteVoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRenteVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentRenteVoBinding>inflateInternal(
     inflater, R.layout.fragment_line_plan, null, false, component);
  }

  @NonNull
  public static FragmentRenteVoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRenteVoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind building the binding for fragment_line_plan.
    return (FragmentRenteVoBinding) ViewDataBinding.bind(component, view, R.layout.fragment_line_plan);
  }
}
