// Stand-in for com.android.billingclient.api.ProductDetails of the Play Billing library, which is
// not served here. It reads one product from the JSON Play sends; nothing in the app receives one,
// since the billing service is never reached.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads values from the parsed JSON on each call, so the offer getters build new objects every
 * time; the library's ProductDetails parses its offers once, when constructed.
 */
public final class ProductDetails {

    /** Price of a one-time product. */
    public static final class OneTimePurchaseOfferDetails {
        private final JSONObject json;

        OneTimePurchaseOfferDetails(JSONObject json) {
            this.json = json;
        }

        public String getFormattedPrice() {
            return json.optString("formattedPrice");
        }

        public long getPriceAmountMicros() {
            return json.optLong("priceAmountMicros");
        }

        public String getPriceCurrencyCode() {
            return json.optString("priceCurrencyCode");
        }
    }

    /** One phase (trial, intro, base) of a subscription offer. */
    public static final class PricingPhase {
        /**
         * Unlike the library's PricingPhase, this stub reads no billing period, billing cycle
         * count or recurrence mode.
         */
        private final JSONObject json;

        PricingPhase(JSONObject json) {
            this.json = json;
        }

        public String getFormattedPrice() {
            return json.optString("formattedPrice");
        }

        public long getPriceAmountMicros() {
            return json.optLong("priceAmountMicros");
        }

        public String getPriceCurrencyCode() {
            return json.optString("priceCurrencyCode");
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> phases;

        PricingPhases(List<PricingPhase> phases) {
            this.phases = phases;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return phases;
        }
    }

    public static final class SubscriptionOfferDetails {
        /**
         * Only the pricing phases are kept; the library's SubscriptionOfferDetails also gives the
         * offer token, base plan id, offer id and offer tags.
         */
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(JSONObject json) {
            ArrayList<PricingPhase> phases = new ArrayList<>();
            JSONArray array = json.optJSONArray("pricingPhases");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject phase = array.optJSONObject(i);
                    if (phase != null) {
                        phases.add(new PricingPhase(phase));
                    }
                }
            }
            this.pricingPhases = new PricingPhases(phases);
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    private final String json;
    private final JSONObject parsed;

    public ProductDetails(String json) throws JSONException {
        this.json = json;
        this.parsed = new JSONObject(json);
        if (parsed.optString("productId").isEmpty()) {
            throw new IllegalArgumentException("Product id cannot be empty.");
        }
    }

    public String getProductId() {
        return parsed.optString("productId");
    }

    public String getProductType() {
        return parsed.optString("type");
    }

    public String getTitle() {
        return parsed.optString("title");
    }

    public String getName() {
        return parsed.optString("name");
    }

    public String getDescription() {
        return parsed.optString("description");
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        JSONObject offer = parsed.optJSONObject("oneTimePurchaseOfferDetails");
        return offer != null ? new OneTimePurchaseOfferDetails(offer) : null;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        JSONArray offers = parsed.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            return null;
        }
        ArrayList<SubscriptionOfferDetails> list = new ArrayList<>();
        for (int i = 0; i < offers.length(); i++) {
            JSONObject offer = offers.optJSONObject(i);
            if (offer != null) {
                list.add(new SubscriptionOfferDetails(offer));
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + json + "'}";
    }
}
