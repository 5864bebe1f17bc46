/*
 * Adapts an AnimatedTextView to the reveal animation contract: each frame of the shared animator
 * becomes an alpha passed to the view's onUpdate, and finishAnimation jumps straight to the end
 * alpha. Static factories supply default title and help text settings, which RevealView then
 * adjusts.
 */
package com.dalsaren.root.custom.featureDiscovery;

import android.animation.ValueAnimator;

import com.dalsaren.root.utils.UiUtils;

public class TextRevealItem implements RevealAnimationItem<AnimatedTextView> {

    AnimatedTextView textView;

    public TextRevealItem(AnimatedTextView view) {
        textView = view;
    }

    @Override
    public void setTarget(AnimatedTextView target) {
        textView = target;
    }

    @Override
    public void animate(ValueAnimator animation) {
        RevealTextInfo textInfo = textView.info;
        // With the animator and text durations both 300, the ratio is 1, so animationTime equals
        // the animated fraction.
        float aplphaAnimationDuration = animation.getDuration() / textInfo.duration;
        float animationTime = animation.getAnimatedFraction() * aplphaAnimationDuration;
        // No update happens before 70% of the run, so the text appears at (int)(0.7 * 255) = 178
        // alpha and rises to 255.
        if (animationTime < 0.7) return;
        int alpha = (int) (animationTime * textInfo.endAlpha);
        textView.onUpdate(alpha);
    }

    @Override
    public void finishAnimation() {
        // Passes endAlpha as the final value.
        textView.onUpdate(textView.info.endAlpha);
    }

    /**
     * Title defaults are size 24 and full end alpha, placed at 40 dp by 110 dp; RevealView
     * overwrites both positions.
     */
    public static RevealTextInfo getTitleText() {
        RevealTextInfo textInfo = new RevealTextInfo();
        textInfo.endAlpha = 0;
        textInfo.endAlpha = 255;
        textInfo.duration = 300;
        textInfo.textSize = 24;
        textInfo.xPosition = UiUtils.convertDpToPx(40);
        textInfo.yPosition = UiUtils.convertDpToPx(110);
        return textInfo;
    }

    /**
     * Help defaults match the title except for size 18 and no y.
     */
    public static RevealTextInfo getHelpText() {
        RevealTextInfo textInfo = new RevealTextInfo();
        textInfo.endAlpha = 0;
        textInfo.endAlpha = 255;
        textInfo.duration = 300;
        textInfo.textSize = 18;
        textInfo.xPosition = UiUtils.convertDpToPx(40);
        return textInfo;
    }


}
