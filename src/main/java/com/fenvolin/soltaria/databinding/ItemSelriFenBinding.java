/*
 * Gives typed access to seven views of the item_collected_line layout, namely texts for line,
 * direction, boarding station and arrival, two status images and a name container, and holds the
 * SelriFen they show. The static inflate and bind overloads create or wrap that layout, and the
 * short forms pass the default binding component along. setLine is abstract, so
 * ItemSelriFenBindingImpl stores the value and schedules the refresh, while getLine only reads the
 * field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.model.SelriFen;

public abstract class ItemSelriFenBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrivalStatus;

  @NonNull
  public final ImageView ivBusState;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final TextView lineDirection;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final TextView lineTakeStationName;

  @NonNull
  public final LinearLayout llLineName;

  /**
   * Written by setLine in the Impl, which also marks the binding dirty. Assigning it directly
   * changes getLine's result without updating any view.
   */
  @Bindable
  public SelriFen mLine;

  /**
   * The base class takes the component, root and observed-field count, then each supplied view is
   * kept in a final field in parameter order.
   */
  public ItemSelriFenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arrivalStatus, ImageView ivBusState, ImageView ivRemind, TextView lineDirection,
      TextView lineName, TextView lineTakeStationName, LinearLayout llLineName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalStatus = arrivalStatus;
    this.ivBusState = ivBusState;
    this.ivRemind = ivRemind;
    this.lineDirection = lineDirection;
    this.lineName = lineName;
    this.lineTakeStationName = lineTakeStationName;
    this.llLineName = llLineName;
  }

  public abstract void setLine(@Nullable SelriFen line);

  @Nullable
  public SelriFen getLine() {
    return mLine;
  }

  @NonNull
  public static ItemSelriFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new row is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSelriFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id used here is item_collected_line, and the bind overloads below use the same
    // id.
    return ViewDataBinding.<ItemSelriFenBinding>inflateInternal(inflater, R.layout.item_collected_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelriFenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no parent layout parameters until it is
    // added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSelriFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelriFenBinding>inflateInternal(inflater, R.layout.item_collected_line, null, false, component);
  }

  public static ItemSelriFenBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_collected_line instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSelriFenBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with the item_collected_line id and casts the result to this type.
    return (ItemSelriFenBinding)bind(component, view, R.layout.item_collected_line);
  }
}
