/*
 * Gives typed access to the four children of the balance refund result layout. inflate creates the
 * view tree and passes its root to bind, which finds each child by ID in order and throws naming
 * the first one missing. A binding exists only if all four are present, so callers may use every
 * field without null checks; getRoot returns the ConstraintLayout root.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.code.R;

public final class ActivityBalanceRefundResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRefundStateContent;

  @NonNull
  public final TextView tvRefundAmount;

  /**
   * Typed as Button in the layout, so click handling and text both go through this field.
   */
  @NonNull
  public final Button tvRefundWithdraw;

  @NonNull
  public final TextView withdrawText;

  /**
   * Private; bind is the only path to an instance and supplies all four views non-null.
   */
  private ActivityBalanceRefundResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRefundStateContent, @NonNull TextView tvRefundAmount,
      @NonNull Button tvRefundWithdraw, @NonNull TextView withdrawText) {
    this.rootView = rootView;
    this.llRefundStateContent = llRefundStateContent;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundWithdraw = tvRefundWithdraw;
    this.withdrawText = withdrawText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceRefundResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, as addView is called on it.
   */
  @NonNull
  public static ActivityBalanceRefundResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the inflated layout and bind searches it, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_balance_refund_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceRefundResultBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is written before each lookup so the code after the block can name the view that was
      // not found.
      id = R.id.ll_refund_state_content;
      LinearLayout llRefundStateContent = rootView.findViewById(id);
      if (llRefundStateContent == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = rootView.findViewById(id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_withdraw;
      Button tvRefundWithdraw = rootView.findViewById(id);
      if (tvRefundWithdraw == null) {
        break missingId;
      }

      id = R.id.withdraw_text;
      TextView withdrawText = rootView.findViewById(id);
      if (withdrawText == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityBalanceRefundResultBinding((ConstraintLayout) rootView,
          llRefundStateContent, tvRefundAmount, tvRefundWithdraw, withdrawText);
    }
    // For example, if withdraw_text is missing, three lookups pass and id holds R.id.withdraw_text
    // when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
