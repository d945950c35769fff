/*
 * Typed holder for a search result row, exposing its ImageView ivLabel and TextView tvName as
 * public final fields that are filled once in the constructor. inflate builds a row from
 * R.layout.bustrip_item_search_result with the default binding component, and bind wraps an
 * existing view of that layout. Both cast what the library returns to this type.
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

public abstract class BustripItemSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes the views in this order, ivLabel then tvName, taken from mapping slots 1
   * and 2.
   */
  public BustripItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLabel,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLabel = ivLabel;
    this.tvName = tvName;
  }

  @NonNull
  public static BustripItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (BustripItemSearchResultBinding)inflateInternal(inflater, R.layout.bustrip_item_search_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BustripItemSearchResultBinding bind(@NonNull View view) {
    return (BustripItemSearchResultBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bustrip_item_search_result);
  }
}
