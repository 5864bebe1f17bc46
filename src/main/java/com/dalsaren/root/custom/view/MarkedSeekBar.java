/*
 * Draws a horizontal stepped slider with maxProgress + 1 circular marks and lets the user pick one
 * by touch. onDraw paints a background line, an accent line up to the selected mark, and the
 * marks, all placed by the same segment arithmetic between the padded start and end points.
 * onTouchEvent maps each touch x to a mark index through updateProgress, which repaints and
 * notifies the listener only for in-range changes; setProgress and the binding adapters set the
 * value directly. maxProgress divides the track length, so it should be positive before drawing or
 * touch. SavedState keeps the selected index.
 */
package com.dalsaren.root.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.databinding.BindingAdapter;

import com.dalsaren.root.R;
import com.dalsaren.root.utils.UiUtils;

public class MarkedSeekBar extends View {
    private static final float HIT_ZONE_ERROR = 0.2f;
    /**
     * The current mark is drawn this many times larger, and the edge inset sidesDefaultPadding is
     * markRadius divided by it. For example, a 14 px radius gives a 10 px inset and a 19.6 px
     * current mark.
     */
    private static final float SELECTED_MARK_RATIO = 1.4f;

    /**
     * These hold the previous touch position and the x and y travel accumulated since ACTION_DOWN;
     * onTouchEvent compares the two distances to decide between a horizontal drag and a gesture
     * for the parent.
     */
    private float lastX;
    private float lastY;

    private float xDistance;
    private float yDistance;

    private int maxProgress;
    float sidesDefaultPadding;

    Paint markPaint;
    Paint selectedMarkPaint;
    Paint grayLinePaint;
    Paint blueLinePaint;

    int markRadius;

    private int currentProgress = 0;
    private GestureDetectorCompat gestureDetectorCompat;

    /**
     * A single tap selects through setProgress, so unlike updateProgress it neither checks the
     * range 0..maxProgress nor notifies the listener.
     */
    private GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return select(event);
        }

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        private boolean select(MotionEvent event) {
            float segmentLength = getProgressSegmentLength();
            int selectedProgress = (int) (Math.floor((event.getX() - getPaddingLeft()) / segmentLength - HIT_ZONE_ERROR) + 1);

            setProgress(selectedProgress);

            return true;
        }
    };

    OnProgressUpdateListener onProgressUpdateListener;

    public MarkedSeekBar(Context context) {
        super(context);
        markRadius = UiUtils.convertDpToPx(4);
        sidesDefaultPadding = markRadius  / SELECTED_MARK_RATIO;
        init(context);
    }

    public MarkedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        markRadius = UiUtils.convertDpToPx(4);
        sidesDefaultPadding = markRadius  / SELECTED_MARK_RATIO;
        init(context);
    }

    public MarkedSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        markRadius = UiUtils.convertDpToPx(4);
        sidesDefaultPadding = markRadius  / SELECTED_MARK_RATIO;
        init(context);
    }


    public static int getThemeAttrColor(Context context, int colorAttr) {
        TypedArray array = context.obtainStyledAttributes(null, new int[]{colorAttr});
        try {
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }

    public void init(Context context){
        float lineWidth = getResources().getDimensionPixelSize(R.dimen.size_2);
        int accentColor = getThemeAttrColor(context, R.attr.colorAccent);
        int backgroundColor = ContextCompat.getColor(context,R.color.background_controls_normal);


        markPaint = new Paint();
        markPaint.setColor(backgroundColor);
        markPaint.setAntiAlias(true);

        selectedMarkPaint = new Paint();
        selectedMarkPaint.setColor(accentColor);
        selectedMarkPaint.setAntiAlias(true);

        grayLinePaint = new Paint();
        grayLinePaint.setColor(backgroundColor);
        grayLinePaint.setAntiAlias(true);
        grayLinePaint.setStrokeWidth(lineWidth);

        blueLinePaint = new Paint();
        blueLinePaint.setColor(accentColor);
        blueLinePaint.setAntiAlias(true);
        blueLinePaint.setStrokeWidth(lineWidth);

        // DST_ATOP with opaque white composites the background color over white and yields an
        // opaque result, so even a translucent background color gives solid marks that hide the
        // line beneath them.
        markPaint.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.DST_ATOP));

        gestureDetectorCompat = new GestureDetectorCompat(context, simpleOnGestureListener);

    }

    // DRAWING
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order matters: the accent line covers the gray one, and the marks are drawn last so
        // they sit on top of both lines.
        drawGrayLine(canvas);
        drawBlueLine(canvas);
        drawMarks(canvas);
    }

    private void drawGrayLine(Canvas canvas) {
        canvas.drawLine(
                getStartDrawingvalue(),
                getHeight() / 2,
                getEndDrawingValue(),
                getHeight() / 2,
                grayLinePaint
        );
    }

    private void drawBlueLine (Canvas canvas) {
        canvas.drawLine(
                getStartDrawingvalue(),
                getHeight() /2 ,
                getSelectedProgressLength(),
                getHeight() / 2,
                blueLinePaint
        );
    }

    private float getSelectedProgressLength(){
        float length = getProgressSegmentLength();
        // At progress 0 the accent line runs from the start point to itself and so has zero
        // length; otherwise it ends at progress segments plus four edge insets.
        return currentProgress == 0 ? getStartDrawingvalue() : length * currentProgress + (4 * sidesDefaultPadding) ;
    }

    private void drawMarks(Canvas canvas) {
        float segmentLength = getProgressSegmentLength();
        float drawingX;
        // The loop runs to maxProgress inclusive, giving maxProgress + 1 marks: the current one is
        // enlarged, earlier ones use the accent paint, and later ones use the filtered background
        // paint.
        for (int markNumber = 0; markNumber <= getMaxProgress(); markNumber++) {
            drawingX = markNumber * segmentLength + getStartDrawingvalue();
            if (markNumber == getProgress()) {
                drawLastSelectedMark(canvas, drawingX);
            } else if (markNumber < getProgress()) {
                drawSelectedMark(canvas, drawingX);
            } else if (markNumber > getProgress()) {
                drawMark(canvas, drawingX);
            }
        }
    }

    private float getProgressSegmentLength() {
        int count = getMaxProgress();
        // This is float division because getProgressLength returns a float, so maxProgress 0 gives
        // a non-finite length instead of throwing. For example, width 500, no padding and a 10 px
        // inset give a length of 480; maxProgress 4 then gives 120 px segments and marks at x 10,
        // 130, 250, 370 and 490.
        float length = getProgressLength() / count;
        return length;
    }

    // START POINT OF DRAWING
    private float getStartDrawingvalue() {
        return (getPaddingLeft() + sidesDefaultPadding);
    }

    // END POINT OF DRAWING
    private float getEndDrawingValue() {
        return (getWidth() - getProgressRightPadding());
    }

    // REAL RIGHT PADDING
    private float getProgressRightPadding() {
        // Adding the inset keeps the drawable length sidesDefaultPadding inside the right
        // padding.
        return getPaddingRight() + sidesDefaultPadding;
    }

    // REAL LENGTH
    private float getProgressLength() {
        // Both ends are inset by sidesDefaultPadding inside their padding, so the last mark, at
        // start plus maxProgress segments, lands exactly on getEndDrawingValue.
        return getWidth() - getProgressRightPadding() - getStartDrawingvalue();
    }

    // PROGRESS CONTROL
    public interface OnProgressUpdateListener{
        void onProgressUpdate(int newProgress);
    }


    public void setOnProgressUpdateListener(OnProgressUpdateListener listener) {
        this.onProgressUpdateListener = listener;
    }

    // TOUCH CONTROL

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        if (touchY < 0 || touchY > getHeight()) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture resets the travel counters and selects the mark under the finger
                // at once.
                yDistance = xDistance = 0;
                lastX = event.getX();
                lastY = event.getY();
                updateProgress(touchX);
                gestureDetectorCompat.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = event.getX();
                float curY = event.getY();
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;

                // Mostly vertical travel lets the parent intercept, for example to scroll;
                // otherwise the parent is blocked from intercepting and the drag keeps updating
                // the mark.
                if (xDistance < yDistance) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    updateProgress(touchX);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                updateProgress(touchX);
                break;
            case MotionEvent.ACTION_OUTSIDE:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    private void drawLastSelectedMark(Canvas canvas, float drawingX) {
        canvas.drawCircle(drawingX, getHeight() / 2, markRadius * SELECTED_MARK_RATIO, selectedMarkPaint);
    }

    private void drawSelectedMark(Canvas canvas, float drawingX) {
        canvas.drawCircle(drawingX, getHeight() / 2, markRadius, selectedMarkPaint);
    }

    private void drawMark(Canvas canvas, float drawingX) {
        canvas.drawCircle(drawingX, getHeight() / 2, markRadius, markPaint);
    }

    public boolean updateProgress(float x){
        // Example with no left padding and 100 px segments: x 10 gives floor(0.1 - 0.2) + 1 = 0, x
        // 25 gives floor(0.05) + 1 = 1, and x 120 gives floor(1.0) + 1 = 2. So mark k owns the x
        // range from 0.8 segment before it to 0.2 segment past it.
        float segmentLength = getProgressSegmentLength();
        // Same mapping as the tap handler. Values outside 0..maxProgress are ignored, so the
        // position stays at the last valid mark.
        int newProgress = (int) (Math.floor((x - getPaddingLeft()) / segmentLength - HIT_ZONE_ERROR) + 1);
        boolean changed = false;

        // The listener fires only for a different index inside 0..maxProgress, after the repaint
        // has been requested.
        if(currentProgress != newProgress && newProgress >= 0 && newProgress <= maxProgress){
            currentProgress = newProgress;
            invalidate();
            if(onProgressUpdateListener!=null){
                onProgressUpdateListener.onProgressUpdate(currentProgress);
            }
            changed = currentProgress != newProgress;
        }

        return changed;

    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        // This only stores the count: it neither clamps currentProgress nor requests a repaint, so
        // the new number of marks appears on the next draw.
        this.maxProgress = maxProgress;
    }

    public int getProgress(){
        return currentProgress;
    }

    public void setProgress(int progress){
        this.currentProgress = progress;
        invalidate();
    }

    //SAVES

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        // Only the selected index is persisted; maxProgress is not part of the saved state.
        ss.progress = this.currentProgress;

        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        this.currentProgress = ss.progress;
    }


    static class SavedState extends BaseSavedState {
        int progress;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Fields are read in the order writeToParcel wrote them: the superclass state first, then
         * progress.
         */
        private SavedState(Parcel in) {
            super(in);
            this.progress = in.readInt();
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.progress);
        }
    }

    public static class BindingAdapters {
        @BindingAdapter("progress")
        public static void setProgress(MarkedSeekBar markedSeekBar, int progress) {
            // The value is written only when it changes, so an equal bound value triggers no
            // invalidate.
            if (progress != markedSeekBar.getProgress()) {
                markedSeekBar.setProgress(progress);
            }
        }

        @BindingAdapter("maxProgress")
        public static void setMaxProgress(MarkedSeekBar markedSeekBar, int maxProgress) {
            if (maxProgress != markedSeekBar.getMaxProgress()) {
                markedSeekBar.setMaxProgress(maxProgress);
            }
        }

        @BindingAdapter("onProgressUpdateListenerAttrChanged")
        public static void setOnSeekBarChangeListener(MarkedSeekBar markedSeekBar, OnProgressUpdateListener onProgressUpdateListener) {
            // A null view or listener is ignored, which leaves any listener already set in place.
            if (markedSeekBar != null && onProgressUpdateListener != null) {
                markedSeekBar.setOnProgressUpdateListener(onProgressUpdateListener);
            }
        }

    }

}
