/*
 * Search bar made from an inflated layout with a text field and voice, clear, settings and close
 * buttons. Each text change is pushed into a BehaviorSubject exposed by searchQueryChange and
 * swaps the voice and clear buttons. A submit goes to the OnQuerySubmitListener and comes either
 * from the keyboard's search action or from a voice result. Voice input works only after
 * bindToActivity, which starts speech recognition through the activity and listens for the
 * matching result. Showing the view focuses the field and opens the keyboard; hiding it closes the
 * keyboard.
 */
package com.dalsaren.root.custom.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;

import com.dalsaren.root.R;
import com.dalsaren.root.core.ActivityLifecycle;
import com.dalsaren.root.custom.SimpleTextWatcher;
import com.dalsaren.root.databinding.LayoutSearchViewBinding;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.utils.AnimationUtils;
import com.dalsaren.root.utils.SimpleActionModeCallback;
import com.dalsaren.root.utils.UiUtils;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Locale;

public class SearchView extends FrameLayout {

    private static final int VOICE_INPUT_REQUEST_CODE = 1488;
    /**
     * Starts with an empty string, so a new subscriber gets the current query at once, "" before
     * any typing.
     */
    private final BehaviorSubject<String> searchQuerySubject = BehaviorSubject.createDefault("");

    /**
     * Found by id after inflation in each constructor; public so callers can attach their own
     * listeners.
     */
    public final AppCompatEditText editText;
    public final View settings;
    public final View voiceSearch;
    public final View btnClear;
    public final View searchViewClose;
    private OnQuerySubmitListener onQueryListener;
    private LayoutSearchViewBinding viewBinding;

    public SearchView(Context context) {
        super(context);
        setClickable(true);
        // Attaches the inflated layout to this view so the findViewById calls below can find its
        // children; init comes last because it uses editText and the buttons.
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_search_view, this, true);
        editText = findViewById(R.id.search_view_text);
        settings = findViewById(R.id.search_view_settings);
        voiceSearch = findViewById(R.id.search_view_voice);
        btnClear = findViewById(R.id.search_view_clear);
        searchViewClose = findViewById(R.id.search_view_close);
        init(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_search_view, this, true);
        editText = findViewById(R.id.search_view_text);
        settings = findViewById(R.id.search_view_settings);
        voiceSearch = findViewById(R.id.search_view_voice);
        btnClear = findViewById(R.id.search_view_clear);
        searchViewClose = findViewById(R.id.search_view_close);
        init(context);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_search_view, this, true);
        editText = findViewById(R.id.search_view_text);
        settings = findViewById(R.id.search_view_settings);
        voiceSearch = findViewById(R.id.search_view_voice);
        btnClear = findViewById(R.id.search_view_clear);
        searchViewClose = findViewById(R.id.search_view_close);
        init(context);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // Posted so focus is requested after the visibility change has taken effect.
            editText.post(editText::requestFocus);
            UiUtils.showKeyboard(editText);
        } else
            UiUtils.hideKeyboard(editText);
    }

    public void setOnCloseClickListener(OnClickListener listener) {
        searchViewClose.setOnClickListener(listener);
    }

    private void init(Context context) {
        int margin = context.getResources().getDimensionPixelSize(R.dimen.small_margin);
        // Bar height is the toolbar height less three small margins, for example 56 - 3 × 4 = 44
        // px with those dimension values.
        int height = context.getResources().getDimensionPixelSize(R.dimen.toolbar_height) - margin * 3;
        viewBinding.getRoot().setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));

        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Emits on every edit, including text set through setText and the clear button.
                searchQuerySubject.onNext(editable.toString());
                // Swap the voice button and the clear button depending on whether there is text
                AnimationUtils.animateVisibilityFlee(editable.toString().isEmpty() ? btnClear : voiceSearch, false, () -> AnimationUtils.animateVisibilityFlee(editable.toString().isEmpty() ? voiceSearch : btnClear, true, null));
            }
        });
        // Only the keyboard's search action submits and is consumed; other actions return false so
        // default handling still runs.
        editText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearchQuery();
                return true;
            }
            return false;
        });
        editText.setCustomSelectionActionModeCallback(new SimpleActionModeCallback() {
            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // On KitKat and older the selection menu icons are tinted white; returning false
                // tells the framework the menu was not changed.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    for (int i = 0; i < menu.size(); i++)
                        UiUtils.tintDrawable(menu.getItem(i).getIcon(), Color.WHITE);
                }
                return false;
            }
        });
        // Clearing goes through setText, so the watcher emits "" and the clear button gives way to
        // the voice button.
        btnClear.setOnClickListener(v -> setText(""));
    }

    @SuppressWarnings("unused")
    public void setText(String text) {
        editText.setText(text);
        // Moves the cursor to the end of the new text; for null the field is still set but no
        // selection is made.
        if (text != null)
            editText.setSelection(text.length());
    }

    public void setOnQuerySubmitListener(OnQuerySubmitListener listener) {
        this.onQueryListener = listener;
    }

    /**
     * Subscribers receive the current text first and then every later change.
     */
    public Observable<String> searchQueryChange() {
        return searchQuerySubject;
    }

    /**
     * The voice button gets its click listener and the result stream is subscribed only here, so
     * voice search does nothing until this runs.
     */
    public void bindToActivity(ActivityLifecycle activityLifecycle) {
        voiceSearch.setOnClickListener(v -> {
            // The check shows a message instead of launching; the catch below still covers the
            // case where no activity answers the intent.
            if (!voiceSearchExists()) {
                UiUtils.showSnackbar(this, getContext().getString(R.string.voice_not_supported), Snackbar.LENGTH_SHORT);
                return;
            }
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
            try {
                // Started from the activity so the result comes back through its activityResult
                // stream with this request code.
                activityLifecycle.context().startActivityForResult(intent, VOICE_INPUT_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                UiUtils.showSnackbar(this, getContext().getString(R.string.voice_not_supported), Snackbar.LENGTH_SHORT);
            }
        });
        // Only results with this request code are handled. The first recognized phrase replaces
        // the text and is submitted at once; a cancelled result or one without data changes
        // nothing.
        activityLifecycle.activityResult().filter(result -> result.requestCode == VOICE_INPUT_REQUEST_CODE).subscribe(Actions.base(result -> {
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                setText(result.data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0));
                submitSearchQuery();
            }
        }));
    }

    // Voice search is available only if the Google search app and its voice search activity are installed
    private boolean voiceSearchExists() {
        // Launcher activities are listed up front but searched only after the package has been
        // found.
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        final PackageManager packageManager = getContext().getPackageManager();
        final List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        boolean googlePackageExists = false;
        final List<ResolveInfo> resolveInfos = getContext().getPackageManager().queryIntentActivities(mainIntent, 0);
        boolean googleVoiceSearchActivityExists = false;
        // Stops at the first installed package whose name matches.
        for (PackageInfo packageInfo : packageInfos) {
            final String packageName = packageInfo.applicationInfo.packageName;
            if (packageName != null) {
                if (packageName.equals("com.google.android.googlequicksearchbox")) {
                    googlePackageExists = true;
                    break;
                }
            }
        }
        // Without the package the activity list is not searched and false is returned.
        if (googlePackageExists) {
            for (ResolveInfo resolveInfo : resolveInfos) {
                final ActivityInfo activityInfo = resolveInfo.activityInfo;
                if (activityInfo != null) {
                    if (activityInfo.name != null) {
                        if (activityInfo.name.equals("com.google.android.googlequicksearchbox.VoiceSearchActivity")) {
                            googleVoiceSearchActivityExists = true;
                            break;
                        }
                    }
                }
            }
            return googleVoiceSearchActivityExists;
        }
        return false;
    }

    /**
     * Submits the field's current text; with no listener set a submit does nothing.
     */
    private void submitSearchQuery() {
        if (onQueryListener != null)
            onQueryListener.onQuerySubmit(editText.getText().toString());
    }

    /**
     * Receives the text when search is pressed on the keyboard or after a voice result has filled
     * the field.
     */
    public interface OnQuerySubmitListener {
        void onQuerySubmit(String query);
    }
}
