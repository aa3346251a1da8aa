/*
 * Shows a bottom sheet listing map categories and opens the category map screen for the category
 * the user taps. onCreateDialog builds a MapCategoryObservable with a localized title and the
 * click listener, loads its items, binds it to the inflated layout and logs a page view. When an
 * item is tapped, the listener reads its additionalConfig as the explore id, navigates, records a
 * click event with the item label and closes the sheet.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore.map

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.labels.PoiCategoryLabels
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreConfig
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreFragment
import com.talbeza.orlandoresort.controller.userinterface.global.BaseBottomSheetFragment
import com.talbeza.orlandoresort.databinding.ExploreMapBinding
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiAnalytics
import com.talbeza.orlandoresort.utils.dynamicui.model.AnalyticsType
import com.talbeza.orlandoresort.utils.dynamicui.model.ClickAnalytics
import com.talbeza.orlandoresort.utils.dynamicui.model.ClickAnalyticsType
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback
import com.solranex.globaldesign.baseobservable.listitem.UPRGDSListItemBaseObservable

class CategoryMapDialog : BaseBottomSheetFragment() {

    private lateinit var baseObservable: MapCategoryObservable
    /**
     * Handed to MapCategoryObservable as the listener for its DiffAdapter, so onDateSelected
     * receives the category item that was picked.
     */
    private val itemClickListener = object : CalendarCallback {
        override fun onDateSelected(item: IdentifiableBindingItem) {
            // Once the fragment is detached and context is null, nothing happens: there is no
            // navigation, no analytics and no dismiss.
            context?.let {
                // This unchecked cast throws if any other item type is delivered.
                val listItem = item as UPRGDSListItemBaseObservable
                val additionalConfig = listItem.additionalConfig
                // Only an Int counts as an explore id, such as 42 for the Rides item. Any other
                // value skips navigation but still logs the click and dismisses.
                val exploreId = if (additionalConfig is Int) {
                    additionalConfig
                } else {
                    null
                }

                exploreId?.let {
                    val args =
                        ExploreFragment.createArguments(
                            ExploreConfig.ExploreConfigBuilder(
                                listItem.label,
                                it
                            ).build(), false, false)
                    // Opens fragment_category_map with a config built from the item label and id,
                    // with both extra flags passed as false.
                    this@CategoryMapDialog.findNavController().navigate(R.id.fragment_category_map, args)
                }

                val analytics =
                    createCategoryAnalyticsEvent(
                        listItem.label
                    )
                DynamicUiAnalytics.trackClick(analytics, analyticsTracker)
                // Runs after navigation and tracking, so the sheet closes whether or not an id was
                // found.
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class creates a BottomSheetDialog and throws otherwise.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        baseObservable =
            MapCategoryObservable(
                uprContentProvider.getString(PoiCategoryLabels.CATEGORY_TITLE.key),
                itemClickListener
            )
        baseObservable.loadCategories(uprContentProvider)
        val root = View.inflate(context, R.layout.fragment_poi_category_modal, null)
        // bind returns null if the layout is not a data binding layout; the view is then shown
        // without a view model.
        val viewBinding: ExploreMapBinding? = DataBindingUtil.bind(root)
        viewBinding?.setExploreMapViewModel(baseObservable)
        dialog.setContentView(root)
        // The root has a parent only after setContentView, so this step must come after it.
        // Clearing the container's colour leaves only the layout's own background visible.
        val parent = root.parent
        (parent as View).setBackgroundColor(
            ContextCompat.getColor(
                root.context,
                android.R.color.transparent
            )
        )
        trackCategoryChange()
        return dialog
    }

    private fun createCategoryAnalyticsEvent(label: String?): ClickAnalytics {
        // For a Rides tap the link name becomes "Rides Click"; a null label yields "null Click".
        return ClickAnalytics(
            AnalyticsType(
                ClickAnalyticsType.STATIC_CLICK_ANALYTICS.key,
                "$label Click"
            ),
            events = listOf("event124", "eVar84"),
            identifiers = listOf(124),
            userPagename = AnalyticsType(
                ClickAnalyticsType.STATIC_CLICK_ANALYTICS.key,
                "Change Categories"
            )
        )
    }

    private fun trackCategoryChange() {
        // Logged each time onCreateDialog runs, including when the dialog is recreated.
        analyticsTracker.trackPageView(
            "Parks",
            "Map",
            null,
            null,
            null,
            "Change Categories",
            null,
            null,
            null,
            false,
            "Change Categories"
        )
    }

    companion object {

        /**
         * Returns a new instance of Map Category Modal.
         */
        @JvmStatic
        fun newInstance(): CategoryMapDialog = CategoryMapDialog()
    }

}
