/*
 * Recycler adapter for lightboxes or media items. It keeps stable ids from each item's local id, a
 * selection set keyed by local id and the id of the default lightbox. A tap opens the item, or
 * toggles its selection while delete mode or picking mode is on. A long click outside delete mode
 * also toggles, and each toggle is reported to the Listener. A per-item popup renames, deletes,
 * shares or sets the default lightbox; the default id is written to the user's properties.
 * Selected ids are saved with instance state, and getSelected turns them back into entities.
 */
package com.dalsaren.root.view.lightbox;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.dalsaren.root.App;
import com.dalsaren.root.BR;
import com.dalsaren.root.R;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.sync.Entity;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.custom.listeners.BlockingListItemClickListener;
import com.dalsaren.root.custom.listeners.BlockingOnClickListener;
import com.dalsaren.root.databinding.ItemLightboxBinding;
import com.dalsaren.root.events.ShareEvent;
import com.dalsaren.root.view.adapters.BindingHolder;
import com.dalsaren.root.view.adapters.base.FilterableListAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

abstract class LightBoxAdapter<T extends Entity> extends FilterableListAdapter<T, BindingHolder<ItemLightboxBinding>> {
	private static final String SELECTED_ITEMS = "_selected_items";
	/**
	 * Holds local ids rather than entities, so the selection still matches after the list is
	 * replaced with new instances.
	 */
	private final Set<String> selectedItems = new HashSet<>();
	private final Listener listener;
	private boolean deleteModeEnabled;
	private String primaryLightBoxId;
	private boolean startedForLightBoxSelection;

	LightBoxAdapter(Class<T> clazz, Listener listener) {
		super(clazz);
		this.listener = listener;
		// Read once here. It is later replaced by setPrimaryLightBoxId, by the set-default action,
		// or by the first bind when no default is stored.
		primaryLightBoxId = UserSession.getUserInfo().getUserProperties().getDefaultLightBoxId();
		// Stable ids need getItemId to stay fixed for each item, which deriving it from the local
		// id provides.
		setHasStableIds(true);
	}

	/**
	 * Keeps only current items whose ids are selected. With saved ids {a, b} and items a and c,
	 * the result is {a}.
	 */
	public Set<Entity> getSelected() {
		Set<Entity> set = new HashSet<>();
		for (T item : getAllItems()) {
			if (selectedItems.contains(item.getLocalId())) {
				set.add(item);
			}
		}
		return set;
	}

	private boolean isSelected(Entity entity) {
		// An item shows as selected only while delete mode is on, so picking mode never highlights
		// a row.
		return entity != null && entity.getLocalId() != null && deleteModeEnabled && selectedItems.contains(entity.getLocalId());
	}

	void setPrimaryLightBoxId(String primaryLightBoxId) {
		this.primaryLightBoxId = primaryLightBoxId;
	}

	@Override
	public long getItemId(int position) {
		// Items with equal local ids get equal ids, which matches areItemsTheSame.
		return getItem(position).getLocalId().hashCode();
	}

	private void toggleSelection(BindingHolder<ItemLightboxBinding> holder) {
		Entity item = getItem(holder.getAdapterPosition());
		if (selectedItems.contains(item.getLocalId())) {
			selectedItems.remove(item.getLocalId());
		} else {
			selectedItems.add(item.getLocalId());
		}
		// Raises a change of the selection state bound in the layout, so it is refreshed.
		holder.getBinding().notifyPropertyChanged(BR.selected);
		// isSelected is read after the listener call, so the row reflects any delete-mode change
		// the listener makes.
		listener.toggleSelection(item);
		holder.getBinding().setSelected(isSelected(item));
		// Selected rows shrink to 95% over 200 ms. Cancelling first stops a running animation
		// before the new one starts.
		float scale = isSelected(item) ? 0.95F : 1f;
		holder.getBinding().getRoot().animate().cancel();
		holder.getBinding().getRoot().animate()
				.withStartAction(() -> holder.getBinding().executePendingBindings())
				.scaleY(scale)
				.scaleX(scale)
				.setDuration(200L)
				.start();
	}

	@Override
	public BindingHolder<ItemLightboxBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
		final BindingHolder<ItemLightboxBinding> holder = new BindingHolder<>(ItemLightboxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
		holder.getBinding().getRoot().setOnClickListener(new BlockingListItemClickListener() {
			@Override
			public void onClick2(View view) {
				Entity itemHolder = getItem(holder.getAdapterPosition());
				// In delete or picking mode a tap toggles selection. Otherwise a LightBox opens,
				// and any other entity opens as a MediaItem.
				if (deleteModeEnabled || startedForLightBoxSelection) {
					toggleSelection(holder);
				} else if (itemHolder instanceof LightBox) {
					listener.openLightBox((LightBox) itemHolder);
				} else {
					listener.openMedia(((MediaItem) itemHolder), holder.getBinding().ivThumbnail, holder.getAdapterPosition());
				}
			}
		});
		holder.getBinding().getRoot().setOnLongClickListener(v -> {
			// A long press acts only outside delete mode. Returning true consumes it, so no click
			// follows.
			if (!deleteModeEnabled) {
				if (!isSelected(getItem(holder.getAdapterPosition()))) {
					((Vibrator) holder.getBinding().getRoot().getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
				}
				toggleSelection(holder);
			}
			return true;
		});
		holder.getBinding().menuAction.setOnClickListener(new BlockingOnClickListener() {
			@Override
			public void onClick2(View v) {
				Entity itemHolder = getItem(holder.getAdapterPosition());
				PopupMenu popupMenu = new PopupMenu(v.getContext(), holder.getBinding().menuAction);
				// Lightboxes get the folder menu and other entities get the content menu.
				popupMenu.inflate(itemHolder instanceof LightBox ? R.menu.lightbox_folder_menu : R.menu.menu_lightbox_content);
				popupMenu.show();
				popupMenu.setOnMenuItemClickListener(item -> {
					// The position is read again when a menu item is picked. Only share uses this
					// fresh item; the other actions use the item from when the menu opened.
					Entity itemHolder2 = getItem(holder.getAdapterPosition());
					switch (item.getItemId()) {
						case R.id.action_delete_folder:
							if (itemHolder instanceof LightBox) {
								listener.openDeleteLightBoxDialog((LightBox) itemHolder);
							}
							return true;
						case R.id.action_rename_folder:
							if (itemHolder instanceof LightBox) {
								listener.openRenameLightBoxDialog((LightBox) itemHolder);
							}
							return true;
						case R.id.action_set_default:
							UserSession.getUserInfo().getUserProperties().setDefaultLightboxId(itemHolder.getLocalId());
							// Updates the local copy and rebinds every row so the primary marker
							// moves.
							primaryLightBoxId = itemHolder.getLocalId();
							notifyDataSetChanged();
							return true;
						case R.id.action_share:
							App.getBus().post(new ShareEvent(itemHolder2.getTitle(), itemHolder2.getServerId()));
							return true;
					}
					return false;
				});
			}
		});
		return holder;
	}

	@Override
	public void onBindViewHolder(BindingHolder<ItemLightboxBinding> holder, int position) {
		Entity item = getItem(position);
		Entity currentEntity = holder.getBinding().getEntity();
		// The old image is cleared when the new item has no thumbnail or its thumbnail differs
		// from the bound one, so a recycled row does not show the previous picture.
		if (item == null || item.getThumbnail() == null || currentEntity != null && currentEntity.getThumbnail() != null && !item.getThumbnail().equals(currentEntity.getThumbnail())) {
			holder.getBinding().ivThumbnail.setImageBitmap(null);
			holder.getBinding().ivThumbnail.invalidate();
		}
		// Reset first so a recycled row never keeps the marker from its previous item.
		holder.getBinding().setPrimary(false);
		if (item instanceof LightBox) {
			// With no stored default, the lightbox bound at position 0 becomes the default and is
			// saved to the user's properties.
			if (primaryLightBoxId == null && position == 0) {
				primaryLightBoxId = item.getLocalId();
				UserSession.getUserInfo().getUserProperties().setDefaultLightboxId(item.getLocalId());
				holder.getBinding().setPrimary(true);
			} else if (primaryLightBoxId != null) {
				holder.getBinding().setPrimary(item.getLocalId().equals(primaryLightBoxId));
			}
		}
		holder.getBinding().setEntity(item);
		holder.getBinding().setSelected(isSelected(item));
		// Applies the bindings now, so the row is correct before it is drawn.
		holder.getBinding().executePendingBindings();
	}

	@Override
	public void onViewRecycled(BindingHolder<ItemLightboxBinding> holder) {
		super.onViewRecycled(holder);
		// Clearing the entity means the next bind's thumbnail check sees no previous item, and the
		// pending image load for this view is cancelled.
		holder.getBinding().setEntity(null);
		Picasso.get().cancelRequest(holder.getBinding().ivThumbnail);
	}

	@Override
	public int indexOf(T o) {
		// Matches by local id rather than equals, so a new instance of the same item is found.
		// Returns -1 when absent.
		for (int i = 0; i < mSortedList.size(); ++i) {
			if (o.getLocalId().equals(mSortedList.get(i).getLocalId())) {
				return i;
			}
		}
		return -1;
	}

	boolean isDeleteModeEnabled() {
		return deleteModeEnabled;
	}

	void setDeleteModeEnabled(boolean deleteModeEnabled) {
		// Leaving delete mode clears the selection. Every row is rebound because isSelected
		// depends on the flag.
		if (this.deleteModeEnabled != deleteModeEnabled) {
			this.deleteModeEnabled = deleteModeEnabled;
			if (!this.deleteModeEnabled) {
				selectedItems.clear();
			}
			notifyDataSetChanged();
		}
	}

	public void onSaveInstanceState(Bundle outState) {
		// An empty selection writes nothing, so restore finds no key.
		if (!selectedItems.isEmpty()) {
			outState.putStringArrayList(SELECTED_ITEMS, new ArrayList<>(selectedItems));
		}
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState.containsKey(SELECTED_ITEMS)) {
			// Adds to the current selection rather than replacing it.
			selectedItems.addAll(savedInstanceState.getStringArrayList(SELECTED_ITEMS));
		}
	}

	void startedForLightBoxSelection(boolean startedForLightBoxSelection) {
		this.startedForLightBoxSelection = startedForLightBoxSelection;
	}
}
