package com.dalsaren.root;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsaren.root.core.api.lightbox.LightBoxTaskDescriptor;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.network.API;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for tests that drive the app's screens: what Android does at process start and
 * the passing of time.
 */
public final class TestHost {

    /**
     * The one password for every account the tests register.
     */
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
        // Time passes in 100 ms steps, so a partial step rounds up: run(150) takes 200 ms.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            // Moving the looper clock fires posts delayed within the step, as well as replies
            // posted during the sleep.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the main looper until the observable's first value arrives, and returns it. */
    public static <T> T await(Observable<T> observable) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // Value and error share one slot. An observable that completes with no value leaves it
        // null, so the loop waits its full 100 rounds (about 10 s) and null is returned.
        observable.take(1).subscribe(result::set, result::set);
        for (int i = 0; i < 100 && result.get() == null; i++) {
            run(100);
        }
        // A failed observable fails the test here, with its error as the cause.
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
        // Registration runs on the io scheduler so the request doesn't block the main looper that
        // await keeps running.
        String login = await(API.requestV3().registerNewUser(email, PASSWORD).subscribeOn(Schedulers.io())).login;
        await(UserSession.login(login, PASSWORD));
        return login;
    }

    /**
     * The lightbox API is one object for the whole process, and its task queue keeps reading the
     * database it opened first. Earlier tests in this Robolectric process leave it bound to their
     * database, with their tasks queued, or its queue never started because their main looper was
     * reset first. So a lightbox test gets a database and a lightbox API of its own (call this
     * before logging in); closing what this returns lets the test's queued tasks run against its
     * own server, then puts the shared API back.
     */
    public static AutoCloseable useOwnLightBoxes() throws Exception {
        // A fresh database name per call means earlier tests' lightboxes and queued tasks aren't
        // in it.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("lightboxes-" + UUID.randomUUID()).build());
        // The shared instance is reached by reflection. It is cleared here and restored when the
        // returned handle closes.
        Field shared = Class.forName("com.dalsaren.root.core.api.lightbox.LightBoxApiImpl").getDeclaredField("instance");
        shared.setAccessible(true);
        Object before = shared.get(null);
        shared.set(null, null);
        return () -> {
            // Waits up to 3000 rounds of 10 ms (about 30 s) for the queue to empty. The shared API
            // is put back even if tasks remain.
            for (int i = 0; i < 3000 && !noLightBoxTasks(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            shared.set(null, before);
        };
    }

    private static boolean noLightBoxTasks() {
        // Each poll opens and closes its own Realm instance, so no instance stays open between
        // polls.
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(LightBoxTaskDescriptor.class).count() == 0;
        }
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first view of the given type under view (itself included), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Depth-first and in child order; the first match wins.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
