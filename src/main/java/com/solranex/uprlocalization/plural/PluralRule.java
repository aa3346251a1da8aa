package com.solranex.uprlocalization.plural;

/**
 * Interface for providing plural cases based on a value.
 */

public interface PluralRule {
    /**
     * Returns the plural category name that applies to the given numeric value.
     */
    String categoryFor(double value);
}
