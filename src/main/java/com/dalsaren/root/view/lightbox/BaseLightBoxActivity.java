/*
 * Runs the shared lifecycle and callbacks of the lightbox screens. onCreate builds the adapter and
 * the action-mode and dialog helpers before handing over to the drawer activity, then binds the
 * toolbar and the list layout. The helpers call back into this activity through its two listener
 * interfaces. Those callbacks send create, rename and removal to the lightbox API, and send
 * opening a box or a photo to NavigationUtils. Starting and ending the action mode switches the
 * adapter's delete mode and the swipe refresh together, so the two always change in step.
 */
package com.dalsaren.root.view.lightbox;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsaren.root.NavigationUtils;
import com.dalsaren.root.R;
import com.dalsaren.root.core.api.CoreApi;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.sync.Entity;
import com.dalsaren.root.core.api.user.LoginState;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.events.LoginStateChangedEvent;
import com.dalsaren.root.models.PhotoListLayoutType;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.utils.LayoutManagerHelper;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.view.activities.DrawerActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the lightbox list and lightbox content screens: the grid adapter, multi-select
 * with its action mode, the create, rename and remove dialogs, deletion and opening items. The
 * adapter and helpers exist before setupChild runs.
 */
public abstract class BaseLightBoxActivity<T extends Entity> extends DrawerActivity implements Listener, LightBoxInteractionListener {
	protected LightBoxAdapter<T> adapter;
	protected LightBoxActionModeHelper actionModeHelper;
	protected LightBoxDialogHelper dialogHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These three lines must stay above super.onCreate; moved below it, the fields would still
		// be null during the parent's setup.
		adapter = createAdapter();
		// The menu resource comes from the subclass, so each screen can offer its own actions
		// while the mode is on.
		actionModeHelper = new LightBoxActionModeHelper(this, getActionModeMenuRes(), this);
		dialogHelper = new LightBoxDialogHelper(this, this);
		super.onCreate(savedInstanceState);
		// The toolbar carries the options menu of the screen.
		setSupportActionBar(getToolbar());
		// The layout manager type comes from the subclass, so one screen can show a grid and
		// another a different layout.
		new LayoutManagerHelper().configure(getRecyclerView(), getLayoutManagerType());
		// A guest is asked to log in once, when the screen first opens.
		if (savedInstanceState == null && showLoginProposal() && !isLoggedIn()) {
			// Posting the event to the existing handler reuses the same path that a real change of
			// login state takes.
			onLoginStateChangedEvent(new LoginStateChangedEvent(LoginState.LOGIN_REQUESTED));
		}
	}

	/**
	 * Package-private, so only subclasses in this package can implement it.
	 */
	abstract PhotoListLayoutType getLayoutManagerType();

	protected abstract int getActionModeMenuRes();

	protected abstract LightBoxAdapter<T> createAdapter();

	/**
	 * Removes the entities for good; called after the user confirmed the deletion.
	 */
	protected abstract Observable<?> removeSelectedActually(List<Entity> entities);

	protected abstract SwipeRefreshLayout getSwipeRefreshLayout();

	protected abstract RecyclerView getRecyclerView();

	protected abstract String getDeletionSnackbarMessage(int size);

	protected abstract boolean showLoginProposal();

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The select item starts the favorites mode and returns true to consume the click; every
		// other item goes to the parent.
		if (item.getItemId() == R.id.action_select) {
			actionModeHelper.startFavoritesMode();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void createLightBox(String name) {
		// The returned subscription is not kept, so nothing here cancels the request when the
		// screen closes.
		CoreApi.getInstance(this).getLightBoxApi().createLightBox(name).subscribe(Actions.base());
	}

	@Override
	public void renameLightBox(LightBox target, String name) {
		// The new title goes on the copy, and the copy is what updateLightBox receives; target
		// itself is left unchanged.
		LightBox renamed = LightBox.copy(target);
		renamed.setTitle(name);
		CoreApi.getInstance(this).getLightBoxApi().updateLightBox(renamed).subscribe(Actions.base());
	}

	@Override
	public void onEntitySelected(Entity entity) {

	}

	@Override
	public void onDeleteSelected(List<Entity> items) {
		// The removal starts and the snackbar shows at once, without waiting for the server; with
		// 3 items selected the message is built for 3.
		removeSelectedActually(items).subscribe(Actions.base());
		UiUtils.showLongSnackbar(getRecyclerView(), getDeletionSnackbarMessage(items.size()));
	}

	/**
	 * Items are marked while the action mode is on; pulling to refresh waits until it ends.
	 */
	@Override
	public void onCreateActionMode(ActionMode actionMode, Menu menu) {
		adapter.setDeleteModeEnabled(true);
		getSwipeRefreshLayout().setEnabled(false);
	}

	@Override
	public void onSelectedCountChanged(int selectedCount, ActionMode actionMode) {

	}

	@Override
	public void onDestroyActionMode(ActionMode actionMode) {
		// Undoes both changes made in onCreateActionMode, so marking ends and pulling to refresh
		// works again.
		adapter.setDeleteModeEnabled(false);
		getSwipeRefreshLayout().setEnabled(true);
	}

	/**
	 * The gallery gets the shown items in their shown order, so position matches.
	 */
	@Override
	public void openMedia(MediaItem mediaItem, ImageView thumbView, int selectedItemsCount) {
		ArrayList<MediaItem> mediaItems = new ArrayList<>();
		// Keeps only the MediaItem rows, so any row of another type is skipped. For rows [box,
		// photoA, photoB], tapping photoB sends [photoA, photoB] with position 1.
		for (int i = 0; i < adapter.getItemCount(); i++) {
			if (adapter.getItem(i) instanceof MediaItem) {
				mediaItems.add((MediaItem) adapter.getItem(i));
			}
		}
		// indexOf uses MediaItem equality, and gives -1 if the tapped item is not among the
		// adapter's rows.
		NavigationUtils.makeTransitionToMediaDetails(thumbView, mediaItem, mediaItems.indexOf(mediaItem), mediaItems);
	}

	@Override
	public void openRenameLightBoxDialog(LightBox lightBox) {
		dialogHelper.openRenameLightBoxDialog(lightBox);
	}

	@Override
	public void openDeleteLightBoxDialog(LightBox lightBox) {
		dialogHelper.openDeleteLightBoxDialog(lightBox);
	}

	@Override
	public void openRemoveFromLightBoxDialog(LightBox lightBox, MediaItem mediaItem) {
		dialogHelper.openRemoveFromLightBoxDialog(lightBox, mediaItem);
	}

	@Override
	public void openLightBox(LightBox lightBox) {
		// The content screen gets the box through the intent built by ContentLightBoxActivity.
		NavigationUtils.startActivity(this, ContentLightBoxActivity.generateIntent(this, lightBox));
	}

	@Override
	public void toggleSelection(Entity entity) {
		// Selection state is kept in the action mode helper, not in this activity.
		actionModeHelper.toggleSelection(entity);
	}

	@Override
	public void selectAll(List<Entity> entities) {
		actionModeHelper.selectAll(entities);
	}
}
