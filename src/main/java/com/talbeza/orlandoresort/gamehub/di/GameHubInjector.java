/*
 * Declares four injection entry points, each taking a launcher fragment or view model instance
 * that receives its dependencies.
 */
package com.talbeza.orlandoresort.gamehub.di;

import com.talbeza.orlandoresort.controller.userinterface.launcher.LauncherFragment;
import com.talbeza.orlandoresort.gamehub.framework.ui.GHDashboardViewModel;
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.viewmodel.DashboardViewModel;
import com.talbeza.orlandoresort.gamehub.framework.ui.detail.DetailViewModel;

public interface GameHubInjector {

    void injectLauncher(LauncherFragment launcherFragment);

    /**
     * Takes a GHDashboardViewModel, a different class from the DashboardViewModel used by
     * injectDashboard.
     */
    void injectNavigation(GHDashboardViewModel gameHubNavigationViewModel);

    void injectDashboard(DashboardViewModel dashboardViewModel);

    void injectDetail(DetailViewModel detailViewModel);

}
