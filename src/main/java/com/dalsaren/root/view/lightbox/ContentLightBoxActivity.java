/*
 * Shows the media items of one lightbox from the intent, on top of BaseLightBoxActivity, which
 * supplies the list, the action mode and the removal flow. setupChild inflates the list layout,
 * binds the adapter, mirrors its empty state into the view model and loads the lightbox's items
 * once. The loading flag and swipe-refresh are tied to that request, and every subscription ends
 * on detach. createAdapter defines sort order and diff identity, and removeSelectedActually turns
 * the selected entities into a removal from this lightbox.
 */
package com.dalsaren.root.view.lightbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsaren.root.R;
import com.dalsaren.root.core.api.CoreApi;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.lightbox.LightBoxMediaItem;
import com.dalsaren.root.core.api.sync.Entity;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.databinding.ViewListActivityBinding;
import com.dalsaren.root.models.PhotoListLayoutType;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.rx.Rx;
import com.dalsaren.root.utils.Utils;
import com.dalsaren.root.viewmodel.LightBoxContentActivityVM;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

/**
 * Files of one lightbox, with multi-select removal from the lightbox.
 */
public class ContentLightBoxActivity extends BaseLightBoxActivity<LightBoxMediaItem> {
	private static final String EXTRA_LIGHTBOX = "_lightbox";

	private ViewListActivityBinding viewBinding;
	private LightBox lightBox;

	public static Intent generateIntent(Context context, LightBox lightBox) {
		Intent intent = new Intent(context, ContentLightBoxActivity.class);
		intent.putExtra(EXTRA_LIGHTBOX, lightBox);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The field is set before super.onCreate so it already holds the lightbox during any
		// base-class setup that runs there; setupChild needs it to load the items.
		lightBox = (LightBox) getIntent().getSerializableExtra(EXTRA_LIGHTBOX);
		super.onCreate(savedInstanceState);
		setTitle(lightBox.getTitle());
	}

	@Override
	PhotoListLayoutType getLayoutManagerType() {
		return PhotoListLayoutType.MEDIUM;
	}

	@Override
	protected int getActionModeMenuRes() {
		return R.menu.menu_lightboxes_action_mode;
	}

	@Override
	protected void setupChild(ViewGroup parent, Bundle savedInstanceState) {
		LightBoxContentActivityVM vm = new LightBoxContentActivityVM(detach().toObservable());
		viewBinding = ViewListActivityBinding.inflate(getLayoutInflater(), parent, true);
		viewBinding.setViewModel(vm);
		viewBinding.listLayout.list.setAdapter(adapter);
		adapter.onEmptyStateChanged()
				.takeUntil(detach().toObservable())
				.subscribe(Actions.base(vm::setIsEmpty));

		// doOnEach clears the loading flag on the first emission, so the spinner hides once the
		// first items arrive. doOnSubscribe sets it, and doOnTerminate clears it again after
		// completion or an error.
		CoreApi.getInstance(this).getLightBoxApi().getMediaItems(lightBox)
				.doOnEach(notification -> vm.setIsLoading(false))
				.compose(Rx.bindToSwipeRefreshLayout(viewBinding.listLayout.refreshLayout))
				.takeUntil(detach().toObservable())
				.doOnSubscribe(disposable -> vm.setIsLoading(true))
				.doOnTerminate(() -> vm.setIsLoading(false))
				.subscribe(Actions.base(adapter::setItems));
	}

	@Override
	protected LightBoxAdapter<LightBoxMediaItem> createAdapter() {
		return new LightBoxAdapter<LightBoxMediaItem>(LightBoxMediaItem.class, this) {
			@Override
			protected int compare(LightBoxMediaItem o1, LightBoxMediaItem o2) {
				// Items are kept in LightBoxMediaItem's natural order.
				return o1.compareTo(o2);
			}

			@Override
			protected boolean areContentsTheSame(LightBoxMediaItem oldItem, LightBoxMediaItem newItem) {
				// Equal hash codes count as unchanged content, so the row is not rebound.
				return oldItem.hashCode() == newItem.hashCode();
			}

			@Override
			protected boolean areItemsTheSame(LightBoxMediaItem item1, LightBoxMediaItem item2) {
				// Rows are matched by local id, which must be non-null on the first item.
				return item1.getLocalId().equals(item2.getLocalId());
			}
		};
	}

	@Override
	protected Observable<?> removeSelectedActually(List<Entity> entities) {
		//noinspection SuspiciousMethodCalls
		return CoreApi.getInstance(this).getLightBoxApi().removeAllFromLightBox(lightBox, (Collection<MediaItem>) (Collection) entities);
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
	protected String getDeletionSnackbarMessage(int size) {
		return Utils.getDeletedItemsText(size);
	}

	@Override
	public void onSelectedCountChanged(int selectedCount, ActionMode mode) {
		super.onSelectedCountChanged(selectedCount, mode);
		// The action-mode title shows the current selection count.
		mode.setTitle(Utils.getSelectedItemsText(selectedCount));
	}

	@Override
	protected boolean showLoginProposal() {
		// false keeps the base class from showing its login proposal on this screen.
		return false;
	}

	@Override
	protected int getCurrentMenuItem() {
		// The drawer marks the favorites entry as current.
		return R.id.menu_favorites;
	}

	@Override
	public Toolbar getToolbar() {
		return viewBinding.toolbar;
	}
}
