/*
 * Adapts bound attribute values onto Android views: text, colours and tints, visibility, size and
 * margins, editor and tab listeners, highlighted suggestions and dates. Every method is static and
 * keeps no fields, acting only on the view it is given, so the binding layer may call them
 * repeatedly and in any order. Colour and drawable arguments are resource ids, resolved through
 * the view's own context when the method runs.
 */
package com.dalsaren.root.view.bindingutils;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsaren.root.custom.view.ExpandEditText;
import com.dalsaren.root.custom.view.ProgressView;
import com.dalsaren.root.custom.view.SwipeRefreshLayoutCustom;
import com.dalsaren.root.models.SearchSuggestion;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static binding helpers called by the generated bindings. Resource ids of 0 mean "not set" and
 * leave the view as it is.
 */
public class BindingUtils {

    public static void onClickView(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * A null text skips the equality check and is passed straight to setText.
     */
    public static void setText(TextView view, String text) {
        // Setting the same text again would move the cursor of an edited field.
        if (text != null && text.equals(view.getText().toString())) return;
        view.setText(text);
    }

    public static void setText(TextView view, int stringRes) {
        if (stringRes == 0) return;
        view.setText(stringRes);
    }

    /**
     * Tab layouts bind their selection listener through the same attribute.
     */
    public static void setText(TabLayout view, TabLayout.OnTabSelectedListener listener) {
        // Clearing first makes a rebind replace the listener instead of stacking a second one, and
        // a null listener leaves the tabs with none.
        view.clearOnTabSelectedListeners();
        if (listener != null) view.addOnTabSelectedListener(listener);
    }

    public static void setError(TextInputLayout view, String error) {
        view.setError(error);
    }

    public static void getFocus(TextInputLayout view, boolean focus) {
        // Only a true value acts, and only on the inner edit text; false does not clear focus.
        if (focus && view.getEditText() != null) view.getEditText().requestFocus();
    }

    public static void onTextChanged(EditText view, TextWatcher watcher) {
        // Each call adds another watcher without removing earlier ones; null is ignored.
        if (watcher != null) view.addTextChangedListener(watcher);
    }

    public static void setTextWatcher(ExpandEditText view, TextViewBindingAdapter.OnTextChanged onTextChanged,
                                      InverseBindingListener textAttrChanged) {
        // With neither callback there is nothing to notify, so no watcher is added.
        if (onTextChanged == null && textAttrChanged == null) return;
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The callback runs before the inverse listener, so two-way binding reads the text
                // back after the change handler has seen it.
                if (onTextChanged != null) onTextChanged.onTextChanged(s, start, before, count);
                if (textAttrChanged != null) textAttrChanged.onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Runs the action on the keyboard's action key (search, done, go) or Enter.
     */
    public static void setOnEditorActionListener(TextView view, Runnable action) {
        view.setOnEditorActionListener((v, actionId, event) -> {
            if (action == null) return false;
            // A key event other than ACTION_DOWN, such as the matching key-up, is consumed without
            // running the action, so one Enter press runs it once.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return true;
            // A real IME action id, such as search or done, runs the action. So does an Enter
            // key-down, which arrives as IME_NULL with an event. IME_NULL without an event falls
            // through to the default handling.
            if (actionId != EditorInfo.IME_NULL || event != null) {
                action.run();
                return true;
            }
            return false;
        });
    }

    public static void setResource(ImageView view, int drawableRes) {
        if (drawableRes == 0) return;
        view.setImageResource(drawableRes);
    }

    public static void setImageTintWithColor(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }

    public static void setImageTintWithRes(ImageView view, int colorRes) {
        if (colorRes == 0) return;
        // Resolves the resource to a colour and reuses the colour variant.
        setImageTintWithColor(view, ContextCompat.getColor(view.getContext(), colorRes));
    }

    /**
     * Tints the background of the view.
     */
    public static void setTint(View view, int colorRes) {
        if (colorRes == 0) return;
        // Tints the view's background, whereas the ProgressBar overload below tints only its
        // indeterminate drawable.
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorRes)));
    }

    public static void setTint(ProgressBar view, int colorRes) {
        if (colorRes == 0) return;
        view.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorRes)));
    }

    public static void setTextColor(TextView view, int colorRes) {
        if (colorRes == 0) return;
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    public static void show(View view, boolean show) {
        // GONE, not INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void showLoad(ProgressView view, boolean show) {
        view.show(show);
    }

    public static void refreshing(SwipeRefreshLayoutCustom view, boolean refreshing) {
        view.setRefreshing(refreshing);
    }

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that has no layout params yet is left unchanged rather than given new params.
        if (params == null) return;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) return;
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void setMinHeight(View view, int minHeight) {
        view.setMinimumHeight(minHeight);
    }

    public static void setLeftMargin(View view, float margin) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The float is truncated to whole pixels, for example 12.7 becomes 12; unlike the start
        // variant below, this does not follow right-to-left layouts.
        params.leftMargin = (int) margin;
        view.setLayoutParams(params);
    }

    public static void setStartMargin(View view, float margin) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginStart((int) margin);
        view.setLayoutParams(params);
    }

    public static void bindLongText(TextView view, long value) {
        view.setText(String.valueOf(value));
    }

    /**
     * Shows the suggestion with the typed prefix in bold.
     */
    public static void bindPrefixHighlight(TextView view, SearchSuggestion suggestion) {
        if (suggestion == null || suggestion.text == null) {
            view.setText(null);
            return;
        }
        SpannableString text = new SpannableString(suggestion.text);
        String prefix = suggestion.prefix;
        // The prefix is matched case-insensitively in the default locale. For example, text
        // "Paris" with prefix "pa" bolds the first two characters, "Pa", while a prefix that does
        // not match leaves the text plain.
        if (prefix != null && suggestion.text.toLowerCase(Locale.getDefault()).startsWith(prefix.toLowerCase(Locale.getDefault()))) {
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(text);
    }

    /**
     * Server dates are unix seconds.
     */
    public static void dpDateConvert(TextView view, long seconds) {
        // Seconds are scaled to milliseconds for Date, for example 86400 becomes 86,400,000 ms,
        // one day after the epoch. The result is formatted in the device locale's medium date
        // style.
        view.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(seconds * 1000)));
    }

    public static void onItemSelect(Spinner view, AdapterView.OnItemSelectedListener listener) {
        view.setOnItemSelectedListener(listener);
    }
}
