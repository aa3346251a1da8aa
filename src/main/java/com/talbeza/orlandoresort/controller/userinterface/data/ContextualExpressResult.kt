package com.talbeza.orlandoresort.controller.userinterface.data

import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.ExpressCheckoutError

/**
 * Base of contextual express model result classes.
 */
sealed class ContextualExpressResult<out T>(
        val value: T? = null,
        /** Optional display label. */
        private val label: String? = null,
        /** Express checkout error information, if any. */
        val expressInfo: ExpressCheckoutError? = null,
        /** Offer error detail related to the result, if any. */
        val errorDetail: ProductOfferErrorDetail? = null) {

    /** Contextual Express Result with only the needed core values/content. */
    class PlainResult<T>(value: T) : ContextualExpressResult<T>(value)

    /** A value together with a boolean [flag]. */
    class FlaggedResult<T>(
            value: T? = null,
            private var flag: Boolean = false) : ContextualExpressResult<T>(value)

    /** Also carries a label, express checkout error information and offer error detail. */
    class DetailedResult<out T>(
            value: T? = null,
            label: String? = null,
            expressInfo: ExpressCheckoutError? = null,
            errorDetail: ProductOfferErrorDetail? = null) : ContextualExpressResult<T>(
            value, label, expressInfo, errorDetail)

}
