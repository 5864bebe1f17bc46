/*
 * Fragment base that shows one media item, either as a looping ExoPlayer video or as a
 * Picasso-loaded image, with an info bottom sheet over it. onCreateView inflates the binding,
 * builds the player, attaches it to the video view and binds the item read by restoreMediaItem.
 * onViewCreated waits for the first layout, then sets up the bottom sheet and re-runs
 * configureView and load when the network returns. The user-visible hint drives both playWhenReady
 * and visibilitySubject. Playback position, the play flag and the sheet state are saved in
 * onSaveInstanceState and restored in initPlayer and initBottomSheet. Subclasses supply load() and
 * may override restoreMediaItem.
 */
package com.dalsaren.root.view.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsaren.root.core.media.ExtendedMediaItem;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.custom.view.videoplayer.EventLogger;
import com.dalsaren.root.databinding.FragmentMediaItemViewerBinding;
import com.dalsaren.root.interfaces.IBackPressConsumer;
import com.dalsaren.root.models.Purchase;
import com.dalsaren.root.network.NetworkReceiver;
import com.dalsaren.root.view.fragments.BaseFragment;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

public abstract class BaseMediaItemViewer extends BaseFragment implements Consumer<Throwable>, IBackPressConsumer {
	/**
	 * Bundle keys used for saved state.
	 */
	public static final String EXTRA_PLAYER_STATE = "extra_play_state";
	public static final String EXTRA_SEEK_POSITION = "extra_seek_position";
	public static final String EXTRA_WINDOW_FOCUS = "extra_winfocus";
	public static final String EXTRA_STATE = "extra_super_state";


	public static final String TAG = "BaseMediaItemViewer";
	protected FragmentMediaItemViewerBinding parentBinding;
	/**
	 * When true, player and visibility events are logged at error level.
	 */
	private boolean doDebug = true;
	private BottomSheetBehavior behaviour;
	private Handler mainHandler;
	private SimpleExoPlayer player;
	private DefaultBandwidthMeter BANDWIDTH_METER;
	private DefaultDataSourceFactory mediaDataSourceFactory;
	private DefaultTrackSelector trackSelector;
	private EventLogger eventLogger;

	/**
	 * Last visibility seen; applied to the player when it is created and written to the saved
	 * state.
	 */
	private boolean shouldPlay = true;
	/**
	 * Starts as false. onDestroyView completes it and sets it to null, and onCreateView creates a
	 * new one.
	 */
	protected BehaviorSubject<Boolean> visibilitySubject = BehaviorSubject.createDefault(false);


	/**
	 * Uses requireContext, so this may only be called while the fragment is attached.
	 */
	public HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
		return new DefaultHttpDataSourceFactory(Util.getUserAgent(requireContext(), "DepositphotosAndroid"), bandwidthMeter);
	}

	/**
	 * Also caches the flag, so a player created later by initPlayer starts with the right
	 * playWhenReady.
	 */
	private void setShouldPlay(boolean isVisible) {
		if (doDebug) Log.e(TAG, "ShouldPlay: " + isVisible);
		this.shouldPlay = isVisible;
		if (player != null) {
			player.setPlayWhenReady(this.shouldPlay);
		}
	}

	/**
	 * One bandwidth meter feeds both the HTTP data source and the adaptive track selection. The
	 * event logger is attached to the player here and also passed to each media source built in
	 * configureView.
	 */
	private void initPlayer(Context context, Bundle savedInstanceState) {
		mainHandler = new Handler();
		BANDWIDTH_METER = new DefaultBandwidthMeter();
		mediaDataSourceFactory = new DefaultDataSourceFactory(context, BANDWIDTH_METER, buildHttpDataSourceFactory(BANDWIDTH_METER));
		TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
		trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
		eventLogger = new EventLogger(trackSelector);
		// Create the player
		player =
				ExoPlayerFactory.newSimpleInstance(context, trackSelector);
		player.addListener(eventLogger);
		player.setAudioDebugListener(eventLogger);
		player.setVideoDebugListener(eventLogger);
		if (savedInstanceState != null) {
			// Restores the saved position, defaulting to 1 ms if the key is missing. The saved
			// play flag falls back to the current shouldPlay.
			long position = savedInstanceState.getLong(EXTRA_SEEK_POSITION, 1L);
			player.seekTo(position);
			player.setPlayWhenReady(savedInstanceState.getBoolean(EXTRA_PLAYER_STATE, shouldPlay));
		} else {
			player.setPlayWhenReady(shouldPlay);
		}
		// Repeat-all makes the video loop.
		player.setRepeatMode(Player.REPEAT_MODE_ALL);
	}

	/**
	 * Playback is turned off before release, then the helper objects are dropped so that
	 * initPlayer can build new ones.
	 */
	private void releasePlayer() {
		if (player != null) {
			player.setPlayWhenReady(false);
			player.release();
			{
				mainHandler = null;
				BANDWIDTH_METER = null;
				mediaDataSourceFactory = null;
				trackSelector = null;
				eventLogger = null;
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		parentBinding = FragmentMediaItemViewerBinding.inflate(inflater, container, false);
		// The subject is null after a previous onDestroyView, so a new one is created from the
		// current user-visible hint.
		if (visibilitySubject == null)
			visibilitySubject = BehaviorSubject.createDefault(getUserVisibleHint());
		// This must run before setMediaItem, because configureView uses the player,
		// mediaDataSourceFactory, mainHandler and eventLogger.
		initPlayer(getContext(), savedInstanceState);
		{
			parentBinding.videoPreview.setUseController(false);
			parentBinding.videoPreview.setPlayer(player);
		}
		setMediaItem(restoreMediaItem(savedInstanceState));
		return parentBinding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels any pending Picasso request before the image is cleared, so a late bitmap does
		// not land on a torn-down view.
		Picasso.get().cancelRequest(parentBinding.ivPreview);
		releasePlayer();
		parentBinding.ivPreview.setImageDrawable(null);
		parentBinding.mediaInfo.removeAllViews();
		visibilitySubject.onComplete();
		visibilitySubject = null;
		parentBinding.setItem(null);
		parentBinding.setOnExpandClick(null);
		parentBinding.setOnLoad(null);
		parentBinding.unbind();
	}


	@Override
	public void onViewCreated(@NonNull View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);


		// The listener removes itself, so the bottom sheet is set up once and only after the sheet
		// has been laid out.
		parentBinding.designBottomSheet.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				parentBinding.designBottomSheet.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				initBottomSheet(savedInstanceState);
				// Skips the first emission and waits 2 s after each later one. Only true values
				// pass, and the subscription stops at the fragment's detach signal. For example,
				// when connectivity returns, the bound item is reconfigured and load() runs 2 s
				// later.
				NetworkReceiver
						.networkStateChange()
						.skip(1)
						.delay(2L, TimeUnit.SECONDS)
						.takeUntil(detach().toObservable())
						.filter(b -> b)
						.subscribe(b -> {
							configureView(parentBinding.getItem());
							load();
						});

			}
		});
	}

	/**
	 * Does nothing before onCreateView. configureView runs before setItem, so it still sees the
	 * previously bound item.
	 */
	public void setMediaItem(MediaItem item) {
		if (parentBinding != null) {
			configureView(item);
			parentBinding.setItem(item);
		}
	}

	protected void configureView(MediaItem item) {
		// Once an ExtendedMediaItem is bound, later calls are ignored, so playback and the image
		// are not set up twice.
		if (parentBinding.getItem() instanceof ExtendedMediaItem) return;//nothing to do
		// Items that are neither ExtendedMediaItem nor Purchase leave loading set to true. For
		// images, the Picasso callbacks clear it.
		parentBinding.setLoading(true);
		if (item instanceof ExtendedMediaItem ||
				item instanceof Purchase) {
			if (item.isVideo()) {
				parentBinding.setLoading(false);
				String url = item.getVideoUrl();
				if (doDebug)
					Log.e(TAG, "setDataSource: " + url);
				if (TextUtils.isEmpty(url))
					return;
				// A player that is already ready is not prepared again, so current playback is not
				// restarted.
				if (player.getPlaybackState() == Player.STATE_READY)
					return;
				// Collapses a doubled dot before the mp4 extension in the URL.
				url = url.replace("..mp4", ".mp4");
				Uri videoUri = Uri.parse(url);
				ExtractorMediaSource mediaSource = new ExtractorMediaSource(videoUri, mediaDataSourceFactory, new DefaultExtractorsFactory(), mainHandler,
						eventLogger);
				// Prepares with resetPosition false and resetState true, which keeps the seek
				// position restored in initPlayer.
				player.prepare(mediaSource, false, true);
				if (doDebug)
					Log.e(TAG, "loaded: " + url);
			} else {
				// The loading flag follows Picasso: it is set true on prepare and false on success
				// or failure, and the bitmap goes into ivPreview.
				parentBinding.setOnLoad(new Target() {
					@Override
					public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
						parentBinding.setLoading(false);
						parentBinding.ivPreview.setImageBitmap(bitmap);
					}

					@Override
					public void onBitmapFailed(Exception e, Drawable errorDrawable) {
						parentBinding.setLoading(false);
					}

					@Override
					public void onPrepareLoad(Drawable placeHolderDrawable) {
						parentBinding.setLoading(true);
					}
				});
			}
		}
	}

	protected abstract void load();

	@Override
	public void onResume() {
		super.onResume();
		// load() runs on every resume, not only the first one.
		load();
	}

	protected MediaItem restoreMediaItem(Bundle savedInstanceState) {
		// Ignores savedInstanceState and reads the Serializable under "media_data" from the
		// arguments, so the arguments must be set.
		return (MediaItem) getArguments().getSerializable("media_data");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The sheet state is saved only after initBottomSheet has run and only while the fragment
		// is user-visible. The play flag and position are always saved.
		if (behaviour != null && getUserVisibleHint()) {
			outState.putInt("extra_bottom_sheet", behaviour.getState());
			outState.putParcelable("extra_bottom_sheet_instance",
					behaviour.onSaveInstanceState(parentBinding.coordinator, parentBinding.designBottomSheet));
		}
		outState.putBoolean(EXTRA_PLAYER_STATE, shouldPlay);
		outState.putLong(EXTRA_SEEK_POSITION, player.getCurrentPosition());
		if (doDebug)
			Log.e(TAG, hashCode() + "SAving position: " + player.getCurrentPosition());
	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The player flag is updated before visibility subscribers are notified.
		setShouldPlay(isVisibleToUser);
		visibilitySubject.onNext(isVisibleToUser);
	}

	@Override
	public boolean consumeBackpress() {
		// An expanded sheet is collapsed and the back press reported as consumed. Any other state
		// lets the back press through.
		if (behaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
			collapseBottomSheet(null);
			return true;
		}
		return false;
	}

	protected void hideBottomSheet() {
		parentBinding.designBottomSheet.setVisibility(View.INVISIBLE);
	}

	protected void unhideBottomSheet() {
		parentBinding.designBottomSheet.setVisibility(View.VISIBLE);
	}

	/**
	 * Toggles between collapsed and expanded. Dragging and settling states are left alone.
	 */
	private void triggerBottomSheet(View v) {
		if (behaviour.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
			behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
		} else if (behaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
			behaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
		}
	}

	private void collapseBottomSheet(View v) {
		behaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
	}

	private void expandBottomSheet(View v) {
		if (behaviour.getState() == BottomSheetBehavior.STATE_EXPANDED) {
			behaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
		}
	}

	private void initBottomSheet(Bundle savedInstanceState) {
		behaviour = BottomSheetBehavior.from(parentBinding.designBottomSheet);
		behaviour.setHideable(false);
		behaviour.setSkipCollapsed(true);
		parentBinding.setOnExpandClick(this::triggerBottomSheet);
		// The dummy view is visible only while the sheet is expanded, so a tap outside the sheet
		// collapses it.
		parentBinding.dummy.setOnClickListener(this::collapseBottomSheet);
		behaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(View bottomSheet, int newState) {
				parentBinding.dummy.setVisibility((newState == BottomSheetBehavior.STATE_EXPANDED) ? View.VISIBLE : View.INVISIBLE);
				parentBinding.arrow.setVisibility((newState == BottomSheetBehavior.STATE_EXPANDED) ? View.INVISIBLE : View.VISIBLE);
			}

			@Override
			public void onSlide(View bottomSheet, float slideOffset) {
				// Offsets outside 0..1 are ignored.
				if (slideOffset > 1 || slideOffset < 0) return;
				// The preview shrinks and fades as the sheet opens: offset 0 gives 1.0 and offset
				// 1 gives 0.8 scale and alpha. The arrow alpha reaches 0 at an offset of about one
				// third.
				float offset = 1 - 0.2f * slideOffset;
				parentBinding.ivPreview.setScaleY(offset);
				parentBinding.ivPreview.setScaleX(offset);
				parentBinding.ivPreview.setAlpha(offset);
				parentBinding.arrow.setAlpha(1 - slideOffset * 3);
			}
		});
		// The arrow visibility is set directly from the saved state, defaulting to collapsed.
		int state = BottomSheetBehavior.STATE_COLLAPSED;
		if (savedInstanceState != null) {
			state = savedInstanceState.getInt("extra_bottom_sheet", BottomSheetBehavior.STATE_COLLAPSED);
			Parcelable instance = savedInstanceState.getParcelable("extra_bottom_sheet_instance");
			if (instance != null)
				behaviour.onRestoreInstanceState(parentBinding.coordinator, parentBinding.designBottomSheet, instance);
		}
		parentBinding.arrow.setVisibility(state == BottomSheetBehavior.STATE_EXPANDED ? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * Being a Consumer<Throwable>, the fragment can be passed as an Rx error handler. It prints
	 * the stack trace and shows the throwable's text in a long Snackbar.
	 */
	@Override
	public void accept(Throwable throwable) {
		throwable.printStackTrace();
		Snackbar.make(parentBinding.getRoot(), throwable.toString(), Snackbar.LENGTH_LONG).show();
	}

}
