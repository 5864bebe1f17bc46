package com.dalsaren.root;

import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * Starts the replacement API server on the port of the app's own base URL setting.
 */
public final class TestServer {

    private TestServer() {
    }

    public static ApiServer start() {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // Uri.getPort gives -1 when the URL names no port, so the base URL setting must include
        // one.
        return ApiServer.start(Uri.parse(baseUrl).getPort());
    }
}
