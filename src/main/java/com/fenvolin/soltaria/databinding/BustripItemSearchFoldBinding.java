/*
 * Binding type for bustrip_item_search_fold with two required views, an ImageView and a TextView,
 * and no variables. inflate creates the tree with the default binding component and bind wraps an
 * existing one; both cast the result to this type.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenvolin.soltaria.R;

public abstract class BustripItemSearchFoldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvName;

  /**
   * The views come already resolved and are stored as final, non-null fields for direct access.
   */
  public BustripItemSearchFoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLabel,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLabel = ivLabel;
    this.tvName = tvName;
  }

  @NonNull
  public static BustripItemSearchFoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return (BustripItemSearchFoldBinding)inflateInternal(inflater, R.layout.bustrip_item_search_fold, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BustripItemSearchFoldBinding bind(@NonNull View view) {
    return (BustripItemSearchFoldBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bustrip_item_search_fold);
  }
}
