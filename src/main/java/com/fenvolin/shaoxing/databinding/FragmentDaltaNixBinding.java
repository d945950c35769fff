/*
 * Binds a layout that exposes no child views: the inflate overloads load fragment_customized_bus
 * and pass the result to bind, which checks for null and casts the root to ConstraintLayout.
 */
package com.fenvolin.shaoxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.shaoxing.R;

public final class FragmentDaltaNixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentDaltaNixBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaltaNixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaltaNixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is fragment_customized_bus, so changes to this screen's views are
    // made in that layout file.
    View root = inflater.inflate(R.layout.fragment_customized_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaltaNixBinding bind(@NonNull View rootView) {
    // There are no ids to look up, so this null check and the cast below are the only ways bind
    // can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDaltaNixBinding((ConstraintLayout) rootView);
  }
}
