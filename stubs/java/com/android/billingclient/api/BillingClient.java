// Stand-in for the Play Billing library's API (its store service cannot run in this build).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final List<Purchase> owned = new ArrayList<>();
    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static void addPurchaseForTest(Purchase purchase) {
        owned.add(purchase);
    }

    public static void clearPurchasesForTest() {
        owned.clear();
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public void startConnection(BillingClientStateListener listener) {
        handler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> list = new ArrayList<>();
        // Reads products from a classpath resource and throws if it cannot be read; the library
        // queries the store instead.
        try (InputStream in = BillingClient.class.getResourceAsStream("/billing-products.json")) {
            JSONArray products = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < products.length(); i++) {
                JSONObject p = products.getJSONObject(i);
                if (params.getSkusList().contains(p.optString("productId"))
                        && p.optString("type").equals(params.getSkuType())) {
                    list.add(new SkuDetails(p.toString()));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        handler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK), list));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> list = new ArrayList<>(owned);
        handler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), list));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int code = BillingResponseCode.ITEM_UNAVAILABLE;
        for (Purchase p : owned) {
            if (p.getPurchaseToken().equals(params.getPurchaseToken())) {
                p.acknowledged = true;
                code = BillingResponseCode.OK;
            }
        }
        BillingResult r = result(code);
        handler.post(() -> listener.onAcknowledgePurchaseResponse(r));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Never opens a purchase screen: the listener always gets USER_CANCELED with null
        // purchases, unlike the library, which reports the user's choice.
        handler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return result(BillingResponseCode.OK);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds without the library's checks, which throw there when no listener is set or
         * enablePendingPurchases was not called.
         */
        public BillingClient build() {
            return new BillingClient(listener) {};
        }
    }
}
