/*
 * Typed holder for a search-history result row. ivType and tvName are the row's ImageView and
 * TextView, set once by the subclass constructor from views it found by id. inflate creates a
 * fresh row from R.layout.bustrip_item_search_history_result, attached to root only if asked. bind
 * wraps a view already inflated from that layout.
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

public abstract class BustripItemSearchHistoryResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0. The two views are stored as given, in the order ivType then tvName.
   */
  public BustripItemSearchHistoryResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivType,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.tvName = tvName;
  }

  @NonNull
  public static BustripItemSearchHistoryResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (BustripItemSearchHistoryResultBinding)inflateInternal(inflater, R.layout.bustrip_item_search_history_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BustripItemSearchHistoryResultBinding bind(@NonNull View view) {
    return (BustripItemSearchHistoryResultBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bustrip_item_search_history_result);
  }
}
