/*
 * Gives typed access to the views of the fragment_user_center layout, whose root is a FrameLayout.
 * inflate builds the tree from that layout and passes its root to bind. bind finds each of the
 * twenty-one required children by id and either wraps them all in an immutable instance or throws,
 * naming the first id it could not find. Every field is final and checked before the private
 * constructor runs, so none is ever null, and each refers to a view in the one tree bind was
 * given. getRoot returns that tree's FrameLayout.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.common.widget.roundcorner.RCImageView;
import com.fenvolin.usercenter.R;
import com.fenvolin.usercenter.widget.CustomScrollView;

public final class FragmentUserCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as CustomScrollView, so bind accepts only a view of that class or a subclass under this
   * id.
   */
  @NonNull
  public final CustomScrollView customScrollview;

  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final ImageView ivDataBorder;

  @NonNull
  public final ImageView ivNickNameGuide;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llMyAbout;

  @NonNull
  public final LinearLayout llMyAddress;

  @NonNull
  public final LinearLayout llMyCard;

  @NonNull
  public final LinearLayout llMyCollection;

  @NonNull
  public final LinearLayout llMyHotline;

  @NonNull
  public final LinearLayout llMyLine;

  @NonNull
  public final LinearLayout llMyMakeInvoice;

  @NonNull
  public final LinearLayout llMyShare;

  @NonNull
  public final LinearLayout llRideRecord;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final LinearLayout llUserHelp;

  /**
   * Space and the plain View below are looked up and checked like every other field, so removing
   * either from the layout makes bind throw.
   */
  @NonNull
  public final Space sTopPlaceholder;

  @NonNull
  public final TextView tvLoginName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as View, so any view type with this id satisfies bind; code needing a narrower type
   * must cast it.
   */
  @NonNull
  public final View vStatusBarPalcehoder;

  private FragmentUserCenterBinding(@NonNull FrameLayout rootView,
      @NonNull CustomScrollView customScrollview, @NonNull RCImageView ivAvatar,
      @NonNull ImageView ivDataBorder, @NonNull ImageView ivNickNameGuide,
      @NonNull ImageView ivSetting, @NonNull LinearLayout llMyAbout,
      @NonNull LinearLayout llMyAddress, @NonNull LinearLayout llMyCard,
      @NonNull LinearLayout llMyCollection, @NonNull LinearLayout llMyHotline,
      @NonNull LinearLayout llMyLine, @NonNull LinearLayout llMyMakeInvoice,
      @NonNull LinearLayout llMyShare, @NonNull LinearLayout llRideRecord,
      @NonNull LinearLayout llTopBar, @NonNull LinearLayout llUserHelp,
      @NonNull Space sTopPlaceholder, @NonNull TextView tvLoginName, @NonNull TextView tvNickName,
      @NonNull TextView tvTitle, @NonNull View vStatusBarPalcehoder) {
    this.rootView = rootView;
    this.customScrollview = customScrollview;
    this.ivAvatar = ivAvatar;
    this.ivDataBorder = ivDataBorder;
    this.ivNickNameGuide = ivNickNameGuide;
    this.ivSetting = ivSetting;
    this.llMyAbout = llMyAbout;
    this.llMyAddress = llMyAddress;
    this.llMyCard = llMyCard;
    this.llMyCollection = llMyCollection;
    this.llMyHotline = llMyHotline;
    this.llMyLine = llMyLine;
    this.llMyMakeInvoice = llMyMakeInvoice;
    this.llMyShare = llMyShare;
    this.llRideRecord = llRideRecord;
    this.llTopBar = llTopBar;
    this.llUserHelp = llUserHelp;
    this.sTopPlaceholder = sTopPlaceholder;
    this.tvLoginName = tvLoginName;
    this.tvNickName = tvNickName;
    this.tvTitle = tvTitle;
    this.vStatusBarPalcehoder = vStatusBarPalcehoder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can make suitable layout params; false keeps the
    // inflater from attaching and from returning parent in place of the layout's root.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    // Views are looked up in order; on the first missing one, id names it in the exception.
    int id;
    // With twenty-one lookups, a labeled block lets every failure share one exit to the throw
    // below instead of nesting twenty-one ifs.
    missingId: {
      id = R.id.custom_scrollview;
      CustomScrollView customScrollview = rootView.findViewById(id);
      if (customScrollview == null) {
        break missingId;
      }

      // iv_avatar is also looked up in ActivityUserInfoBinding; there is no clash, because
      // findViewById searches only under the rootView passed in.
      id = R.id.iv_avatar;
      RCImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_data_border;
      ImageView ivDataBorder = rootView.findViewById(id);
      if (ivDataBorder == null) {
        break missingId;
      }

      id = R.id.iv_nick_name_guide;
      ImageView ivNickNameGuide = rootView.findViewById(id);
      if (ivNickNameGuide == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_my_about;
      LinearLayout llMyAbout = rootView.findViewById(id);
      if (llMyAbout == null) {
        break missingId;
      }

      id = R.id.ll_my_address;
      LinearLayout llMyAddress = rootView.findViewById(id);
      if (llMyAddress == null) {
        break missingId;
      }

      id = R.id.ll_my_card;
      LinearLayout llMyCard = rootView.findViewById(id);
      if (llMyCard == null) {
        break missingId;
      }

      id = R.id.ll_my_collection;
      LinearLayout llMyCollection = rootView.findViewById(id);
      if (llMyCollection == null) {
        break missingId;
      }

      id = R.id.ll_my_hotline;
      LinearLayout llMyHotline = rootView.findViewById(id);
      if (llMyHotline == null) {
        break missingId;
      }

      id = R.id.ll_my_line;
      LinearLayout llMyLine = rootView.findViewById(id);
      if (llMyLine == null) {
        break missingId;
      }

      id = R.id.ll_my_make_invoice;
      LinearLayout llMyMakeInvoice = rootView.findViewById(id);
      if (llMyMakeInvoice == null) {
        break missingId;
      }

      id = R.id.ll_my_share;
      LinearLayout llMyShare = rootView.findViewById(id);
      if (llMyShare == null) {
        break missingId;
      }

      id = R.id.ll_ride_record;
      LinearLayout llRideRecord = rootView.findViewById(id);
      if (llRideRecord == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.ll_user_help;
      LinearLayout llUserHelp = rootView.findViewById(id);
      if (llUserHelp == null) {
        break missingId;
      }

      id = R.id.s_top_placeholder;
      Space sTopPlaceholder = rootView.findViewById(id);
      if (sTopPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_login_name;
      TextView tvLoginName = rootView.findViewById(id);
      if (tvLoginName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_status_bar_palcehoder;
      View vStatusBarPalcehoder = rootView.findViewById(id);
      // If this view and an earlier one were both missing, only the earlier one is named, since
      // the first null ends the search.
      if (vStatusBarPalcehoder == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a tree with another root type fails with
      // ClassCastException even when all twenty-one children exist.
      return new FragmentUserCenterBinding((FrameLayout) rootView, customScrollview, ivAvatar,
          ivDataBorder, ivNickNameGuide, ivSetting, llMyAbout, llMyAddress, llMyCard,
          llMyCollection, llMyHotline, llMyLine, llMyMakeInvoice, llMyShare, llRideRecord, llTopBar,
          llUserHelp, sTopPlaceholder, tvLoginName, tvNickName, tvTitle, vStatusBarPalcehoder);
    }
    // id is the value set just before the failing lookup; getResourceName gives its
    // package:type/name form, or throws Resources.NotFoundException if these resources lack it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the NonNull contract of bind; callers see a NullPointerException whose
    // message ends with the missing resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
