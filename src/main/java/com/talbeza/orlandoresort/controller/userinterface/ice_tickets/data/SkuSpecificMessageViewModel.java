/*
 * Holds the texts and cancellation flag that a SKU-specific message view binds to, as a
 * data-binding observable with getters and setters. It also keeps a SkuSpecificMessageModel that
 * can only be set.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data;

import org.parceler.Parcel;

@Parcel
public class SkuSpecificMessageViewModel extends androidx.databinding.BaseObservable {

    String title;
    String body;

    String confirmButtonText;
    String cancelButtonText;

    boolean allowsCancellation;

    SkuSpecificMessageModel skuSpecificMessageModel;

    public boolean isAllowsCancellation() {
        return allowsCancellation;
    }

    public void setAllowsCancellation(boolean allowsCancellation) {
        this.allowsCancellation = allowsCancellation;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }

    public void setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
    }

    public String getConfirmButtonText() {
        return confirmButtonText;
    }

    public void setConfirmButtonText(String confirmButtonText) {
        this.confirmButtonText = confirmButtonText;
    }

    /**
     * This reference has no getter here and is not written by
     * SkuSpecificMessageViewModel$$Parcelable, so it is null after the view model is unparcelled.
     */
    public void setSkuSpecificMessageModel(SkuSpecificMessageModel skuSpecificMessageModel) {
        this.skuSpecificMessageModel = skuSpecificMessageModel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
