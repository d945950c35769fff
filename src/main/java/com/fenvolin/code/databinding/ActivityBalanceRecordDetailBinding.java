/*
 * Holds typed references to the children of the balance record detail layout, so callers reach
 * each view through a field instead of repeated lookups. A caller either inflates the layout with
 * one of the inflate methods, which hands the new root to bind, or passes an existing root
 * straight to bind. bind resolves every child once, in a fixed order, and calls the private
 * constructor only after all are found, so any instance it returns has every field set. getRoot
 * returns the same RelativeLayout that bind received.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.code.R;

public final class ActivityBalanceRecordDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carNum;

  @NonNull
  public final TextView crateDate;

  @NonNull
  public final TextView lineNum;

  @NonNull
  public final TextView payMode;

  @NonNull
  public final TextView payStatTx;

  @NonNull
  public final Button rePay;

  /**
   * The only container among the children: a RelativeLayout, so it has no setText of its own and
   * its content lives in its own children.
   */
  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final TextView takebusDate;

  @NonNull
  public final TextView transNo;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOrderNoLb;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProprietorName;

  @NonNull
  public final TextView value;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * all fields are final and never change after this.
   */
  private ActivityBalanceRecordDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView carNum, @NonNull TextView crateDate, @NonNull TextView lineNum,
      @NonNull TextView payMode, @NonNull TextView payStatTx, @NonNull Button rePay,
      @NonNull RelativeLayout rlDiscount, @NonNull TextView takebusDate,
      @NonNull TextView transNo, @NonNull TextView tvDiscount, @NonNull TextView tvOrderNoLb,
      @NonNull TextView tvPrice, @NonNull TextView tvProprietorName, @NonNull TextView value) {
    this.rootView = rootView;
    this.carNum = carNum;
    this.crateDate = crateDate;
    this.lineNum = lineNum;
    this.payMode = payMode;
    this.payStatTx = payStatTx;
    this.rePay = rePay;
    this.rlDiscount = rlDiscount;
    this.takebusDate = takebusDate;
    this.transNo = transNo;
    this.tvDiscount = tvDiscount;
    this.tvOrderNoLb = tvOrderNoLb;
    this.tvPrice = tvPrice;
    this.tvProprietorName = tvProprietorName;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the inflater has no parent
   * to build layout params for the root from.
   */
  @NonNull
  public static ActivityBalanceRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true it is dereferenced at the
   * addView call.
   */
  @NonNull
  public static ActivityBalanceRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root itself rather than
    // the parent; attaching is done by hand below, and bind always searches the new layout.
    View root = inflater.inflate(R.layout.activity_balance_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root; it is cast to RelativeLayout only after every child is
   * found, so another root type fails with ClassCastException.
   */
  @NonNull
  public static ActivityBalanceRecordDetailBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the missing view's ID behind; setting
      // it after the null check would make the message name the previous view.
      id = R.id.car_num;
      TextView carNum = rootView.findViewById(id);
      if (carNum == null) {
        break missingId;
      }

      id = R.id.crate_date;
      TextView crateDate = rootView.findViewById(id);
      if (crateDate == null) {
        break missingId;
      }

      id = R.id.line_num;
      TextView lineNum = rootView.findViewById(id);
      if (lineNum == null) {
        break missingId;
      }

      id = R.id.pay_mode;
      TextView payMode = rootView.findViewById(id);
      if (payMode == null) {
        break missingId;
      }

      id = R.id.pay_stat_tx;
      TextView payStatTx = rootView.findViewById(id);
      if (payStatTx == null) {
        break missingId;
      }

      id = R.id.re_pay;
      Button rePay = rootView.findViewById(id);
      if (rePay == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      RelativeLayout rlDiscount = rootView.findViewById(id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.takebus_date;
      TextView takebusDate = rootView.findViewById(id);
      if (takebusDate == null) {
        break missingId;
      }

      id = R.id.trans_no;
      TextView transNo = rootView.findViewById(id);
      if (transNo == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_order_no_lb;
      TextView tvOrderNoLb = rootView.findViewById(id);
      if (tvOrderNoLb == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_proprietor_name;
      TextView tvProprietorName = rootView.findViewById(id);
      if (tvProprietorName == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed.
      return new ActivityBalanceRecordDetailBinding((RelativeLayout) rootView, carNum, crateDate,
          lineNum, payMode, payStatTx, rePay, rlDiscount, takebusDate, transNo, tvDiscount,
          tvOrderNoLb, tvPrice, tvProprietorName, value);
    }
    // For example, if the layout lacks pay_mode, the first three lookups pass, id holds
    // R.id.pay_mode at the break, and getResourceName yields a name of the form
    // package:id/pay_mode.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, with its name in the message, instead of as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
