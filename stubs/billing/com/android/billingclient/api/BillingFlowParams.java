// Stand-in for Google Play Billing Library 3.x: answers as an unpaid user (no purchases, flows cancelled), no network.
package com.android.billingclient.api;

public class BillingFlowParams {

    private String obfuscatedAccountId;
    private String obfuscatedProfileId;
    private SkuDetails skuDetails;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            params.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public Builder setObfuscatedProfileId(String obfuscatedProfileId) {
            params.obfuscatedProfileId = obfuscatedProfileId;
            return this;
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
