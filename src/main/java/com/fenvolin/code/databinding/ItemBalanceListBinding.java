/*
 * Holds typed references to the views of the item_balance_list layout: its RelativeLayout root,
 * two ImageViews and four TextViews. inflate creates the layout and hands it to bind. bind looks
 * up each required child by id in order and throws a NullPointerException naming the first one
 * missing; otherwise it builds the object through the private constructor.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.code.R;

public final class ItemBalanceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind takes it from the root itself, not through a lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageRightArrow;

  @NonNull
  public final ImageView payMode;

  @NonNull
  public final TextView payResult;

  @NonNull
  public final TextView payValue;

  @NonNull
  public final TextView transTime;

  @NonNull
  public final TextView transType;

  private ItemBalanceListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView imageRightArrow,
      @NonNull ImageView payMode, @NonNull TextView payResult, @NonNull TextView payValue,
      @NonNull TextView transTime, @NonNull TextView transType) {
    this.rootView = rootView;
    this.container = container;
    this.imageRightArrow = imageRightArrow;
    this.payMode = payMode;
    this.payResult = payResult;
    this.payValue = payValue;
    this.transTime = transTime;
    this.transType = transType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater; when asked, attaching is done below, so it comes
    // before bind.
    View root = inflater.inflate(R.layout.item_balance_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceListBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    missingId: {
      // The root is cast to RelativeLayout before any lookup, so a root of another type fails here
      // with ClassCastException instead of the missing-view message.
      RelativeLayout container = (RelativeLayout) rootView;

      // id is set before each lookup, so a break leaves it naming the view that failed. If
      // pay_mode and trans_type are both missing, pay_mode is reported.
      id = R.id.image_right_arrow;
      ImageView imageRightArrow = rootView.findViewById(id);
      if (imageRightArrow == null) {
        break missingId;
      }

      id = R.id.pay_mode;
      ImageView payMode = rootView.findViewById(id);
      if (payMode == null) {
        break missingId;
      }

      id = R.id.pay_result;
      TextView payResult = rootView.findViewById(id);
      if (payResult == null) {
        break missingId;
      }

      id = R.id.pay_value;
      TextView payValue = rootView.findViewById(id);
      if (payValue == null) {
        break missingId;
      }

      id = R.id.trans_time;
      TextView transTime = rootView.findViewById(id);
      if (transTime == null) {
        break missingId;
      }

      id = R.id.trans_type;
      TextView transType = rootView.findViewById(id);
      if (transType == null) {
        break missingId;
      }

      return new ItemBalanceListBinding((RelativeLayout) rootView, container, imageRightArrow,
          payMode, payResult, payValue, transTime, transType);
    }
    // Reached only by a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
