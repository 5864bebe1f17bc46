/*
 * Binding for the advanced search content layout, which holds final references to its views
 * (dividers, contributor field, query text input, filter spinners, people seek bar and checkbox)
 * together with a bindable view model. A concrete subclass supplies setViewModel. The static
 * inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with the
 * fragment_advanced_search_content layout, and they use DataBindingUtil's default component when
 * none is given. The screen binding above includes an instance of this class and passes its own
 * view model down.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.custom.view.ExpandEditText;
import com.dalsaren.root.custom.view.MarkedSeekBar;
import com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearchViewmodel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAdvancedSearchContentBinding extends ViewDataBinding {
  public final View div1;

  public final View div2;

  public final View div3;

  public final View div4;

  public final View div5;

  public final View div6;

  public final ExpandEditText etContributor;

  public final AppCompatImageView ivContributor;

  public final NestedScrollView nestedScroll;

  public final AppCompatTextView peopleText;

  public final TextInputEditText searchQuery;

  public final AppCompatSpinner searchQueryAge;

  public final AppCompatSpinner searchQueryCategory;

  public final AppCompatSpinner searchQueryColor;

  public final AppCompatSpinner searchQueryEditorial;

  public final AppCompatSpinner searchQueryEthnicity;

  public final AppCompatSpinner searchQueryFileType;

  public final AppCompatSpinner searchQueryGender;

  public final TextInputLayout searchQueryLayout;

  public final AppCompatSpinner searchQueryOrientation;

  public final MarkedSeekBar searchQueryPeople;

  public final TextView searchQueryPeopleHeader;

  public final ImageView searchQueryPeopleIcon;

  public final AppCompatCheckBox searchQueryPeopleOnly;

  public final AppCompatSpinner searchQuerySortby;

  /**
   * Holds the view model for this layout's expressions; it is null until setViewModel stores one.
   */
  @Bindable
  protected FragmentAdvancedSearchViewmodel mViewModel;

  /**
   * The constructor only stores the view references it is given; _localFieldCount is passed to the
   * superclass, which sizes its table of observed fields from it.
   */
  protected FragmentAdvancedSearchContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View div1, View div2, View div3, View div4, View div5, View div6,
      ExpandEditText etContributor, AppCompatImageView ivContributor, NestedScrollView nestedScroll,
      AppCompatTextView peopleText, TextInputEditText searchQuery,
      AppCompatSpinner searchQueryAge, AppCompatSpinner searchQueryCategory,
      AppCompatSpinner searchQueryColor, AppCompatSpinner searchQueryEditorial,
      AppCompatSpinner searchQueryEthnicity, AppCompatSpinner searchQueryFileType,
      AppCompatSpinner searchQueryGender, TextInputLayout searchQueryLayout,
      AppCompatSpinner searchQueryOrientation, MarkedSeekBar searchQueryPeople,
      TextView searchQueryPeopleHeader, ImageView searchQueryPeopleIcon,
      AppCompatCheckBox searchQueryPeopleOnly, AppCompatSpinner searchQuerySortby) {
    super(_bindingComponent, _root, _localFieldCount);
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.div4 = div4;
    this.div5 = div5;
    this.div6 = div6;
    this.etContributor = etContributor;
    this.ivContributor = ivContributor;
    this.nestedScroll = nestedScroll;
    this.peopleText = peopleText;
    this.searchQuery = searchQuery;
    this.searchQueryAge = searchQueryAge;
    this.searchQueryCategory = searchQueryCategory;
    this.searchQueryColor = searchQueryColor;
    this.searchQueryEditorial = searchQueryEditorial;
    this.searchQueryEthnicity = searchQueryEthnicity;
    this.searchQueryFileType = searchQueryFileType;
    this.searchQueryGender = searchQueryGender;
    this.searchQueryLayout = searchQueryLayout;
    this.searchQueryOrientation = searchQueryOrientation;
    this.searchQueryPeople = searchQueryPeople;
    this.searchQueryPeopleHeader = searchQueryPeopleHeader;
    this.searchQueryPeopleIcon = searchQueryPeopleIcon;
    this.searchQueryPeopleOnly = searchQueryPeopleOnly;
    this.searchQuerySortby = searchQuerySortby;
  }

  /**
   * The parent binding calls this from executeBindings to hand down its own view model.
   */
  public abstract void setViewModel(FragmentAdvancedSearchViewmodel viewModel);

  public FragmentAdvancedSearchViewmodel getViewModel() {
    // Returns whatever was last stored, which is null before any view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentAdvancedSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvancedSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root; attachToRoot decides whether the new view is also added to
    // root.
    return ViewDataBinding.<FragmentAdvancedSearchContentBinding>inflateInternal(inflater, R.layout.fragment_advanced_search_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvancedSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this ends in the overload that passes a null root and false for
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvancedSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdvancedSearchContentBinding>inflateInternal(inflater, R.layout.fragment_advanced_search_content, null, false, component);
  }

  public static FragmentAdvancedSearchContentBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvancedSearchContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by the layout id and casts the result to this type, so the view should
    // come from this layout.
    return (FragmentAdvancedSearchContentBinding)bind(component, view, R.layout.fragment_advanced_search_content);
  }
}
