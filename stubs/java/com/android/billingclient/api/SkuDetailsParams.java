// Stand-in for the Play Billing library's API (its store service cannot run in this build).
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
    private List<String> skus;
    private String type;

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<String> getSkusList() {
        return skus;
    }

    public String getSkuType() {
        return type;
    }

    public static class Builder {
        private final SkuDetailsParams p = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus) {
            p.skus = skus;
            return this;
        }

        public Builder setType(String type) {
            p.type = type;
            return this;
        }

        /**
         * build returns the builder's own object without checks, whereas the library rejects
         * params whose SKU type or SKU list was never set.
         */
        public SkuDetailsParams build() {
            return p;
        }
    }
}
