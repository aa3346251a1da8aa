package com.talbeza.orlandoresort.controller.userinterface.filter

import com.talbeza.orlandoresort.config.AppConfig
import com.talbeza.orlandoresort.controller.userinterface.common.labels.FilterLabel
import com.talbeza.orlandoresort.controller.userinterface.common.labels.NightlifeTypeLabel
import com.talbeza.orlandoresort.controller.userinterface.common.labels.PoiRideLabel
import com.talbeza.orlandoresort.controller.userinterface.common.labels.PoiShopLabel
import com.talbeza.orlandoresort.controller.userinterface.common.labels.RestaurantLabel
import com.talbeza.orlandoresort.controller.userinterface.common.labels.ShowTypeLabel
import com.solranex.uprlocalization.LocalizedStrings

/**
 * Various static functions which help to form String arrays of filter labels.
 *
 */
class FilterLabels {
    /**
     * The labels are fetched from the provider on every call, so a string change is picked up the
     * next time a method runs. Each array keeps the fixed order written below.
     */
    companion object {
        /**
         * Get an ordered array of common labels for various Restaurant dietary options.
         *
         * @param uprContentProvider The provider of the strings to be used for the labels.
         * @return The array of labels.
         */
        @JvmStatic
        fun dietaryOptionLabels(uprContentProvider: LocalizedStrings): Array<String> {
            // Six dietary labels, in this order: vegan, vegetarian, kosher, gluten free, peanut
            // free, dairy free.
            return arrayOf(
                    uprContentProvider.getString(RestaurantLabel.DIETARY_OPTIONS_VEGAN.key),
                    uprContentProvider.getString(RestaurantLabel.DIETARY_OPTIONS_VEGETARIAN.key),
                    uprContentProvider.getString(RestaurantLabel.DIETARY_OPTIONS_KOSHER.key),
                    uprContentProvider.getString(RestaurantLabel.DIETARY_OPTIONS_GLUTEN_FREE.key),
                    uprContentProvider.getString(RestaurantLabel.DIETARY_OPTIONS_PEANUT_FREE.key),
                    uprContentProvider.getString(RestaurantLabel.DIETARY_OPTIONS_DAIRY_FREE.key)
            )
        }

        /**
         * Get an ordered array of common labels for various Restaurant types.
         *
         * @param uprContentProvider The provider of the strings to be used for the labels.
         * @return The array of labels, or an empty array if the build specific flow did not fill them in.
         */
        @JvmStatic
        fun diningTypeLabels(uprContentProvider: LocalizedStrings): Array<String> {
            // A new callback is made on each call, so labels from an earlier call never carry
            // over. It starts with an empty array.
            val diningTypeCallback = DiningTypeCallback(uprContentProvider)
            // The labels are filled in only if the build specific flow calls refresh() on the
            // callback. Otherwise the empty array is returned.
            AppConfig.refresh(diningTypeCallback)
            // This is read after routing returns, so any labels refresh() filled in are included.
            return diningTypeCallback.labels
        }

        /**
         * Get an ordered array of common labels for various Restaurant universal dining plans.
         *
         * @param uprContentProvider The provider of the strings to be used for the labels.
         * @return The array of labels.
         */
        @JvmStatic
        fun diningPlanLabels(uprContentProvider: LocalizedStrings): Array<String> {
            // Two entries: the dining plan label first, then its quick service variant.
            return arrayOf(
                    uprContentProvider.getString(FilterLabel.UNIVERSAL_DINING_PLAN.key),
                    uprContentProvider.getString(FilterLabel.UNIVERSAL_DINING_PLAN_QUICK_SERVICE.key)
            )
        }

        /**
         * Get an ordered array of common labels for various Nightlife experience types.
         *
         * @param uprContentProvider The provider of the strings to be used for the labels.
         * @return The array of labels.
         */
        @JvmStatic
        fun experienceTypeLabels(uprContentProvider: LocalizedStrings): Array<String> {
            // Night spots come before experiences.
            return arrayOf(
                    uprContentProvider.getString(NightlifeTypeLabel.TYPE_NIGHT_SPOTS.key),
                    uprContentProvider.getString(NightlifeTypeLabel.TYPE_EXPERIENCES.key)
            )
        }

        /**
         * Get an ordered array of common labels for various Shop merchandise types.
         *
         * @param uprContentProvider The provider of the strings to be used for the labels.
         * @return The array of labels.
         */
        @JvmStatic
        fun merchandiseTypeLabels(uprContentProvider: LocalizedStrings): Array<String> {
            // Five merchandise labels, with apparel and accessories first and health and beauty
            // last.
            return arrayOf(
                    uprContentProvider.getString(PoiShopLabel.TYPE_APPAREL_ACCESSORIES.key),
                    uprContentProvider.getString(PoiShopLabel.TYPE_COLLECTIBLES.key),
                    uprContentProvider.getString(PoiShopLabel.TYPE_GAMES_NOVELTIES.key),
                    uprContentProvider.getString(PoiShopLabel.TYPE_FOOD_SPECIALTIES.key),
                    uprContentProvider.getString(PoiShopLabel.TYPE_HEALTH_BEAUTY.key)
            )
        }

        /**
         * Get an ordered array of common labels for various Ride types.
         *
         * @param uprContentProvider The provider of the strings to be used for the labels.
         * @return The array of labels.
         */
        @JvmStatic
        fun rideTypeLabels(uprContentProvider: LocalizedStrings): Array<String> {
            // Four ride labels: thrill, 3D/4D, water, kids.
            return arrayOf(
                    uprContentProvider.getString(PoiRideLabel.TYPE_THRILL.key),
                    uprContentProvider.getString(PoiRideLabel.TYPE_3D_4D.key),
                    uprContentProvider.getString(PoiRideLabel.TYPE_WATER.key),
                    uprContentProvider.getString(PoiRideLabel.TYPE_KIDS.key)
            )
        }

        /**
         * Get an ordered array of common labels for various Ride water types.
         *
         * @param uprContentProvider The provider of the strings to be used for the labels.
         * @return The array of labels.
         */
        @JvmStatic
        fun waterRideTypeLabels(uprContentProvider: LocalizedStrings): Array<String> {
            // These are the water subtypes only, separate from the general water entry in
            // rideTypeLabels.
            return arrayOf(
                    uprContentProvider.getString(PoiRideLabel.TYPE_WATER_THRILL.key),
                    uprContentProvider.getString(PoiRideLabel.TYPE_WATER_FAMILY.key),
                    uprContentProvider.getString(PoiRideLabel.TYPE_WATER_RELAX.key),
                    uprContentProvider.getString(PoiRideLabel.TYPE_WATER_KIDS.key)
            )
        }

        /**
         * Get an ordered array of common labels for various Show types.
         *
         * @param uprContentProvider The provider of the strings to be used for the labels.
         * @return The array of labels.
         */
        @JvmStatic
        fun showTypeLabels(uprContentProvider: LocalizedStrings): Array<String> {
            // Five show labels, from action to character.
            return arrayOf(
                    uprContentProvider.getString(ShowTypeLabel.TYPE_ACTION.key),
                    uprContentProvider.getString(ShowTypeLabel.TYPE_COMEDY.key),
                    uprContentProvider.getString(ShowTypeLabel.TYPE_MUSIC.key),
                    uprContentProvider.getString(ShowTypeLabel.TYPE_PARADE.key),
                    uprContentProvider.getString(ShowTypeLabel.TYPE_CHARACTER.key)
            )
        }

        /**
         * Get an ordered array of common labels for various Accessibility options.
         *
         * @param uprContentProvider The provider of the strings to be used for the labels.
         * @return The array of labels.
         */
        @JvmStatic
        fun accessibilityLabels(uprContentProvider: LocalizedStrings): Array<String> {
            // Sensory and physical options are mixed here. The order written below is the order
            // returned.
            return arrayOf(
                    uprContentProvider.getString(FilterLabel.ACCESSIBILITY_SENSORY_CLOSED_CAPTION_AVAILABLE.key),
                    uprContentProvider.getString(FilterLabel.ACCESSIBILITY_PHYSICAL_ECV_WHEELCHAIR.key),
                    uprContentProvider.getString(FilterLabel.ACCESSIBILITY_PHYSICAL_STANDARD_WHEELCHAIR.key),
                    uprContentProvider.getString(FilterLabel.ACCESSIBILITY_PHYSICAL_STATIONARY_SEATING.key),
                    uprContentProvider.getString(FilterLabel.ACCESSIBILITY_SENSORY_ASSISTED_LISTENING.key),
                    uprContentProvider.getString(FilterLabel.ACCESSIBILITY_SENSORY_SIGN_LANGUAGE.key)
            )
        }
    }
}
