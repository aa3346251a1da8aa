/*
 * Builds the screen that asks how an order should be received, showing two list items, table
 * delivery and pickup, in a data-bound layout. The view model, with its subtitle, click listener
 * and items, is set only when the hosting activity is an MFDOTableNumberActivity; with any other
 * host the binding gets no model. All visible text comes from the content provider by restaurant
 * label keys, and a page view is tracked each time the view is created.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.labels.RestaurantLabels
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingUtils
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.MFDOListItemViewModel
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.TableNumberMode
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.TableNumberModel2
import com.talbeza.orlandoresort.databinding.TableNumbersBinding2

import com.solranex.core.binding.BaseBindingItem

class ReceiveOptionsFragment: BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: TableNumbersBinding2 = DataBindingUtil.inflate(inflater, R.layout.fragment_mfdo_receive_options, container, false)

        (lifecycleActivity as? MFDOTableNumberActivity)?.let { activity ->
            binding.tableNumberModel = TableNumberModel2(
                retrieveOrderSubtitle = activity.uprContentProvider.getString(RestaurantLabels.DINING_OPTIONS_BODY.key),
                callback = activity.createOptionsListener(),
                items = createOptions()
            )
        }

        // Tracked on every onCreateView call, so each time the view is recreated another page view
        // is counted.
        MobileFoodOrderingUtils.trackPageView(analyticsTracker, "Order Type")
        return binding.root
    }

    /**
     * List order is display order: table delivery first, pickup second. Besides text and icon,
     * each item differs only by the TableNumberMode in itemType.
     */
    private fun createOptions(): ArrayList<BaseBindingItem> {
        return arrayListOf(
            MFDOListItemViewModel(
                title = uprContentProvider.getString(RestaurantLabels.DINING_OPTIONS_OPTION1_HEADER.key),
                description = uprContentProvider.getString(RestaurantLabels.DINING_OPTIONS_OPTION1_BODY.key),
                iconRes = R.drawable.ic_mfdo_options_dining,
                itemType = TableNumberMode.TABLE_DELIVERY
            ),
            MFDOListItemViewModel(
                title = uprContentProvider.getString(RestaurantLabels.DINING_OPTIONS_OPTION2_HEADER.key),
                description = uprContentProvider.getString(RestaurantLabels.DINING_OPTIONS_OPTION2_BODY.key),
                iconRes = R.drawable.ic_mfdo_options_pickup,
                itemType = TableNumberMode.PICKUP
            )
        )
    }

    companion object {
        /**
         * Takes no arguments: the fragment reads everything it needs from its host activity and
         * the content provider.
         */
        fun newInstance(): ReceiveOptionsFragment {
            return ReceiveOptionsFragment()
        }
    }
}
