// Stand-in for the Play Billing library's API (its store service cannot run in this build).
package com.android.billingclient.api;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String json;
    private final JSONObject o;
    boolean acknowledged;

    /**
     * The signature argument is dropped here, while the library keeps it and returns it from
     * getSignature.
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        json = jsonPurchaseInfo;
        o = new JSONObject(jsonPurchaseInfo);
        acknowledged = o.optBoolean("acknowledged");
    }

    public String getPurchaseToken() {
        return o.optString("purchaseToken");
    }

    public int getPurchaseState() {
        switch (o.optInt("purchaseState", 1)) {
            case 0: return PurchaseState.PURCHASED;
            case 4: return PurchaseState.PENDING;
            default: return PurchaseState.UNSPECIFIED_STATE;
        }
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = o.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                skus.add(ids.optString(i));
            }
        } else if (o.has("productId")) {
            skus.add(o.optString("productId"));
        }
        return skus;
    }

    public String getOriginalJson() {
        return json;
    }
}
