/*
 * Gives typed access to the views of the slide-up year-month picker built from
 * R.layout.slide_up_calendar_ym_picker. Each inflate overload creates the tree detached and passes
 * it to bind. bind fetches the text views cacel, sure and title, a divider and two WheelPicker
 * wheels by id, stops at the first one that is absent, and otherwise stores them in public fields.
 * The root is held as a FrameLayout and returned by getRoot.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.code.R;
import com.fenvolin.code.widget.wheelpicker.WheelPicker;

public final class SlideUpCalendarYmPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cacel;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  @NonNull
  public final WheelPicker wheelPicker;

  @NonNull
  public final WheelPicker wheelPicker2;

  private SlideUpCalendarYmPickerBinding(@NonNull FrameLayout rootView, @NonNull TextView cacel,
      @NonNull View divider, @NonNull TextView sure, @NonNull TextView title,
      @NonNull WheelPicker wheelPicker, @NonNull WheelPicker wheelPicker2) {
    this.rootView = rootView;
    this.cacel = cacel;
    this.divider = divider;
    this.sure = sure;
    this.title = title;
    this.wheelPicker = wheelPicker;
    this.wheelPicker2 = wheelPicker2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideUpCalendarYmPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the picker is not attached anywhere until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideUpCalendarYmPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens only through addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.slide_up_calendar_ym_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideUpCalendarYmPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the error names the
      // earliest of cacel, divider, sure, title, wheel_picker and wheel_picker2.
      id = R.id.cacel;
      TextView cacel = rootView.findViewById(id);
      if (cacel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wheel_picker;
      WheelPicker wheelPicker = rootView.findViewById(id);
      if (wheelPicker == null) {
        break missingId;
      }

      id = R.id.wheel_picker2;
      WheelPicker wheelPicker2 = rootView.findViewById(id);
      if (wheelPicker2 == null) {
        break missingId;
      }

      // The root type is checked only by this cast, so a root that is not a FrameLayout throws
      // ClassCastException after all six children were found.
      return new SlideUpCalendarYmPickerBinding((FrameLayout) rootView, cacel, divider, sure, title,
          wheelPicker, wheelPicker2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
