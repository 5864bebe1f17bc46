/*
 * Drives one CircleView from a ValueAnimator. Each update scales the circle's end radius and end
 * alpha by how far the circle is through its own duration, and finishAnimation snaps the circle to
 * those end values. Two static factories build preset large and small circle descriptions, sized
 * in dp and coloured from the theme.
 */
package com.dalsaren.root.custom.featureDiscovery;

import android.animation.ValueAnimator;

import com.dalsaren.root.utils.UiUtils;

public class CircleRevealItem implements RevealAnimationItem<CircleView> {

    CircleView circleView;

    public CircleRevealItem(CircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void setTarget(CircleView target) {
        this.circleView = target;
    }

    @Override
    public void animate(ValueAnimator valueAnimator) {
        RevealCircleInfo info = circleView.info;
        // Example: a 600 ms animator over a circle duration of 300 gives a ratio of 2, so fraction
        // 0.4 maps to 0.8 of the circle's run. Any fraction past 0.5 returns early, leaving the
        // circle at its last update until finishAnimation.
        float fullRatio = valueAnimator.getDuration() / info.duration;
        float animatedFraction = valueAnimator.getAnimatedFraction();
        float durationFraction = animatedFraction * fullRatio;
        if (durationFraction > 1) {
            // animation duration is lower than total value animation duration
            return;
        }

        // Start radius and start alpha are ignored here and both values grow from 0. For example,
        // an end radius of 380 at fraction 0.5 gives 190.
        int radius = (int) (((float) info.endRadius) * durationFraction);
        int alpha = (int) (((float) info.endAlpha) * durationFraction);

        circleView.onUpdate(radius, alpha);
    }

    /**
     * this method will set CircleView to final state
     */
    @Override
    public void finishAnimation() {
        circleView.onUpdate(circleView.info.endRadius, circleView.info.endAlpha);
    }

    public static RevealCircleInfo getDefaultBigCircle() {
        RevealCircleInfo info = new RevealCircleInfo();
        info.startAlpha = 0;
        info.endAlpha = 244;
        info.startRadius = 50;
        info.endRadius = 380;
        info.color = UiUtils.fetchPrimaryColor();
        info.duration = 300;
        info.xPosition = UiUtils.convertDpToPx(32);
        info.yPosition = UiUtils.convertDpToPx(36);
        return info;
    }

    public static RevealCircleInfo getDefaultSmallCircle() {
        RevealCircleInfo info = new RevealCircleInfo();
        info.startAlpha = 0;
        info.endAlpha = 255;
        info.startRadius = 0;
        info.endRadius = UiUtils.convertDpToPx(88) / 2;
        info.color = UiUtils.fetchTextColor();
        info.duration = 300;
        info.xPosition = UiUtils.convertDpToPx(32);
        info.yPosition = UiUtils.convertDpToPx(36);
        return info;
    }
}
