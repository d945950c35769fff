/*
 * Gives typed access to the share-dialog layout: four image views, five text views, a plain View
 * named line, and the root. The inflate overloads build the tree from R.layout.dialog_common_share
 * and hand the root to bind. bind resolves nine children by id in a fixed order and stops at the
 * first one it cannot find, reporting that id's resource name in a NullPointerException. Every
 * field is final and is set only through the private constructor, which bind calls after all its
 * null checks pass. A binding therefore never holds a null view.
 */
package com.fenvolin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.common.R;

public final class DialogCommonShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivMoment;

  @NonNull
  public final ImageView ivSaveImage;

  @NonNull
  public final ImageView ivWechat;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout layoutShare;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvSaveImage;

  @NonNull
  public final TextView tvWechat;

  private DialogCommonShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivMoment, @NonNull ImageView ivSaveImage, @NonNull ImageView ivWechat,
      @NonNull ConstraintLayout layoutShare, @NonNull View line, @NonNull TextView tvAlipay,
      @NonNull TextView tvCancel, @NonNull TextView tvMoment, @NonNull TextView tvSaveImage,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.ivAlipay = ivAlipay;
    this.ivMoment = ivMoment;
    this.ivSaveImage = ivSaveImage;
    this.ivWechat = ivWechat;
    this.layoutShare = layoutShare;
    this.line = line;
    this.tvAlipay = tvAlipay;
    this.tvCancel = tvCancel;
    this.tvMoment = tvMoment;
    this.tvSaveImage = tvSaveImage;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToRoot stays false so the call
    // returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_common_share, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonShareBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so the break leaves it pointing at the
    // first missing view. For example, if iv_moment and tv_cancel are both absent, only iv_moment
    // is reported, because its check comes earlier.
    missingId: {
      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_moment;
      ImageView ivMoment = rootView.findViewById(id);
      if (ivMoment == null) {
        break missingId;
      }

      id = R.id.iv_save_image;
      ImageView ivSaveImage = rootView.findViewById(id);
      if (ivSaveImage == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      // This step has no id check; the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout, before line or any text view is looked up.
      ConstraintLayout layoutShare = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = rootView.findViewById(id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_moment;
      TextView tvMoment = rootView.findViewById(id);
      if (tvMoment == null) {
        break missingId;
      }

      id = R.id.tv_save_image;
      TextView tvSaveImage = rootView.findViewById(id);
      if (tvSaveImage == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field; it is the same object
      // already stored in layoutShare.
      return new DialogCommonShareBinding((ConstraintLayout) rootView, ivAlipay, ivMoment,
          ivSaveImage, ivWechat, layoutShare, line, tvAlipay, tvCancel, tvMoment, tvSaveImage,
          tvWechat);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // message shows the readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
