/*
 * Stand-in for Play Billing's ProductDetails. The stand-in store has no price list: a
 * subscription has a base offer with no pricing phases (the discount one an introductory offer
 * "intro" first) and a one-time product one offer, each with its offer token, so screens keep
 * their own price texts.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final boolean introOffer;

    ProductDetails(String productId, String productType, boolean introOffer) {
        this.productId = productId;
        this.productType = productType;
        this.introOffer = introOffer;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /** Null for a one-time product, as in the real library. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        if (!BillingClient.ProductType.SUBS.equals(productType)) {
            return null;
        }
        List<SubscriptionOfferDetails> offers = new ArrayList<>();
        if (introOffer) {
            offers.add(new SubscriptionOfferDetails("intro", productId + ":intro"));
        }
        offers.add(new SubscriptionOfferDetails(null, productId + ":base"));
        return offers;
    }

    /** Null for a subscription, as in the real library. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        if (!BillingClient.ProductType.INAPP.equals(productType)) {
            return null;
        }
        return new OneTimePurchaseOfferDetails(productId + ":onetime");
    }

    public static final class SubscriptionOfferDetails {
        private final String offerId;
        private final String offerToken;

        SubscriptionOfferDetails(String offerId, String offerToken) {
            this.offerId = offerId;
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }

        /** Null for the base plan, as in the real library. */
        public String getOfferId() {
            return offerId;
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases(Collections.emptyList());
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String billingPeriod;
        private final int billingCycleCount;

        PricingPhase(String formattedPrice, long priceAmountMicros, String billingPeriod, int billingCycleCount) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.billingPeriod = billingPeriod;
            this.billingCycleCount = billingCycleCount;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public int getBillingCycleCount() {
            return billingCycleCount;
        }
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String offerToken;

        OneTimePurchaseOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}
