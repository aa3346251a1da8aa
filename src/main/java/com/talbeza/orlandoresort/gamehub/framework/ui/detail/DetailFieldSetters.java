/*
 * Static setters that assign use cases straight into DetailViewModel fields with no null check:
 * setDetailPageUseCase fills pageContentUseCase and setGameUseCase fills gameSyncUseCase.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.detail;

import com.talbeza.orlandoresort.gamehub.business.usecase.game.GameStateUseCase;
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.detailpage.GameDetailPageUseCase;

public final class DetailFieldSetters {
    public static void setDetailPageUseCase(DetailViewModel instance, GameDetailPageUseCase param) {
        instance.pageContentUseCase = param;
    }
    public static void setGameUseCase(DetailViewModel instance, GameStateUseCase param) {
        instance.gameSyncUseCase = param;
    }
}
