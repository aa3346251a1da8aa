/*
 * Holds the icon, title, message and accessibility text of an empty-state row, all set once in the
 * constructor, and names the single layout it binds to.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.emptystate;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

public class EmptyStateItem extends BaseBindingItem {
    private int iconResId;
    private String title;
    private String message;
    private String contentDescription;

    public EmptyStateItem(int iconResId, String title, String message, String contentDescription, String contentDescriptionMessage) {
        this.iconResId = iconResId;
        this.title = title;
        this.message = message;
        // Joins the two parts with one space, so "No tickets" and "Buy now" give "No tickets Buy
        // now"; a null part becomes the text null.
        this.contentDescription = contentDescription + " " + contentDescriptionMessage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.u_o_empty_state;
    }

    public String getTitle() {
        return title;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getMessage() {
        return message;
    }
}
