/*
 * Callbacks a VariablePriceCalendar2 sends to its screen: item-adapter and date-selection events,
 * expansion changes, the continue-button state, and resolving three tcm ids from a sku's TCMID1
 * value.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime;

import com.solranex.core.binding.ItemAdapter;

public interface DateTimeWizardView extends ItemAdapter.Listener, DateSelectionView {


    /**
     * Called with the same adult sku value that is passed to resolveTcmIdPrimary and
     * resolveTcmIdTertiary.
     */
    String resolveTcmIdSecondary(String sku);

    void notifyDataChanged();

    String resolveTcmIdTertiary(String sku);

    String resolveTcmIdPrimary(String skuValue);

    void setSkuSelectorsVisible(boolean visible);

    void setContinueEnabled(boolean enabled);

    void onExpandedChanged(boolean expanded);

    void onDateMillisChanged(long dateInMillis);

    void showCalendar();

    void hideCalendar();

    void setCalendarVisible(boolean visible);

    /** The calendar's previous-month arrow. */
    void onPreviousClicked();

    /** The calendar's next-month arrow. */
    void onNextClicked();
}
