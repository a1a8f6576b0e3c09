// Stand-in for the Play Billing library's API (its store service cannot run in this build).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String json;
    private final JSONObject o;

    /**
     * Any JSON object is accepted here, whereas the library rejects details whose productId or
     * type is empty.
     */
    public SkuDetails(String jsonSkuDetails) throws JSONException {
        json = jsonSkuDetails;
        o = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return o.optString("productId");
    }

    public String getType() {
        return o.optString("type");
    }

    public String getPrice() {
        return o.optString("price");
    }

    public String getSubscriptionPeriod() {
        return o.optString("subscriptionPeriod");
    }

    public String getFreeTrialPeriod() {
        return o.optString("freeTrialPeriod");
    }

    public String getOriginalJson() {
        return json;
    }
}
