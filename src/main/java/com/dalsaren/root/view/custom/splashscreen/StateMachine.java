/*
 * State machine behind the splash button: the public calls delegate to currentState, and BaseState
 * performs each transition by handing the new drawable to setImageDrawable and switching
 * currentState. Each concrete state overrides the setter for itself with a no-op, so asking for
 * the current state again changes nothing. The loading state also stops its animation before
 * leaving. Subclasses supply setImageDrawable to show the icon.
 */
package com.dalsaren.root.view.custom.splashscreen;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.dalsaren.root.R;

public abstract class StateMachine implements State {
    private State currentState;
    private State idleState;
    private State loadingState;
    private State successState;
    private State errorState;

    private VectorDrawableCompat errorDrawable;
    private VectorDrawableCompat successDrawable;
    private AnimatedVectorDrawableCompat loadingDrawable;

    StateMachine(Context context) {
        // A plain BaseState is installed first so the setIdle call below can make the first
        // transition. The drawables and states must exist before that call, because
        // BaseState.setIdle reads loadingDrawable and idleState.
        currentState = new BaseState();
        loadingDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.splash_loading);
        successDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_check_24dp,
                context.getTheme());
        errorDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_sync_problem_24dp,
                context.getTheme());
        initStates();
        setIdle();
    }

    private void initStates() {
        loadingState = createLoadingState();
        idleState = createIdleState();
        errorState = createErrorState();
        successState = createSuccessState();
    }

    @Override
    public int getState() {
        return currentState.getState();
    }

    /**
     * Maps the SplashScreen codes to transitions; any other value matches no case and is ignored.
     */
    public void setState(int state) {
        switch (state) {
            case SplashScreen.STATE_LOADING:
                setLoading();
                break;
            case SplashScreen.STATE_IDLE:
                setIdle();
                break;
            case SplashScreen.STATE_ERROR:
                setError();
                break;
            case SplashScreen.STATE_SUCCESS:
                setSuccess();
        }
    }

    @Override
    public void setLoading() {
        currentState.setLoading();
    }

    @Override
    public void setError() {
        currentState.setError();
    }

    @Override
    public void setSuccess() {
        currentState.setSuccess();
    }

    @Override
    public void setIdle() {
        currentState.setIdle();
    }

    private State createSuccessState() {
        return new BaseState() {
            // Already in success, so a repeated setSuccess keeps the icon and state as they are;
            // the error, idle and loading states do the same for themselves.
            @Override
            public void setSuccess() {

            }

            @Override
            public int getState() {
                return SplashScreen.STATE_SUCCESS;
            }
        };
    }

    private State createErrorState() {
        return new BaseState() {
            @Override
            public void setError() {

            }

            @Override
            public int getState() {
                return SplashScreen.STATE_ERROR;
            }
        };
    }

    private State createIdleState() {
        return new BaseState() {
            @Override
            public void setIdle() {

            }

            @Override
            public int getState() {
                return SplashScreen.STATE_IDLE;
            }
        };
    }

    private State createLoadingState() {
        return new BaseState() {
            @Override
            public void setLoading() {

            }

            @Override
            public void setError() {
                // The animation is stopped before the base transition swaps the icon, so it
                // doesn't keep running once it is no longer shown.
                loadingDrawable.stop();
                super.setError();
            }

            @Override
            public void setSuccess() {
                loadingDrawable.stop();
                super.setSuccess();
            }

            @Override
            public void setIdle() {
                loadingDrawable.stop();
                super.setIdle();
            }

            @Override
            public int getState() {
                return SplashScreen.STATE_LOADING;
            }
        };
    }

    /**
     * Called on every transition with the drawable for the state being entered.
     */
    public abstract void setImageDrawable(Drawable drawable);

    private class BaseState implements State {

        @Override
        public void setLoading() {
            setImageDrawable(loadingDrawable);
            loadingDrawable.start();
            currentState = loadingState;
        }

        @Override
        public void setError() {
            setImageDrawable(errorDrawable);
            currentState = errorState;
        }

        @Override
        public void setSuccess() {
            setImageDrawable(successDrawable);
            currentState = successState;
        }

        @Override
        public void setIdle() {
            // Idle shows the loading drawable without starting it, so its still first frame is
            // visible.
            setImageDrawable(loadingDrawable);
            currentState = idleState;
        }

        @Override
        public int getState() {
            // Only the temporary state created in the constructor uses this; each named state
            // returns its own code.
            return SplashScreen.STATE_IDLE;
        }
    }

}
