/*
 * Immutable list row that describes the kinds of entitlements, each with text, a voice-over string
 * and an icon, and reports its layout through getLayoutId. Instances come only from the nested
 * Builder, because the constructor is private. The builder supplies grey icon defaults for park
 * tickets and express passes, and a callback registered with AppConfig fills in the annual-pass
 * icon. The constructor fixes the text colour to gray, and there is no setter for it.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel;

import androidx.annotation.ColorRes;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.Refreshable;
import com.solranex.core.binding.BaseBindingItem;

public class ScanEntitlementDetailViewModel extends BaseBindingItem {

    private String title;
    private String titleVoiceOver;

    private String parkTickets;
    private String parkTicketsVoiceOver;
    private int parkTicketsIconRes;

    private String ueps;
    private String uepsVoiceOver;
    private int expressPassesIconRes;

    private String annualPasses;
    private String annualPassesVoiceOver;
    private int annualPassIconRes;

    /**
     * The constructor fixes this to R.color.gray, and nothing in this class changes it.
     */
    @ColorRes
    private int textColor;

    /**
     * Takes every value by position, so the argument order here must match the call in
     * Builder.build. Several parameters share a type, so swapping two Strings or two ints still
     * compiles but shows the wrong text or icon.
     */
    private ScanEntitlementDetailViewModel(String title, String titleVoiceOver, String parkTickets, String parkTicketsVoiceOver, int parkTicketsIconRes,
                                           String ueps, String uepsVoiceOver, int expressPassesIconRes, String annualPasses,
                                           String annualPassesVoiceOver, int annualPassIconRes) {
        this.textColor = R.color.gray;
        this.title = title;
        this.titleVoiceOver = titleVoiceOver;
        this.parkTickets = parkTickets;
        this.parkTicketsVoiceOver = parkTicketsVoiceOver;
        this.parkTicketsIconRes = parkTicketsIconRes;
        this.ueps = ueps;
        this.uepsVoiceOver = uepsVoiceOver;
        this.expressPassesIconRes = expressPassesIconRes;
        this.annualPasses = annualPasses;
        this.annualPassesVoiceOver = annualPassesVoiceOver;
        this.annualPassIconRes = annualPassIconRes;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_scan_entitlement_info;
    }

    public int getAnnualPassIconRes() {
        return annualPassIconRes;
    }

    public String getAnnualPasses() {
        return annualPasses;
    }

    @ColorRes
    public int getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public int getParkTicketsIconRes() {
        return parkTicketsIconRes;
    }

    public String getParkTickets() {
        return parkTickets;
    }

    public int getExpressPassesIconRes() {
        return expressPassesIconRes;
    }

    public String getUeps() {
        return ueps;
    }

    /**
     * Each setter returns this so calls can chain, as showScanEntitlements does, and only the
     * values set before build reach the row.
     */
    public static class Builder {
        private String title;
        private String titleVoiceOver;

        private String parkTickets;
        private String parkTicketsVoiceOver;
        /**
         * Grey icons are the defaults and the icon setters below replace them. The annual-pass
         * icon has no setter.
         */
        private int parkTicketsIconRes = R.drawable.ic_park_ticket_grey;

        private String ueps;
        private String uepsVoiceOver;
        private int expressPassesIconRes = R.drawable.ic_express_passes_grey;

        private String annualPasses;
        private String annualPassesVoiceOver;

        /**
         * Starts at 0, and only the refresh callback registered in the constructor sets it. A
         * build() that runs before that callback passes 0 as the icon resource.
         */
        private int annualPassIconRes;

        /**
         * Registers the refresh callback with AppConfig.runWhenReady so the annual-pass icon is
         * set once config is ready. Whether that happens before build() depends on AppConfig.
         */
        public Builder() {
            AppConfig.runWhenReady(new Refreshable() {
                @Override
                public void refresh() {
                    annualPassIconRes = R.drawable.ic_wallet_annual_pass;
                }
            });
        }

        public Builder annualPasses(String annualPasses) {
            this.annualPasses = annualPasses;
            return this;
        }

        public Builder annualPassesVoiceOver(String annualPassesVoiceOver) {
            this.annualPassesVoiceOver = annualPassesVoiceOver;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleVoiceOver(String titleVoiceOver) {
            this.titleVoiceOver = titleVoiceOver;
            return this;
        }

        public Builder parkTicketsIconRes(int parkTicketsIconRes) {
            this.parkTicketsIconRes = parkTicketsIconRes;
            return this;
        }

        public Builder parkTickets(String parkTickets) {
            this.parkTickets = parkTickets;
            return this;
        }

        public Builder parkTicketsVoiceOver(String parkTicketsVoiceOver) {
            this.parkTicketsVoiceOver = parkTicketsVoiceOver;
            return this;
        }

        public Builder expressPassesIconRes(int expressPassesIconRes) {
            this.expressPassesIconRes = expressPassesIconRes;
            return this;
        }

        public Builder ueps(String ueps) {
            this.ueps = ueps;
            return this;
        }

        public Builder uepsVoiceOver(String uepsVoiceOver) {
            this.uepsVoiceOver = uepsVoiceOver;
            return this;
        }

        /**
         * Text fields left unset are passed as null. Each call creates a new instance from the
         * builder's current values, so one builder can produce several rows.
         */
        public ScanEntitlementDetailViewModel build() {
            return new ScanEntitlementDetailViewModel(
                    title,
                    titleVoiceOver,
                    parkTickets,
                    parkTicketsVoiceOver,
                    parkTicketsIconRes,
                    ueps,
                    uepsVoiceOver,
                    expressPassesIconRes,
                    annualPasses,
                    annualPassesVoiceOver,
                    annualPassIconRes
            );
        }
    }
}
