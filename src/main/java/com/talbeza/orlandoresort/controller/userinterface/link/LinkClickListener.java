package com.talbeza.orlandoresort.controller.userinterface.link;

/**
 * A simple callback to notify that a link was clicked.
 */
public interface LinkClickListener
{
    /**
     * Link was clicked.
     */
    public void onLinkClicked();
}
