/*
 * Exposes the card detail layout's views as typed fields. inflate builds the tree and hands the
 * root to bind; bind looks up nine children in a fixed order, throws naming the first one missing,
 * and otherwise builds the binding. One field, content, is not a child but the root itself, so
 * content and getRoot return the same object. Callers therefore get a fully populated binding or
 * an exception, never a partial one.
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
import androidx.viewbinding.ViewBinding;

import com.fenvolin.code.R;

public final class ActivityCardDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object as the public content field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout balanceRecord;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final LinearLayout balanceWithdraw;

  /**
   * Refers to the root itself, not a child, so changes made through content and through getRoot
   * act on one view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout llCurrentCard;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCurrentTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private; bind passes rootView twice, once as the root and once as content.
   */
  private ActivityCardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout balanceRecord, @NonNull TextView balanceValue,
      @NonNull LinearLayout balanceWithdraw, @NonNull ConstraintLayout content,
      @NonNull LinearLayout llCurrentCard, @NonNull TextView recharge, @NonNull TextView tvCardNo,
      @NonNull TextView tvCurrentTitle, @NonNull TextView tvTips, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.balanceRecord = balanceRecord;
    this.balanceValue = balanceValue;
    this.balanceWithdraw = balanceWithdraw;
    this.content = content;
    this.llCurrentCard = llCurrentCard;
    this.recharge = recharge;
    this.tvCardNo = tvCardNo;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvTips = tvTips;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back and goes to bind.
    View root = inflater.inflate(R.layout.activity_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardDetailBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Each lookup writes id first, so a break leaves the missing view's ID for the message after
      // the block.
      id = R.id.balance_record;
      LinearLayout balanceRecord = rootView.findViewById(id);
      if (balanceRecord == null) {
        break missingId;
      }

      id = R.id.balance_value;
      TextView balanceValue = rootView.findViewById(id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.balance_withdraw;
      LinearLayout balanceWithdraw = rootView.findViewById(id);
      if (balanceWithdraw == null) {
        break missingId;
      }

      // No lookup and no id change: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException here, once the first three lookups have passed
      // and before the rest run.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.ll_current_card;
      LinearLayout llCurrentCard = rootView.findViewById(id);
      if (llCurrentCard == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = rootView.findViewById(id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = rootView.findViewById(id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_current_title;
      TextView tvCurrentTitle = rootView.findViewById(id);
      if (tvCurrentTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new ActivityCardDetailBinding((ConstraintLayout) rootView, balanceRecord, balanceValue,
          balanceWithdraw, content, llCurrentCard, recharge, tvCardNo, tvCurrentTitle, tvTips,
          tvWithdraw);
    }
    // For example, with tv_tips absent, seven lookups and the root cast pass, id holds
    // R.id.tv_tips, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported at bind time instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
