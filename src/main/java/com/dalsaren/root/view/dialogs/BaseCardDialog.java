/*
 * Hosts a subclass's content view inside a shared card layout with a tap-to-dismiss backdrop, a
 * loading state and focus memory. In onCreateView the window is set up, the layout is bound to a
 * fresh view model and the subclass content is inserted into the card. A posted kaliFix then sizes
 * the backdrop and card and reveals the card. Between onStart and onStop the dialog is registered
 * on the app bus and a focus listener records the id of each newly focused view. That id is saved
 * in the state bundle and refocused on restart or when loading ends.
 */
package com.dalsaren.root.view.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.analytics.Analytics;
import com.dalsaren.root.databinding.FragmentBaseCardBinding;
import com.dalsaren.root.events.DismissDialogEvent;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.utils.Utils;
import com.dalsaren.root.viewmodel.BaseCardDialogViewModel;

public abstract class BaseCardDialog extends DialogFragment {

    FragmentBaseCardBinding viewBinding;

    BaseCardDialogViewModel viewModel;
    protected GlobalFocusListener globalFocusListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // requestFeature must run before the dialog's content is set, which DialogFragment does
        // only after onCreateView returns.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // A fully transparent window background, so only the card layout's own drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_base_card, container, false);
        viewBinding = DataBindingUtil.bind(root);
        viewModel = new BaseCardDialogViewModel();
        viewBinding.setViewModel(viewModel);

        // Subclass content is placed at index 0 of the card, ahead of any children the card layout
        // already holds.
        View content = createView(inflater, viewBinding.parent, savedInstanceState);
        if (content != null) {
            viewBinding.cvContent.addView(content, 0);
        }

        // A backdrop tap does not dismiss directly; it hides the keyboard and posts a
        // DismissDialogEvent on the bus, which reaches subscribers only while they are registered.
        viewBinding.vDismissArea.setOnClickListener(v -> onOutsideClick());
        // Posted so it runs once the view is attached and laid out, when parent.getHeight() is known.
        viewBinding.parent.post(this::kaliFix);

        return root;
    }

    /**
     * Supplies the dialog body; returning null leaves the card without extra content.
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so a saved focus id is read before onStart tries to refocus it.
        globalFocusListener = new GlobalFocusListener(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.onScreenOpen(getClass().getName());
        App.getBus().register(this);

        if (globalFocusListener.getLastFocus() != null) {
            globalFocusListener.getLastFocus().requestFocus();
        }

        View view = getView();
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalFocusChangeListener(globalFocusListener);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by the GlobalFocusListener constructor on recreation.
        outState.putInt(GlobalFocusListener.LAST_FOCUS_ID_BUNDLE_KEY, globalFocusListener.lastFocusId);
    }

    @Override
    public void onStop() {
        View view = getView();
        if (view != null) {
            view.getViewTreeObserver().removeOnGlobalFocusChangeListener(globalFocusListener);
        }
        App.getBus().unregister(this);
        super.onStop();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        UiUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onDestroyView() {
        UiUtils.hideKeyboard(this);
        super.onDestroyView();
    }

    protected void setVisible(boolean isVisible) {
        viewModel.setIsCardVisible(isVisible);
    }

    public void onOutsideClick() {
        UiUtils.hideKeyboard(BaseCardDialog.this);
        App.getBus().post(new DismissDialogEvent());
    }

    // Sizes the dismiss area to the visible frame and caps the card height to fit the parent
    protected void kaliFix() {
        final Dialog dialog = getDialog();

        if (isAdded() && dialog != null) {
            Rect frame = new Rect();
            dialog.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // The backdrop takes the window's visible frame size, so it shrinks when the resized
            // soft-input window leaves less room.
            viewBinding.vDismissArea.setLayoutParams(new FrameLayout.LayoutParams(frame.width(), frame.height()));

            // Measuring with UNSPECIFIED in both directions yields the card's natural,
            // unconstrained height.
            viewBinding.cvContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // For example, a 1000px parent with 24px padding gives 952px; a card measuring 1200px
            // is capped at 952px, while one measuring 600px keeps 600px.
            int maxHeight = viewBinding.parent.getHeight()
                    - getResources().getDimensionPixelSize(R.dimen.dialog_top_bottom_padding) * 2;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewBinding.cvContent.getLayoutParams();
            params.height = Math.min(maxHeight, viewBinding.cvContent.getMeasuredHeight());
            viewBinding.cvContent.setLayoutParams(params);
            // The card becomes visible only after it has been sized.
            setVisible(true);
        }
    }

    protected final void setLoading(boolean isLoading) {
        // Without a connection the progress state is never entered; only a snackbar is shown.
        if (isLoading && !Utils.isInternetAvailable()) {
            UiUtils.showLongSnackbar(viewBinding.parent, R.string.no_internet_message);
            return;
        }

        View view = getView();
        if (isLoading) {
            if (view != null) {
                // The listener is detached while loading, so focus moves during the progress state
                // do not overwrite the remembered id.
                view.getViewTreeObserver().removeOnGlobalFocusChangeListener(globalFocusListener);
            }
            showProgress();
        } else {
            hideProgress();
            if (view != null) {
                view.getViewTreeObserver().addOnGlobalFocusChangeListener(globalFocusListener);
            }

            // Restores the focus that was current before loading began.
            View lastFocusedView = globalFocusListener.getLastFocus();
            if (lastFocusedView != null) {
                lastFocusedView.requestFocus();
            }
        }
    }

    protected void showProgress() {
        viewModel.isLoading.set(true);
        viewModel.setIsCardVisible(false);
    }

    protected void hideProgress() {
        viewModel.isLoading.set(false);
        viewModel.setIsCardVisible(true);
    }

    protected class GlobalFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {

        public static final String LAST_FOCUS_ID_BUNDLE_KEY = "last_focus_id";

        /**
         * -1 is View.NO_ID, for which findViewById returns null, so getLastFocus is null until a
         * view with an id gains focus.
         */
        private int lastFocusId = -1;

        public GlobalFocusListener(@Nullable Bundle savedInstanceState) {
            if (savedInstanceState != null) {
                lastFocusId = savedInstanceState.getInt(LAST_FOCUS_ID_BUNDLE_KEY);
            }
        }

        public View getLastFocus() {
            return viewBinding.parent.findViewById(lastFocusId);
        }

        public void setLastFocusId(int focus) {
            this.lastFocusId = focus;
        }

        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            if (newFocus != null) {
                // A focused view without an id also reports -1 and so clears the remembered focus.
                lastFocusId = newFocus.getId();
            }
        }
    }
}
