/*
 * Builds the calendar legend for an add-on product from its SKUs and keeps each item parcelable.
 * from turns each SKU that has a title, a numeric sort order and both colors into an item, sorts
 * the items by sort order, then puts them in a LinkedHashMap keyed by part number so iteration
 * follows that order, and adds an unavailable entry last. Colors that IceTicketColorParser cannot
 * read fall back to dark gray text or a white background; the unavailable entry takes its label
 * from the cart inventory config.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.date;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.IceTicketColorParser;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasProduct;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasResultSku;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import org.parceler.Parcel;

import timber.log.Timber;

@Parcel
public class AddOnCalendarLegendItemModel {

    /**
     * Display position; lower values come first after sorting.
     */
    int sortOrder;
    String title;
    /**
     * Resolved color ints, not the color strings from the SKU.
     */
    int backgroundColor;
    int textColor;
    String partNumber;



    /**
     * Package-private fields and a no-argument constructor let the Parcelable wrapper in this
     * package create the instance and assign fields directly.
     */
    AddOnCalendarLegendItemModel() {
    }

    //
    // GETTERS
    //

    public int getSortOrder() {
        return sortOrder;
    }

    public String getTitle() {
        return title;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getPartNumber() {
        return partNumber;
    }

    //
    // FROM
    //

    public static LinkedHashMap<String, AddOnCalendarLegendItemModel> from(PersonalizationExtrasProduct personalizationExtrasProduct) {

        // Stays empty when the product is null or has no SKUs, and in that case no unavailable
        // entry is added either.
        LinkedHashMap<String, AddOnCalendarLegendItemModel> addOnCalendarLegendMap = new LinkedHashMap<>();

        if (personalizationExtrasProduct != null) {

            List<PersonalizationExtrasResultSku> personalizationExtrasResultSkus = personalizationExtrasProduct.getPersonalizationExtrasResultSkus();

            if (personalizationExtrasResultSkus != null && !personalizationExtrasResultSkus.isEmpty()) {

                List<AddOnCalendarLegendItemModel> addOnCalendarLegendItems = new ArrayList<>(personalizationExtrasResultSkus.size());

                // Defaults are read once from the app context before the loop and reused for every
                // SKU.
                int defaultTextColor = ContextCompat.getColor(UniversalOrlandoApplication.getAppContext(), R.color.text_gray_darkest);
                int defaultBackgroundColor = ContextCompat.getColor(UniversalOrlandoApplication.getAppContext(), android.R.color.white);

                for (PersonalizationExtrasResultSku personalizationExtrasResultSku : personalizationExtrasResultSkus) {

                    if (personalizationExtrasResultSku != null) {

                        String title = personalizationExtrasResultSku.getCalendarLegendTitle();
                        String sortOrder = personalizationExtrasResultSku.getCalendarLegendSortOrder();
                        String textColor = personalizationExtrasResultSku.getCalendarLegendTextColor();
                        String backgroundColor = personalizationExtrasResultSku.getCalendarLegendBackgroundColor();


                        // A SKU missing any of the four legend values is skipped, as is a null
                        // SKU.
                        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(sortOrder) && !TextUtils.isEmpty(textColor) && !TextUtils.isEmpty(backgroundColor)) {

                            AddOnCalendarLegendItemModel addOnCalendarLegendItem = new AddOnCalendarLegendItemModel();
                            addOnCalendarLegendItem.partNumber = personalizationExtrasResultSku.getPartNumber();
                            addOnCalendarLegendItem.title = title;

                            try {
                                // A non-numeric sort order such as "2a" logs a warning and skips
                                // this SKU through continue, so it never reaches the list.
                                addOnCalendarLegendItem.sortOrder = Integer.parseInt(sortOrder);
                            } catch (NumberFormatException e) {
                                Timber.w(e, "from: ");
                                continue;
                            }

                            addOnCalendarLegendItem.textColor = IceTicketColorParser.parseColor(textColor, defaultTextColor);
                            addOnCalendarLegendItem.backgroundColor = IceTicketColorParser.parseColor(backgroundColor, defaultBackgroundColor);

                            addOnCalendarLegendItems.add(addOnCalendarLegendItem);
                        }
                    }
                }

                // Collections.sort is stable, so SKUs with equal sort order keep their input
                // order.
                Collections.sort(addOnCalendarLegendItems, new SortOrderComparator());

                for (AddOnCalendarLegendItemModel addOnCalendarLegendItem : addOnCalendarLegendItems) {
                    // Putting a part number that is already present replaces the value but keeps
                    // the key at its first position in the LinkedHashMap.
                    addOnCalendarLegendMap.put(addOnCalendarLegendItem.getPartNumber(), addOnCalendarLegendItem);
                }

                // Also add an "Unavailable" legend item under an empty key
                AddOnCalendarLegendItemModel unavailableAddOnCalendarLegendItem = new AddOnCalendarLegendItemModel();
                // Sort order equals the count of valid items, e.g. three valid items give 3, one
                // past the last index; with no valid items it is 0 and the map holds only this
                // entry.
                unavailableAddOnCalendarLegendItem.sortOrder = addOnCalendarLegendItems.size();
                unavailableAddOnCalendarLegendItem.title = CartInventoryErrors.getTridionConfig().getUnavailableLabel();
                unavailableAddOnCalendarLegendItem.backgroundColor = ContextCompat.getColor(UniversalOrlandoApplication.getAppContext(), R.color.ticket_calendar_unavailable_background);
                unavailableAddOnCalendarLegendItem.textColor = ContextCompat.getColor(UniversalOrlandoApplication.getAppContext(), R.color.text_gray_darkest);
                addOnCalendarLegendMap.put("", unavailableAddOnCalendarLegendItem);
            }
        }
        return addOnCalendarLegendMap;
    }

    //
    // SORT ORDER COMPARATOR
    //
    private static class SortOrderComparator implements Comparator<AddOnCalendarLegendItemModel> {

        @Override
        public int compare(AddOnCalendarLegendItemModel lhs, AddOnCalendarLegendItemModel rhs) {

            int result = 0;
            // A null side compares equal, so it stays where the stable sort leaves it.
            if (lhs == null || rhs == null) {
                // Just leave them as is
            }
            else if (lhs.sortOrder < rhs.sortOrder) {
                // Negative would put the first list item further UP the list than the second item.
                result = -1;
            }
            else if (lhs.sortOrder == rhs.sortOrder) {
                // No need to sort, leave them as they are
                result = 0;
            }
            else {
                // Positive would put the first list item further DOWN the list than the second item.
                result = 1;
            }
            // Returns -1, 0 or 1, e.g. sort orders 2 and 5 give -1, placing the item with 2 first.
            return result;
        }
    }
}
