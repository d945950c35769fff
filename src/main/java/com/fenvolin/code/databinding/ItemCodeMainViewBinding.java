/*
 * Holds the FrameLayout root of the item_code_main_view layout and its one required child view,
 * v_bottom_bg. inflate passes the inflated root to bind, which does a single lookup and throws a
 * NullPointerException naming the id if the child is absent.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.code.R;

public final class ItemCodeMainViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so a view of any type carrying this id satisfies bind.
   */
  @NonNull
  public final View vBottomBg;

  private ItemCodeMainViewBinding(@NonNull FrameLayout rootView, @NonNull View vBottomBg) {
    this.rootView = rootView;
    this.vBottomBg = vBottomBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodeMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodeMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_code_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodeMainViewBinding bind(@NonNull View rootView) {
    // With only one required view, bind does without the labeled block and the id variable that
    // the other bindings use for several lookups.
    View vBottomBg = rootView.findViewById(R.id.v_bottom_bg);
    if (vBottomBg == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.v_bottom_bg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCodeMainViewBinding((FrameLayout) rootView, vBottomBg);
  }
}
