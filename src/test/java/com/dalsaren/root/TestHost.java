package com.dalsaren.root;

import android.os.Looper;

import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.network.API;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for tests that drive the app's screens: what Android does at process start and
 * the passing of time.
 */
public final class TestHost {

    public static final String PASSWORD = "secret1";

    private TestHost() {
    }

    /**
     * Android creates the manifest's content providers when the process starts; Robolectric does
     * not (Picasso takes its context from its provider).
     */
    public static void installProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Lets real time pass for replies on background threads, moving the main looper's clock on
     * with it so the app's timers fire.
     */
    public static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the main looper until the observable's first value arrives, and returns it. */
    public static <T> T await(Observable<T> observable) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.take(1).subscribe(result::set, result::set);
        for (int i = 0; i < 100 && result.get() == null; i++) {
            run(100);
        }
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }

    /**
     * Registers a new account on the server and logs in with it through the app's UserSession.
     * Returns the account's login name.
     */
    public static String logIn(String email) throws InterruptedException {
        String login = await(API.requestV3().registerNewUser(email, PASSWORD).subscribeOn(Schedulers.io())).login;
        await(UserSession.login(login, PASSWORD));
        return login;
    }
}
