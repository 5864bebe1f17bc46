/*
 * A horizontal button row that switches itself to a vertical stack before its first draw when the
 * buttons' combined width, margins included, does not fit. Each button then spans the full width
 * at a fixed 48dp height, with text centered vertically and aligned right.
 */
package com.dalsaren.root.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsaren.root.utils.UiUtils;

public class DialogButtonContainer extends LinearLayout {

    /**
     * Converted once when the class loads, not per instance.
     */
    private final static int BUTTON_HEIGHT = UiUtils.convertDpToPx(48);

    public DialogButtonContainer(Context context) {
        super(context);
        init();
    }

    public DialogButtonContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DialogButtonContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * If text on buttons is too long - dynamically set orientation to vertical
     */
    private void init() {
        // A pre-draw listener runs after layout, so measured widths of the container and its
        // children are available here.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once, so the check runs only for the first draw. Buttons added or
                // relabeled later do not re-trigger it.
                getViewTreeObserver().removeOnPreDrawListener(this);
                int childrenWidth = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    LayoutParams params = (LayoutParams) child.getLayoutParams();
                    // Each child's layout params are cast to LinearLayout.LayoutParams, which
                    // holds because they are this layout's children.
                    childrenWidth += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                }
                // Example: two buttons 150px wide with 8px margins each side sum to 332. In a
                // 320px container 332 ≥ 320, so the row goes vertical. An exact fit also switches.
                if (childrenWidth >= getMeasuredWidth()) {
                    setOrientation(VERTICAL);
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        // Only TextView children, Button included, get the gravity change. Every
                        // child gets the new size and zero margins.
                        if (child instanceof TextView) {
                            ((TextView) child).setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                        }
                        LayoutParams params = (LayoutParams) child.getLayoutParams();
                        params.width = LayoutParams.MATCH_PARENT;
                        params.height = BUTTON_HEIGHT;
                        params.setMargins(0, 0, 0, 0);
                    }
                }
                // Returning true lets this frame draw. The new orientation and params take effect
                // in the following layout pass.
                return true;
            }
        });
    }
}
