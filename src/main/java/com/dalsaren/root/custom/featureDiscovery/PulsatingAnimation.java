/*
 * Loops a pulse on two circles. After a delay the main circle swells past its end radius and
 * settles back, and partway through each pulse a ripple circle grows to twice the end radius while
 * fading. The end of each grow schedules the next delayed pulse, until stopAnimation sets the
 * cancel flag, hides both views and cancels both animators. startPulsatinAnimation must run first,
 * once both views have their info, because it builds the animators.
 */
package com.dalsaren.root.custom.featureDiscovery;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class PulsatingAnimation {

    int animationDelay = 400;
    int rippleAnimationDuration = 600;

    int growAnimationDuration = 700;
    int growAnimationExpandDuration = 550;
    /**
     * The grow animator runs 700 ms: the first 550 ms expand and the last 150 ms shrink back.
     */
    float growAnimationShrinkDuration = 150;

    float growAnimationExpandRation = 0.1f;

    ValueAnimator growAnimator;
    ValueAnimator rippleAnimator;

    CircleView circleView;
    CircleView rippleView;

    boolean animationCanceled;
    boolean ripplePlayedOnce;

    public PulsatingAnimation(CircleView circleView, CircleView rippleView) {
        this.circleView = circleView;
        this.rippleView = rippleView;
    }

    public void startGrowAnimation() {
        // Delayed posts are not removed on stop, so this check is what ends the loop.
        if (animationCanceled) return;
        growAnimator.start();
    }

    private void configureGrow(RevealCircleInfo revealCircleInfo) {

        // Later starts reuse the animator built with the first info.
        if (growAnimator != null) return;
        final RevealCircleInfo info = revealCircleInfo;
        ripplePlayedOnce = false;

        growAnimator = ValueAnimator.ofFloat(0, 1F);
        growAnimator.setDuration(growAnimationDuration);
        growAnimator.setInterpolator(new LinearInterpolator());
        growAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float value = animator.getAnimatedFraction() * 2;
                if (animator.getDuration() <= animator.getCurrentPlayTime()) {
                    return;
                }
                int radius;

                // Example with end radius 100: at 350 ms the fraction is 0.5, value 1.0, radius
                // 110; at 550 ms value 1.57 gives 115. After that, value counts down as (700 − t)
                // / 150, so 625 ms gives radius 105.
                if (animator.getCurrentPlayTime() < growAnimationExpandDuration) {
                    radius =
                            (int) (((float) info.endRadius * growAnimationExpandRation) * value +
                                    info.endRadius);
                } else {
                    value = (float) (animator.getDuration() -
                            animator.getCurrentPlayTime()) / growAnimationShrinkDuration;
                    radius = (int) (((float) info.endRadius * growAnimationExpandRation) * value +
                            info.endRadius);
                }

                circleView.onUpdate(radius, info.endAlpha);

                // Starts the ripple once per pulse after 300 ms of play. The flag, reset at each
                // grow start, keeps later frames from starting it again after it ends.
                if (animator.getCurrentPlayTime() > rippleAnimationDuration / 2
                        && !rippleAnimator.isStarted() && !ripplePlayedOnce) {
                    ripplePlayedOnce = true;
                    startRipple();
                }
            }
        });

        growAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                ripplePlayedOnce = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                circleView.onUpdate(info.endRadius, info.endAlpha);
                // Cancelling an animator also delivers onAnimationEnd, so a stop still posts one
                // delayed call here. The cancel flag makes that call do nothing.
                startGrow();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void stopAnimation() {
        animationCanceled = true;
        // The flag is never cleared, so a stopped instance stays stopped.
        circleView.setVisibility(View.GONE);
        rippleView.setVisibility(View.GONE);
        growAnimator.cancel();
        rippleAnimator.cancel();
    }

    private void configureRipple(RevealCircleInfo revealCircleInfo) {
        if (rippleAnimator != null) return;
        final RevealCircleInfo info = revealCircleInfo;

        rippleAnimator = ValueAnimator.ofFloat(0, 1F);
        rippleAnimator.setDuration(rippleAnimationDuration);
        rippleAnimator.setInterpolator(new LinearInterpolator());

        rippleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction();
                if (animation.getDuration() <= animation.getCurrentPlayTime()) {
                    return;
                }
                // The radius grows linearly from the end radius to twice it. Alpha holds the end
                // value for the first half, then falls as end alpha × (1 − value); for example,
                // end alpha 200 at value 0.75 gives 50.
                int radius = (int) (((float) info.endRadius * 1) * value +
                        info.endRadius);

                int alpha = value < .5 ? info.endAlpha : (int) ((float) info.endAlpha -
                        value * (float) info.endAlpha);

                rippleView.onUpdate(radius, alpha);
            }
        });
        rippleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rippleView.onUpdate(info.endRadius, info.endAlpha);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void startPulsatinAnimation() {
        configureGrow(circleView.info);
        configureRipple(rippleView.info);
        startGrow();
    }

    private void startGrow() {
        // The first pulse also waits the 400 ms delay.
        circleView.postDelayed(this::startGrowAnimation, animationDelay);
    }

    private void startRipple() {
        rippleAnimator.start();
    }
}
