// Stand-in for the Play Billing library's API (its store service cannot run in this build).
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    private String token;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return token;
    }

    public static final class Builder {
        private String token;

        public Builder setPurchaseToken(String token) {
            this.token = token;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgePurchaseParams p = new AcknowledgePurchaseParams();
            p.token = token;
            return p;
        }
    }
}
