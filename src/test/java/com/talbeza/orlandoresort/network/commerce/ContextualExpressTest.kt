package com.talbeza.orlandoresort.network.commerce

import android.os.Looper
import com.solranex.globaldesign.activity.DesignActivity
import com.talbeza.orlandoresort.controller.userinterface.data.ContextualExpressResult
import com.talbeza.orlandoresort.controller.userinterface.data.ContextualExpressResult.DetailedResult
import com.talbeza.orlandoresort.controller.userinterface.data.ContextualExpressResult.FlaggedResult
import com.talbeza.orlandoresort.controller.userinterface.data.ContextualExpressResult.PlainResult
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.AppBackend
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.ContextualExpressService
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.ExpressCheckoutError
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.ProductOffersContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An offer's one-step checkout: the offer's product is read from the commerce platform with
 * its page texts and its SKUs' content, and each park's card is priced and made available from
 * the price and inventory service for today; a product without inventory is reported unavailable.
 */
@RunWith(RobolectricTestRunner::class)
class ContextualExpressTest {

    private lateinit var backend: AppBackend
    private lateinit var activity: DesignActivity
    private val service = ContextualExpressService()
    private val results = ArrayList<ContextualExpressResult<ProductOffersContent>>()

    @Before
    fun setUp() {
        backend = AppBackend.install()
        AccountState.setGuestsIdIfEmpty("gx-1")
        activity = Robolectric.buildActivity(DesignActivity::class.java).get()
        activity.designSession = com.solranex.globaldesign.LabelProvider { "en-US" }
        service.productOffers.observeForever { value -> value.consume()?.let { results.add(it) } }
        backend.reply("/shop/search/resources/store/10101/productview/EP-1", 200, """{"catalogEntryView":[{
            "attributes":[{"identifier":"TCMID1","values":[{"identifier":"tcm-page"}]},
                          {"identifier":"ITEM_TYPE","values":[{"value":"UEP"}]}],
            "sKUs":[{"partNumber":"EP-1-USH","mfPartNumber_ntk":"EPSKU","attributes":[
                {"identifier":"PARK","values":[{"value":"Studios"}]},
                {"identifier":"TICKET_LEGAL_NAME","values":[{"value":"Express"}]},
                {"identifier":"TCMID1","values":[{"value":"tcm-sku","identifier":"tcm-sku"}]}]}]}]}""")
        backend.reply("/resort-areas/USH/content", 200,
            """[{"id":"m-1","data":{"Resource":[{"Key":"header","Value":"Skip the lines"}]}}]""")
        backend.reply("/cp/content/pages", 200,
            """{"statusCode":200,"result":{"tcm-sku":{"details":"Valid once per ride"}}}""")
    }

    private fun inventory(available: String) =
        """{"eventAvailability":{"EP-1-USH":{"2024-06-01":{
            "invEvents":[{"partNumber":"EP-1-USH","available":"$available","startDate":"2024-06-01 09:00:00",
                          "endDate":"2024-06-01 21:00:00","resourceId":"r-9","eventId":"e-4"}],
            "pricing":[{"amount":79.01}]}}}}"""

    @Test
    fun eachParksCardIsPricedAndMadeAvailableFromTodaysInventory() {
        backend.reply("/shop/wcs/resources/store/10101/event/priceAndInventory/v2", 200, inventory("5"))

        service.loadProductOffers("EP-1", null, activity)

        val result = awaitResult()
        assertTrue(result is PlainResult)
        val content = result.value!!
        assertEquals("Skip the lines", content.pageHeader)
        val card = content.productCardContentMap["Studios"]!!.single()
        assertEquals("Express", card.cardTitle)
        assertEquals("$80", card.price)
        assertTrue(card.available)
        assertEquals("2024-06-01 09:00:00", card.quickCartRequestData.period.periodFromDate)
        assertEquals("r-9", card.quickCartRequestData.resourceId)
        assertEquals("e-4", card.quickCartRequestData.scheduledEventId)
        assertEquals("EPSKU", card.quickCartRequestData.skuCode)
        assertTrue(card.viewDetailsHtmlString.contains("Valid once per ride"))
        assertTrue(backend.apiPaths().contains("/cp/content/pages?ids=tcm-sku"))
    }

    @Test
    fun aProductWithNothingLeftIsReportedUnavailable() {
        backend.reply("/shop/wcs/resources/store/10101/event/priceAndInventory/v2", 200, inventory("0"))

        service.loadProductOffers("EP-1", null, activity)

        val result = awaitResult()
        assertTrue(result is DetailedResult)
        assertEquals(ExpressCheckoutError.OFFER_UNAVAILABLE, result.expressInfo)
        assertEquals("EP-1", result.errorDetail!!.offerId)
    }

    @Test
    fun aSecondOfferAsksPriceAndInventoryForItsOwnProductsOnly() {
        backend.reply("/shop/wcs/resources/store/10101/event/priceAndInventory/v2", 200, inventory("5"))
        service.loadProductOffers("EP-1", null, activity)
        awaitResult()
        backend.reply("/shop/search/resources/store/10101/productview/EP-2", 200,
            """{"catalogEntryView":[{"sKUs":[{"partNumber":"EP-2-USH","attributes":[{"identifier":"PARK","values":[{"value":"Studios"}]}]}]}]}""")

        service.loadProductOffers("EP-2", null, activity)
        awaitResult()

        val asked = backend.requests.last { it.path!!.contains("priceAndInventory") }.body.clone().readUtf8()
        assertTrue(asked, asked.contains("EP-2-USH"))
        assertFalse(asked, asked.contains("EP-1-USH"))
    }

    private fun awaitResult(): ContextualExpressResult<ProductOffersContent> {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            results.lastOrNull()?.takeIf { it !is FlaggedResult }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer in time: $results")
    }
}
