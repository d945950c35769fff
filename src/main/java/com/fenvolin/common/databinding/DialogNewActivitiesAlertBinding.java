/*
 * Gives typed access to the new-activities alert layout: an indicator row, a close image and an
 * image pager inside a LinearLayout root. The inflate overloads build the tree from
 * R.layout.dialog_new_activities_alert and pass it to bind. bind looks up the three children in
 * order and throws on the first missing one. getRoot returns the same LinearLayout that bind cast
 * from its argument.
 */
package com.fenvolin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvolin.common.R;

public final class DialogNewActivitiesAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final ImageView newActivitiesClose;

  @NonNull
  public final ViewPager vpImages;

  private DialogNewActivitiesAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIndicator, @NonNull ImageView newActivitiesClose,
      @NonNull ViewPager vpImages) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.newActivitiesClose = newActivitiesClose;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewActivitiesAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewActivitiesAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_new_activities_alert, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewActivitiesAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checked in order ll_indicator, new_activities_close, vp_images; a break leaves id set to the
    // first of these that is not found.
    missingId: {
      id = R.id.ll_indicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.new_activities_close;
      ImageView newActivitiesClose = rootView.findViewById(id);
      if (newActivitiesClose == null) {
        break missingId;
      }

      id = R.id.vp_images;
      // The generic findViewById result is cast on assignment, so a view with this id that is not
      // a ViewPager raises ClassCastException here instead of reaching the null check.
      ViewPager vpImages = rootView.findViewById(id);
      if (vpImages == null) {
        break missingId;
      }

      return new DialogNewActivitiesAlertBinding((LinearLayout) rootView, llIndicator,
          newActivitiesClose, vpImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
