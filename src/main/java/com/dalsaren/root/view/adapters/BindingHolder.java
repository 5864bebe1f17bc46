package com.dalsaren.root.view.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder whose item view is the root of a data binding.
 */
public class BindingHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final T binding;

    public BindingHolder(T binding) {
        // The binding's root is the item view, so itemView and getBinding() show the same views.
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }
}
