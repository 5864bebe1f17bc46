/*
 * Small view animations of 200 ms each: a scale grow or shrink that shows or hides a view, a scale
 * to a target value, and an alpha fade in or out. The fade attaches a listener that marks the view
 * with a tag while its animation runs, and isAnimationRunning reads that tag. The show and hide
 * methods treat INVISIBLE as the hidden state and return early when the view already has the state
 * asked for.
 */
package com.dalsaren.root.utils;

import android.animation.Animator;
import android.view.View;

import com.dalsaren.root.R;

public final class AnimationUtils {

    public static void animateVisibilityFlee(final View view, final boolean visible, final Runnable runnable) {
        // Already in the target state means nothing to do; a GONE view counts as not visible here,
        // so it still animates and ends up VISIBLE or INVISIBLE.
        if (view.getVisibility() == (visible ? View.VISIBLE : View.INVISIBLE)) {
            return;
        }
        // Showing starts at scale 0 and grows to 1; hiding starts at 1 and shrinks to 0, and the
        // view stays VISIBLE until the end action hides it.
        view.animate().withStartAction(() -> {
            view.setScaleY(visible ? 0 : 1);
            view.setScaleX(!visible ? 1 : 0);
            view.setVisibility(View.VISIBLE);
        }).scaleY(visible ? 1 : 0).scaleX(!visible ? 0 : 1).setDuration(200).withEndAction(() -> {
            if (!visible) {
                view.setVisibility(View.INVISIBLE);
            }
            // The runnable runs only after the animation ends, never on the early-return path.
            if (runnable != null) {
                runnable.run();
            }
        }).start();
    }

    public static void animateScale(final View view, float toScale) {
        // Cancelling first lets the new scale start from wherever a running animation left the
        // view.
        view.animate().cancel();
        view.animate().scaleX(toScale).scaleY(toScale).setDuration(200).start();
    }

    public static void animateFade(final View view, boolean visible) {
        // Showing skips a VISIBLE view; hiding skips a view that is INVISIBLE or GONE.
        if (visible && view.getVisibility() == View.VISIBLE || !visible &&
                (view.getVisibility() == View.INVISIBLE || view.getVisibility() == View.GONE)) {

            return;
        }

        // Starts from the opposite alpha, e.g. 0 when fading in, so the full fade always plays.
        view.setAlpha(visible ? 0 : 1f);

        // Set visible even when fading out, so the fade can be seen; hidden state is restored when
        // the fade-out ends.
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(visible ? 1f : 0).setDuration(200).setListener(new ViewPropertyAnimatorListener(view)).withEndAction(() -> {
            if (!visible) {
                view.setVisibility(View.INVISIBLE);
            }
        }).start();
    }

    /**
     * Only animateFade sets this tag, so views animated by the other methods always read as not
     * running.
     */
    public static boolean isAnimationRunning(View view) {
        return Boolean.TRUE.equals(view.getTag(R.id.animation_running));
    }


    private static class ViewPropertyAnimatorListener implements Animator.AnimatorListener {

        private final View view;

        ViewPropertyAnimatorListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            view.setTag(R.id.animation_running, true);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            view.setTag(R.id.animation_running, false);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            view.setTag(R.id.animation_running, false);
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
            view.setTag(R.id.animation_running, true);
        }
    }

}
