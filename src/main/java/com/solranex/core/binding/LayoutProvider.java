package com.solranex.core.binding;

/**
 * Lets an item name its own layout resource instead of the adapter choosing one.
 */
public interface LayoutProvider {

    /**
     * layout resource to be used by the item
     */
    int getLayoutId();
}
