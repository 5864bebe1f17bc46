/*
 * Wraps an inflated EditText with a label TextView and a divider line, and exposes the text, hint,
 * colors, paddings and text size as properties that write straight through to those child views.
 * Each constructor inflates the layout before it reads the XML attributes, because every setter
 * touches the child views. The EditText's focus listener recolors the label and the divider. The
 * color setters repaint only the parts that match the current focus state, so both paths leave the
 * same colors on screen.
 */
package com.dalsaren.root.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.dalsaren.root.R;

import java.lang.reflect.Field;

public class ExpandEditText extends LinearLayout implements View.OnFocusChangeListener {

    private EditText editText;
    private TextView textView;
    private View divider;

    /**
     * These hold the last values passed to the setters, and the getters return them rather than
     * reading the child views; text is the exception and is refreshed from the EditText on each
     * read.
     */
    private String text;
    private String label;
    private String hint;
    private int labelOffset = 0;
    private int dividerOffset = 0;
    /**
     * baseColor is the label color and dividerColor the divider color while the EditText is
     * unfocused; highlightColor replaces both, and also tints the cursor, while it has focus.
     */
    private int baseColor;
    private int dividerColor;
    private int highlightColor;

    private int textColorHint;
    private int textColor;
    private float textSize;

    public ExpandEditText(Context context) {
        this(context, null);
    }

    public ExpandEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        setAttrs(attrs, defStyle);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ExpandEditText(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        initView();
        setAttrs(attrs, defStyle);
    }


    // Tints the cursor through TextView internals; any reflection failure is ignored.
    public static void setCursorDrawableColor(EditText editText, int color) {
        try {
            Field fCursorDrawableRes = TextView.class.
                    getDeclaredField("mCursorDrawableRes");
            fCursorDrawableRes.setAccessible(true);
            int mCursorDrawableRes = fCursorDrawableRes.getInt(editText);
            Field fEditor = TextView.class.getDeclaredField("mEditor");
            fEditor.setAccessible(true);
            Object editor = fEditor.get(editText);
            Class<?> clazz = editor.getClass();
            Field fCursorDrawable = clazz.getDeclaredField("mCursorDrawable");
            fCursorDrawable.setAccessible(true);
            // Both slots hold the same drawable object, so the two setColorFilter calls tint one
            // shared instance; SRC_IN keeps the drawable's shape and replaces its color.
            Drawable[] drawables = new Drawable[2];
            drawables[0] = drawables[1] = AppCompatResources.getDrawable(editText.
                    getContext(), mCursorDrawableRes);
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            fCursorDrawable.set(editor, drawables);
        } catch (Throwable ignored) {
        }
    }

    private void setAttrs(AttributeSet attrs, int defStyle) {
        // Indices 0 to 4 read below follow the order of this int array, so adding or reordering
        // entries means updating every index read from android_attr.
        TypedArray android_attr = getContext().obtainStyledAttributes(attrs, new int[]{
                android.R.attr.text,
                android.R.attr.hint,
                android.R.attr.textColor,
                android.R.attr.textColorHint,
                android.R.attr.singleLine

        });

        try{
            setText(android_attr.getString(0));
            setHint(android_attr.getString(1));
            // Missing colors fall back to text_primary for the text and text_secondary for the
            // hint, and single-line mode defaults to true.
            setTextColor(android_attr.getColor(2, ContextCompat.getColor(getContext() , R.color.text_primary )));
            setTextColorHint(android_attr.getColor(3, ContextCompat.getColor(getContext() , R.color.text_secondary )));
            editText.setSingleLine(android_attr.getBoolean(4, true));
        }finally {
            android_attr.recycle();
        }

        // These numeric indices are positions in the generated R.styleable.ExpandEditText array
        // and must stay in step with its declared order; defStyle lets a theme style supply values
        // that the XML leaves out.
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandEditText, defStyle, 0);
        try {
            setLabel(attributes.getString(5));
            setBaseColor(attributes.getColor(0, ContextCompat.getColor(getContext() , R.color.text_secondary)));
            setDividerColor(attributes.getColor(1, ContextCompat.getColor(getContext() , R.color.dividers)));
            setHighlightColor(attributes.getColor(3, ContextCompat.getColor(getContext() ,R.color.accent)));
            // Both offsets default to 0, which sets the EditText's top and bottom padding to zero;
            // the text size falls back to the primary_text dimension.
            setLabelOffset(attributes.getDimensionPixelSize(6, 0));
            setDividerOffset(attributes.getDimensionPixelSize(2, 0));
            setTextSize(attributes.getDimensionPixelSize(7, getResources().getDimensionPixelSize(R.dimen.primary_text)));

            // This runs after the android:hint read, so this styleable value replaces it; a
            // missing attribute gives null here.
            setHint(attributes.getString(4));
        } finally {
            attributes.recycle();
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_expand_edittext, this, true);
        editText = findViewById(R.id.editText);
        // This hint is a placeholder: setAttrs runs after initView in every constructor and calls
        // setHint, which replaces it.
        editText.setHint(R.string.contributor);
        textView = findViewById(R.id.textView);
        divider = findViewById(R.id.divider);
        editText.setOnFocusChangeListener(this);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // When called through the listener set in initView, v is the inner EditText. Gaining focus
        // switches both the divider and the label to highlightColor, and losing it restores
        // dividerColor and baseColor.
        divider.setBackgroundColor(hasFocus ? highlightColor : dividerColor);
        textView.setTextColor(hasFocus ? highlightColor : baseColor);
    }


    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        textView.setText(label);
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        editText.setHint(hint);
    }

    public int getLabelOffset() {
        return labelOffset;
    }

    public void setLabelOffset(int labelOffset) {
        this.labelOffset = labelOffset;
        // Only the top padding changes, and the other three sides are read back from the EditText,
        // so a bottom padding set earlier by setDividerOffset survives. For example, labelOffset
        // 12 followed by dividerOffset 8 gives top 12 and bottom 8.
        editText.setPadding(editText.getPaddingLeft(), labelOffset, editText.getPaddingRight(), editText.getPaddingBottom());
    }

    public int getDividerOffset() {
        return dividerOffset;
    }

    public void setDividerOffset(int dividerOffset) {
        this.dividerOffset = dividerOffset;
        editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(), editText.getPaddingRight(), dividerOffset);
    }

    public String getText() {
        // Reads the EditText live and refreshes the cached field, so the result includes anything
        // the user typed since the last setText.
        text = editText.getText().toString();
        return text;
    }

    public void setText(String text) {
        this.text = text;
        editText.setText(text);
    }

    public int getBaseColor() {
        return baseColor;
    }

    public void setBaseColor(int baseColor) {
        this.baseColor = baseColor;
        // While the field is focused the label shows highlightColor, so the new base color is only
        // stored here and onFocusChange applies it when focus is lost.
        if (!editText.hasFocus()) {
            textView.setTextColor(baseColor);
        }
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
        // The cursor tint applies regardless of focus. The divider and label change now only if
        // the field is already focused; otherwise onFocusChange applies the color later.
        setCursorDrawableColor(editText, highlightColor);

        if (editText.hasFocus()) {
            divider.setBackgroundColor(highlightColor);
            textView.setTextColor(highlightColor);
        }
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        if (!editText.hasFocus()) {
            divider.setBackgroundColor(dividerColor);
        }
    }

    public int getTextColorHint() {
        return this.textColorHint;
    }

    public void setTextColorHint(int textColorHint) {
        this.textColorHint = textColorHint;
        this.editText.setHintTextColor(textColorHint);
    }

    public int getTextColor() {
        return this.textColor;
    }

    public void setTextColor(int textColor){
        this.textColor = textColor;
        this.editText.setTextColor(textColor);
    }

    public float getTextSize() {
        return this.textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        // The size is in pixels because setAttrs passes a getDimensionPixelSize result, so callers
        // must also pass pixels, not sp.
        this.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

    }

    public void removeTextChangedListener(TextWatcher textWatcher) {
        editText.removeTextChangedListener(textWatcher);
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }

}
