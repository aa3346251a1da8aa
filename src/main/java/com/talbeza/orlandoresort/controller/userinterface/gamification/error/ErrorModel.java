package com.talbeza.orlandoresort.controller.userinterface.gamification.error;

import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;

/**
 * The loading dialog of the gamification screens: a message beside a progress bar, in the
 * theme's colours.
 */
public class ErrorModel extends BaseItemViewModel {

    private final String title;

    public ErrorModel(GamificationTheme theme, String title) {
        super(theme);
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
