/*
 * Carries the labels, dates and rolling-availability window that the date-time wizard calendar
 * needs, together with the view that receives its callbacks. Values are gathered in the nested
 * ConfigBuilder, one by one through its setters or in bulk from an AddOnsState via fromState, and
 * build copies them into a new config through the private constructor. VariablePriceCalendar2's
 * constructor reads every getter to seed its own fields, so setter calls made on the builder after
 * build do not reach a config that already exists.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;

import java.util.Date;

public class DateTimeWizardConfig {

    private DateTimeWizardView view;

    private String taxLabel;
    private String title;
    private String primaryPurchaseLabel;
    private String secondaryPurchaseLabel;
    private String skuSelectorHeading;
    /**
     * Number of days, counted from today's midnight, that the calendar uses as its availability
     * limit; null keeps the calendar's default of 180 days.
     */
    private Integer rollingAvailability;
    /**
     * Month to open the calendar on when there is no selected date; the calendar ignores it unless
     * it lies after the current month's first day and before the availability limit.
     */
    private Date calendarStartDate;
    /**
     * When set, the calendar opens on this date's month and calendarStartDate is not consulted at
     * all.
     */
    private Date selectedDate;
    /**
     * Day on which VariablePriceCalendar2.buildDays stops adding day rows.
     */
    private Date lastSelectableDate;
    private String dateSectionSummary;

    /**
     * Reachable only through ConfigBuilder.build, which passes itself so each value is copied from
     * the builder's getters.
     */
    private DateTimeWizardConfig(ConfigBuilder builder) {
        this.view = builder.getView();
        this.calendarStartDate = builder.getCalendarStartDate();
        this.rollingAvailability = builder.getRollingAvailability();
        this.selectedDate = builder.getSelectedDate();
        this.taxLabel = builder.getTaxLabel();
        this.title = builder.getTitle();
        this.dateSectionSummary = builder.getDateSectionSummary();
        this.primaryPurchaseLabel = builder.getPrimaryPurchaseLabel();
        this.secondaryPurchaseLabel = builder.getSecondaryPurchaseLabel();
        this.skuSelectorHeading = builder.getSkuSelectorHeading();
        this.lastSelectableDate = builder.getLastSelectableDate();
    }

    public Date getCalendarStartDate() {
        return calendarStartDate;
    }

    public String getDateSectionSummary() {
        return dateSectionSummary;
    }

    public Date getLastSelectableDate() {
        return lastSelectableDate;
    }

    public String getPrimaryPurchaseLabel() {
        return primaryPurchaseLabel;
    }

    public Integer getRollingAvailability() {
        return rollingAvailability;
    }

    public String getSecondaryPurchaseLabel() {
        return secondaryPurchaseLabel;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    public String getSkuSelectorHeading() {
        return skuSelectorHeading;
    }

    public String getTaxLabel() {
        return taxLabel;
    }

    public String getTitle() {
        return title;
    }

    public DateTimeWizardView getView() {
        return view;
    }

    public final static class ConfigBuilder {
        private DateTimeWizardView view;

        private Date calendarStartDate;
        private Date endDate;
        private Integer rollingAvailability;
        private Date selectedDate;
        private String taxLabel;
        private String title;
        private String primaryPurchaseLabel;
        private String secondaryPurchaseLabel;
        private String skuSelectorHeading;
        private String dateSectionSummary;
        private Date lastSelectableDate;

        /**
         * The view is fixed here and no setter can replace it later.
         */
        public ConfigBuilder(DateTimeWizardView view) {
            this.view = view;
        }

        /**
         * A null state leaves the builder untouched. The selected date is copied whenever a state
         * exists, but every other value is copied only when the state has a personalization extras
         * product; in that case the sku spec is dereferenced as well and must be present. Returns
         * this so later setter calls can override what the state supplied.
         */
        public ConfigBuilder fromState(AddOnsState state) {
            if (state != null) {
                setSelectedDate(state.getSelectedDate());
                if (state.getPersonalizationExtrasProduct() != null) {
                    setEndDate(state.getPersonalizationExtrasProduct().getEndDate());
                    setCalendarStartDate(state.getPersonalizationExtrasProduct().getCalendarStartDate());
                    setRollingAvailability(state.getPersonalizationExtrasProduct().getRollingAvailability());
                    setTitle(state.getSkuTridionSpec().getTitle());
                    setDateSectionSummary(state.getSkuTridionSpec().getDateSectionSummary());
                    setTaxLabel(state.getSkuTridionSpec().getTaxLabel());
                    setSkuSelectorHeading(state.getSkuTridionSpec().getSkuSelectorHeading());
                    setPrimaryPurchaseLabel(state.getSkuTridionSpec().getPurchaseOptionPrimaryPurchaseTypeOfferLabel());
                    setSecondaryPurchaseLabel(state.getSkuTridionSpec().getPurchaseOptionSecondaryPurchaseTypeOfferLabel());
                    // The product's end date also becomes the last selectable day, and this is the
                    // only place that value is filled, because its setter is private.
                    setLastSelectableDate(state.getPersonalizationExtrasProduct().getEndDate());
                }
            }
            return this;
        }

        public ConfigBuilder setCalendarStartDate(Date calendarStartDate) {
            this.calendarStartDate = calendarStartDate;
            return this;
        }

        private ConfigBuilder setLastSelectableDate(Date lastSelectableDate) {
            this.lastSelectableDate = lastSelectableDate;
            return this;
        }

        public ConfigBuilder setDateSectionSummary(String dateSectionSummary) {
            this.dateSectionSummary = dateSectionSummary;
            return this;
        }

        public ConfigBuilder setEndDate(Date endDate) {
            this.endDate = endDate;
            return this;
        }

        public ConfigBuilder setPrimaryPurchaseLabel(String primaryPurchaseOfferLabel) {
            this.primaryPurchaseLabel = primaryPurchaseOfferLabel;
            return this;
        }

        public ConfigBuilder setRollingAvailability(Integer rollingAvailability) {
            this.rollingAvailability = rollingAvailability;
            return this;
        }

        public ConfigBuilder setSecondaryPurchaseLabel(String secondaryPurchaseOfferLabel) {
            this.secondaryPurchaseLabel = secondaryPurchaseOfferLabel;

            return this;
        }

        public ConfigBuilder setSkuSelectorHeading(String skuSelectorHeading) {
            this.skuSelectorHeading = skuSelectorHeading;
            return this;
        }

        public ConfigBuilder setTaxLabel(String taxLabel) {
            this.taxLabel = taxLabel;
            return this;
        }

        public ConfigBuilder setTitle(String title) {
            this.title = title;
            return this;
        }


        /**
         * Private, so a selected date can come only from fromState.
         */
        private ConfigBuilder setSelectedDate(Date selectedDate) {
            this.selectedDate = selectedDate;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public DateTimeWizardConfig build() {
            return new DateTimeWizardConfig(this);
        }

        /**
         * These getters exist for the private DateTimeWizardConfig constructor, which reads the
         * builder through them.
         */
        public Date getCalendarStartDate() {
            return calendarStartDate;
        }

        public String getDateSectionSummary() {
            return dateSectionSummary;
        }

        public Date getLastSelectableDate() {
            return lastSelectableDate;
        }

        public String getPrimaryPurchaseLabel() {
            return primaryPurchaseLabel;
        }

        public Integer getRollingAvailability() {
            return rollingAvailability;
        }

        public String getSecondaryPurchaseLabel() {
            return secondaryPurchaseLabel;
        }

        public Date getSelectedDate() {
            return selectedDate;
        }

        public String getSkuSelectorHeading() {
            return skuSelectorHeading;
        }

        public String getTaxLabel() {
            return taxLabel;
        }

        public String getTitle() {
            return title;
        }

        public DateTimeWizardView getView() {
            return view;
        }
    }


}
