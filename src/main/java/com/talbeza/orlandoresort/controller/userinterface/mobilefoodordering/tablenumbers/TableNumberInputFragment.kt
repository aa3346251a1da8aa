/*
 * Builds the screen for MFDOTableNumberActivity's TABLE_DELIVERY step: a body text and one
 * selectable option with mode INPUT_TABLE_NUMBER, both resolved from content-provider labels. The
 * host's createOptionsListener result is bound next to that option, and the activity's listener
 * maps this mode to its NFC read. A page view is tracked every time the view is created.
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
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.TableNumberInfo
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.TableNumberMode
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.MFDOListItemViewModel
import com.talbeza.orlandoresort.databinding.TableNumbersBinding

class TableNumberInputFragment: BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false, as onCreateView requires. The callbacks binding that
        // follows is set only when the host is MFDOTableNumberActivity; under any other host the
        // safe cast leaves tableNumbersCallbacks unset.
        val binding = DataBindingUtil.inflate<TableNumbersBinding>(inflater, R.layout.fragment_mfdo_input_table_number, container, false)
        (lifecycleActivity as? MFDOTableNumberActivity)?.let { mfdoTableNumberActivity -> binding.tableNumbersCallbacks = mfdoTableNumberActivity.createOptionsListener() }
        binding.tableNumbersViewModel = TableNumberInfo(uprContentProvider.getString(RestaurantLabels.TABLE_DELIVERY_BODY.key))
        // INPUT_TABLE_NUMBER is the mode the activity's listener turns into startNfcScan.
        val selectionModel = MFDOListItemViewModel(uprContentProvider.getString(RestaurantLabels.TABLE_DELIVERY_OPTION1_HEADER.key),
                                              uprContentProvider.getString(RestaurantLabels.TABLE_DELIVERY_OPTION1_BODY.key),
                                              R.drawable.ic_mfdo_scan_table_number,
                                              TableNumberMode.INPUT_TABLE_NUMBER)
        binding.tableNumberSelectionModel = selectionModel

        // Runs on every view creation, including when back navigation recreates this view.
        MobileFoodOrderingUtils.trackPageView(analyticsTracker, "Table Number NFC")
        return binding.root
    }

    companion object {
        fun createFragment(): TableNumberInputFragment {
            return TableNumberInputFragment()
        }
    }
}
