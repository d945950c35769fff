/*
 * Base type for the activity_search_car_no data binding: two required views, an EditText and a
 * RecyclerView, plus one variable, vm, of type SearchCarNoViewModel. A subclass supplies setVm,
 * and getVm returns whatever was last stored, null before any call. inflate builds the tree from
 * the layout and bind wraps an existing one, both with the default binding component.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.viewmodel.SearchCarNoViewModel;

public abstract class ActivitySearchCarNoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Marked bindable so a change to it can be announced under its id in BR.
   */
  @Bindable
  protected SearchCarNoViewModel mVm;

  public ActivitySearchCarNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvList = rvList;
  }

  public abstract void setVm(@Nullable SearchCarNoViewModel vm);

  @Nullable
  public SearchCarNoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySearchCarNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ActivitySearchCarNoBinding)inflateInternal(inflater, R.layout.activity_search_car_no, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchCarNoBinding bind(@NonNull View view) {
    return (ActivitySearchCarNoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_car_no);
  }
}
