/*
 * Feeds search results from a media provider into a RecyclerView, binding each result to a
 * data-bound holder and sending taps either to an open-media callback or to a favorites selection
 * controller. In normal mode a click opens the item. In selection mode a click toggles the item. A
 * long click by a logged-in user starts selection on an unselected item, with a short vibration.
 * The attached RecyclerView is kept so the selection controller and the visible-range lookup can
 * reach it, and it is cleared on detach. Positions double as item ids.
 */
package com.dalsaren.root.view.search;

import android.content.Context;
import android.os.Vibrator;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.core.media.MediaDataProvider;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.custom.listeners.BlockingListItemClickListener;
import com.dalsaren.root.databinding.ItemSearchResultBinding;
import com.dalsaren.root.view.adapters.BindingHolder;
import com.dalsaren.root.view.lightbox.utils.FavoritesSelectionController;
import com.squareup.picasso.Picasso;

public class SearchAdapter extends RecyclerView.Adapter<BindingHolder<ItemSearchResultBinding>>
    implements FavoritesSelectionController.AdapterDelegate {

  /**
   * Receives the thumbnail view, the item and its adapter position, so the receiver can open the
   * item from that view.
   */
  public interface IOpenMedia {
    void openMedia(ImageView pPhotoView, MediaItem pMediaItem, int pMediaItemPos);
  }

  /**
   * Supplies both the item count and the items by position; the click paths check for a null item
   * before using one.
   */
  private MediaDataProvider provider;
  private IOpenMedia listener;
  private final FavoritesSelectionController selectionController;
  /**
   * Non-null only between attach and detach; while null, the visible range falls back to (0, 0)
   * and toggleMediaSelection receives null.
   */
  private RecyclerView recyclerView;

  public SearchAdapter(MediaDataProvider provider,
                       FavoritesSelectionController selectionController) {
    // Ids are plain positions (see getItemId), so they cannot be declared stable.
    setHasStableIds(false);
    this.selectionController = selectionController;
    this.provider = provider;
  }

  public void setListener(IOpenMedia pListener) {
    this.listener = pListener;
  }

  private MediaItem getItem(int pPos) {
    return provider.get(pPos);
  }

  @Override
  public int getItemCount() {
    return provider.totalSize();
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView pRecyclerView) {
    super.onAttachedToRecyclerView(pRecyclerView);
    recyclerView = pRecyclerView;
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    this.recyclerView = null;
  }

  @Override
  public BindingHolder<ItemSearchResultBinding> onCreateViewHolder(final ViewGroup viewGroup, int i) {
    final BindingHolder<ItemSearchResultBinding> holder = new BindingHolder<>(
        ItemSearchResultBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                                        viewGroup, false));

    holder.itemView.setOnClickListener(new BlockingListItemClickListener() {
      @Override
      public void onClick(View v) {
        // The block window is chosen on each click, before delegating to super.onClick: 200 ms in
        // selection mode, so quick toggling stays responsive, and 600 ms otherwise.
        this.blockMs = selectionController != null && selectionController.isInSelectionMode() ? 200 : 600;
        super.onClick(v);
      }

      @Override
      public void onClick2(View v) {
        // The position is read at click time because the holder is rebound to other positions; it
        // is RecyclerView.NO_POSITION (-1) while the holder is unbound or a layout is pending.
        final int adapterPosition = holder.getAdapterPosition();
        final MediaItem mediaItem = getItem(adapterPosition);
        // With no selection controller or no item at this position, the click does nothing.
        if (selectionController != null && mediaItem != null) {
          if (selectionController.isInSelectionMode()) {
            triggerMediaSelection(holder, mediaItem);
          } else {
            showImageDetails(holder.getBinding().ivPhoto, adapterPosition);
          }
        }
      }
    });

    holder.itemView.setOnLongClickListener(v -> {
      // Guests get no long-press action, and returning false leaves the press unconsumed.
      if (!UserSession.isLoggedIn()) return false;

      final MediaItem mediaItem = getItem(holder.getAdapterPosition());
      // A long press only starts selection: it does nothing while already in selection mode or on
      // an item that is already selected.
      if (mediaItem != null && !selectionController.isInSelectionMode() && !selectionController.isSelected(mediaItem)) {
        ((Vibrator) holder.getBinding().getRoot().getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        triggerMediaSelection(holder, mediaItem);
        return true;
      } else {
        return false;
      }
    });

    return holder;
  }

  private void triggerMediaSelection(BindingHolder<ItemSearchResultBinding> holder, MediaItem mediaItem) {
    // Returns the item's new selected state, which drives the scale animation below.
    boolean isSelected = selectionController.toggleMediaSelection(holder.getAdapterPosition(), mediaItem, recyclerView);
    // The highlight needs both conditions, so the item is shown unselected whenever the controller
    // is out of selection mode.
    holder.getBinding().setSelected(mediaItem != null && selectionController.isSelected(mediaItem) && selectionController.isInSelectionMode());
    float scale = isSelected ? 0.95f : 1f;
    // Cancelling first stops a running scale animation from overriding the new target; selected
    // cells shrink to 95% and deselected cells return to 100%.
    holder.itemView.animate().cancel();
    holder.itemView.animate()
        .scaleY(scale)
        .scaleX(scale)
        .setDuration(200)
        .start();
  }

  @Override
  public void onViewRecycled(BindingHolder<ItemSearchResultBinding> holder) {
    super.onViewRecycled(holder);
    // Clearing the item makes the next bind see a null old item, and cancelling the Picasso
    // request keeps a late image load off the reused view.
    holder.getBinding().setMediaItem(null);
    Picasso.get().cancelRequest(holder.getBinding().ivPhoto);
  }

  @Override
  public void onBindViewHolder(BindingHolder<ItemSearchResultBinding> holder, int position) {
    final MediaItem newMediaItem = getItem(position);
    // The item this holder showed before, or null after recycling or on the first bind.
    final MediaItem oldMediaItem = holder.getBinding().getMediaItem();
    holder.getBinding().setSelected(selectionController.isSelected(newMediaItem) && selectionController.isInSelectionMode());

    // clear the previous image when the thumbnail changes
    if (oldMediaItem != null && newMediaItem != null &&
        oldMediaItem.getHuge_thumb() != null && newMediaItem.getHuge_thumb() != null &&
        !oldMediaItem.getHuge_thumb().equals(newMediaItem.getHuge_thumb())) {
      // Runs only when both thumbnails are known and differ: for example, a holder that showed
      // thumbnail A and is now bound to thumbnail B drops A, so A is not shown until B loads. With
      // the same thumbnail the current image is kept.
      holder.getBinding().ivPhoto.setImageBitmap(null);
      holder.getBinding().ivPhoto.invalidate();
    }

    holder.getBinding().setMediaItem(newMediaItem);
    holder.getBinding().setSelected(selectionController.isSelected(newMediaItem) && selectionController.isInSelectionMode());

    // Applies the binding now rather than on the next frame, so the cell is correct within this
    // layout pass.
    holder.getBinding().executePendingBindings();
  }

  @Override
  public long getItemId(int position) {
    // The id equals the position, so an item's id changes whenever items shift.
    return position;
  }

  private void showImageDetails(ImageView view, int clickedItemPos) {
    final MediaItem mediaItem = getItem(clickedItemPos);
    if (mediaItem != null) {
      if (listener != null) {
        listener.openMedia(view, mediaItem, clickedItemPos);
      }
    }
  }

  /**
   * Returns the inclusive first and last visible positions, or (0, 0) when detached or with any
   * other layout manager; on an empty list the lookups return -1.
   */
  private Pair<Integer, Integer> getFirstLastVisible() {
    if (recyclerView != null) {
      final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
      if (lm instanceof GridLayoutManager) {
        GridLayoutManager lgm = (GridLayoutManager) lm;

        return Pair.create(lgm.findFirstVisibleItemPosition(),
                           lgm.findLastVisibleItemPosition());
      } else if (lm instanceof LinearLayoutManager) {
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        return Pair.create(llm.findFirstVisibleItemPosition(),
                           llm.findLastVisibleItemPosition());
      }
    }

    return Pair.create(0, 0);
  }

  @Override
  public void notifyItemChangedWithId(long id) {
    Pair<Integer, Integer> range = getFirstLastVisible();
    // A last position of -1 means nothing is visible.
    if (range.second < 0) return;

    // The scan is inclusive: a range of (3, 7) checks positions 3 through 7 and refreshes only the
    // first item whose id matches. The fallback range (0, 0) checks only position 0.
    for (int i = range.first; i < range.second + 1; i++) {
      MediaItem item = getItem(i);
      if (item != null && item.getId() == id) {
        notifyItemChanged(i);
        break;
      }
    }
  }
}
