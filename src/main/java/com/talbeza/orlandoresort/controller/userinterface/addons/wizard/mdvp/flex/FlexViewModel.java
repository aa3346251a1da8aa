package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.flex;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.core.binding.ItemAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * A model class for all strings and images displayed in the flex layout
 */
public class FlexViewModel extends BaseObservable {
    private String titleText;
    private String descriptionText;
    private String imageUrl;
    private String moreLabel;
    private ItemAdapter adapter;
    /**
     * Despite the name, holds the first day of the current month at midnight in the device's
     * default zone.
     */
    private Calendar today;

    /**
     * Constructor method for creating and setting up {@link FlexViewModel} instances
     * @param spec - The flex strings lookup object
     * @param tridionConfig - The config supplying the more label of the expand view button
     */
    FlexViewModel(TridionLabelSpec spec, TridionConfig tridionConfig) {
        // moreLabel is read only when a spec is given, so tridionConfig must be non-null whenever
        // spec is.
        if (spec != null) {
            titleText = spec.getPurchaseOptionAlternateProductTitle();
            descriptionText = spec.getPurchaseOptionAlternateProductDescription();
            imageUrl = spec.getPurchaseOptionAlternateProductImage();
            moreLabel = tridionConfig.getMoreLabel();
        }
        adapter = new ItemAdapter(null);
        today = Calendar.getInstance();
        today.set(Calendar.DAY_OF_MONTH, 1);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * todayMillis is unboxed, so a null value throws. The later of today and the computed date is
     * returned, so the result is never before todayMillis.
     */
    Calendar getLastSelectableDate(AddOnsState state, Long todayMillis) {
        Calendar last = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        last.setTimeInMillis(todayMillis);
        Calendar lastSelectableDate = Calendar.getInstance(TimeZone.getTimeZone("GMT"));

        Date productEndDate = (state.getMdvpFlexProduct() != null) ?
                state.getMdvpFlexProduct().getEndDate() : null;
        Integer productRollingDays = (state.getMdvpFlexProduct() != null) ?
                state.getMdvpFlexProduct().getRollingAvailability() : null;

        if (productEndDate == null && productRollingDays == null) {
            // Just default to 180 days out from now.
            Calendar defaultEndDate = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            // Counts 180 days from todayMillis in GMT. For example, a GMT midnight plus 180 days
            // is again a GMT midnight.
            defaultEndDate.setTimeInMillis(todayMillis);
            defaultEndDate.add(Calendar.DAY_OF_MONTH, 180);
            lastSelectableDate.setTime(defaultEndDate.getTime());
        } else {
            // Product has a defined end date, set the last selectable date using this.
            if (productEndDate != null) {
                lastSelectableDate.setTime(productEndDate);
            }
            // Product has a defined rolling days, use this to compute the last selectable date.
            if (productRollingDays != null) {
                // Calculate the rolling availability end date from the current day.
                Calendar dateRollingAvailabilityEnd = DateUtils.today();
                dateRollingAvailabilityEnd.add(Calendar.DAY_OF_MONTH, productRollingDays);

                // If there is no end date, or the rolling availability end date comes before the
                // last selectable date, set the rolling availability end date as the last
                // selectable date.
                if (productEndDate == null
                        || dateRollingAvailabilityEnd.before(lastSelectableDate)) {
                    lastSelectableDate.setTime(dateRollingAvailabilityEnd.getTime());
                }
            }
        }

        if (!lastSelectableDate.before(last)) {
            last = lastSelectableDate;
        }

        return last;
    }

    /**
     * A product start date that is not past wins. Otherwise the first of the month is used while
     * not yet past. Failing both, the caller's now instance is returned unchanged.
     */
    Calendar getFirstSelectableDate(AddOnsState state, Calendar now) {
        Calendar firstSelectableDate = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        Date productStartDate = (state.getMdvpFlexProduct() != null) ?
                state.getMdvpFlexProduct().getStartDate() : null;

        if (productStartDate != null) {
            if (!productStartDate.before(now.getTime())) {
                firstSelectableDate.setTime(productStartDate);
                // Equal instants do not count as before, so a start exactly at now returns a new
                // GMT calendar.
                now = firstSelectableDate;
            }
        } else if (!today.before(now)) {
            // Returns the field itself, so a caller that changes the result changes later results.
            now = today;
        }
        return now;
    }

    /**
     *
     * @return The URL for the flex web view image
     */
    public String getAlternateImage() {
        return imageUrl;
    }

    /**
     *
     * @return The label for the flex view description area
     */
    public String getAlternateDescription() {
        return descriptionText;
    }

    /**
     *
     * @return The label for the flex view title area
     */
    public String getAlternateTitle() {
        return titleText;
    }

    /**
     *
     * @return The label for expanding the flex web view
     */
    public String getMoreLabel() {
        return moreLabel;
    }

    /**
     * Generates and adds flex bullet point items to the adapter.
     *
     * @param spec - The {@link TridionLabelSpec} that contains the flex strings to be displayed
     * @param endDate - The last selectable date used to define the end date for the purchase
     *                validity range
     * @param usageWindow - The flex usage window
     */
    void loadBulletPoints(TridionLabelSpec spec, Calendar endDate, int usageWindow) {
        // Appends without clearing, so calling twice lists each bullet twice. Requires a non-null
        // spec.
        for (String label : spec.getPurchaseOptionAlternateProductBulletPoints(endDate,
                usageWindow)) {
            adapter.addItem(new FlexTextItem(label));
        }
    }

    /**
     * An interface used to notify listeners of flex view interaction events
     */
    public interface FlexListener {
        /**
         * Handle the flex view being selected by the user
         */
        void onFlexSelected();
    }
}
