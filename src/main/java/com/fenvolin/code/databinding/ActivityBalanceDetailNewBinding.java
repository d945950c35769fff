/*
 * Holds typed references to the views of the balance detail layout so callers reach them without
 * repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.activity_balance_detail_new and hands it to bind, which finds twenty-one child views by
 * id in a fixed order and passes them, with the root, to the private constructor. bind can also
 * wrap a tree inflated elsewhere. If any required view is absent, no instance is made, and a
 * NullPointerException names the first id that failed.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolin.code.R;
import com.fenvolin.common.widget.roundcorner.RCImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Instances cannot change once built: every field is final and is set only by the private
 * constructor, which is called only from bind after each lookup has returned a view.
 */
public final class ActivityBalanceDetailNewBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field stays non-null for the life of the binding, because bind throws instead
   * of constructing when any lookup comes back null.
   */
  @NonNull
  public final RCImageView ivBalanceState;

  @NonNull
  public final LinearLayout llApplyTime;

  @NonNull
  public final LinearLayout llAuditTime;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRealRefund;

  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final LinearLayout llRefundFailureDesc;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView tvApplyTimeName;

  @NonNull
  public final TextView tvApplyTimeValue;

  @NonNull
  public final TextView tvAuditTimeName;

  @NonNull
  public final TextView tvAuditTimeValue;

  @NonNull
  public final TextView tvBalanceDes;

  @NonNull
  public final TextView tvBalanceState;

  @NonNull
  public final TextView tvOrderPriceName;

  @NonNull
  public final TextView tvOrderPriceValue;

  @NonNull
  public final TextView tvRealRefundName;

  @NonNull
  public final TextView tvRealRefundValue;

  @NonNull
  public final TextView tvRefundName;

  @NonNull
  public final TextView tvRefundValue;

  /**
   * Parameter order must match the argument list in bind; many parameters share a type, so a
   * swapped pair of TextViews would still compile but point fields at the wrong views.
   */
  private ActivityBalanceDetailNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView ivBalanceState, @NonNull LinearLayout llApplyTime,
      @NonNull LinearLayout llAuditTime, @NonNull LinearLayout llChannel,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llRealRefund,
      @NonNull LinearLayout llRefund, @NonNull LinearLayout llRefundFailureDesc,
      @NonNull LinearLayout llState, @NonNull TextView tvApplyTimeName,
      @NonNull TextView tvApplyTimeValue, @NonNull TextView tvAuditTimeName,
      @NonNull TextView tvAuditTimeValue, @NonNull TextView tvBalanceDes,
      @NonNull TextView tvBalanceState, @NonNull TextView tvOrderPriceName,
      @NonNull TextView tvOrderPriceValue, @NonNull TextView tvRealRefundName,
      @NonNull TextView tvRealRefundValue, @NonNull TextView tvRefundName,
      @NonNull TextView tvRefundValue) {
    this.rootView = rootView;
    this.ivBalanceState = ivBalanceState;
    this.llApplyTime = llApplyTime;
    this.llAuditTime = llAuditTime;
    this.llChannel = llChannel;
    this.llContent = llContent;
    this.llRealRefund = llRealRefund;
    this.llRefund = llRefund;
    this.llRefundFailureDesc = llRefundFailureDesc;
    this.llState = llState;
    this.tvApplyTimeName = tvApplyTimeName;
    this.tvApplyTimeValue = tvApplyTimeValue;
    this.tvAuditTimeName = tvAuditTimeName;
    this.tvAuditTimeValue = tvAuditTimeValue;
    this.tvBalanceDes = tvBalanceDes;
    this.tvBalanceState = tvBalanceState;
    this.tvOrderPriceName = tvOrderPriceName;
    this.tvOrderPriceValue = tvOrderPriceValue;
    this.tvRealRefundName = tvRealRefundName;
    this.tvRealRefundValue = tvRealRefundValue;
    this.tvRefundName = tvRefundName;
    this.tvRefundValue = tvRefundValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the layout file are not applied, and the caller
   * must place the returned root itself.
   */
  @NonNull
  public static ActivityBalanceDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, even when attachToParent is true, so the inflater returns
    // this layout's root rather than the parent; passing the parent still lets the root's layout
    // params be built for that parent type.
    View root = inflater.inflate(R.layout.activity_balance_detail_new, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all twenty-one ids, and findViewById also checks
   * rootView itself. A view found under an id but of another class fails with ClassCastException
   * at its assignment.
   */
  @NonNull
  public static ActivityBalanceDetailNewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and lands on the error path, with id
    // still holding the failed lookup. For example, if ll_channel is missing, the first three
    // lookups succeed, id becomes R.id.ll_channel, and that name is reported even if later views
    // are missing too.
    missingId: {
      id = R.id.iv_balance_state;
      RCImageView ivBalanceState = rootView.findViewById(id);
      if (ivBalanceState == null) {
        break missingId;
      }

      id = R.id.ll_apply_time;
      LinearLayout llApplyTime = rootView.findViewById(id);
      if (llApplyTime == null) {
        break missingId;
      }

      id = R.id.ll_audit_time;
      LinearLayout llAuditTime = rootView.findViewById(id);
      if (llAuditTime == null) {
        break missingId;
      }

      id = R.id.ll_channel;
      LinearLayout llChannel = rootView.findViewById(id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_real_refund;
      LinearLayout llRealRefund = rootView.findViewById(id);
      if (llRealRefund == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      LinearLayout llRefund = rootView.findViewById(id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.ll_refund_failure_desc;
      LinearLayout llRefundFailureDesc = rootView.findViewById(id);
      if (llRefundFailureDesc == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.tv_apply_time_name;
      TextView tvApplyTimeName = rootView.findViewById(id);
      if (tvApplyTimeName == null) {
        break missingId;
      }

      id = R.id.tv_apply_time_value;
      TextView tvApplyTimeValue = rootView.findViewById(id);
      if (tvApplyTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_audit_time_name;
      TextView tvAuditTimeName = rootView.findViewById(id);
      if (tvAuditTimeName == null) {
        break missingId;
      }

      id = R.id.tv_audit_time_value;
      TextView tvAuditTimeValue = rootView.findViewById(id);
      if (tvAuditTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_balance_des;
      TextView tvBalanceDes = rootView.findViewById(id);
      if (tvBalanceDes == null) {
        break missingId;
      }

      id = R.id.tv_balance_state;
      TextView tvBalanceState = rootView.findViewById(id);
      if (tvBalanceState == null) {
        break missingId;
      }

      id = R.id.tv_order_price_name;
      TextView tvOrderPriceName = rootView.findViewById(id);
      if (tvOrderPriceName == null) {
        break missingId;
      }

      id = R.id.tv_order_price_value;
      TextView tvOrderPriceValue = rootView.findViewById(id);
      if (tvOrderPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_real_refund_name;
      TextView tvRealRefundName = rootView.findViewById(id);
      if (tvRealRefundName == null) {
        break missingId;
      }

      id = R.id.tv_real_refund_value;
      TextView tvRealRefundValue = rootView.findViewById(id);
      if (tvRealRefundValue == null) {
        break missingId;
      }

      id = R.id.tv_refund_name;
      TextView tvRefundName = rootView.findViewById(id);
      if (tvRefundName == null) {
        break missingId;
      }

      id = R.id.tv_refund_value;
      TextView tvRefundValue = rootView.findViewById(id);
      if (tvRefundValue == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a tree that lacks a view is reported as a
      // missing id before a wrong root type could raise ClassCastException.
      return new ActivityBalanceDetailNewBinding((ConstraintLayout) rootView, ivBalanceState,
          llApplyTime, llAuditTime, llChannel, llContent, llRealRefund, llRefund,
          llRefundFailureDesc, llState, tvApplyTimeName, tvApplyTimeValue, tvAuditTimeName,
          tvAuditTimeValue, tvBalanceDes, tvBalanceState, tvOrderPriceName, tvOrderPriceValue,
          tvRealRefundName, tvRealRefundValue, tvRefundName, tvRefundValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
