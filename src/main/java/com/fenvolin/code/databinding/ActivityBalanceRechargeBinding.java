/*
 * Holds references to the views of the balance recharge layout, whose root is a NestedScrollView.
 * inflate builds R.layout.activity_balance_recharge and passes the tree to bind, which finds
 * sixteen child views by id in a fixed order, takes the root itself as scrollView, and builds the
 * instance. A missing view ends construction with a NullPointerException naming the first absent
 * id.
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
import androidx.core.widget.NestedScrollView;

import com.fenvolin.code.R;

import androidx.viewbinding.ViewBinding;

/**
 * All seventeen public fields are final and non-null once built, and rootView and scrollView hold
 * the same object.
 */
public final class ActivityBalanceRechargeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btRecharge;

  @NonNull
  public final ConstraintLayout clRechargeAmount;

  @NonNull
  public final LinearLayout llAllChannels;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llRideActivity;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same reference that
   * getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View statsubarPlaceholder;

  /**
   * bind looks up the six amount fields in the order 10, 100, 20, 200, 30, 50, so when several are
   * missing, the first in that order is the one reported.
   */
  @NonNull
  public final TextView tvBalance10;

  @NonNull
  public final TextView tvBalance100;

  @NonNull
  public final TextView tvBalance20;

  @NonNull
  public final TextView tvBalance200;

  @NonNull
  public final TextView tvBalance30;

  @NonNull
  public final TextView tvBalance50;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvRechargeTitle;

  @NonNull
  public final TextView tvRechargeValue;

  @NonNull
  public final TextView tvRideActivity;

  /**
   * Parameter order must line up with the argument list in bind; the six amount TextViews are
   * adjacent and share a type, so a swapped pair would compile and bind the wrong amounts.
   */
  private ActivityBalanceRechargeBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btRecharge, @NonNull ConstraintLayout clRechargeAmount,
      @NonNull LinearLayout llAllChannels, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llRideActivity, @NonNull NestedScrollView scrollView,
      @NonNull View statsubarPlaceholder, @NonNull TextView tvBalance10,
      @NonNull TextView tvBalance100, @NonNull TextView tvBalance20, @NonNull TextView tvBalance200,
      @NonNull TextView tvBalance30, @NonNull TextView tvBalance50, @NonNull TextView tvCardNo,
      @NonNull TextView tvRechargeTitle, @NonNull TextView tvRechargeValue,
      @NonNull TextView tvRideActivity) {
    this.rootView = rootView;
    this.btRecharge = btRecharge;
    this.clRechargeAmount = clRechargeAmount;
    this.llAllChannels = llAllChannels;
    this.llCard = llCard;
    this.llRideActivity = llRideActivity;
    this.scrollView = scrollView;
    this.statsubarPlaceholder = statsubarPlaceholder;
    this.tvBalance10 = tvBalance10;
    this.tvBalance100 = tvBalance100;
    this.tvBalance20 = tvBalance20;
    this.tvBalance200 = tvBalance200;
    this.tvBalance30 = tvBalance30;
    this.tvBalance50 = tvBalance50;
    this.tvCardNo = tvCardNo;
    this.tvRechargeTitle = tvRechargeTitle;
    this.tvRechargeValue = tvRechargeValue;
    this.tvRideActivity = tvRideActivity;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the returned view is this layout's root, not the parent; a
    // given parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_balance_recharge, parent, false);
    // attachToParent true requires a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a NestedScrollView and which holds all sixteen ids; a view of
   * the wrong class under an id throws ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityBalanceRechargeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // Each break skips the return and jumps to the error path with id still set to the failed
    // lookup. For example, with ll_card missing, three lookups succeed, id is left at
    // R.id.ll_card, and that name is reported.
    missingId: {
      id = R.id.bt_recharge;
      Button btRecharge = rootView.findViewById(id);
      if (btRecharge == null) {
        break missingId;
      }

      id = R.id.cl_recharge_amount;
      ConstraintLayout clRechargeAmount = rootView.findViewById(id);
      if (clRechargeAmount == null) {
        break missingId;
      }

      id = R.id.ll_all_channels;
      LinearLayout llAllChannels = rootView.findViewById(id);
      if (llAllChannels == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_ride_activity;
      LinearLayout llRideActivity = rootView.findViewById(id);
      if (llRideActivity == null) {
        break missingId;
      }

      // This cast runs after five lookups but before the rest, so a root of another type throws
      // ClassCastException here even if later ids are also missing; no id is needed because the
      // root is used directly.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.statsubar_placeholder;
      View statsubarPlaceholder = rootView.findViewById(id);
      if (statsubarPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_balance_10;
      TextView tvBalance10 = rootView.findViewById(id);
      if (tvBalance10 == null) {
        break missingId;
      }

      id = R.id.tv_balance_100;
      TextView tvBalance100 = rootView.findViewById(id);
      if (tvBalance100 == null) {
        break missingId;
      }

      id = R.id.tv_balance_20;
      TextView tvBalance20 = rootView.findViewById(id);
      if (tvBalance20 == null) {
        break missingId;
      }

      id = R.id.tv_balance_200;
      TextView tvBalance200 = rootView.findViewById(id);
      if (tvBalance200 == null) {
        break missingId;
      }

      id = R.id.tv_balance_30;
      TextView tvBalance30 = rootView.findViewById(id);
      if (tvBalance30 == null) {
        break missingId;
      }

      id = R.id.tv_balance_50;
      TextView tvBalance50 = rootView.findViewById(id);
      if (tvBalance50 == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = rootView.findViewById(id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_recharge_title;
      TextView tvRechargeTitle = rootView.findViewById(id);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_value;
      TextView tvRechargeValue = rootView.findViewById(id);
      if (tvRechargeValue == null) {
        break missingId;
      }

      id = R.id.tv_ride_activity;
      TextView tvRideActivity = rootView.findViewById(id);
      if (tvRideActivity == null) {
        break missingId;
      }

      // The root is cast a second time here, and this cast always succeeds because the same cast
      // already passed above.
      return new ActivityBalanceRechargeBinding((NestedScrollView) rootView, btRecharge,
          clRechargeAmount, llAllChannels, llCard, llRideActivity, scrollView,
          statsubarPlaceholder, tvBalance10, tvBalance100, tvBalance20, tvBalance200, tvBalance30,
          tvBalance50, tvCardNo, tvRechargeTitle, tvRechargeValue, tvRideActivity);
    }
    // getResourceName gives the readable package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
