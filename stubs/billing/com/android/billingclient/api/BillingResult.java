// Stand-in for Google Play Billing Library 3.x: answers as an unpaid user (no purchases, flows cancelled), no network.
package com.android.billingclient.api;

/**
 * Response code and message of a billing call.
 */
public final class BillingResult {

    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
