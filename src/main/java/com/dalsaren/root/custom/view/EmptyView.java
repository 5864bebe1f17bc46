/*
 * A placeholder view for empty lists that inflates an image and text layout into itself. It takes
 * the image and text from the EmptyView styleable attributes when built from XML. Setters let code
 * change either one later.
 */
package com.dalsaren.root.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsaren.root.R;

public class EmptyView extends FrameLayout {

    View view;
    private ImageView imageView;
    private TextView textView;

    public EmptyView(Context context) {
        super(context);
        init(null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }


    private void init(AttributeSet attrs) {
        // Inflating with this as root attaches the layout's views as children, so the findViewById
        // calls below find them.
        inflate(getContext(), R.layout.empty_view, this);
        imageView = findViewById(R.id.empty_view_image);
        // Disabling the image lets a state-aware drawable show its disabled appearance.
        imageView.setEnabled(false);
        textView = findViewById(R.id.empty_view_text);
        if (attrs != null) {
            // Indices 0 and 1 follow the order of attributes in the EmptyView styleable, so
            // reordering that declaration changes what is read.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.EmptyView, 0, 0);
            try {
                Drawable drawable = a.getDrawable(0);
                if (drawable != null)
                    imageView.setImageDrawable(drawable);
                String text = a.getString(1);
                // Unlike the drawable, the text is set even when the attribute is absent, clearing
                // any text from the layout.
                textView.setText(text);
            } finally {
                // The TypedArray is recycled in finally so it is returned even if reading an
                // attribute throws.
                a.recycle();
            }
        }
    }

    public void setEmptyDrawableId(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * A resource id of 0 is ignored and the current text is kept. Any other invalid id fails
     * inside setText.
     */
    public void setEmptyText(int resId) {
        if (resId == 0) return; // in case resid is invalid resource
        textView.setText(resId);
    }
}
