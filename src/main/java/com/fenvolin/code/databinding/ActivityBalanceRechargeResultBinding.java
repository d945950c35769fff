/*
 * Holds references to the four views of the recharge result layout, whose root is a FrameLayout.
 * inflate builds R.layout.activity_balance_recharge_result and passes the tree to bind. bind looks
 * up each view by id in order and builds the instance, or throws a NullPointerException naming the
 * first absent id.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolin.code.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityBalanceRechargeResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind requires the view under R.id.fr_top_bar to be a LinearLayout; any other class throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final LinearLayout frTopBar;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final TextView rechargeValue;

  @NonNull
  public final TextView tvValue;

  private ActivityBalanceRechargeResultBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout frTopBar, @NonNull LinearLayout llComplete,
      @NonNull TextView rechargeValue, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.frTopBar = frTopBar;
    this.llComplete = llComplete;
    this.rechargeValue = rechargeValue;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is this layout's root; any parent passed
    // only supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_balance_recharge_result, parent, false);
    // A true flag with a null parent fails here, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceRechargeResultBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order fr_top_bar, ll_complete, recharge_value, tv_value, and a break
    // leaves id on the failing one. For example, with recharge_value missing, two lookups succeed
    // and that id is named.
    missingId: {
      id = R.id.fr_top_bar;
      LinearLayout frTopBar = rootView.findViewById(id);
      if (frTopBar == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = rootView.findViewById(id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.recharge_value;
      TextView rechargeValue = rootView.findViewById(id);
      if (rechargeValue == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, and this cast is checked only after all four views are
      // found.
      return new ActivityBalanceRechargeResultBinding((FrameLayout) rootView, frTopBar, llComplete,
          rechargeValue, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
