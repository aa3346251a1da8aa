/*
 * A one-method contract for any object that can return a label string.
 */
package com.solranex.globaldesign;

public interface LabelProvider {
    String getLabel();
}
