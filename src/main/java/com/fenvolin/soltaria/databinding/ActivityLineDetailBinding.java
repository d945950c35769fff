/*
 * Gives typed access to the activity_line_detail layout: 47 views with ids are held as public
 * final fields, and the view model is held in mVm. The static factories inflate that layout, or
 * bind an existing view of it, and return the result as this type. No values are pushed to the
 * views here. Storing the view model is left to a subclass through setVm, and getVm only reads it
 * back.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.viewmodel.LineDetailViewModel;
import com.youth.banner.Banner;

/**
 * A subclass must implement setVm. This class only keeps references, so every view update happens
 * outside it.
 */
public abstract class ActivityLineDetailBinding extends ViewDataBinding {
  // variables
  public LineDetailViewModel mVm;

  // views
  @NonNull
  public final Banner banner;

  /**
   * The fields run in alphabetical order of their names across all view types, and the
   * constructor's view parameters follow the same order.
   */
  @NonNull
  public final ConstraintLayout clPlanTime;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivCloseBanner;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivFirstSignal;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final ImageView ivSecondSignal;

  @NonNull
  public final ImageView ivTakeBus;

  @NonNull
  public final ImageView ivTimeTable;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCurrentStop;

  @NonNull
  public final LinearLayout llFirstBus;

  @NonNull
  public final LinearLayout llLeftFloatStop;

  @NonNull
  public final LinearLayout llLineName;

  @NonNull
  public final LinearLayout llLiveData;

  @NonNull
  public final LinearLayout llMoreCars;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llRightFloatStop;

  @NonNull
  public final LinearLayout llSecondBus;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llTakeBus;

  @NonNull
  public final RelativeLayout rlCard;

  /**
   * rvList is the only RecyclerView among the fields.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvArriveName;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCurrentStop;

  @NonNull
  public final TextView tvDepartName;

  @NonNull
  public final TextView tvFirstBusInfo;

  @NonNull
  public final TextView tvFirstDistance;

  @NonNull
  public final TextView tvFisrtTime;

  @NonNull
  public final TextView tvLeftFloatStop;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvNodataDesc;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRightFloatStop;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvSecondBusInfo;

  @NonNull
  public final TextView tvSecondDistance;

  @NonNull
  public final TextView tvSecondTime;

  @NonNull
  public final TextView tvSuffix;

  @NonNull
  public final TextView tvTimeTable;

  /**
   * The two divider fields are typed as plain View, so only View methods can be used on them
   * without a cast.
   */
  @NonNull
  public final View vFirstDivider;

  @NonNull
  public final View vSecondDivider;

  /**
   * Callers pass all 47 views by position in field order. Adding or removing one view shifts every
   * later argument, so the call that builds this object must change with it.
   */
  public ActivityLineDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Banner banner, ConstraintLayout clPlanTime, ImageView ivArrowRight,
      ImageView ivCloseBanner, ImageView ivCollect, ImageView ivFirstSignal, ImageView ivRefresh,
      ImageView ivRemind, ImageView ivSecondSignal, ImageView ivTakeBus, ImageView ivTimeTable,
      LinearLayout llCollect, LinearLayout llCurrentStop, LinearLayout llFirstBus,
      LinearLayout llLeftFloatStop, LinearLayout llLineName, LinearLayout llLiveData,
      LinearLayout llMoreCars, LinearLayout llRefresh, LinearLayout llRemind,
      LinearLayout llRightFloatStop, LinearLayout llSecondBus, LinearLayout llSwitch,
      LinearLayout llTakeBus, RelativeLayout rlCard, RecyclerView rvList, TextView tvArriveName,
      TextView tvCollect, TextView tvCurrentStop, TextView tvDepartName, TextView tvFirstBusInfo,
      TextView tvFirstDistance, TextView tvFisrtTime, TextView tvLeftFloatStop, TextView tvLineName,
      TextView tvNodataDesc, TextView tvPrefix, TextView tvRemind, TextView tvRightFloatStop,
      TextView tvRunTime, TextView tvSecondBusInfo, TextView tvSecondDistance,
      TextView tvSecondTime, TextView tvSuffix, TextView tvTimeTable, View vFirstDivider,
      View vSecondDivider) {
    // _localFieldCount tells the base class how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned as received with no null check. The @NonNull on each field rests on
    // the caller passing views that were actually found.
    this.banner = banner;
    this.clPlanTime = clPlanTime;
    this.ivArrowRight = ivArrowRight;
    this.ivCloseBanner = ivCloseBanner;
    this.ivCollect = ivCollect;
    this.ivFirstSignal = ivFirstSignal;
    this.ivRefresh = ivRefresh;
    this.ivRemind = ivRemind;
    this.ivSecondSignal = ivSecondSignal;
    this.ivTakeBus = ivTakeBus;
    this.ivTimeTable = ivTimeTable;
    this.llCollect = llCollect;
    this.llCurrentStop = llCurrentStop;
    this.llFirstBus = llFirstBus;
    this.llLeftFloatStop = llLeftFloatStop;
    this.llLineName = llLineName;
    this.llLiveData = llLiveData;
    this.llMoreCars = llMoreCars;
    this.llRefresh = llRefresh;
    this.llRemind = llRemind;
    this.llRightFloatStop = llRightFloatStop;
    this.llSecondBus = llSecondBus;
    this.llSwitch = llSwitch;
    this.llTakeBus = llTakeBus;
    this.rlCard = rlCard;
    this.rvList = rvList;
    this.tvArriveName = tvArriveName;
    this.tvCollect = tvCollect;
    this.tvCurrentStop = tvCurrentStop;
    this.tvDepartName = tvDepartName;
    this.tvFirstBusInfo = tvFirstBusInfo;
    this.tvFirstDistance = tvFirstDistance;
    this.tvFisrtTime = tvFisrtTime;
    this.tvLeftFloatStop = tvLeftFloatStop;
    this.tvLineName = tvLineName;
    this.tvNodataDesc = tvNodataDesc;
    this.tvPrefix = tvPrefix;
    this.tvRemind = tvRemind;
    this.tvRightFloatStop = tvRightFloatStop;
    this.tvRunTime = tvRunTime;
    this.tvSecondBusInfo = tvSecondBusInfo;
    this.tvSecondDistance = tvSecondDistance;
    this.tvSecondTime = tvSecondTime;
    this.tvSuffix = tvSuffix;
    this.tvTimeTable = tvTimeTable;
    this.vFirstDivider = vFirstDivider;
    this.vSecondDivider = vSecondDivider;
  }

  //getters & setters
  public abstract void setVm(@Nullable LineDetailViewModel vm);

  @Nullable
  public LineDetailViewModel getVm() {
    // Returns the field as it stands, which is null until a view model is stored.
    return mVm;
  }

  // inflate & bind
  @NonNull
  public static ActivityLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is passed on to the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the two-argument deprecated form.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends here or in the two-argument form, each with the activity_line_detail
    // layout id.
    return ViewDataBinding.<ActivityLineDetailBinding>inflateInternal(inflater, R.layout.activity_line_detail, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, the layout_ attributes on the root have no parent to build params from
    // until the view is added somewhere.
    return ViewDataBinding.<ActivityLineDetailBinding>inflateInternal(inflater, R.layout.activity_line_detail, null, false, bindingComponent);
  }

  public static ActivityLineDetailBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLineDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for the view under this layout id and casts it to this type.
    return (ActivityLineDetailBinding)bind(bindingComponent, view, R.layout.activity_line_detail);
  }
}
