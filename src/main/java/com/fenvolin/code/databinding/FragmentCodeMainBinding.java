/*
 * Holds typed references to the thirteen child views of the fragment_code_main layout, including a
 * MagicIndicator and a NoScrollViewPager, along with its ConstraintLayout root. Both inflate
 * overloads inflate the layout and hand the root to bind. bind checks each required id in order
 * and builds the object through the private constructor. The first missing id aborts with a
 * NullPointerException that names it, so a returned binding has no null fields.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.code.R;
import com.fenvolin.common.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCodeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTabBus;

  @NonNull
  public final ImageView ivTabCustomBus;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llBus;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final MagicIndicator mgIndicators;

  @NonNull
  public final TextView tvEmployee;

  @NonNull
  public final TextView tvTabBus;

  @NonNull
  public final TextView tvTabCustomBus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View vStatusBarPalcehoder;

  @NonNull
  public final NoScrollViewPager vpPages;

  /**
   * Private: only bind creates instances, and only after every lookup has succeeded.
   */
  private FragmentCodeMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTabBus,
      @NonNull ImageView ivTabCustomBus, @NonNull ImageView ivTopBg, @NonNull LinearLayout llBus,
      @NonNull LinearLayout llCustom, @NonNull LinearLayout llTitle,
      @NonNull MagicIndicator mgIndicators, @NonNull TextView tvEmployee, @NonNull TextView tvTabBus,
      @NonNull TextView tvTabCustomBus, @NonNull TextView tvTitle,
      @NonNull View vStatusBarPalcehoder, @NonNull NoScrollViewPager vpPages) {
    this.rootView = rootView;
    this.ivTabBus = ivTabBus;
    this.ivTabCustomBus = ivTabCustomBus;
    this.ivTopBg = ivTopBg;
    this.llBus = llBus;
    this.llCustom = llCustom;
    this.llTitle = llTitle;
    this.mgIndicators = mgIndicators;
    this.tvEmployee = tvEmployee;
    this.tvTabBus = tvTabBus;
    this.tvTabCustomBus = tvTabCustomBus;
    this.tvTitle = tvTitle;
    this.vStatusBarPalcehoder = vStatusBarPalcehoder;
    this.vpPages = vpPages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the inflater then has no parent from which to build layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. parent only supplies layout params, and attaching is done by
    // the addView below so that it happens before bind runs.
    View root = inflater.inflate(R.layout.fragment_code_main, parent, false);
    // A true value requires a non-null parent, because addView is called on it directly. In that
    // case a missing view is reported only after the root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeMainBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // Any break leaves the block and falls through to the throw below; id still holds the id of
    // the lookup that failed.
    missingId: {
      // The order matters for the message: if both ll_bus and vp_pages are missing, only ll_bus is
      // reported.
      id = R.id.iv_tab_bus;
      ImageView ivTabBus = rootView.findViewById(id);
      if (ivTabBus == null) {
        break missingId;
      }

      id = R.id.iv_tab_custom_bus;
      ImageView ivTabCustomBus = rootView.findViewById(id);
      if (ivTabCustomBus == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_bus;
      LinearLayout llBus = rootView.findViewById(id);
      if (llBus == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayout llCustom = rootView.findViewById(id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mg_indicators;
      MagicIndicator mgIndicators = rootView.findViewById(id);
      if (mgIndicators == null) {
        break missingId;
      }

      id = R.id.tv_employee;
      TextView tvEmployee = rootView.findViewById(id);
      if (tvEmployee == null) {
        break missingId;
      }

      id = R.id.tv_tab_bus;
      TextView tvTabBus = rootView.findViewById(id);
      if (tvTabBus == null) {
        break missingId;
      }

      id = R.id.tv_tab_custom_bus;
      TextView tvTabCustomBus = rootView.findViewById(id);
      if (tvTabCustomBus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_status_bar_palcehoder;
      View vStatusBarPalcehoder = rootView.findViewById(id);
      if (vStatusBarPalcehoder == null) {
        break missingId;
      }

      id = R.id.vp_pages;
      NoScrollViewPager vpPages = rootView.findViewById(id);
      if (vpPages == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCodeMainBinding((ConstraintLayout) rootView, ivTabBus, ivTabCustomBus,
          ivTopBg, llBus, llCustom, llTitle, mgIndicators, tvEmployee, tvTabBus, tvTabCustomBus,
          tvTitle, vStatusBarPalcehoder, vpPages);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
