/*
 * Backs the grid with a fixed array of every Documents constant and reports taps through a subject
 * that the view model exposes. Each holder gets one click listener when it is created, and the
 * listener looks up its item by the holder's position at tap time. This way a recycled holder
 * reports the document it currently shows.
 */
package com.dalsaren.root.view.documents;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.databinding.ViewDocumentGridItemBinding;
import com.dalsaren.root.models.Documents;
import com.dalsaren.root.view.adapters.BindingHolder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Grid of all legal documents, in the order of the Documents enum.
 */
public class DocumentsAdapter extends RecyclerView.Adapter<BindingHolder<ViewDocumentGridItemBinding>> {
    /**
     * Read once, so the item count and order never change while the adapter lives.
     */
    private final Documents[] items = Documents.values();
    /**
     * A PublishSubject emits only to current subscribers, so taps made before subscription are not
     * replayed.
     */
    private final PublishSubject<Documents> onDocumentClick = PublishSubject.create();

    @Override
    public BindingHolder<ViewDocumentGridItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingHolder<ViewDocumentGridItemBinding> holder = new BindingHolder<>(
                ViewDocumentGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        holder.itemView.setOnClickListener(v -> onDocumentClick.onNext(items[holder.getAdapterPosition()]));
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingHolder<ViewDocumentGridItemBinding> holder, int position) {
        holder.getBinding().setDocument(items[position]);
        // Applies the binding now rather than on the next frame, so a recycled cell never draws
        // its previous document.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    Observable<Documents> onDocumentClick() {
        return onDocumentClick;
    }
}
