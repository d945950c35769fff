/*
 * Holds the seven view handles and the StationLineInfo variable for the item_station_detail_up
 * layout, with static factories that inflate that layout or bind a view that already contains it.
 * Overloads without a component argument use DataBindingUtil's default component and delegate to
 * deprecated versions. Those versions call inflateInternal or bind with
 * R.layout.item_station_detail_up. The concrete subclass supplies setLine, and getLine hands back
 * mLine as last stored.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.model.StationLineInfo;

public abstract class ItemStationDetailUpBinding extends ViewDataBinding {

    /**
     * Public and mutable, so code can assign it directly without going through setLine.
     */
    public StationLineInfo mLine;
    @NonNull
    public final ImageView iconBus;
    @NonNull
    public final ImageView ivPositiveFirstSignal;
    @NonNull
    public final TextView lineName;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final TextView nextStation;
    @NonNull
    public final TextView tvPositiveDesc;
    @NonNull
    public final TextView tvPositiveFirstBusDesc;

    /**
     * The view parameters must arrive in this order; the subclass builds them from fixed slots of
     * its mapped array.
     */
    public ItemStationDetailUpBinding(Object _bindingComponent,@NonNull View _root,int _localFieldCount
        ,@NonNull ImageView iconBus,@NonNull ImageView ivPositiveFirstSignal,@NonNull TextView lineName,@NonNull LinearLayout llHeader,@NonNull TextView nextStation,@NonNull TextView tvPositiveDesc,@NonNull TextView tvPositiveFirstBusDesc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconBus = iconBus;
        this.ivPositiveFirstSignal = ivPositiveFirstSignal;
        this.lineName = lineName;
        this.llHeader = llHeader;
        this.nextStation = nextStation;
        this.tvPositiveDesc = tvPositiveDesc;
        this.tvPositiveFirstBusDesc = tvPositiveFirstBusDesc;
    }
    public abstract void setLine(@Nullable StationLineInfo Line);

    public StationLineInfo getLine() {
        return mLine;
    }


/**
 * attachToParent chooses whether the inflated root is added to parent; either way parent provides
 * the layout parameters.
 */
@NonNull
  public static ItemStationDetailUpBinding inflate(@NonNull LayoutInflater inflater,@NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStationDetailUpBinding inflate(@NonNull LayoutInflater inflater,@NonNull ViewGroup parent, boolean attachToParent,Object bindingComponent) {
    return (ItemStationDetailUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_station_detail_up, parent, attachToParent, bindingComponent);
  }

  /**
   * Passes no parent, so the inflated root is detached and its layout parameters are not resolved
   * against a container.
   */
  @NonNull
  public static ItemStationDetailUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStationDetailUpBinding inflate(@NonNull LayoutInflater inflater,Object component) {
    return (ItemStationDetailUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_station_detail_up, null, false, component);
  }

  /**
   * Binds to an existing root of the item_station_detail_up layout rather than creating views.
   */
  @NonNull
  public static ItemStationDetailUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStationDetailUpBinding bind(@NonNull View view,Object component) {
    return (ItemStationDetailUpBinding)bind(component, view, R.layout.item_station_detail_up);
  }
}
