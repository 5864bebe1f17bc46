/*
 * Starts the server, installs the Picasso provider and builds whichever activity the manifest
 * names as launcher, then lets six seconds of real and looper time pass before reading the screen.
 * Its output has two parts: a depth-first dump of visible, non-empty texts and a PNG drawn from
 * the decor view. The server stops in finally, whatever step fails.
 */
package com.dalsaren.root;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.ApiServer;

/**
 * The README's start command: runs the app under Robolectric (the host here) against the
 * replacement API server, from the manifest's launcher intent, prints what the first screen
 * shows and writes a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = TestServer.start();
        try {
            // Done before the activity is built, so images loaded during setup find Picasso's
            // context.
            TestHost.installProviders();
            // The screen comes from the manifest, not from a class named in the test.
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // asSubclass throws ClassCastException if the launcher class is not an Activity.
            Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // visible() attaches the window, so the decor view gets a real size for the bitmap
            // below.
            Activity activity = Robolectric.buildActivity(screen, launcher).setup().visible().get();
            // network replies arrive on background threads and are posted to the main looper
            TestHost.run(6000);

            System.out.println("Shown: " + activity.getClass().getName());
            printTexts(activity.getWindow().getDecorView());

            View decor = activity.getWindow().getDecorView();
            // createBitmap needs a width and height above zero, which the layout from visible()
            // gives.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, and FileOutputStream fails
            // if target does not exist.
            File out = new File("target/start.png");
            try (FileOutputStream os = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("Screen: " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // A hidden view skips its whole subtree, even children that are visible themselves.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are walked in index order, so the texts print in layout-tree order.
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
