/*
 * Binds the pay-again dialog layout to typed fields: a LinearLayout root holding two text views
 * and a RecyclerView. inflate builds the tree and passes it to bind, which finds the three
 * children in order and throws naming the first one absent. Callers get either a complete binding
 * or an exception.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.code.R;

public final class DialogPayAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The name is used as it appears in the layout's ID, cacel.
   */
  @NonNull
  public final TextView cacel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView rvPayAgainWay;

  /**
   * Private; only bind creates instances, after checking all three views.
   */
  private DialogPayAgainBinding(@NonNull LinearLayout rootView, @NonNull TextView cacel,
      @NonNull TextView confirm, @NonNull RecyclerView rvPayAgainWay) {
    this.rootView = rootView;
    this.cacel = cacel;
    this.confirm = confirm;
    this.rvPayAgainWay = rvPayAgainWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, used directly by addView.
   */
  @NonNull
  public static DialogPayAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so bind receives the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_pay_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayAgainBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so the message after the block names the view that was not
      // found.
      id = R.id.cacel;
      TextView cacel = rootView.findViewById(id);
      if (cacel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.rv_pay_again_way;
      RecyclerView rvPayAgainWay = rootView.findViewById(id);
      if (rvPayAgainWay == null) {
        break missingId;
      }

      // Runs only when all three views exist; the cast needs a LinearLayout root.
      return new DialogPayAgainBinding((LinearLayout) rootView, cacel, confirm, rvPayAgainWay);
    }
    // For example, if rv_pay_again_way is missing, cacel and confirm pass and id holds
    // R.id.rv_pay_again_way when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
