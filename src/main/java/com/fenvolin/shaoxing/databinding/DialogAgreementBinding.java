/*
 * Gives typed access to the eight child views of the dialog_agreement layout, which sit under a
 * ConstraintLayout root. They are two Buttons, two plain Views, a MyScrollView and three
 * TextViews. Inflation through either inflate overload ends in bind, which resolves each child by
 * id in a fixed order. It builds the binding only when every child is found; otherwise it throws a
 * NullPointerException naming the first absent id. The fields are final, so a binding stays tied
 * to the tree it was built from.
 */
package com.fenvolin.shaoxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.common.widget.MyScrollView;
import com.fenvolin.shaoxing.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineVertical;

  /**
   * bind needs the element under the scrollView id to be a MyScrollView or a subclass, or the
   * typed lookup throws ClassCastException.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView tvDialogAgreement;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull View lineHorizontal, @NonNull View lineVertical,
      @NonNull MyScrollView scrollView, @NonNull TextView tvDialogAgreement,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.scrollView = scrollView;
    this.tvDialogAgreement = tvDialogAgreement;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params here. Adding the view is
    // left to the explicit addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Breaks out to the shared throw with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // The typed assignment from findViewById fails with ClassCastException if the view under
      // this id is not a Button, rather than reaching the missing-view throw.
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.line_horizontal;
      View lineHorizontal = rootView.findViewById(id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      View lineVertical = rootView.findViewById(id);
      if (lineVertical == null) {
        break missingId;
      }

      // This id is spelled scrollView, in camelCase unlike the others, and the layout must keep
      // that exact name for the lookup to succeed.
      id = R.id.scrollView;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_agreement;
      TextView tvDialogAgreement = rootView.findViewById(id);
      if (tvDialogAgreement == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Arguments are positional and several share a type: the two Buttons, the two Views and the
      // three TextViews. Swapping any such pair would compile yet wire the wrong view to a field.
      return new DialogAgreementBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          lineHorizontal, lineVertical, scrollView, tvDialogAgreement, tvDialogContent,
          tvDialogTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names the view
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
