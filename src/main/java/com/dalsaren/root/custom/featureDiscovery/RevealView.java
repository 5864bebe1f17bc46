/*
 * Builds and animates a feature-discovery overlay around a target view. configureFromView reads
 * screen metrics and the target's window position, then sizes a large accent circle, a small white
 * circle with a faint ripple circle, an optional tinted icon, and title and help texts; addViews
 * then attaches them as children. playAnimation toggles one shared ValueAnimator between playing
 * and reversing, and its frames go to the items in updateListeners. A forward end starts the pulse
 * and shows the texts, while a reverse end clears the animator so the next call plays forward
 * again. The geometry flags set during configureFromView are read by every later position helper.
 */
package com.dalsaren.root.custom.featureDiscovery;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsaren.root.R;
import com.dalsaren.root.utils.DrawableHelper;
import com.dalsaren.root.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class RevealView extends RelativeLayout {

    /**
     * Full 8-bit alpha; rippleAlpha is scaled by it, so the ripple circle gets (int)(0.2 * 255) =
     * 51.
     */
    static final int MAX_ALPHA = 255;

    ImageView featureIcon;
    CircleRevealItem rippleCircle;
    CircleRevealItem smallCircle;
    CircleRevealItem bigCircle;
    TextRevealItem textHelp;
    TextRevealItem textTitle;
    /**
     * Items whose animate runs on every frame of the reveal animator and whose finishAnimation
     * runs in displayInstantly; addViews registers only the big and small circles here.
     */
    List<RevealAnimationItem> updateListeners = new ArrayList<>();
    /**
     * Null until a reveal starts and again after a reversed run ends; playAnimation uses this to
     * decide between playing forward and reversing.
     */
    ValueAnimator animation;
    PulsatingAnimation pulsatingAnimation;
    /**
     * True while the current animator run is a reverse; onAnimationEnd reads it to pick which end
     * handling applies.
     */
    boolean reversing;

    /**
     * Set by setBigCircleRadius when the target's y plus the unhalved radius passes the screen
     * height.
     */
    boolean isTopSide;
    /**
     * True when 90% of half the unhalved radius fits on both sides of the target's x; it halves
     * the radius and switches several position formulas.
     */
    boolean canFitFullCircle;
    int screenWidth;
    int screenHeight;
    /**
     * Default only; setBigCircleRadius replaces it during configureFromView.
     */
    int bigCircleRadius = 380;
    int featureIconColor;
    /**
     * 40 dp on tablets and 25 dp otherwise, in pixels; subtracted from text sizes and added to
     * circle offsets.
     */
    int paddingInPx;
    /**
     * Reveal length in milliseconds, as passed to ValueAnimator.setDuration.
     */
    int animationDuration = 300;
    boolean isPortrait;
    boolean isTablet;
    double rippleAlpha = 0.2;

    public RevealView(Context context) {
        super(context);
    }

    public RevealView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RevealView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the target's window location and size, so it should run after the target has been laid
     * out; before layout getWidth and getHeight return 0 and every offset collapses to the view's
     * corner.
     */
    public void configureFromView(View view, Drawable menuIcon, String titleText, String helpText)
    {
        // These are cached first because setBigCircleRadius and every position helper read these
        // fields.
        isPortrait = UiUtils.isPortrait();
        isTablet = UiUtils.isTablet();
        screenWidth = UiUtils.getScreenWidth();
        screenHeight= UiUtils.getScreenHeight();

        if (isTablet) {
            paddingInPx = UiUtils.convertDpToPx(40);
        } else {
            paddingInPx = UiUtils.convertDpToPx(25);
        }

        final int[] location = new int[2];
        view.getLocationInWindow(location);

        // setBigCircleRadius sets isTopSide and canFitFullCircle, but the y passed to it is
        // computed before that with the earlier flags (false on first use), so it is the view's
        // plain top.
        setBigCircleRadius(getxPosition(location[0], view), getyPosition(location[1], view));

        // Positions are computed again because getyPosition depends on the flags just set; with a
        // full circle on the top side, y moves to the view's vertical centre plus its top padding.
        int xPosition = getxPosition(location[0], view);
        int yPosition = getyPosition(location[1], view);

        RevealCircleInfo bigCircleInfo = createBigCircleInfo(xPosition, yPosition);
        RevealCircleInfo smallCircleInfo = createSmallCircleInfo(xPosition, yPosition);
        // The ripple is derived from the small circle so both share centre and end radius.
        RevealCircleInfo rippleCircleInfo = createRippleCircleInfo(xPosition, yPosition, smallCircleInfo);
        // Title placement uses the big circle's radius, and twice the ripple radius as its
        // vertical offset unit.
        RevealTextInfo titleTextInfo = createTitleTextInfo(titleText, location, bigCircleInfo, rippleCircleInfo);
        RevealTextInfo helpTextInfo = createHelpTextInfo(helpText, location[0], bigCircleInfo.endRadius);

        if (menuIcon != null) {
            // The icon is offset a quarter of the view's width right and a quarter of its height
            // up from the view's top-left, and the accent colour is stored for later tinting.
            setFeatureImage(menuIcon, getResources().getColor(R.color.accent), getxDrawablePosition(location[0], view), getyDrawablePosition(location[1], view));
        }

        setBigCircle(bigCircleInfo);
        setSmallCircle(smallCircleInfo);
        setRippleCircle(rippleCircleInfo);
        setTitleText(titleTextInfo);
        setHelpText(helpTextInfo);

        // The setters above only build items and store them in fields; children are attached here.
        addViews();
    }

    private RevealTextInfo createHelpTextInfo(String txt, int xpos, int bigRadius) {
        RevealTextInfo helpTitleText = getDefaultHelpTextInfo();
        helpTitleText.setColor(getResources().getColor(R.color.white));
        helpTitleText.setText(txt);
        // Only x is set; addViews positions the help text below the title.
        helpTitleText.setxPosition(getTextXposition(xpos, bigRadius));
        return helpTitleText;
    }

    private RevealTextInfo createTitleTextInfo(String txt, int[] location, RevealCircleInfo bigCircleInfo, RevealCircleInfo rippleCircleInfo) {
        RevealTextInfo titleText = getDefaultTitleText();
        titleText.setColor(getResources().getColor(R.color.white));
        titleText.setText(txt);
        titleText.setxPosition(getTextXposition(location[0], bigCircleInfo.endRadius));
        titleText.setyPosition(getTextYposition(location[1], bigCircleInfo.endRadius, rippleCircleInfo.endRadius * 2));
        return titleText;
    }

    private RevealCircleInfo createRippleCircleInfo(int x, int y, RevealCircleInfo smallCircleInfo) {
        RevealCircleInfo ripleCircleInfo = getDefaultSmallCircleInfo();
        ripleCircleInfo.setColor(getResources().getColor(R.color.white));
        ripleCircleInfo.setxPosition(x);
        ripleCircleInfo.setyPosition(y);
        // Start and end alpha are equal, so the ripple keeps the same faint alpha throughout.
        ripleCircleInfo.setStartAlpha((int)(rippleAlpha * MAX_ALPHA));
        ripleCircleInfo.setEndAlpha((int)(rippleAlpha * MAX_ALPHA));
        ripleCircleInfo.setEndRadius(smallCircleInfo.endRadius);
        return ripleCircleInfo;
    }

    private RevealCircleInfo createSmallCircleInfo(int x, int y) {
        RevealCircleInfo smallCircleInfo = getDefaultSmallCircleInfo();
        smallCircleInfo.setColor(getResources().getColor(R.color.white));
        smallCircleInfo.setxPosition(x);
        smallCircleInfo.setyPosition(y);
        return smallCircleInfo;
    }

    private RevealCircleInfo createBigCircleInfo(int x, int y) {
        RevealCircleInfo bigCircleInfo = getDefaultBigCircleInfo();
        bigCircleInfo.setColor(getResources().getColor(R.color.accent));
        bigCircleInfo.setxPosition(x);
        // The big circle's centre may be shifted vertically away from the target, while the small
        // and ripple circles stay on it.
        bigCircleInfo.setyPosition(getBigCircleY(y));
        bigCircleInfo.setEndRadius(bigCircleRadius);
        bigCircleInfo.setCanFitFullCircle(canFitFullCircle);
        bigCircleInfo.setTopSide(isTopSide);
        return bigCircleInfo;
    }

    public void addViews() {
        // Clears previous children so a new configuration rebuilds the overlay; later children
        // draw above earlier ones, so the big circle sits at the back and the texts at the front.
        removeAllViews();
        if (bigCircle != null) {
            addView(bigCircle.circleView);
            updateListeners.add(bigCircle);
        }
        if (smallCircle != null) {
            addView(smallCircle.circleView);
            updateListeners.add(smallCircle);
        }
        if (rippleCircle != null) {
            // The ripple circle is attached but not added to updateListeners, so reveal frames do
            // not drive it.
            addView(rippleCircle.circleView);
        }
        if (featureIcon != null) {
            addView(featureIcon);
        }
        if (textTitle != null) {
            AnimatedTextView textView = textTitle.textView;
            // The returned params are the ones now attached to the view, so setting width and
            // height on them below takes effect when the view is added.
            RelativeLayout.LayoutParams params = setDefaultRelativeLayoutParams(textView);
            if (bigCircle != null) {
                CircleView circle = bigCircle.circleView;
                // Width comes from the circle geometry, minus one more padding.
                params.width = getMaxTextViewWidth(circle.info.getxPosition(), textView.info.getxPosition()) - paddingInPx;

                int maxViewHeight = getMaxTextViewHeight(textTitle.textView);
                int height;
                // Height is limited to the space from the text's top down to the big circle's
                // bottom edge. Example: radius 400, circle y 900, text y 700 gives 400 + 200 = 600
                // px.
                if (maxViewHeight > circle.radius + (circle.info.yPosition - textView.info.getyPosition())) {
                    height = circle.radius + (circle.info.yPosition - textView.info.getyPosition());
                } else {
                    height = maxViewHeight;
                }
                params.height = height;
            }
            addView(textView);
        }
        if (textHelp != null) {
            AnimatedTextView textView = textHelp.textView;
            RelativeLayout.LayoutParams params = setDefaultRelativeLayoutParams(textView);
            if (bigCircle != null) {
                // Places the help text relative to the title through the id set in setTitleText,
                // starting it at the title's y.
                params.addRule(RelativeLayout.BELOW, textTitle.textView.getId());
                textView.setY(textTitle.textView.info.yPosition);
            }
            if (bigCircle != null) {
                CircleView circle = bigCircle.circleView;
                params.width = getMaxTextViewWidth(circle.info.getxPosition(), textView.info.getxPosition()) - paddingInPx;

                int maxViewHeight = getMaxTextViewHeight(textHelp.textView);
                int height;
                // Same cap as for the title, but using the bigCircleRadius field rather than the
                // circle view's radius.
                if (maxViewHeight > bigCircleRadius + (circle.info.yPosition - textView.info.getyPosition()))
                    height = bigCircleRadius + (circle.info.yPosition - textView.info.getyPosition());
                else height = maxViewHeight;
                params.height = height;
            }
            addView(textView);
            // Both texts start hidden; the forward end of the reveal or displayInstantly shows
            // them.
            textView.setVisibility(INVISIBLE);
        }
        if (textTitle != null) textTitle.textView.setVisibility(INVISIBLE);
    }

    /**
     * Full circle: radius 540 and padding 50 give (540 - 50) * 2 = 980, and addViews subtracts
     * padding again for 930. Otherwise the width depends on which half of the screen the circle
     * centre lies in.
     */
    private int getMaxTextViewWidth(int circleX, int textX) {
        if (canFitFullCircle) {
            return (bigCircleRadius - paddingInPx) * 2;
        }
        if (screenWidth / 2 < circleX)
        {
            // Circle centre in the right half: the width runs from the text's x to the circle
            // centre plus padding, e.g. 900 - 300 + 50 = 650.
            return circleX - textX + paddingInPx;
        }
        else
        {
            // Circle centre in the left half: the width is the radius less the text's x and
            // padding.
            return bigCircleRadius - textX - paddingInPx;
        }
    }

    /**
     * Measured natural height of the text minus padding; addViews uses it as a cap on the view
     * height.
     */
    private int getMaxTextViewHeight(TextView textView) {
        return getTextViewHeight(textView) - paddingInPx;
    }

    /**
     * Shows the overlay in its final state without a reveal: restarts the pulse on the small and
     * ripple circles and sets each registered item to its end state.
     */
    public void displayInstantly(Drawable menuIcon) {
        if (featureIcon != null) featureIcon.setVisibility(VISIBLE);
        if (smallCircle != null) smallCircle.circleView.setVisibility(VISIBLE);
        if (textHelp != null) textHelp.textView.setVisibility(VISIBLE);
        if (textTitle != null) textTitle.textView.setVisibility(VISIBLE);
        if (textTitle != null && pulsatingAnimation != null) pulsatingAnimation.stopAnimation();
        // The tint uses featureIconColor, which setFeatureImage stores.
        if (menuIcon != null) setMenuImageColor(featureIcon, menuIcon);
        if (smallCircle != null && rippleCircle != null) {
            // A fresh pulse replaces any earlier one stopped above.
            pulsatingAnimation = new PulsatingAnimation(smallCircle.circleView, rippleCircle.circleView);
            pulsatingAnimation.startPulsatinAnimation();
        }
        for (RevealAnimationItem listener : updateListeners) {
            listener.finishAnimation();
        }
    }

    /**
     * Hides the icon, small circle and texts and stops the pulse; the big and ripple circles keep
     * their visibility and no animator is touched.
     */
    public void hideInstantly() {
        if (featureIcon != null) featureIcon.setVisibility(INVISIBLE);
        if (smallCircle != null) smallCircle.circleView.setVisibility(INVISIBLE);
        if (textHelp != null) textHelp.textView.setVisibility(INVISIBLE);
        if (textTitle != null) textTitle.textView.setVisibility(INVISIBLE);
        if (textTitle != null && pulsatingAnimation != null) {
            pulsatingAnimation.stopAnimation();
        }
    }

    /**
     * Acts as a toggle: with an animator present it hides the content and reverses the reveal;
     * with none it shows the icon and circles and plays the reveal forward. It assumes
     * configureFromView has built every item; the icon is there only when one was given.
     */
    public void playAnimation(Drawable menuIcon) {
        // An existing animator means a reveal has run or is running, so this call plays it
        // backwards.
        if (animation != null) {
            textHelp.textView.setVisibility(INVISIBLE);
            textTitle.textView.setVisibility(INVISIBLE);
            if (featureIcon != null) featureIcon.setVisibility(INVISIBLE);
            animation.reverse();
            // Each call in this branch flips the direction, and the flag follows so onAnimationEnd
            // can tell which end was reached.
            reversing = !reversing;
            if (pulsatingAnimation != null) {
                pulsatingAnimation.stopAnimation();
            }
        } else {
            // No animator yet: the icon and circles are made visible before the first frame so the
            // reveal can be seen.
            if (featureIcon != null) featureIcon.setVisibility(VISIBLE);
            smallCircle.circleView.setVisibility(VISIBLE);
            rippleCircle.circleView.setVisibility(VISIBLE);
            playReveal(menuIcon);
        }
    }

    /**
     * Builds a new 0-to-1 animator on every call; each frame is passed to every registered item so
     * it can update itself from the animator.
     */
    public void playReveal(Drawable menuIcon) {

        if (menuIcon != null) setMenuImageColor(featureIcon, menuIcon);
        // Cleared so the end listener treats this run as forward.
        reversing = false;
        animation = ValueAnimator.ofFloat(0f, 1f);
        animation.setDuration(animationDuration);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (RevealAnimationItem listener : updateListeners) {
                    listener.animate(animation);
                }
            }
        });
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Two end paths: a forward end starts the pulse and shows the texts. The end after
                // reverse() takes the else branch.
                if (smallCircle != null && !reversing && smallCircle != null && rippleCircle != null) {
                    // An earlier pulse is stopped so it is not left running beside the new one.
                    if (pulsatingAnimation != null) pulsatingAnimation.stopAnimation();
                    pulsatingAnimation = new PulsatingAnimation(smallCircle.circleView, rippleCircle.circleView);
                    pulsatingAnimation.startPulsatinAnimation();
                    textHelp.textView.setVisibility(VISIBLE);
                    textTitle.textView.setVisibility(VISIBLE);
                } else {
                    // end of the reversed animation: reset so the reveal can be played again
                    if (featureIcon != null) featureIcon.setVisibility(INVISIBLE);
                    pulsatingAnimation = null;
                    animation = null;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animation.start();
    }

    private int getRippleCircleY(int yPosition) {
        if (canFitFullCircle && isTopSide) {
            return yPosition;
        } else if (canFitFullCircle) {
            return yPosition;
        } else {
            return yPosition;
        }
    }

    /**
     * With a full circle, the centre moves two 44 dp steps plus padding away from the target: down
     * on the top side, up otherwise. If 44 dp is 88 px and padding is 50 px, the shift is 176 + 50
     * = 226 px.
     */
    private int getBigCircleY(int yPosition) {
        if (canFitFullCircle && isTopSide) {
            return yPosition + UiUtils.convertDpToPx(44) * 2 + paddingInPx;
        } else if (canFitFullCircle) {
            return yPosition - UiUtils.convertDpToPx(44) * 2 - paddingInPx;
        } else {
            return yPosition;
        }
    }

    /**
     * Base radius: the longer screen side divided by 2.8 on tablets, the longer side halved in
     * landscape, or the screen width on portrait phones.
     */
    private void setBigCircleRadius(int xPosition, int yPosition) {
        int screenSize = screenWidth > screenHeight ? screenWidth : screenHeight;
        if (isTablet) {
            screenSize = (int)(screenSize / 2.8);
            bigCircleRadius = screenSize;
        } else if (!isPortrait){
            screenSize = screenSize / 2;
            bigCircleRadius = screenSize;
        } else {
            bigCircleRadius = screenWidth;
        }

        double rippleRadius = 0.9;
        // Example: portrait 1080 x 1920 with a target at (540, 300) gives radius 1080 and (1080 /
        // 2) * 0.9 = 486. Then 540 - 486 = 54 > 0 and 540 + 486 = 1026 < 1080, so the full circle
        // fits; the radius later becomes 540.
        boolean canFitOnLeft = xPosition - (bigCircleRadius / 2) * rippleRadius > 0;
        boolean canFitOnRight = xPosition + (bigCircleRadius / 2) * rippleRadius < screenWidth;
        canFitFullCircle = canFitOnLeft && canFitOnRight;
        // Tested with the radius before halving; in the example, 300 + 1080 does not pass 1920, so
        // isTopSide is false.
        isTopSide = yPosition + bigCircleRadius > screenHeight;
        if (canFitFullCircle) {
            bigCircleRadius = bigCircleRadius / 2;
        }
    }

    /**
     * Horizontal centre of the view in window coordinates.
     */
    private int getxPosition(int left, View view) {
        return left + view.getWidth() / 2;
    }

    private int getyPosition(int top, View view) {
        // Only a full circle on the top side uses the view's vertical centre; every other case
        // uses the view's top.
        return isTopSide && canFitFullCircle ? top + view.getHeight() / 2 + view.getPaddingTop() : top;
    }

    private int getxDrawablePosition(int left, View view) {
        return left + view.getWidth() / 4;
    }

    private int getyDrawablePosition(int top, View view) {
        return top - view.getHeight() / 4;
    }

    /**
     * Stores the colour for later tinting; the image stays untinted until setMenuImageColor runs
     * in playReveal or displayInstantly.
     */
    public void setFeatureImage(Drawable menuIcon, int color, int x, int y) {
        featureIconColor = color;
        featureIcon = new ImageView(getContext());
        featureIcon.setImageDrawable(menuIcon);
        featureIcon.setX(x);
        featureIcon.setY(y);
    }

    public void setBigCircle(RevealCircleInfo circleInfo) {
        CircleView circleView = createCircleView(circleInfo);
        bigCircle = new CircleRevealItem(circleView);
    }

    public void setSmallCircle(RevealCircleInfo circleInfo) {
        CircleView circleView = createCircleView(circleInfo);
        smallCircle = new CircleRevealItem(circleView);
    }

    public void setRippleCircle(RevealCircleInfo circleInfo) {
        CircleView circleView = createCircleView(circleInfo);
        rippleCircle = new CircleRevealItem(circleView);
    }

    public void setTitleText(RevealTextInfo textInfo) {
        AnimatedTextView textView = createTextView(textInfo);
        textTitle = new TextRevealItem(textView);
        // The fixed id lets addViews place the help text below the title.
        textTitle.textView.setId(R.id.texttitle);
    }

    public void setHelpText(RevealTextInfo textInfo) {
        AnimatedTextView textView = createTextView(textInfo);
        textHelp = new TextRevealItem(textView);
    }

    public RevealCircleInfo getDefaultBigCircleInfo() {
        return CircleRevealItem.getDefaultBigCircle();
    }

    public RevealCircleInfo getDefaultSmallCircleInfo() {
        return CircleRevealItem.getDefaultSmallCircle();
    }

    public RevealTextInfo getDefaultTitleText() {
        return TextRevealItem.getTitleText();
    }

    public RevealTextInfo getDefaultHelpTextInfo() {
        return TextRevealItem.getHelpText();
    }

    /**
     * For a target in the lower half, the text goes above it: y 1500, radius 540 and offset 100
     * give 1500 - 540 + 150 = 1110. Otherwise it goes below, by 0.8 of the offset with a full
     * circle or 1.3 without.
     */
    public int getTextYposition(int YPosition, int bigCircleRadius, int rippleCircleRadius) {
        if (isTextTop(YPosition))
        {
            return (int)(YPosition - bigCircleRadius + rippleCircleRadius * 1.5);
        }
        else if (canFitFullCircle)
        {
            return (int)(YPosition + rippleCircleRadius *  0.8);
        }
        else
        {
            return (int)(YPosition + rippleCircleRadius * 1.3);
        }
    }

    /**
     * isTextLeft is true when x is in the right half. Full circle: x - 0.6r, e.g. 540 - 324 = 216.
     * Right half with room to the left: x - 0.7r. Any other case, or a result of zero or less,
     * falls back to 40 dp.
     */
    public int getTextXposition(int xPosition, int bigCircleRadius) {
        int res = 0;
        boolean onRightSide = isTextLeft(xPosition);
        if (canFitFullCircle)
        {
            res = (int)(xPosition - bigCircleRadius * 0.6);
        }
        else if (onRightSide && xPosition - bigCircleRadius > 0)
        {
            res = (int)(xPosition - bigCircleRadius * 0.7);
        }
        return res <= 0 ? UiUtils.convertDpToPx(40) : res;
    }

    /**
     * Measures with width at most the screen width and unlimited height, so the result is the
     * height the text wraps to at screen width, not at the width addViews later sets.
     */
    public int getTextViewHeight(TextView textView) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST );
        int heightSpec = View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED );
        textView.measure( widthSpec, heightSpec );
        return textView.getMeasuredHeight();
    }

    /**
     * True when y lies below the middle of the screen, since screen y grows downward.
     */
    public boolean isTextTop(int yPosition) {
        return screenHeight / 2 < yPosition;
    }

    /**
     * True when x lies in the right half of the screen.
     */
    public boolean isTextLeft(int left) {
        return screenWidth / 2 < left;
    }

    public CircleView createCircleView(RevealCircleInfo circleInfo) {
        CircleView view = new CircleView(getContext());
        setDefaultRelativeLayoutParams(view);
        // The view sits at the layout origin; its circle info carries the centre coordinates.
        view.setY(0);
        view.setX(0);
        view.setCircleInfo(circleInfo);
        return view;
    }

    public AnimatedTextView createTextView(RevealTextInfo textInfo) {
        AnimatedTextView view = new AnimatedTextView(getContext());
        setDefaultRelativeLayoutParams(view);
        view.setTextInfo(textInfo);
        view.setTextSize(textInfo.textSize);
        view.setTextColor(textInfo.color);
        view.setText(textInfo.text);
        // Y is set only for a positive position; getHelpText assigns no yPosition, and addViews
        // gives the help text the title's y.
        if (textInfo.yPosition > 0) view.setY(textInfo.yPosition);
        view.setX(textInfo.xPosition);
        return view;
    }

    private RelativeLayout.LayoutParams setDefaultRelativeLayoutParams(View view) {
        // A new WRAP_CONTENT params object replaces any earlier one; it is returned so callers can
        // still change size and rules before addView.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return params;
    }

    private void setMenuImageColor(ImageView view,Drawable drawable)
    {
        // Tints the drawable with featureIconColor, which is 0 until setFeatureImage runs, and
        // applies it to the view.
        DrawableHelper
                .withContext(getContext())
                .withColor(featureIconColor)
                .withDrawable(drawable)
                .tint()
                .applyTo(view);
    }
}
