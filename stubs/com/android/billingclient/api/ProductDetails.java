// Stand-in for Play Billing (com.android.billingclient:billing, not served): ProductDetails. Field OooO0oo is the
// list of subscription offers (null for a one-time product); an offer's OooO00o is its offer token.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {

    private final String productId;
    private final String productType;
    public final List<SubscriptionOfferDetails> OooO0oo;

    /**
     * Unlike the library class, which is read from Play's JSON and also gives the name, title,
     * description and one-time offer details, this stub is built directly from only an id, a type
     * and the subscription offers.
     */
    public ProductDetails(String productId, String productType, List<SubscriptionOfferDetails> subscriptionOffers) {
        this.productId = productId;
        this.productType = productType;
        this.OooO0oo = subscriptionOffers;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return OooO0oo;
    }

    public static final class SubscriptionOfferDetails {
        public final String OooO00o;
        private final PricingPhases pricingPhases;

        public SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.OooO00o = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return OooO00o;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        public PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        public PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
