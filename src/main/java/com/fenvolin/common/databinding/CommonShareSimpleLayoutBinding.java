/*
 * Gives typed access to the views of the common_share_simple_layout layout: four image views, five
 * text views and a View named line, all under a ConstraintLayout root. inflate creates the tree,
 * optionally attaches it and passes it to bind. bind resolves the ten ids in a fixed order and
 * throws on the first one that is absent. The holder is built only when every view is found, so
 * its fields are never null.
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

public final class CommonShareSimpleLayoutBinding implements ViewBinding {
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

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is a view from the
   * same tree.
   */
  private CommonShareSimpleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivMoment, @NonNull ImageView ivSaveImage,
      @NonNull ImageView ivWechat, @NonNull View line, @NonNull TextView tvAlipay,
      @NonNull TextView tvCancel, @NonNull TextView tvMoment, @NonNull TextView tvSaveImage,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.ivAlipay = ivAlipay;
    this.ivMoment = ivMoment;
    this.ivSaveImage = ivSaveImage;
    this.ivWechat = ivWechat;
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

  /**
   * No parent is given, so the root receives no layout params from a container until the caller
   * adds it.
   */
  @NonNull
  public static CommonShareSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonShareSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent is used only for layout params, and
    // attaching happens below when asked. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.common_share_simple_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonShareSimpleLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // id records the last id tried, which is the missing one on any break. For example, if
    // tv_cancel is absent the message names it, and the three ids after it are never looked up.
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

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new CommonShareSimpleLayoutBinding((ConstraintLayout) rootView, ivAlipay, ivMoment,
          ivSaveImage, ivWechat, line, tvAlipay, tvCancel, tvMoment, tvSaveImage, tvWechat);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
