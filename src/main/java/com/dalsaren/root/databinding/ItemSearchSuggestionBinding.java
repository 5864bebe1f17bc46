/*
 * Abstract data binding for the search suggestion row layout. It exposes the row's image view,
 * holds the suggestion view model that the layout expressions read, and offers static factories
 * that inflate the layout or bind an existing view. Each factory without a component argument
 * passes DataBindingUtil's default component to its deprecated overload. Those overloads hand the
 * item_search_suggestion layout id to ViewDataBinding, which builds the concrete binding.
 * Subclasses must implement setViewModel so that storing the model also schedules a rebind;
 * getViewModel only reads the stored field.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.view.adapters.SearchSuggestionsAdapter;

public abstract class ItemSearchSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearchResult;

  /**
   * Written by the subclass's setViewModel and read during its executeBindings; it may be null,
   * which the subclass binds as empty defaults.
   */
  @Bindable
  protected SearchSuggestionsAdapter.SuggestionVM mViewModel;

  protected ItemSearchSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearchResult = ivSearchResult;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so a caller only needs
   * this one call per item.
   */
  public abstract void setViewModel(@Nullable SearchSuggestionsAdapter.SuggestionVM viewModel);

  @Nullable
  public SearchSuggestionsAdapter.SuggestionVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item_search_suggestion layout and returns its generated binding, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ItemSearchSuggestionBinding>inflateInternal(inflater, R.layout.item_search_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so layout params from a container are not applied to the row's root view.
    return ViewDataBinding.<ItemSearchSuggestionBinding>inflateInternal(inflater, R.layout.item_search_suggestion, null, false, component);
  }

  public static ItemSearchSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchSuggestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from item_search_suggestion; another layout
    // yields a different binding type.
    return (ItemSearchSuggestionBinding)bind(component, view, R.layout.item_search_suggestion);
  }
}
