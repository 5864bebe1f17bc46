/*
 * Full-screen splash view that inflates its own layout and picks the background image and the
 * width of its centre column from the screen orientation. Messages go through a text switcher, and
 * a single floating button shows the icon for the current state. StateMachine holds that state and
 * swaps the button drawable on each transition. A click on the button calls onComplete when the
 * state is success and onReload when it is error. The static methods are null-safe entry points
 * for binding code that forward to the instance setters.
 */
package com.dalsaren.root.view.custom.splashscreen;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dalsaren.root.R;
import com.dalsaren.root.custom.listeners.BlockingOnClickListener;
import com.dalsaren.root.databinding.SplashScreenBinding;
import com.dalsaren.root.view.bindingutils.ImageLoaderUtils;

public class SplashScreen extends FrameLayout {
    /**
     * State codes accepted by setState and returned by StateMachine.getState; they map one to one
     * onto the machine's four states.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_LOADING = 3;

    private SplashScreenBinding viewBinding;
    private View.OnClickListener onReload;
    private View.OnClickListener onComplete;
    private StateMachine stateMachine;

    public SplashScreen(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // In the layout editor init is skipped, so viewBinding and stateMachine are set only when
        // the view runs in an app.
        if(!isInEditMode()) {
            init(context);
        }
    }

    public SplashScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()) {
            init(context);
        }
    }

    public SplashScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            init(context);
        }
    }

    public SplashScreen(Context context) {
        super(context);
        if(!isInEditMode()) {
            init(context);
        }
    }

    public static void setText(SplashScreen view, String text) {
        if(view != null) {
            // Null or empty text is turned into "" before it reaches the switcher.
            if(TextUtils.isEmpty(text)) {
                text = "";
            }
            view.setText(text);
        }
    }

    /**
     * Codes other than the four STATE_ constants fall through StateMachine's switch and leave the
     * state unchanged.
     */
    public static void setState(SplashScreen view, int state) {
        if(view != null) {
            view.setState(state);
        }
    }

    public static void onReload(SplashScreen view, View.OnClickListener onClick) {
        if(view != null) {
            view.setOnReload(onClick);
        }
    }

    public static void onComplete(SplashScreen view, View.OnClickListener onClick) {
        if(view != null) {
            view.setOnComplete(onClick);
        }
    }

    public void setOnReload(OnClickListener onReload) {
        this.onReload = onReload;
    }

    public void setOnComplete(OnClickListener onComplete) {
        this.onComplete = onComplete;
    }

    public void setState(int state) {
        stateMachine.setState(state);
    }

    private void init(Context context) {
        viewBinding = SplashScreenBinding.inflate(LayoutInflater.from(context), this, true);
        // Portrait and landscape each get their own background drawable, chosen once when the view
        // is built.
        int res = context.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT ? R.drawable.splash_bg_vert : R.drawable.splash_bg_hori;
        ImageLoaderUtils.loadResourceFit(viewBinding.background, res);

        initTextSwitcher(context);

        // The machine only knows drawables; this subclass routes each one onto the floating
        // button, so every transition changes its icon.
        stateMachine = new StateMachine(context) {
            @Override
            public void setImageDrawable(Drawable drawable) {
                viewBinding.fab.setImageDrawable(drawable);
            }
        };

        viewBinding.fab.setOnClickListener(new BlockingOnClickListener() {
            @Override
            public void onClick2(View view) {
                // Only success and error react to clicks; in idle or loading, or when the matching
                // listener is null, the click does nothing.
                if(stateMachine.getState() == STATE_SUCCESS && onComplete != null) {
                    onComplete.onClick(view);
                } else if(stateMachine.getState() == STATE_ERROR && onReload != null) {
                    onReload.onClick(view);
                }
            }
        });

        // The two guidelines bound the centre column as fractions of the width: portrait spans
        // 0.825 − 0.175 = 65%, landscape 0.675 − 0.325 = 35%.
        float leftPercent, rightPercent;
        if(context.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            leftPercent = 0.175f;
            rightPercent = 0.825f;
        } else {
            leftPercent = 0.325f;
            rightPercent = 0.675f;
        }
        ((ConstraintLayout.LayoutParams)viewBinding.leftGuideline.getLayoutParams()).guidePercent = leftPercent;
        ((ConstraintLayout.LayoutParams)viewBinding.rightGuideline.getLayoutParams()).guidePercent = rightPercent;
    }

    private void initTextSwitcher(Context context) {
        Animation in = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
        Animation out = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
        viewBinding.textswitcher.setInAnimation(in);
        viewBinding.textswitcher.setOutAnimation(out);

        // Text is vertically centred and aligned to the start in portrait and to the end in
        // landscape.
        int gravity = Gravity.CENTER_VERTICAL |
                (context.getResources().getConfiguration().orientation ==
                        Configuration.ORIENTATION_PORTRAIT ?
                        Gravity.START : Gravity.END);
        int textSize =  context.getResources().getDimensionPixelSize(R.dimen.splash_screen_text_size);
        // The switcher calls this factory for each child view it needs, so every TextView gets the
        // same styling.
        viewBinding.textswitcher.setFactory(() -> {
            TextView textView = new TextView(context);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(lp);
            // The single-argument setTextAppearance exists only from API 23; older devices use the
            // form that takes a context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextAppearance(android.R.style.TextAppearance_Medium);
            } else {
                textView.setTextAppearance(context, android.R.style.TextAppearance_Medium);
            }
            // Applied after the text appearance so this pixel size replaces the appearance's own
            // size.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setAlpha(0.75f);
            textView.setMaxLines(3);
            textView.setGravity(gravity);
            textView.setTextColor(ContextCompat.getColor(context, R.color.primary_inversed));
            return textView;
        });
    }

    public void setText(String text) {
        // The switcher shows the new text on its other child, running the slide-in and slide-out
        // animations.
        viewBinding.textswitcher.setText(text);
    }
}
