/*
 * Holds typed references to the six views of the activity_bind_idcard layout: a Button, an
 * EditText, two TextViews and two ConstraintLayouts. inflate inflates the layout detached,
 * attaches it to the parent only when asked, then hands the root to bind. bind resolves every view
 * by id and builds the holder. The root passed to bind must itself be a ConstraintLayout.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.usercenter.R;

public final class ActivityBindIdcardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btSave;

  public final ConstraintLayout constraintLayout;

  public final EditText etIdcard;

  public final ConstraintLayout linearLayout;

  public final TextView tvIdName;

  public final TextView tvIdType;

  private ActivityBindIdcardBinding(ConstraintLayout rootView, Button btSave,
      ConstraintLayout constraintLayout, EditText etIdcard, ConstraintLayout linearLayout,
      TextView tvIdName, TextView tvIdType) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.constraintLayout = constraintLayout;
    this.etIdcard = etIdcard;
    this.linearLayout = linearLayout;
    this.tvIdName = tvIdName;
    this.tvIdType = tvIdType;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static ActivityBindIdcardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBindIdcardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters without attaching. The explicit
    // addView below does the attaching, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_bind_idcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBindIdcardBinding bind(View rootView) {
    int id;
    // Views are checked in a fixed order, and the block is left at the first null lookup with id
    // still holding the failed id. So if both et_idcard and tv_id_type are missing, only et_idcard
    // is named in the exception.
    missingId: {
      id = R.id.bt_save;
      Button btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et_idcard;
      EditText etIdcard = rootView.findViewById(id);
      if (etIdcard == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_id_name;
      TextView tvIdName = rootView.findViewById(id);
      if (tvIdName == null) {
        break missingId;
      }

      id = R.id.tv_id_type;
      TextView tvIdType = rootView.findViewById(id);
      if (tvIdType == null) {
        break missingId;
      }

      return new ActivityBindIdcardBinding((ConstraintLayout) rootView, btSave, constraintLayout,
          etIdcard, linearLayout, tvIdName, tvIdType);
    }
    // getResourceName turns the numeric id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
