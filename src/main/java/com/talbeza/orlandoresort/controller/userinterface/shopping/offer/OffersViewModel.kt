/*
 * Holds the offer screen's state for one park name and offer code. It hands the loading of offers
 * and price inventory, and quick-cart creation, to a lazily created ContextualExpressService, and
 * exposes that service's LiveData results directly. It also owns a title LiveData that the host
 * activity observes to set its action bar. The service's disposables are disposed when the view
 * model is cleared.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping.offer

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talbeza.orlandoresort.controller.userinterface.data.ContextualExpressResult
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.ContextualExpressService
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.ProductCardContent
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.ProductOffersContent
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.model.QuickCart
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request.QuickCartRequestData
import com.solranex.core.utils.OneTimeValue

class OffersViewModel @Keep constructor(private val parkName: String?, val offerCode: String?) :
    ViewModel() {
    /**
     * Created on first use; onCleared reads it, so clearing a model that never used the service
     * still creates one.
     */
    private val expressService by lazy { ContextualExpressService() }
    private val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle

    override fun onCleared() {
        expressService.disposables.dispose()

        super.onCleared()
    }

    fun submitProducts(
        requestModelList: List<QuickCartRequestData>,
        productCardContent: ProductCardContent
    ) {
        expressService.createQuickCart(requestModelList, productCardContent)
    }

    fun getProductCards(): LiveData<OneTimeValue<ContextualExpressResult<ProductOffersContent>>> =
        expressService.productOffers

    fun reload() {
        expressService.loadPriceInventory()
    }

    /**
     * Uses the codes given at construction; either may be null.
     */
    fun fetchOffers(context: Context) {
        expressService.loadProductOffers(offerCode, parkName, context)
    }

    fun getCheckoutData(): LiveData<OneTimeValue<ContextualExpressResult<QuickCart>>> =
        expressService.quickCart

    /**
     * Must be called on the main thread, because it sets the LiveData value directly.
     */
    fun setTitle(title: String) {
        mutableTitle.value = title
    }
}
