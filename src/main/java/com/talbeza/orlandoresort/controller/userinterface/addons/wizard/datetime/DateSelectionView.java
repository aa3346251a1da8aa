/*
 * Callbacks for the date-time wizard: price and availability changes for day and SKU items, plus a
 * chosen date string.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime;

import com.solranex.core.binding.ItemAdapter;

public interface DateSelectionView extends ItemAdapter.Listener {

    void onPriceChanged( DayItem item);

    void onAvailabilityChanged( SkuItem item);

    void onDateSelected( String date);
}
