/*
 * Binds the balance refund layout to typed fields so callers get every child without their own
 * lookups. inflate builds the view tree from the layout, optionally adds it to a parent, and
 * passes the root to bind. bind looks up the thirteen children in a fixed order, stops at the
 * first absent one and throws, and otherwise builds the binding through the private constructor.
 * The ConstraintLayout root is held privately and handed out by getRoot.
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

public final class ActivityBalanceRefundBinding implements ViewBinding {
  /**
   * Private and exposed only by getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btRefund;

  @NonNull
  public final LinearLayout llCardBalance;

  @NonNull
  public final LinearLayout llRefundContent;

  @NonNull
  public final TextView recharge;

  /**
   * Declared as LinearLayout; bind assigns whatever view carries this ID to a LinearLayout
   * variable, so the view's class in the layout has to match or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlRefundAccount;

  @NonNull
  public final LinearLayout rlRefundChannel;

  /**
   * Typed as plain View, so only View methods such as sizing and visibility are available on it
   * without a cast.
   */
  @NonNull
  public final View statsubarPlaceholder;

  @NonNull
  public final TextView tvCardBalance;

  @NonNull
  public final TextView tvCardBalanceTitle;

  @NonNull
  public final TextView tvRefundAccount;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundChannel;

  @NonNull
  public final TextView tvRefundTip;

  /**
   * Only bind calls this, after checking that none of the views is null.
   */
  private ActivityBalanceRefundBinding(@NonNull ConstraintLayout rootView, @NonNull Button btRefund,
      @NonNull LinearLayout llCardBalance, @NonNull LinearLayout llRefundContent,
      @NonNull TextView recharge, @NonNull LinearLayout rlRefundAccount,
      @NonNull LinearLayout rlRefundChannel, @NonNull View statsubarPlaceholder,
      @NonNull TextView tvCardBalance, @NonNull TextView tvCardBalanceTitle,
      @NonNull TextView tvRefundAccount, @NonNull TextView tvRefundAmount,
      @NonNull TextView tvRefundChannel, @NonNull TextView tvRefundTip) {
    this.rootView = rootView;
    this.btRefund = btRefund;
    this.llCardBalance = llCardBalance;
    this.llRefundContent = llRefundContent;
    this.recharge = recharge;
    this.rlRefundAccount = rlRefundAccount;
    this.rlRefundChannel = rlRefundChannel;
    this.statsubarPlaceholder = statsubarPlaceholder;
    this.tvCardBalance = tvCardBalance;
    this.tvCardBalanceTitle = tvCardBalanceTitle;
    this.tvRefundAccount = tvRefundAccount;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundChannel = tvRefundChannel;
    this.tvRefundTip = tvRefundTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is not placed in any hierarchy.
   */
  @NonNull
  public static ActivityBalanceRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is then called directly.
   */
  @NonNull
  public static ActivityBalanceRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root; with true the
    // inflater would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_balance_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so a view with a duplicate ID deeper in
   * the tree is ignored in favour of the first match found.
   */
  @NonNull
  public static ActivityBalanceRefundBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup; that stored value is what the error after the
      // block reports.
      id = R.id.bt_refund;
      Button btRefund = rootView.findViewById(id);
      if (btRefund == null) {
        break missingId;
      }

      id = R.id.ll_card_balance;
      LinearLayout llCardBalance = rootView.findViewById(id);
      if (llCardBalance == null) {
        break missingId;
      }

      id = R.id.ll_refund_content;
      LinearLayout llRefundContent = rootView.findViewById(id);
      if (llRefundContent == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = rootView.findViewById(id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.rl_refund_account;
      LinearLayout rlRefundAccount = rootView.findViewById(id);
      if (rlRefundAccount == null) {
        break missingId;
      }

      id = R.id.rl_refund_channel;
      LinearLayout rlRefundChannel = rootView.findViewById(id);
      if (rlRefundChannel == null) {
        break missingId;
      }

      // A null here breaks out just like the typed lookups; the plain View type loosens the class
      // check but not the presence check.
      id = R.id.statsubar_placeholder;
      View statsubarPlaceholder = rootView.findViewById(id);
      if (statsubarPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_card_balance;
      TextView tvCardBalance = rootView.findViewById(id);
      if (tvCardBalance == null) {
        break missingId;
      }

      id = R.id.tv_card_balance_title;
      TextView tvCardBalanceTitle = rootView.findViewById(id);
      if (tvCardBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_account;
      TextView tvRefundAccount = rootView.findViewById(id);
      if (tvRefundAccount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = rootView.findViewById(id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_channel;
      TextView tvRefundChannel = rootView.findViewById(id);
      if (tvRefundChannel == null) {
        break missingId;
      }

      id = R.id.tv_refund_tip;
      TextView tvRefundTip = rootView.findViewById(id);
      if (tvRefundTip == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the root cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityBalanceRefundBinding((ConstraintLayout) rootView, btRefund, llCardBalance,
          llRefundContent, recharge, rlRefundAccount, rlRefundChannel, statsubarPlaceholder,
          tvCardBalance, tvCardBalanceTitle, tvRefundAccount, tvRefundAmount, tvRefundChannel,
          tvRefundTip);
    }
    // For example, with tv_card_balance absent the first seven lookups pass, id then holds
    // R.id.tv_card_balance, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a broken layout fails at bind time rather than later at a
    // field's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
