/*
 * Declares the three injection entry points, for a BaseActivity, a BaseFragment and an
 * EntitlementManager; an implementation of this interface supplies the wiring behind them.
 */
package com.solranex.ridereservation.di;

import com.solranex.ridereservation.EntitlementManager;
import com.solranex.ridereservation.ui.base.BaseActivity;
import com.solranex.ridereservation.ui.base.BaseFragment;

public interface AppInjector {

    void injectBaseView(BaseActivity baseActivity);

    void injectBase(BaseFragment baseFragment);

    void injectScreen(EntitlementManager manager);
}
