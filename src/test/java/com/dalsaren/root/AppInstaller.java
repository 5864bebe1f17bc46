package com.dalsaren.root;

import android.content.Context;
import android.content.ContextWrapper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Makes App.getAppContext() answer in tests that run on a plain Application: an App object is
 * attached to Robolectric's application without running App.onCreate.
 */
public final class AppInstaller {

    private AppInstaller() {
    }

    public static App install() throws Exception {
        App app = new App();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication());
        Field instance = App.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, app);
        return app;
    }
}
