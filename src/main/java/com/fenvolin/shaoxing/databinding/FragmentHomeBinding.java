/*
 * Collects the 25 child views of fragment_home under one ConstraintLayout root. They include two
 * Banners, a ViewFlipper, two RecyclerViews, a NestedScrollView, a SmartRefreshLayout, and a set
 * of layouts, images and texts. Either inflate overload loads the layout and calls bind. bind
 * looks up each id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names it. Otherwise it passes all 25 views positionally to the private
 * constructor, so a binding exists only when every view is present, and its final fields never
 * change afterwards.
 */
package com.fenvolin.shaoxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.shaoxing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner banner2;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivNoticeClose;

  @NonNull
  public final ImageView ivNoticeLogo;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llNewsTitle;

  /**
   * Typed RelativeLayout, unlike the LinearLayout fields around it, so the element under
   * ll_nine_btn must be a RelativeLayout or bind's typed lookup throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llNineBtn;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llRvHomeGridView;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHomeGridView;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final Space sTopPlaceholder;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSettingNetwork;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final View vDivider;

  /**
   * Typed ImageView, while vDivider is a plain View, so the element under v_top_bg must be an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView vTopBg;

  @NonNull
  public final ViewFlipper vfNotice;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type (banner
   * and banner2, the two RecyclerViews, the LinearLayouts, the TextViews), so a misordering
   * compiles yet binds views to the wrong fields.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Banner banner2, @NonNull ConstraintLayout clEmpty, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivNoticeClose, @NonNull ImageView ivNoticeLogo,
      @NonNull LinearLayout llIndicator, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llNewsTitle, @NonNull RelativeLayout llNineBtn,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout llRvHomeGridView,
      @NonNull LinearLayout llTopBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvHomeGridView, @NonNull RecyclerView rvNews,
      @NonNull Space sTopPlaceholder, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvEmptyTips, @NonNull TextView tvRefresh,
      @NonNull TextView tvSettingNetwork, @NonNull TextView tvTopTitle, @NonNull View vDivider,
      @NonNull ImageView vTopBg, @NonNull ViewFlipper vfNotice) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner2 = banner2;
    this.clEmpty = clEmpty;
    this.ivEmpty = ivEmpty;
    this.ivNoticeClose = ivNoticeClose;
    this.ivNoticeLogo = ivNoticeLogo;
    this.llIndicator = llIndicator;
    this.llMore = llMore;
    this.llNewsTitle = llNewsTitle;
    this.llNineBtn = llNineBtn;
    this.llNotice = llNotice;
    this.llRvHomeGridView = llRvHomeGridView;
    this.llTopBar = llTopBar;
    this.refreshLayout = refreshLayout;
    this.rvHomeGridView = rvHomeGridView;
    this.rvNews = rvNews;
    this.sTopPlaceholder = sTopPlaceholder;
    this.scrollView = scrollView;
    this.tvEmptyTips = tvEmptyTips;
    this.tvRefresh = tvRefresh;
    this.tvSettingNetwork = tvSettingNetwork;
    this.tvTopTitle = tvTopTitle;
    this.vDivider = vDivider;
    this.vTopBg = vTopBg;
    this.vfNotice = vfNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is returned
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. A true attachToParent then adds the root by hand,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out to the shared throw with the id of the first missing view.
    int id;
    // Lookups follow field order, so a layout missing several ids reports only the earliest. For
    // example, lacking both banner2 and vf_notice gives banner2.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner2;
      Banner banner2 = rootView.findViewById(id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = rootView.findViewById(id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_notice_close;
      ImageView ivNoticeClose = rootView.findViewById(id);
      if (ivNoticeClose == null) {
        break missingId;
      }

      id = R.id.iv_notice_logo;
      ImageView ivNoticeLogo = rootView.findViewById(id);
      if (ivNoticeLogo == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_news_title;
      LinearLayout llNewsTitle = rootView.findViewById(id);
      if (llNewsTitle == null) {
        break missingId;
      }

      id = R.id.ll_nine_btn;
      RelativeLayout llNineBtn = rootView.findViewById(id);
      if (llNineBtn == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      // The ids ll_rv_home_gridView and rv_home_gridView mix underscores with camelCase, and the
      // lookup needs that exact spelling.
      id = R.id.ll_rv_home_gridView;
      LinearLayout llRvHomeGridView = rootView.findViewById(id);
      if (llRvHomeGridView == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_home_gridView;
      RecyclerView rvHomeGridView = rootView.findViewById(id);
      if (rvHomeGridView == null) {
        break missingId;
      }

      id = R.id.rv_news;
      RecyclerView rvNews = rootView.findViewById(id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.s_top_placeholder;
      Space sTopPlaceholder = rootView.findViewById(id);
      if (sTopPlaceholder == null) {
        break missingId;
      }

      // The id here is scroll_view, not the scrollView id used by the dialog binding, so the two
      // lookups are not interchangeable.
      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = rootView.findViewById(id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_setting_network;
      TextView tvSettingNetwork = rootView.findViewById(id);
      if (tvSettingNetwork == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      ImageView vTopBg = rootView.findViewById(id);
      if (vTopBg == null) {
        break missingId;
      }

      id = R.id.vf_notice;
      ViewFlipper vfNotice = rootView.findViewById(id);
      if (vfNotice == null) {
        break missingId;
      }

      // Reached only after all 25 lookups returned non-null views. The root cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, banner2, clEmpty,
          ivEmpty, ivNoticeClose, ivNoticeLogo, llIndicator, llMore, llNewsTitle, llNineBtn,
          llNotice, llRvHomeGridView, llTopBar, refreshLayout, rvHomeGridView, rvNews, sTopPlaceholder,
          scrollView, tvEmptyTips, tvRefresh, tvSettingNetwork, tvTopTitle, vDivider, vTopBg,
          vfNotice);
    }
    // id holds the value from the last lookup attempted, which is the one that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
