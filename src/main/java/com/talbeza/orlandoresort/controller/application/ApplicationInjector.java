package com.talbeza.orlandoresort.controller.application;

import com.talbeza.orlandoresort.dagger.AppComponent;
import com.solranex.globaldesign.activity.DesignActivity;
import com.solranex.globaldesign.dagger.Injector;
import com.solranex.ridereservation.EntitlementManager;
import com.solranex.ridereservation.di.AppInjector;
import com.solranex.ridereservation.ui.base.BaseActivity;
import com.solranex.ridereservation.ui.base.BaseFragment;

/**
 * What the Application hands the design and ride reservation libraries as their injector (both
 * ask it for getInjector()): one object that passes each call to the app component's subgraph
 * for that library.
 */
public final class ApplicationInjector implements Injector, AppInjector {

    private final Injector designInjector;
    private final AppInjector reservationInjector;

    ApplicationInjector(AppComponent component) {
        designInjector = component.getGlobalDesignComponent();
        reservationInjector = component.getRideReservationComponent();
    }

    @Override
    public void inject(DesignActivity designActivity) {
        designInjector.inject(designActivity);
    }

    @Override
    public void injectBaseView(BaseActivity baseActivity) {
        reservationInjector.injectBaseView(baseActivity);
    }

    @Override
    public void injectBase(BaseFragment baseFragment) {
        reservationInjector.injectBase(baseFragment);
    }

    @Override
    public void injectScreen(EntitlementManager manager) {
        reservationInjector.injectScreen(manager);
    }
}
