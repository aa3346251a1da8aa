package com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common;

/**
 * The cart's own pricing (the order's "pricing" beside its "displayPricing"): the same breakdown,
 * with its promotion adjustments.
 */
public class Pricing extends DisplayPricing {
}
