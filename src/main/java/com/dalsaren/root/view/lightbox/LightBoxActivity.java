/*
 * Lists the user's lightboxes, either for browsing or, when another activity started it for a
 * result, for picking the default lightbox. setupChild binds the layout and a view model and feeds
 * lightboxes from the lightbox API into the adapter. It also links the adapter's empty state and
 * the refresh gesture to the view model; each stream stops when the activity detaches. The
 * remaining overrides give BaseLightBoxActivity the adapter, menus, views, deletion call and
 * snackbar text. In picking mode the action mode opens at once. Selecting a lightbox, or leaving
 * the action mode, stores the result and finishes the activity.
 */
package com.dalsaren.root.view.lightbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.core.api.CoreApi;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.sync.Entity;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.custom.listeners.BlockingOnClickListener;
import com.dalsaren.root.databinding.ActivityLightboxesBinding;
import com.dalsaren.root.models.PhotoListLayoutType;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.rx.Rx;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.utils.Utils;
import com.dalsaren.root.viewmodel.LightBoxActivityVM;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;

/**
 * Also serves as the error consumer for the lightbox stream and shows each error's message in a
 * long snackbar.
 */
public class LightBoxActivity extends BaseLightBoxActivity<LightBox> implements Consumer<Throwable> {
	private ActivityLightboxesBinding viewBinding;
	/**
	 * True when a caller waits for a result, since getCallingActivity is non-null only then.
	 */
	private boolean startedForLightBoxSelection;

	public static Intent generateIntent(Context context) {
		return new Intent(context, LightBoxActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so any override reached from there already sees the final
		// value.
		startedForLightBoxSelection = getCallingActivity() != null;
		super.onCreate(savedInstanceState);
	}

	@Override
	PhotoListLayoutType getLayoutManagerType() {
		return PhotoListLayoutType.SMALL;
	}

	@Override
	protected int getActionModeMenuRes() {
		return R.menu.menu_lightboxes_action_mode;
	}

	@Override
	protected void setupChild(ViewGroup parent, Bundle savedInstanceState) {
		LightBoxActivityVM vm = new LightBoxActivityVM(detach().toObservable());
		viewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_lightboxes, parent, true);
		viewBinding.setViewModel(vm);
		// The adapter needs the flag so that a tap picks a lightbox instead of opening it.
		adapter.startedForLightBoxSelection(startedForLightBoxSelection);
		if (startedForLightBoxSelection) {
			actionModeHelper.startFavoritesMode();
		}
		viewBinding.listLayout.list.setAdapter(adapter);
		UiUtils.setToolbarTitleClickListener(viewBinding.toolbar, new BlockingOnClickListener() {
			@Override
			public void onClick2(View v) {
				viewBinding.listLayout.list.smoothScrollToPosition(0);
			}
		});
		// On each empty-state change the select menu item is enabled or disabled first, then the
		// view model is updated.
		adapter.onEmptyStateChanged()
				.doOnNext(isEmpty -> disableMenuIfEmpty(isEmpty))
				.takeUntil(detach().toObservable())
				.subscribe(Actions.base(vm::setIsEmpty));

		// A pull to refresh marks the view model as loading only while the list is empty.
		viewBinding.listLayout.refreshLayout.onRefresh()
				.takeUntil(detach().toObservable())
				.filter(o -> vm.getIsEmpty())
				.subscribe(o -> vm.setIsLoading(true), Throwable::printStackTrace);

		// distinctUntilChanged drops a list equal to the previous one. Loading is cleared on every
		// notification, including the first list or an error. Errors go to accept.
		CoreApi.getInstance(this).getLightBoxApi().getLightBoxes()
				.distinctUntilChanged()
				.doOnEach(notification -> vm.setIsLoading(false))
				.compose(Rx.bindToSwipeRefreshLayout(viewBinding.listLayout.refreshLayout))
				.takeUntil(detach().toObservable())
				.doOnSubscribe(disposable -> vm.setIsLoading(true))
				.doOnTerminate(() -> vm.setIsLoading(false))
				.subscribe(adapter::setItems, this);

		viewBinding.fabNewFolder.setOnClickListener(new BlockingOnClickListener() {
			@Override
			public void onClick2(View v) {
				dialogHelper.openCreateLightBoxDialog();
			}
		});
	}

	@Override
	public void accept(Throwable throwable) {
		Snackbar.make(viewBinding.getRoot(), throwable.getMessage(), Snackbar.LENGTH_LONG).show();
	}

	private void disableMenuIfEmpty(boolean isEmpty) {
		// Only the select item is toggled, because an empty list has nothing to select.
		UiUtils.changeMenuItemsState(!isEmpty, viewBinding.toolbar.getMenu().findItem(R.id.action_select));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		adapter.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Saved ids are restored before super so the adapter holds them before the base restores
		// its own state.
		adapter.onRestoreInstanceState(savedInstanceState);
		// Waits for the first non-empty list, because getSelected can only match saved ids to
		// items that are loaded. take(1) means this runs once.
		adapter.onEmptyStateChanged()
				.filter(b -> !b)
				.take(1)
				.doOnNext(b -> {
					actionModeHelper.setItems(adapter.getSelected());
					actionModeHelper.updateActionModeTitle();
				})
				.subscribe(b -> {}, Throwable::printStackTrace);
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected LightBoxAdapter<LightBox> createAdapter() {
		return new LightBoxAdapter<LightBox>(LightBox.class, this) {
			@Override
			protected int compare(LightBox o1, LightBox o2) {
				return o1.compareTo(o2);
			}

			@Override
			protected boolean areContentsTheSame(LightBox oldItem, LightBox newItem) {
				// An item is rebound only when its hash code changes.
				return oldItem.hashCode() == newItem.hashCode();
			}

			@Override
			protected boolean areItemsTheSame(LightBox item1, LightBox item2) {
				// Identity is the local id, the same key the adapter uses in getItemId and
				// indexOf.
				return item1.getLocalId().equals(item2.getLocalId());
			}
		};
	}

	/**
	 * The adapter holds only LightBox items, so the selected entities are recast to the collection
	 * type deleteAll takes.
	 */
	@Override
	protected Observable<?> removeSelectedActually(List<Entity> entities) {
		//noinspection SuspiciousMethodCalls
		return CoreApi.getInstance(this).getLightBoxApi().deleteAll((Collection<LightBox>) (Collection) entities);
	}

	@Override
	protected SwipeRefreshLayout getSwipeRefreshLayout() {
		return viewBinding.listLayout.refreshLayout;
	}

	@Override
	protected RecyclerView getRecyclerView() {
		return viewBinding.listLayout.list;
	}

	@Override
	public void onEntitySelected(Entity entity) {
		// In picking mode the first lightbox picked becomes the default and the activity returns
		// RESULT_OK; otherwise selection only feeds the action mode.
		if (startedForLightBoxSelection) {
			UserSession.getUserInfo().getUserProperties().setDefaultLightboxId(entity.getLocalId());
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_lightboxes, menu);
		return true;
	}

	@Override
	public void onCreateActionMode(ActionMode mode, Menu menu) {
		super.onCreateActionMode(mode, menu);
		//noinspection deprecation
		if (startedForLightBoxSelection) {
			// Only the first letter of the title is capitalized and the rest is lowercased, so
			// "CHANGE FOLDER" becomes "Change folder".
			String title = App.getStr(R.string.favorites_change_folder_list_title);
			mode.setTitle(title.substring(0, 1).toUpperCase() + title.substring(1).toLowerCase());
		} else {
			mode.setTitle(R.string.select_folders);
		}
	}

	@Override
	public void onSelectedCountChanged(int selectedCount, ActionMode mode) {
		// In picking mode the title set in onCreateActionMode stays. Otherwise the title shows the
		// count, or the select prompt at zero.
		super.onSelectedCountChanged(selectedCount, mode);
		//noinspection deprecation
		if (!startedForLightBoxSelection) {
			if (selectedCount > 0) {
				mode.setTitle(Utils.getSelectedFoldersText(selectedCount));
			} else {
				mode.setTitle(R.string.select_folders);
			}
		}
	}

	@Override
	protected String getDeletionSnackbarMessage(int size) {
		return Utils.getDeletedFoldersText(size);
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		super.onDestroyActionMode(mode);
		// In picking mode, leaving the action mode also closes the activity.
		if (startedForLightBoxSelection) {
			Intent data = new Intent();
			// The "cleared" extra is true when no lightboxes remain in the adapter.
			data.putExtra("cleared", adapter.getItemCount() == 0);
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	protected boolean showLoginProposal() {
		return true;
	}

	@Override
	protected int getCurrentMenuItem() {
		return R.id.menu_favorites;
	}

	@Override
	public Toolbar getToolbar() {
		return viewBinding.toolbar;
	}
}
