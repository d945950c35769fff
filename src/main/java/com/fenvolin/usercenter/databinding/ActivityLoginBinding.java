/*
 * Holds typed references to the seven views of the activity_login layout: two EditTexts, two
 * ImageViews and three TextViews under a ConstraintLayout root. Both inflate methods inflate the
 * layout detached, attach it to the parent only on request and finish in bind, which can also take
 * a root inflated elsewhere. bind resolves each view by id and fails with a NullPointerException
 * naming the first one it cannot find.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.usercenter.R;

public final class ActivityLoginBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText etPhone;

  public final EditText etVerifyCode;

  public final ImageView ivCheck;

  public final ImageView ivTopBg;

  public final TextView tvLogin;

  public final TextView tvLoginProtocol;

  public final TextView tvVerifyCode;

  private ActivityLoginBinding(ConstraintLayout rootView, EditText etPhone, EditText etVerifyCode,
      ImageView ivCheck, ImageView ivTopBg, TextView tvLogin, TextView tvLoginProtocol,
      TextView tvVerifyCode) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivCheck = ivCheck;
    this.ivTopBg = ivTopBg;
    this.tvLogin = tvLogin;
    this.tvLoginProtocol = tvLoginProtocol;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. With attachToParent true it
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    int id;
    // Lookups run in order from et_phone to tv_verify_code, and the first null one breaks out with
    // id still set to it. For example, a missing iv_check is the one reported even if tv_login is
    // also missing.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_protocol;
      TextView tvLoginProtocol = rootView.findViewById(id);
      if (tvLoginProtocol == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = rootView.findViewById(id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, etPhone, etVerifyCode, ivCheck,
          ivTopBg, tvLogin, tvLoginProtocol, tvVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
