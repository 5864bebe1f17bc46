/*
 * Holds the entities picked while the contextual action bar is open and passes each change to a
 * LightBoxInteractionListener. Adding an entity through toggleSelection, selectAll or setItems
 * calls startFavoritesMode. updateActionModeTitle then reports the new count to the listener,
 * which sets the title. The delete item passes a copy of the set to onDeleteSelected and finishes
 * the mode, and onDestroyActionMode empties the set, so the next mode starts with nothing picked.
 */
package com.dalsaren.root.view.lightbox;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;

import com.dalsaren.root.R;
import com.dalsaren.root.core.api.sync.Entity;
import com.dalsaren.root.core.api.sync.EntitySet;
import com.dalsaren.root.rx.BaseSubscriber;
import com.dalsaren.root.utils.ActionModeHelper;
import com.dalsaren.root.view.activities.DrawerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Registers itself as the callback, so the base helper's action-mode events arrive at the
 * overrides below.
 */
class LightBoxActionModeHelper extends ActionModeHelper implements ActionModeHelper.Callback {
	private final LightBoxInteractionListener interactionListener;

	LightBoxActionModeHelper(DrawerActivity activity, int menuRes, LightBoxInteractionListener interactionListener) {
		super(activity, menuRes);
		this.interactionListener = interactionListener;
		setBackgroundDrawableRes(R.color.dark_toolbar_color);
		setCallback(this);
	}

	/**
	 * Shared by every selection method; within this class it is cleared only in
	 * onDestroyActionMode.
	 */
	private final Set<Entity> selectedEntitySet = new EntitySet();

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		if (item.getItemId() == R.id.action_delete) {
			deleteSelected();
		}
		// Returns true for every item, so clicks on items other than delete are also reported as
		// handled.
		return true;
	}

	@Override
	public void onActionModeTitleClicked(View v) {

	}

	@Override
	public void onCreateActionMode(ActionMode mode, Menu menu) {
		interactionListener.onCreateActionMode(mode, menu);
		// Reports zero at once so the listener can set the starting title before anything is
		// picked.
		interactionListener.onSelectedCountChanged(0, mode);
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		selectedEntitySet.clear();
		interactionListener.onDestroyActionMode(mode);
	}

	void toggleSelection(Entity entity) {
		// Removing does not end the mode even when the set becomes empty; only adding calls
		// startFavoritesMode and notifies onEntitySelected.
		if (selectedEntitySet.contains(entity)) {
			selectedEntitySet.remove(entity);
		} else {
			startFavoritesMode();
			selectedEntitySet.add(entity);
			interactionListener.onEntitySelected(entity);
		}
		updateActionModeTitle();
	}

	void selectAll(List<Entity> toDelete) {
		// An empty list changes nothing, so no mode is started with nothing to show.
		if (!toDelete.isEmpty()) {
			selectedEntitySet.addAll(toDelete);
			startFavoritesMode();
			updateActionModeTitle();
		}
	}

	private void deleteSelected() {
		if (!selectedEntitySet.isEmpty()) {
			// A copy is passed because the set is cleared once the mode is destroyed by finish.
			interactionListener.onDeleteSelected(new ArrayList<>(selectedEntitySet));
			if (actionMode != null) {
				actionMode.finish();
			}
		}
	}

	public void updateActionModeTitle() {
		int selectedCount = selectedEntitySet.size();
		if (actionMode != null) {
			interactionListener.onSelectedCountChanged(selectedCount, actionMode);
		}
	}

	private void openMoveSelectedDialog() {
		BaseSubscriber.handleError(new UnsupportedOperationException());
	}

	/**
	 * Does not refresh the title itself; the activity calls updateActionModeTitle right after.
	 */
	public void setItems(Set<Entity> selected) {
		selectedEntitySet.addAll(selected);
		if (selected.size() > 0) {
			startFavoritesMode();
		}
	}
}
