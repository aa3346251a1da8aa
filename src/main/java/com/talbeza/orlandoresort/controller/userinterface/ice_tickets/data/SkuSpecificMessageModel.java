/*
 * Builds a SKU-specific message from the labels that ContentLabelResolver returns for a SKU, and
 * decides whether that message should be shown. from copies the title, body, button texts,
 * cancellation flag and the product and purchase date windows into a new model, and stamps the
 * purchase date with the current time. shouldShowSkuMessage first requires the texts, then checks
 * the product date and the purchase date against their windows through DateRange.contains.
 * SkuRulesConfig chooses whether that check compares whole days or exact times.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data;

import android.text.TextUtils;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class SkuSpecificMessageModel extends androidx.databinding.BaseObservable {

    String title;
    String body;

    String confirmButtonText;
    String cancelButtonText;

    boolean allowsCancellation;

    Date productDate;
    DateRange productDateRange;
    Date purchaseDate;
    DateRange purchaseDateRange;

    /**
     * Defaults to a config whose hasSelectedTime is false, so date checks compare whole days
     * unless from is given a config saying otherwise.
     */
    SkuRulesConfig skuRulesConfig = new SkuRulesConfig();

    public static class SkuRulesConfig {

        /**
         * hasSelectedTime is true exactly when the add-ons state has a non-null selected time;
         * addOnsState is dereferenced, so it must not be null.
         */
        public static SkuRulesConfig fromState(AddOnsState addOnsState) {
            SkuRulesConfig config = new SkuRulesConfig();
            config.hasSelectedTime = (addOnsState.getSelectedTime() != null);
            return config;
        }

        public boolean hasSelectedTime;

    }

    public static SkuSpecificMessageModel from(String sku, Date productDate) {
        return from(sku, productDate, null);
    }

    /**
     * A null config keeps the default SkuRulesConfig set by the field initializer.
     */
    public static SkuSpecificMessageModel from(String sku, Date productDate, SkuRulesConfig config) {
        TridionLabelSpec labels = ContentLabelResolver.getLabelSpec(sku);

        DateRange productDateRange = new DateRange(
                labels.getSkuSpecificMessageProductStartDate(),
                labels.getSkuSpecificMessageProductEndDate()
        );

        DateRange purchaseDateRange = new DateRange(
                labels.getSkuSpecificMessagePurchaseStartDate(),
                labels.getSkuSpecificMessagePurchaseEndDate()
        );

        // Captured when the model is built, not when shouldShowSkuMessage runs, so a model kept
        // for a while is judged against its creation time.
        Date purchaseDate = new Date();

        SkuSpecificMessageModel model = new SkuSpecificMessageModel();

        model.setProductDate(productDate);
        model.setProductDateRange(productDateRange);
        model.setPurchaseDate(purchaseDate);
        model.setPurchaseDateRange(purchaseDateRange);
        model.setTitle(labels.getSkuSpecificMessageTitle());
        model.setBody(labels.getSkuSpecificMessageCopy());
        model.setConfirmButtonText(labels.getSkuSpecificMessageConfirmButtonText());
        model.setCancelButtonText(labels.getSkuSpecificMessageCancelButtonText());
        model.setAllowsCancellation(labels.getSkuSpecificMessageAllowsCancellation());
        if (config != null) {
            model.skuRulesConfig = config;
        }

        return model;

    }

    public void setAllowsCancellation(boolean allowsCancellation) {
        this.allowsCancellation = allowsCancellation;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
    }

    public void setConfirmButtonText(String confirmButtonText) {
        this.confirmButtonText = confirmButtonText;
    }

    public void setProductDate(Date productDate) {
        this.productDate = productDate;
    }

    public void setProductDateRange(DateRange productDateRange) {
        this.productDateRange = productDateRange;
    }

    public void setPurchaseDate(Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public void setPurchaseDateRange(DateRange purchaseDateRange) {
        this.purchaseDateRange = purchaseDateRange;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns false when title, body or confirm text is null or empty, or when cancellation is
     * allowed but its text is missing. A missing or invalid purchase range never hides the
     * message; for example, a null purchaseDateRange returns true once the text checks and the
     * product check pass.
     */
    public boolean shouldShowSkuMessage() {

        if (TextUtils.isEmpty(title)) {
            return false;
        }

        if (TextUtils.isEmpty(body)) {
            return false;
        }

        if (TextUtils.isEmpty(confirmButtonText)) {
            return false;
        }

        if (allowsCancellation && TextUtils.isEmpty(cancelButtonText)) {
            return false;
        }

        // A product date with no usable product range skips the product check and leaves the
        // purchase window to decide. Reaching the check below therefore means productDateRange is
        // non-null and valid whenever productDate is set, so calling contains on it cannot fail;
        // with no product date, only the purchase window applies.
        if (productDate != null && (productDateRange == null || !productDateRange.isValid())) {
            // Hide only if the purchase range is valid and doesn't contain the purchase date
            return purchaseDateRange == null
                    || !purchaseDateRange.isValid()
                    || purchaseDateRange.contains(purchaseDate, !skuRulesConfig.hasSelectedTime);
        }

        // Hide if a product date is set and lies outside the product range
        if (productDate != null && !productDateRange.contains(productDate, !skuRulesConfig.hasSelectedTime)) {
            return false;
        }

        // Hide only if the purchase range is valid and doesn't contain the purchase date
        return purchaseDateRange == null
                || !purchaseDateRange.isValid()
                || purchaseDateRange.contains(purchaseDate, !skuRulesConfig.hasSelectedTime);

    }

    /**
     * An inclusive span between two dates. A range with either end null, or with start not
     * strictly before end, is invalid and contains nothing.
     */
    public static class DateRange {

        public DateRange(Date start, Date end) {
            this.start = start;
            this.end = end;
        }

        private Date start;
        private Date end;

        /**
         * Both ends count, so a date equal to start or end is inside. A null date gives false.
         * With naivelyCompareDays true, the bounds are first passed through DateUtils'
         * start-of-day and end-of-day helpers before comparing; callers pass true when no time has
         * been selected.
         */
        public boolean contains(Date date, boolean naivelyCompareDays) {
            if (!isValid() || date == null) {
                return false;
            }

            Date start = this.start;
            Date end = this.end;

            if (naivelyCompareDays) {
                start = DateUtils.startOfDayDate(start);
                end = DateUtils.endOfDayDate(end);
            }

            return (date.after(start) || date.equals(start))
                    && (date.before(end) || date.equals(end));
        }

        /**
         * Example: a start equal to end is invalid because before is strict, so such a range never
         * contains anything, and shouldShowSkuMessage treats a purchase range like that as no
         * restriction.
         */
        public boolean isValid() {
            return start != null && end != null && start.before(end);
        }

    }

}
