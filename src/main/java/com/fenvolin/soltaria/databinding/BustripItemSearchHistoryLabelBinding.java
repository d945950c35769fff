/*
 * Typed entry point for the search-history label row. inflate builds a new row from
 * R.layout.bustrip_item_search_history_label, and bind wraps a view already inflated from that
 * layout. Both use the default binding component and cast what the library returns to this type.
 * The row exposes no child views, so the class holds no view fields.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenvolin.soltaria.R;

public abstract class BustripItemSearchHistoryLabelBinding extends ViewDataBinding {
  public BustripItemSearchHistoryLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BustripItemSearchHistoryLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (BustripItemSearchHistoryLabelBinding)inflateInternal(inflater, R.layout.bustrip_item_search_history_label, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BustripItemSearchHistoryLabelBinding bind(@NonNull View view) {
    return (BustripItemSearchHistoryLabelBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bustrip_item_search_history_label);
  }
}
