/*
 * Abstract binding for the fragment_search_suggestions layout that exposes two views, a
 * FrameLayout and a SearchSuggestionsRecyclerView. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, which returns the concrete subclass
 * whose constructor fills these fields.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.custom.view.SearchSuggestionsRecyclerView;

public abstract class FragmentSearchSuggestionsBinding extends ViewDataBinding {

    public final FrameLayout cvSuggestions;
    public final SearchSuggestionsRecyclerView rvSuggestions;

    /**
     * The view references are final and are set once here, after the base constructor has recorded
     * the root and the field count.
     */
    protected FragmentSearchSuggestionsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout cvSuggestions, SearchSuggestionsRecyclerView rvSuggestions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvSuggestions = cvSuggestions;
        this.rvSuggestions = rvSuggestions;
    }

    @NonNull
    public static FragmentSearchSuggestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component argument pass DataBindingUtil's default component to
        // the deprecated variant.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchSuggestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_suggestions, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchSuggestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated view has no parent until the
        // caller adds it to one.
        return ViewDataBinding.<FragmentSearchSuggestionsBinding>inflateInternal(inflater, R.layout.fragment_search_suggestions, null, false, component);
    }

    public static FragmentSearchSuggestionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchSuggestionsBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding for this layout id, and the cast holds only if the view was
        // inflated from that layout.
        return (FragmentSearchSuggestionsBinding)bind(component, view, R.layout.fragment_search_suggestions);
    }
}
