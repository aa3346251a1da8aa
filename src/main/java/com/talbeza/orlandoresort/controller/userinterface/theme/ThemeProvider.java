package com.talbeza.orlandoresort.controller.userinterface.theme;

/**
 * ThemeProvider Interface.
 */
public interface ThemeProvider {

    /**
     * Returns the theme id.
     * @return int
     */
    int getThemeId();

}
