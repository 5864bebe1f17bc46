package com.dalsaren.root.core.api;

import android.net.Uri;

import com.dalsaren.root.core.ActivityLifecycle;
import com.dalsaren.root.rx.Actions;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Arrays;

/*

    FacebookApi is a class, that provides access to Facebook auth and
    user profile.

 */
public class FacebookApi {

    // region Singleton

    private FacebookApi() {
    }

    private static FacebookApi instance;

    public static synchronized FacebookApi getInstance() {
        if (instance == null) {
            instance = new FacebookApi();
        }
        return instance;
    }

    // endregion

    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    /*
        Return access token for logged in user. If there is no current access token, the Facebook
        login process will be initiated.
     */
    public Observable<String> sessionToken(ActivityLifecycle activityLifecycle) {
        // Only a missing token starts login. An existing token is emitted right away with no
        // network call.
        if (AccessToken.getCurrentAccessToken() == null) {
            return Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(final ObservableEmitter<String> subscriber) throws Exception {
                    // The callback is registered on each subscribe, and each registration replaces
                    // the previous login callback.
                    LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult result) {
                            subscriber.onNext(result.getAccessToken().getToken());
                            subscriber.onComplete();
                        }

                        @Override
                        public void onCancel() {
                            // Cancel completes the stream without a token, so subscribers receive
                            // nothing, not an error.
                            subscriber.onComplete();
                        }

                        @Override
                        public void onError(FacebookException e) {
                            subscriber.onError(e);
                        }
                    });
                    // Only the next activity result is forwarded, and that result lets the
                    // callback manager complete the login.
                    activityLifecycle.activityResult()
                            .take(1)
                            .subscribe(Actions.base(result -> callbackManager.onActivityResult(result.requestCode, result.resultCode, result.data)));
                    // Login requests the public_profile and email read permissions.
                    LoginManager.getInstance().logInWithReadPermissions(activityLifecycle.context(), Arrays.asList("public_profile", "email"));
                }
            });
        } else {
            return Observable.just(AccessToken.getCurrentAccessToken().getToken());
        }
    }

    /*
        Return the current profile's picture URI for the given width and height
     */
    public Observable<Uri> avatarUri(int width, int height) {
        // getCurrentProfile returns null when no profile is loaded, so subscribing before login
        // emits an error.
        return Observable.fromCallable(() -> Profile.getCurrentProfile().getProfilePictureUri(width, height));
    }

    public void logout() {
        LoginManager.getInstance().logOut();
    }

}
