/*
 * Supplies a title string on demand through its single getTitle method.
 */
package com.talbeza.orlandoresort.controller.userinterface.search;

public interface TitleProvider {
    String getTitle();
}
