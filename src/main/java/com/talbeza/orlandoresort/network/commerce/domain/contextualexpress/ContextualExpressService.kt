/*
 * Loads the offers for one offer id into LiveData results, and builds a quick cart for a chosen
 * product card. loadProductOffers checks the id, creates the ContextualExpressPresenter and starts
 * loadProductDetails. That call fetches the product view, stores its TCMIDs and part numbers in
 * fields, then zips marketing content, SKU content and price/inventory into one combined response,
 * which the presenter maps to ProductOffersContent. loadPriceInventory later re-fetches only
 * prices from the stored part numbers, and createQuickCart turns a cart response into a QuickCart.
 * Each load posts a FlaggedResult before its PlainResult or DetailedResult, except
 * loadPriceInventory when no part numbers are stored.
 */
package com.talbeza.orlandoresort.network.commerce.domain.contextualexpress

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talbeza.orlandoresort.controller.userinterface.data.ContextualExpressResult
import com.talbeza.orlandoresort.controller.userinterface.data.ContextualExpressResult.DetailedResult
import com.talbeza.orlandoresort.controller.userinterface.data.ContextualExpressResult.FlaggedResult
import com.talbeza.orlandoresort.controller.userinterface.data.ContextualExpressResult.PlainResult
import com.talbeza.orlandoresort.controller.userinterface.data.ProductOfferErrorDetail
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver
import com.talbeza.orlandoresort.network.commerce.CommerceApi
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.ProductCardContent
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.ProductOffersContent
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.QuickCart
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request.PriceAndInventoryRequest
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request.QuickCartRequestData
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response.GetProductOffersResponse
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response.ProductOffersCombinedResponse
import com.talbeza.orlandoresort.network.commerce.domain.inventory.request.PriceInventoryRequest
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityResponse
import com.talbeza.orlandoresort.network.commerce.domain.tridion.response.TridionResultsResponse
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response.ProductOffersMarketingContent
import com.talbeza.orlandoresort.utils.datetime.DateUtils
import com.solranex.core.utils.OneTimeValue
import com.solranex.uprnetworking.commerce.CommerceConfig
import java.util.Calendar
import java.util.Date

class ContextualExpressService {
    /**
     * Every subscription made here is added to this container, and nothing in this class clears or
     * disposes it, so the requests live until the holder of this service disposes it.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * The private MutableLiveData is written with postValue, which can be called from the io
     * threads the requests finish on; observers only see the read-only LiveData below.
     */
    private val productOffersData = MutableLiveData<OneTimeValue<ContextualExpressResult<ProductOffersContent>>>()
    val productOffers: LiveData<OneTimeValue<ContextualExpressResult<ProductOffersContent>>> = productOffersData

    private val quickCartData = MutableLiveData<OneTimeValue<ContextualExpressResult<QuickCart>>>()
    val quickCart: LiveData<OneTimeValue<ContextualExpressResult<QuickCart>>> = quickCartData

    /**
     * Set only by loadProductOffers with a usable id; reading it before then throws
     * UninitializedPropertyAccessException. loadPriceInventory relies on its part-number check,
     * because part numbers are only filled after this field is set.
     */
    private lateinit var productOffersContentMapper: ContextualExpressPresenter

    /**
     * Null after an empty or "null" id; it is still copied into every error detail and into the
     * QuickCart, so those can carry a null id.
     */
    private var offerId: String? = null

    //These variables track the specific product SKU's associated with this set of product offers
    private val partNumbers: MutableList<String> = ArrayList()
    /**
     * Replaced on each product load with the TCMID1 values found on SKUs; unlike the marketing
     * list, duplicates and blank values are kept.
     */
    private var skuTcmid1s: List<String> = emptyList()
    private var skuTcmid2s: List<String> = emptyList()
    // marketing tcmid1's from the catalog entries' attributes
    private var marketingTcmid1s: List<String> = ArrayList()

    /**
     * A FlaggedResult is posted first and the outcome follows. Because postValue keeps only the
     * latest pending value until the main thread runs, an outcome posted right after it may reach
     * observers in its place.
     */
    fun loadProductOffers(offerId: String?, selectedId: String?, context: Context) {
        productOffersData.postValue(OneTimeValue(FlaggedResult()))

        // The literal string "null" is treated the same as a missing id, so an id that was
        // formatted from a null value is reported as OFFER_UNAVAILABLE without any request.
        if (offerId.isNullOrEmpty() || offerId == "null") {
            this.offerId = null
            productOffersData.postValue(OneTimeValue(DetailedResult(expressInfo = ExpressCheckoutError.OFFER_UNAVAILABLE)))
        } else {
            this.offerId = offerId
            productOffersContentMapper = ContextualExpressPresenter(context, selectedId)
            loadProductDetails()
        }
    }

    private fun loadProductDetails() {
        // A new Retrofit instance and CommerceApi are built on each call; no client is kept
        // between loads.
        val commerceApi = CommerceConfig().getRetrofitBuilder().build().create(CommerceApi::class.java)
        // retry(3) resubscribes up to three more times, so the product view is requested at most
        // four times before the error handler runs.
        disposables.add(commerceApi.getProductView("10101", this.offerId)
                .retry(3)
                .flatMap { productDetailsResponse ->
                    marketingTcmid1s = collectTcmid1s(productDetailsResponse)
                    // The fields must be filled before fetchProductOffers at the end of this
                    // block, because the request builders it calls read these fields as soon as
                    // they are called.
                    val (first, second) = splitTcmids(productDetailsResponse)
                    skuTcmid1s = first
                    skuTcmid2s = second

                    collectPartNumbers(productDetailsResponse)

                    fetchProductOffers(commerceApi, productDetailsResponse)
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({ combinedResponses ->
                    val content = productOffersContentMapper.buildResult(combinedResponses)
                    // The order of cases matters: content with no available card is reported as
                    // OFFER_UNAVAILABLE even if it is complete, and only available but incomplete
                    // content becomes NETWORK_CALL_ERROR. There is no observeOn, so this runs on
                    // an io thread, which postValue allows.
                    when {
                        !hasAvailableContent(content) -> {
                            productOffersData.postValue(OneTimeValue(DetailedResult(expressInfo = ExpressCheckoutError.OFFER_UNAVAILABLE,
                                    errorDetail = ProductOfferErrorDetail(offerId))))
                        }
                        hasCompleteContent(content) -> {
                            productOffersData.postValue(OneTimeValue(PlainResult(content)))
                        }
                        else -> {
                            productOffersData.postValue(OneTimeValue(DetailedResult(expressInfo = ExpressCheckoutError.NETWORK_CALL_ERROR,
                                    errorDetail = ProductOfferErrorDetail(offerId))))
                        }
                    }
                }, { _ ->
                    productOffersData.postValue(OneTimeValue(DetailedResult(expressInfo = ExpressCheckoutError.NETWORK_CALL_ERROR,
                            errorDetail = ProductOfferErrorDetail(offerId))))
                }))
    }

    /**
     * Each source subscribes on the io scheduler, so the three requests run at the same time. zip
     * emits only when all three succeed, and the first error fails the whole chain into the
     * NETWORK_CALL_ERROR handler of loadProductDetails.
     */
    private fun fetchProductOffers(commerceApi: CommerceApi, productDetailsResponse: GetProductOffersResponse): io.reactivex.Single<ProductOffersCombinedResponse> {
        return io.reactivex.Single.zip(getMarketingContent(commerceApi),
                getSkuContent(commerceApi),
                getPriceAndInventory(commerceApi),
                { contentResponses, tridionResultsResponse, priceAndInventoryResponse ->
                    ContentLabelResolver.updateContent(tridionResultsResponse.results)
                    // ContentLabelResolver is updated with the SKU content before the combined
                    // response is built, so the presenter's mapping runs after that update.
                    ProductOffersCombinedResponse(productDetailsResponse,
                            contentResponses,
                            priceAndInventoryResponse)
                })
    }

    /**
     * All requests share one Calendar in the Pacific zone taken once, so every part number gets
     * the same window: from DateUtils.getToday to DateUtils.getDateOneSecondBeforeMidnight of that
     * calendar.
     */
    private fun buildPriceAndInventoryRequest(): PriceAndInventoryRequest {
        val current = Calendar.getInstance(DateUtils.pacificTimeZone())

        val requests = ArrayList<PriceInventoryRequest>()
        // One request per stored part number: two part numbers give two requests with identical
        // dates. An empty list gives a request with no entries.
        for (partNumber in partNumbers) {
            val startDate = DateUtils.getToday(current).time
            val endDate = DateUtils.getDateOneSecondBeforeMidnight(current).time
            requests.add(buildInventoryRequest(startDate, endDate, partNumber))
        }

        // The fixed id and the "USD" currency are sent unchanged with every price and inventory
        // request.
        return PriceAndInventoryRequest("4000000000000000003",
                "USD",
                requests)
    }

    private fun buildInventoryRequest(startDate: Date,
                                      endDate: Date,
                                      partNumber: String): PriceInventoryRequest {
        // Both dates are set with the Pacific zone to match the calendar they came from, and each
        // part number is priced for a quantity of 1.
        val request = PriceInventoryRequest().also {
            it.setStartDate(startDate, DateUtils.pacificTimeZone())
            it.setEndDate(endDate, DateUtils.pacificTimeZone())
            it.partNumber = partNumber
            it.setQuantity(1)
        }
        return request
    }

    /**
     * Reuses the part numbers and presenter from the last product load; without a successful load
     * there are none, and the else branch reports NETWORK_CALL_ERROR without a request.
     */
    fun loadPriceInventory() {
        if (partNumbers.size > 0) {
            productOffersData.postValue(OneTimeValue(FlaggedResult()))
            val commerceApi = CommerceConfig().getRetrofitBuilder().build().create(CommerceApi::class.java)
            disposables.add(getPriceAndInventory(commerceApi)
                    .subscribe({ priceAndInventoryResponse ->
                        priceAndInventoryResponse?.also {
                            // applyPriceInventory works on the presenter created by the last
                            // loadProductOffers, so the new prices are merged into that load's
                            // content rather than into fresh content.
                            val content = productOffersContentMapper.applyPriceInventory(it)
                            when {
                                !hasAvailableContent(content) -> {
                                    productOffersData.postValue(OneTimeValue(DetailedResult(expressInfo = ExpressCheckoutError.OFFER_UNAVAILABLE,
                                            errorDetail = ProductOfferErrorDetail(offerId))))
                                }
                                hasCompleteContent(content) -> {
                                    productOffersData.postValue(OneTimeValue(PlainResult(content)))
                                }
                                else -> {
                                    // Unlike the other errors, this one carries a label with the
                                    // response's string form, for cards that are available but
                                    // still lack price or booking fields.
                                    productOffersData.postValue(OneTimeValue(DetailedResult(label = "Invalid price and inventory content $priceAndInventoryResponse",
                                            expressInfo = ExpressCheckoutError.NETWORK_CALL_ERROR,
                                            errorDetail = ProductOfferErrorDetail(offerId))))
                                }
                            }
                        }
                    },
                            { e ->
                                productOffersData.postValue(OneTimeValue(DetailedResult(expressInfo = ExpressCheckoutError.NETWORK_CALL_ERROR,
                                        errorDetail = ProductOfferErrorDetail(offerId))))
                            }))
        } else {
            productOffersData.postValue(OneTimeValue(DetailedResult(expressInfo = ExpressCheckoutError.NETWORK_CALL_ERROR,
                    errorDetail = ProductOfferErrorDetail(offerId))))
        }
    }

    /**
     * The request body is built when this method is called, so it uses the part numbers stored at
     * that moment.
     */
    private fun getPriceAndInventory(commerceApi: CommerceApi): io.reactivex.Single<PriceInventoryEventAvailabilityResponse> {
        return commerceApi.getPriceAndInventoryV2Rx("shop",
                "10101",
                buildPriceAndInventoryRequest())
                .retry(3)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    /**
     * Returns the marketing content for the collected TCMID1 values.
     */
    private fun getMarketingContent(commerceApi: CommerceApi): io.reactivex.Single<List<ProductOffersMarketingContent>> {
        // Only the catalog-level TCMID1 values from collectTcmid1s are sent; SKU-level TCMIDs go
        // to getSkuContent.
        return commerceApi.getResortAreaContentRx("USH", marketingTcmid1s)
                .retry(3)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    /**
     * Reads TCMID1 attributes on catalog entries only, not on their SKUs. Blank values are skipped
     * and repeats are dropped in first-seen order; for example "a", " ", "a", "b" gives ["a",
     * "b"]. The blank check trims, but the value is stored untrimmed.
     */
    private fun collectTcmid1s(productDetailsResponse: GetProductOffersResponse): List<String> {
        val tcmid1s = ArrayList<String>()
        productDetailsResponse.catalogEntryView?.forEach { entry ->
            entry?.attributes?.forEach { attribute ->
                if (attribute?.identifier.equals("TCMID1") && attribute != null) {
                    attribute.values?.forEach { value ->
                        val tcmid1 = value?.identifier ?: return@forEach
                        if (tcmid1.trim().isNotEmpty() && !tcmid1s.contains(tcmid1)) {
                            tcmid1s.add(tcmid1)
                        }
                    }
                }
            }
        }

        return tcmid1s
    }

    /**
     * Returns the content for the TCMID1 and TCMID2 values of the SKU's
     * associated with this particular product.
     */
    private fun getSkuContent(commerceApi: CommerceApi): io.reactivex.Single<TridionResultsResponse> {
        // All TCMID1 values come before all TCMID2 values in one list. For example SKU TCMID1s [x]
        // and TCMID2s [y, x] are sent as [x, y, x], since neither list is deduplicated.
        val tcmids = ArrayList<String>()
        tcmids.addAll(skuTcmid1s)
        tcmids.addAll(skuTcmid2s)

        return commerceApi.getContentPagesRx(tcmids)
                .retry(3)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    /**
     * Retrieve the TCMID1 and TCMID2 values from the SKU's that are associated with the products we retrieved
     * so we can query content based on those as well
     */
    private fun splitTcmids(productDetailsResponse: GetProductOffersResponse): Pair<List<String>, List<String>> {
        val tcmid1s = ArrayList<String>()
        val tcmid2s = ArrayList<String>()

        // Walks every SKU of every catalog entry, matching attribute identifiers exactly and
        // case-sensitively. Null entries, SKUs, attributes and value identifiers are skipped.
        productDetailsResponse.catalogEntryView?.forEach { entry ->
            entry?.sKUs?.forEach { sku ->
                sku?.attributes?.forEach { attribute ->
                    if (attribute?.identifier.equals("TCMID1") && attribute != null) {
                        attribute.values?.forEach { value ->
                            val tcmid = value?.identifier ?: return@forEach
                            tcmid1s.add(tcmid)
                        }
                    }

                    if (attribute?.identifier.equals("TCMID2") && attribute != null) {
                        attribute.values?.forEach { value ->
                            val tcmid = value?.identifier ?: return@forEach
                            tcmid2s.add(tcmid)
                        }
                    }
                }
            }
        }

        return tcmid1s to tcmid2s
    }

    /**
     * Collect distinct partNumbers used for price and inventory
     */
    private fun collectPartNumbers(productDetailsResponse: GetProductOffersResponse) {
        // Clearing first makes a new load replace the previous offer's part numbers instead of
        // adding to them.
        partNumbers.clear()
        productDetailsResponse.catalogEntryView?.forEach { entry ->
            entry?.sKUs?.forEach { sku ->
                val partNumber = sku?.partNumber ?: return@forEach
                if (!partNumbers.contains(partNumber)) {
                    partNumbers.add(partNumber)
                }
            }
        }
    }

    /**
     * Unlike the other loads, the result is observed on the main thread. The FlaggedResult goes to
     * quickCartData, separate from the offers LiveData.
     */
    fun createQuickCart(requestModelList: List<QuickCartRequestData>, productCardContent: ProductCardContent) {
        quickCartData.postValue(OneTimeValue(FlaggedResult()))
        val commerceApi = CommerceConfig().getRetrofitBuilder().build().create(CommerceApi::class.java)
        disposables.add(commerceApi.createQuickCartRx("13", AccountState.getGuestsId(), requestModelList)
                .retry(3)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ cart ->
                    //Set the inventory id in the request model
                    val quickCartRequestData = requestModelList.firstOrNull() ?: QuickCartRequestData()
                    // This changes the caller's first request model in place, copying the
                    // inventory id of the first cart entry; with an empty request list a fresh
                    // QuickCartRequestData gets it instead. If the cart has no entries the id
                    // becomes null.
                    quickCartRequestData.inventoryId = cart.quickCartEntryList.firstOrNull()?.quickCartRequestModel?.inventoryId

                    // Entry ids are kept in cart order, and entries without an id are left out.
                    val ids = mutableListOf<String>()
                    cart.quickCartEntryList.forEach { cartEntry ->
                        val id = cartEntry.id ?: return@forEach
                        ids.add(id)
                    }

                    // The card's value is used as the quantity; if it is null an error is posted
                    // even though the cart was already created.
                    val quantity = productCardContent.value
                    if (quantity != null) {
                        val quickCartModel = QuickCart(cart.quickCartId,
                                cart.quickCartPricing.productPriceSubtotal,
                                cart.quickCartPricing.taxesSubtotal,
                                cart.quickCartPricing.grandTotal,
                                productCardContent,
                                quantity,
                                cart.currencyCode,
                                quickCartRequestData,
                                ids,
                                offerId)
                        quickCartData.postValue(OneTimeValue(PlainResult(quickCartModel)))
                    } else {
                        quickCartData.postValue(OneTimeValue(DetailedResult(expressInfo = ExpressCheckoutError.NETWORK_CALL_ERROR,
                                errorDetail = ProductOfferErrorDetail(offerId))))
                    }
                }, {
                    quickCartData.postValue(OneTimeValue(DetailedResult(expressInfo = ExpressCheckoutError.NETWORK_CALL_ERROR,
                            errorDetail = ProductOfferErrorDetail(offerId))))
                }))
    }

    /**
     * Returns true as soon as any single card has a non-blank price and non-empty period dates,
     * resource id and scheduled event id. One complete card among many incomplete ones is enough,
     * and an empty map gives false. Only the price check treats whitespace as missing.
     */
    private fun hasCompleteContent(content: ProductOffersContent): Boolean {
        for (productCards in content.productCardContentMap.values) {
            for (productCard in productCards) {
                val requestData = productCard.quickCartRequestData
                if (!(productCard.price.isNullOrBlank() ||
                        requestData.period.periodFromDate.isNullOrEmpty() ||
                        requestData.period.periodThruDate.isNullOrEmpty() ||
                        requestData.resourceId.isNullOrEmpty() ||
                        requestData.scheduledEventId.isNullOrEmpty())) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True if any card in any group is available; an empty map or one with only unavailable cards
     * gives false, which callers report as OFFER_UNAVAILABLE.
     */
    private fun hasAvailableContent(content: ProductOffersContent): Boolean {
        for (productCards in content.productCardContentMap.values) {
            for (productCard in productCards) {
                if (productCard.available) {
                    return true
                }
            }
        }
        return false
    }

    companion object
}
