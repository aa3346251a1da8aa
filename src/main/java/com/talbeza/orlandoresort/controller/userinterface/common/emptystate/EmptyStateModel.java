package com.talbeza.orlandoresort.controller.userinterface.common.emptystate;

import androidx.databinding.BaseObservable;

/**
 * An empty state's icon, title and description, with the description read out for the whole
 * text block.
 */
public class EmptyStateModel extends BaseObservable implements EmptyStateHandler {

    private final int iconRes;
    private final String title;
    private final String description;
    private final String contentDescription;

    public EmptyStateModel(int iconRes, String title, String description, String contentDescription) {
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.contentDescription = contentDescription;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContentDescription() {
        return contentDescription;
    }
}
