/*
 * Holds typed references to the views of the fragment_code layout, so callers can reach them
 * without doing their own lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up each
 * required child by id in a fixed order and builds the object through the private constructor. If
 * any id is absent, bind throws a NullPointerException naming the first missing one, so a returned
 * binding never holds a null view.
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
import com.youth.banner.Banner;

/**
 * Instances do not change after construction: every field is final and is set once in the
 * constructor, which only bind calls.
 */
public final class FragmentCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivCodeRefresh;

  @NonNull
  public final ImageView ivException;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAccountBalance;

  @NonNull
  public final LinearLayout llAccountBalanceData;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llCodeContainer;

  @NonNull
  public final LinearLayout llCodeRefresh;

  @NonNull
  public final LinearLayout llCodeView;

  @NonNull
  public final LinearLayout llExceptionView;

  @NonNull
  public final LinearLayout llGuideView;

  @NonNull
  public final LinearLayout llRideActivity;

  @NonNull
  public final LinearLayout llRideOrder;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCodeRefresh;

  @NonNull
  public final TextView tvExceptionDetail;

  @NonNull
  public final TextView tvExceptionTitle;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvRideActivity;

  /**
   * Private so that bind, after all its null checks, is the only way to build an instance; the
   * arguments are stored as given.
   */
  private FragmentCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivCode, @NonNull ImageView ivCodeRefresh, @NonNull ImageView ivException,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llAccountBalance,
      @NonNull LinearLayout llAccountBalanceData, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llCodeContainer, @NonNull LinearLayout llCodeRefresh,
      @NonNull LinearLayout llCodeView, @NonNull LinearLayout llExceptionView,
      @NonNull LinearLayout llGuideView, @NonNull LinearLayout llRideActivity,
      @NonNull LinearLayout llRideOrder, @NonNull LinearLayout llUserInfo, @NonNull TextView tvAction,
      @NonNull TextView tvCardNo, @NonNull TextView tvCodeRefresh,
      @NonNull TextView tvExceptionDetail, @NonNull TextView tvExceptionTitle,
      @NonNull TextView tvGuide, @NonNull TextView tvRideActivity) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivCode = ivCode;
    this.ivCodeRefresh = ivCodeRefresh;
    this.ivException = ivException;
    this.ivLogo = ivLogo;
    this.llAccountBalance = llAccountBalance;
    this.llAccountBalanceData = llAccountBalanceData;
    this.llCard = llCard;
    this.llCodeContainer = llCodeContainer;
    this.llCodeRefresh = llCodeRefresh;
    this.llCodeView = llCodeView;
    this.llExceptionView = llExceptionView;
    this.llGuideView = llGuideView;
    this.llRideActivity = llRideActivity;
    this.llRideOrder = llRideOrder;
    this.llUserInfo = llUserInfo;
    this.tvAction = tvAction;
    this.tvCardNo = tvCardNo;
    this.tvCodeRefresh = tvCodeRefresh;
    this.tvExceptionDetail = tvExceptionDetail;
    this.tvExceptionTitle = tvExceptionTitle;
    this.tvGuide = tvGuide;
    this.tvRideActivity = tvRideActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; with a null parent the inflater cannot build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Here parent
    // only gives the root layout params that match it, and any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_code, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCodeBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // Every failed lookup breaks out of this labeled block straight to the throw after it;
    // reaching the return inside means all 23 views were found.
    missingId: {
      // Each step writes id before its lookup, so on a break id is the id that failed. The lookups
      // run in this order, and that order decides what is reported: if both iv_code and tv_guide
      // are missing, the message names iv_code.
      id = R.id.banner;
      // findViewById searches rootView and all its descendants, so an id on the root itself would
      // also match.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_code_refresh;
      ImageView ivCodeRefresh = rootView.findViewById(id);
      if (ivCodeRefresh == null) {
        break missingId;
      }

      id = R.id.iv_exception;
      ImageView ivException = rootView.findViewById(id);
      if (ivException == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_account_balance;
      LinearLayout llAccountBalance = rootView.findViewById(id);
      if (llAccountBalance == null) {
        break missingId;
      }

      id = R.id.ll_account_balance_data;
      LinearLayout llAccountBalanceData = rootView.findViewById(id);
      if (llAccountBalanceData == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_code_container;
      LinearLayout llCodeContainer = rootView.findViewById(id);
      if (llCodeContainer == null) {
        break missingId;
      }

      id = R.id.ll_code_refresh;
      LinearLayout llCodeRefresh = rootView.findViewById(id);
      if (llCodeRefresh == null) {
        break missingId;
      }

      id = R.id.ll_code_view;
      LinearLayout llCodeView = rootView.findViewById(id);
      if (llCodeView == null) {
        break missingId;
      }

      id = R.id.ll_exception_view;
      LinearLayout llExceptionView = rootView.findViewById(id);
      if (llExceptionView == null) {
        break missingId;
      }

      id = R.id.ll_guide_view;
      LinearLayout llGuideView = rootView.findViewById(id);
      if (llGuideView == null) {
        break missingId;
      }

      id = R.id.ll_ride_activity;
      LinearLayout llRideActivity = rootView.findViewById(id);
      if (llRideActivity == null) {
        break missingId;
      }

      id = R.id.ll_ride_order;
      LinearLayout llRideOrder = rootView.findViewById(id);
      if (llRideOrder == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = rootView.findViewById(id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_code_refresh;
      TextView tvCodeRefresh = rootView.findViewById(id);
      if (tvCodeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_exception_detail;
      TextView tvExceptionDetail = rootView.findViewById(id);
      if (tvExceptionDetail == null) {
        break missingId;
      }

      id = R.id.tv_exception_title;
      TextView tvExceptionTitle = rootView.findViewById(id);
      if (tvExceptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_ride_activity;
      TextView tvRideActivity = rootView.findViewById(id);
      if (tvRideActivity == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new FragmentCodeBinding((ConstraintLayout) rootView, banner, ivCode, ivCodeRefresh,
          ivException, ivLogo, llAccountBalance, llAccountBalanceData, llCard, llCodeContainer,
          llCodeRefresh, llCodeView, llExceptionView, llGuideView, llRideActivity, llRideOrder,
          llUserInfo, tvAction, tvCardNo, tvCodeRefresh, tvExceptionDetail, tvExceptionTitle,
          tvGuide, tvRideActivity);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
