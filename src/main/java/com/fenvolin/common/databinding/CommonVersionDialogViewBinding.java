/*
 * Binds the common_version_dialog_view layout, a LinearLayout root with two buttons, two text
 * views and one image view, to typed fields. inflate builds the tree, optionally adds it to a
 * parent and forwards it to bind. bind checks the five ids in order and fails on the first one
 * missing, so a returned binding has no null fields.
 */
package com.fenvolin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.common.R;

public final class CommonVersionDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button updateBtn;

  @NonNull
  public final ImageView updateClose;

  private CommonVersionDialogViewBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView content, @NonNull TextView title, @NonNull Button updateBtn,
      @NonNull ImageView updateClose) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.content = content;
    this.title = title;
    this.updateBtn = updateBtn;
    this.updateClose = updateClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonVersionDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonVersionDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, if requested, is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_version_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonVersionDialogViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // id is set before each lookup, so the error names the view that failed. If title is missing,
    // updateBtn and update_close are never checked.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      Button updateBtn = rootView.findViewById(id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.update_close;
      ImageView updateClose = rootView.findViewById(id);
      if (updateClose == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new CommonVersionDialogViewBinding((LinearLayout) rootView, cancelBtn, content, title,
          updateBtn, updateClose);
    }
    // Converts the failing id to its name, so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
