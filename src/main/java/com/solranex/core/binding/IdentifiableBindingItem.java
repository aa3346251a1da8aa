package com.solranex.core.binding;

/**
 * equals and hashCode are re-declared abstract, so every subclass must define both, consistent
 * with each other and with getId.
 */
public abstract class IdentifiableBindingItem extends BaseBindingItem {

    /**
     * Returns the id used to tell one item from another. Usually this is a value unique to one
     * item in the list of items.
     *
     * @return The id of the item.
     */
    public abstract Object getId();

    @Override
    public abstract int hashCode();

    @Override
    public abstract boolean equals(final Object obj);
}
