package com.dalsaren.root.custom.customtabs;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.List;

/**
 * Keeps a connection to the Custom Tabs service of the user's browser and opens pages in a Custom
 * Tab, or through the fallback when no browser offers Custom Tabs.
 */
public class CustomTabActivityHelper {
    private CustomTabsSession customTabsSession;
    private CustomTabsClient client;
    private CustomTabsServiceConnection connection;

    /**
     * Opens the uri in a Custom Tab; without a Custom Tabs browser the fallback gets the uri.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
            CustomTabFallback fallback) {
        // Null when no installed browser offers Custom Tabs.
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            // With no fallback, the uri is not opened at all.
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            // Pinning the package makes the intent open in the browser found above, not some other
            // handler.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    public void unbindCustomTabsService(Activity activity) {
        // Does nothing when no connection exists, so it may be called without a prior successful
        // bind.
        if (connection == null) return;
        activity.unbindService(connection);
        client = null;
        customTabsSession = null;
        connection = null;
    }

    private CustomTabsSession getSession() {
        if (client == null) {
            // A lost client also drops the session tied to it.
            customTabsSession = null;
        } else if (customTabsSession == null) {
            // One session is reused until the client disconnects or is unbound.
            customTabsSession = client.newSession(null);
        }
        return customTabsSession;
    }

    public void bindCustomTabsService(Activity activity) {
        // Already connected, so no second binding is made.
        if (client != null) return;
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) return;
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient customTabsClient) {
                client = customTabsClient;
                // Warmup lets the browser start its process before any page is opened.
                client.warmup(0L);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                client = null;
                customTabsSession = null;
            }
        };
        // A failed bind clears the connection, so unbind later does not call unbindService with a
        // connection that was never bound.
        if (!CustomTabsClient.bindCustomTabsService(activity, packageName, connection)) {
            connection = null;
        }
    }

    /**
     * False when no service is connected, so the caller opens the page another way.
     */
    public boolean mayLaunchUrl(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        if (client == null) return false;
        CustomTabsSession session = getSession();
        if (session == null) return false;
        return session.mayLaunchUrl(uri, extras, otherLikelyBundles);
    }

    /**
     * Opens the uri when no browser offers Custom Tabs.
     */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }
}
