/*
 * Holds typed references to the views of the fragment_line_plan_home layout, along with a slot for
 * a RenteVoHomeViewModel. Two of these references, address1 and address2, are
 * CommonlyAddressBinding objects rather than plain views. The rest are a ConstraintLayout, three
 * ImageViews, a RecyclerView, a LinearLayout, two RelativeLayouts and seven TextViews. The static
 * inflate overloads create that layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. The overloads without a component argument fall
 * back to DataBindingUtil.getDefaultComponent(). setVm is abstract, so the implementing class
 * decides how a model reaches the views.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.viewmodel.RenteVoHomeViewModel;

public abstract class FragmentRenteVoHomeBinding extends ViewDataBinding {
  /**
   * This holds a nested binding, not a View. Reach its views through that binding's own fields,
   * and its root through getRoot().
   */
  @NonNull
  public final CommonlyAddressBinding address1;

  /**
   * This is a second CommonlyAddressBinding of the same type as address1, kept as its own binding
   * instance.
   */
  @NonNull
  public final CommonlyAddressBinding address2;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView renteVoRecyclerView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout llMapLocation;

  @NonNull
  public final RelativeLayout llMyLocation;

  @NonNull
  public final TextView moreAddress;

  @NonNull
  public final TextView showMore;

  @NonNull
  public final TextView tvCommonlyAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMapLocation;

  @NonNull
  public final TextView tvMyLocation;

  @NonNull
  public final TextView tvTitleHistory;

  /**
   * Stays null until a subclass's setVm stores a model; getVm returns this reference.
   */
  public RenteVoHomeViewModel mVm;

  /**
   * Takes 17 objects that must be passed in this exact order. Many neighbors share a type, such as
   * the seven TextViews and the three ImageViews, so a swapped argument would still compile but
   * bind the wrong view.
   */
  public FragmentRenteVoHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonlyAddressBinding address1, CommonlyAddressBinding address2,
      ConstraintLayout clHistory, ImageView ivClean, ImageView ivMore, ImageView ivTitle,
      RecyclerView renteVoRecyclerView, LinearLayout llEmpty, RelativeLayout llMapLocation,
      RelativeLayout llMyLocation, TextView moreAddress, TextView showMore,
      TextView tvCommonlyAddress, TextView tvDesc, TextView tvMapLocation, TextView tvMyLocation,
      TextView tvTitleHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address1 = address1;
    this.address2 = address2;
    this.clHistory = clHistory;
    this.ivClean = ivClean;
    this.ivMore = ivMore;
    this.ivTitle = ivTitle;
    this.renteVoRecyclerView = renteVoRecyclerView;
    this.llEmpty = llEmpty;
    this.llMapLocation = llMapLocation;
    this.llMyLocation = llMyLocation;
    this.moreAddress = moreAddress;
    this.showMore = showMore;
    this.tvCommonlyAddress = tvCommonlyAddress;
    this.tvDesc = tvDesc;
    this.tvMapLocation = tvMapLocation;
    this.tvMyLocation = tvMyLocation;
    this.tvTitleHistory = tvTitleHistory;
  }

  public abstract void setVm(@Nullable RenteVoHomeViewModel vm);

  @Nullable
  public RenteVoHomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRenteVoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRenteVoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the layout id fragment_line_plan_home, the same id the bind overloads check against.
    return ViewDataBinding.<FragmentRenteVoHomeBinding>inflateInternal(
     inflater, R.layout.fragment_line_plan_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRenteVoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent, so the root view gets no container
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRenteVoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the view stays unattached.
    return ViewDataBinding.<FragmentRenteVoHomeBinding>inflateInternal(
     inflater, R.layout.fragment_line_plan_home, null, false, component);
  }

  @NonNull
  public static FragmentRenteVoHomeBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take no component argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRenteVoHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind building the binding for fragment_line_plan_home.
    return (FragmentRenteVoHomeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_line_plan_home);
  }
}
