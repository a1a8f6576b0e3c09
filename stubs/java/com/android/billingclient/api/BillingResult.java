// Stand-in for the Play Billing library's API (its store service cannot run in this build).
package com.android.billingclient.api;

public final class BillingResult {
    private int responseCode;
    private String debugMessage = "";

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingResult r = new BillingResult();

        public Builder setResponseCode(int code) {
            r.responseCode = code;
            return this;
        }

        public Builder setDebugMessage(String message) {
            r.debugMessage = message;
            return this;
        }

        /**
         * build returns the one object this builder holds, so a setter called after build still
         * changes that result; the library's builder makes a new BillingResult on each build.
         */
        public BillingResult build() {
            return r;
        }
    }
}
