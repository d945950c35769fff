/*
 * Typed holder for a label row in the search results, with three views: the TextViews tvLabel and
 * tvMore and the ImageView ivArrow, each filled once by the subclass constructor. inflate builds a
 * new row from R.layout.bustrip_item_search_result_label, and bind wraps a view already inflated
 * from it. Both use the default binding component.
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

public abstract class BustripItemSearchResultLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The views arrive in the order tvLabel, tvMore, ivArrow. The subclass passes them from slots 1,
   * 2 and 3 in that order, so the parameter order and the slot numbers must stay aligned.
   */
  public BustripItemSearchResultLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLabel,
      TextView tvMore,
      ImageView ivArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.tvMore = tvMore;
    this.ivArrow = ivArrow;
  }

  @NonNull
  public static BustripItemSearchResultLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (BustripItemSearchResultLabelBinding)inflateInternal(inflater, R.layout.bustrip_item_search_result_label, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BustripItemSearchResultLabelBinding bind(@NonNull View view) {
    return (BustripItemSearchResultLabelBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bustrip_item_search_result_label);
  }
}
