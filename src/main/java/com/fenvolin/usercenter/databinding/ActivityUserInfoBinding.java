/*
 * Gives typed access to the views of the activity_user_info layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that layout and passes it to bind. bind finds
 * each of the thirteen required children by id and returns them in an immutable wrapper, or throws
 * on the first one that is absent. getRoot returns the same ConstraintLayout that bind was given.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.common.widget.roundcorner.RCImageView;
import com.fenvolin.usercenter.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etNickName;

  /**
   * Declared as TextView, so the view with this id may be any TextView, EditText included; only
   * TextView members are reachable without a cast.
   */
  @NonNull
  public final TextView etNickName2;

  /**
   * The lookup succeeds only if the view with this id is an RCImageView or a subclass of it;
   * anything else fails with ClassCastException in bind.
   */
  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final LinearLayout llIdCard;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbSecret;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvPhone;

  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSave,
      @NonNull EditText etNickName, @NonNull TextView etNickName2, @NonNull RCImageView ivAvatar,
      @NonNull LinearLayout llIdCard, @NonNull LinearLayout llNickName,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llSex, @NonNull RadioButton rbMan,
      @NonNull RadioButton rbSecret, @NonNull RadioButton rbWoman, @NonNull RadioGroup rgSex,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etNickName = etNickName;
    this.etNickName2 = etNickName2;
    this.ivAvatar = ivAvatar;
    this.llIdCard = llIdCard;
    this.llNickName = llNickName;
    this.llPhone = llPhone;
    this.llSex = llSex;
    this.rbMan = rbMan;
    this.rbSecret = rbSecret;
    this.rbWoman = rbWoman;
    this.rgSex = rgSex;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches; attaching is done below
    // so that root stays the layout's own top view, the one bind must receive.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere; it searches rootView and its descendants and changes
   * nothing in the tree.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Views are looked up in order; on the first missing one, id names it in the exception.
    int id;
    missingId: {
      id = R.id.bt_save;
      Button btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.et_nick_name2;
      TextView etNickName2 = rootView.findViewById(id);
      if (etNickName2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RCImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_id_card;
      LinearLayout llIdCard = rootView.findViewById(id);
      if (llIdCard == null) {
        break missingId;
      }

      id = R.id.ll_nick_name;
      LinearLayout llNickName = rootView.findViewById(id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      // The three radio buttons and their group are looked up separately; bind checks only that
      // each exists, not that the buttons sit inside rg_sex.
      id = R.id.rb_man;
      RadioButton rbMan = rootView.findViewById(id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_secret;
      RadioButton rbSecret = rootView.findViewById(id);
      if (rbSecret == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      RadioButton rbWoman = rootView.findViewById(id);
      if (rbWoman == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = rootView.findViewById(id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a layout with any other root type fails with
      // ClassCastException after all children were found.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, btSave, etNickName,
          etNickName2, ivAvatar, llIdCard, llNickName, llPhone, llSex, rbMan, rbSecret, rbWoman,
          rgSex, tvPhone);
    }
    // id holds the lookup that failed, since each step sets it before searching; getResourceName
    // throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
