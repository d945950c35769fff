/*
 * Abstract binding for the fragment_search layout. It holds final references to the search box,
 * the clear icon, the address rows and their labels, and the results RecyclerView, all passed in
 * once by the constructor, plus a bindable SearchViewModel slot. Subclasses decide how
 * setSearchViewModel stores the model, and getSearchViewModel reads the field back. The static
 * bind and inflate overloads all end in ViewDataBinding's bind or inflateInternal for
 * R.layout.fragment_search, filling in DataBindingUtil's default component when the caller gives
 * none.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.viewmodel.SearchViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llArrowDown;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyAddressLabel;

  @NonNull
  public final TextView tvHomeAddress;

  @NonNull
  public final TextView tvHomeAddressLabel;

  @NonNull
  public final TextView tvOtherAddress;

  /**
   * Null until setSearchViewModel stores a model.
   */
  @Bindable
  public SearchViewModel mSearchViewModel;

  /**
   * Parameters follow the alphabetical order of the view fields, and a subclass must pass each
   * view in the same position or the fields receive the wrong views.
   */
  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivClear, LinearLayout llAddress, LinearLayout llArrowDown,
      LinearLayout llCompany, LinearLayout llHome, LinearLayout llOther, LinearLayout llSearch,
      RecyclerView rvList, TextView tvCompanyAddress, TextView tvCompanyAddressLabel,
      TextView tvHomeAddress, TextView tvHomeAddressLabel, TextView tvOtherAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llAddress = llAddress;
    this.llArrowDown = llArrowDown;
    this.llCompany = llCompany;
    this.llHome = llHome;
    this.llOther = llOther;
    this.llSearch = llSearch;
    this.rvList = rvList;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyAddressLabel = tvCompanyAddressLabel;
    this.tvHomeAddress = tvHomeAddress;
    this.tvHomeAddressLabel = tvHomeAddressLabel;
    this.tvOtherAddress = tvOtherAddress;
  }

  /**
   * Implemented by FragmentSearchBindingImpl, whose setVariable also reaches it when the variable
   * id is BR.searchViewModel.
   */
  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  @Nullable
  public SearchViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from R.layout.fragment_search.
    return (FragmentSearchBinding)bind(bindingComponent, view, R.layout.fragment_search);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    // Shorthand that supplies DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root; with false, root only lends
    // layout parameters.
    return (FragmentSearchBinding)inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the returned root is not attached and takes no layout
    // parameters from a container.
    return (FragmentSearchBinding)inflateInternal(inflater, R.layout.fragment_search, null, false, bindingComponent);
  }
}
