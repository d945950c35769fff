/*
 * Declares the view handles and the line variable for the item_station_detail_down layout, and
 * offers static factories that either inflate that layout or attach to an existing view, returning
 * the concrete binding. Each overload without a component argument forwards to its deprecated twin
 * with DataBindingUtil's default component. That twin calls ViewDataBinding.inflateInternal or
 * bind with the layout id. Subclasses must implement setLine; getLine only returns what is held in
 * mLine.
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

public abstract class ItemStationDetailDownBinding extends ViewDataBinding {

    /**
     * Public and writable, so a direct assignment skips setLine and whatever the subclass does
     * there.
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
     * Receives the seven views in a fixed order that the subclass's bindings array must follow;
     * each is kept as a final public handle.
     */
    public ItemStationDetailDownBinding(Object _bindingComponent,@NonNull View _root,int _localFieldCount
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
 * With a parent, the parent supplies layout parameters; attachToParent decides whether the new
 * root is also added to it.
 */
@NonNull
  public static ItemStationDetailDownBinding inflate(@NonNull LayoutInflater inflater,@NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStationDetailDownBinding inflate(@NonNull LayoutInflater inflater,@NonNull ViewGroup parent, boolean attachToParent,Object bindingComponent) {
    return (ItemStationDetailDownBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_station_detail_down, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout parameters are not applied
   * against any container.
   */
  @NonNull
  public static ItemStationDetailDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStationDetailDownBinding inflate(@NonNull LayoutInflater inflater,Object component) {
    return (ItemStationDetailDownBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_station_detail_down, null, false, component);
  }

  /**
   * Wraps a view that already holds the item_station_detail_down layout instead of inflating a new
   * one.
   */
  @NonNull
  public static ItemStationDetailDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStationDetailDownBinding bind(@NonNull View view,Object component) {
    return (ItemStationDetailDownBinding)bind(component, view, R.layout.item_station_detail_down);
  }
}
