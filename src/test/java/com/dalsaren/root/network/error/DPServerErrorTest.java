/*
 * Builds failed server replies from JSON with Gson and runs each through the network layer's
 * session-handling transformer to get the DPServerError it emits. The tests check what that error
 * exposes: the localised or raw message and the field name. They also cover the static checks for
 * a removed lightbox, a bad media item and a bad lightbox.
 */
package com.dalsaren.root.network.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.network.BaseResponse;
import com.dalsaren.root.network.DepositNetworkUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Failed server replies turned into DPServerError, and the checks callers make on it.
 */
@RunWith(RobolectricTestRunner.class)
public class DPServerErrorTest {

    private static DPServerError error(String message, String exception) {
        // toJson quotes and escapes each value and writes null for a null argument, so any
        // message, or a missing exception, still gives valid JSON.
        BaseResponse reply = new Gson().fromJson("{\"type\":\"failure\",\"error\":{\"errormsg\":"
                + new Gson().toJson(message) + ",\"exception\":" + new Gson().toJson(exception)
                + ",\"field\":\"dp_login_user\"}}", BaseResponse.class);
        // The first error of the stream is cast, so an error of any other type makes the test fail
        // with a ClassCastException.
        return (DPServerError) Observable.just(reply)
                .compose(DepositNetworkUtils.applySessionHandling())
                .test()
                .errors().get(0);
    }

    @Test
    public void knownMessageShowsLocalizedText() {
        DPServerError error = error("Invalid value for username", "EAPI");

        // A known server message is replaced by localised text in getMessage, while
        // getErrorMessage keeps the text as sent.
        assertEquals(App.getStr(R.string.auth_login_invalid), error.getMessage());
        assertEquals("Invalid value for username", error.getErrorMessage());
        assertEquals(DPServerError.FIELD_USER, error.getField());
    }

    @Test
    public void unknownMessageShownAsSent() {
        assertEquals("Quota exceeded", error("Quota exceeded", "EAPI").getMessage());
    }

    @Test
    public void removedLightBoxIsToldByException() {
        assertTrue(DPServerError.lightBoxRemovedError(error("gone", DPServerError.EXCEPTION_UNABLE_LOAD_LIGHTBOXES)));
        assertFalse(DPServerError.lightBoxRemovedError(error("gone", "EAPI")));
        // Only a DPServerError qualifies; a plain exception carrying the same text is not matched.
        assertFalse(DPServerError.lightBoxRemovedError(new RuntimeException(DPServerError.EXCEPTION_UNABLE_LOAD_LIGHTBOXES)));
    }

    @Test
    public void badMediaIsToldByMessagePrefix() {
        assertTrue(DPServerError.isBadMediaError(error("Fail to load deposit item, id:42", "EAPI")));
        // Without the part from the comma on, the message no longer matches.
        assertFalse(DPServerError.isBadMediaError(error("Fail to load deposit item", "EAPI")));
    }

    @Test
    public void badLightBoxIsToldByMessagePrefixOrException() {
        assertTrue(DPServerError.isBadLightBoxError(error("Unable to load lightboxes: 7", "EAPI")));
        // With a null message the match still comes from the exception code, so either source is
        // enough.
        assertTrue(DPServerError.isBadLightBoxError(error(null, DPServerError.EXCEPTION_UNABLE_LOAD_LIGHTBOXES)));
        assertFalse(DPServerError.isBadLightBoxError(error("Unable to load", "EAPI")));
    }
}
