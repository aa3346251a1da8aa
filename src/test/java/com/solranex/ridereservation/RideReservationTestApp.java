package com.solranex.ridereservation;

import android.app.Application;

import com.solranex.globaldesign.activity.ActivityBinder;
import com.solranex.globaldesign.activity.DesignActivity;
import com.solranex.globaldesign.dagger.Injector;
import com.solranex.ridereservation.di.AppInjector;
import com.solranex.ridereservation.interfaces.ComponentProvider;
import com.solranex.ridereservation.interfaces.Marker2;
import com.solranex.ridereservation.ui.base.BaseActivity;
import com.solranex.ridereservation.ui.base.BaseFragment;

/**
 * The host app as the module sees it: it hands the module's screens the repository, session and
 * texts that a test sets up, and the design screens their language, as the app's own injector
 * does. One injector serves both packages' ComponentProvider.
 */
public class RideReservationTestApp extends Application
        implements ComponentProvider, com.solranex.globaldesign.dagger.ComponentProvider {
    public static ReservationServer server;
    public static com.solranex.ridereservation.network.ReservationRepository repository;

    private static final Marker2 MARKER = new Marker2() { };

    interface BothInjectors extends AppInjector, Injector {
    }

    @Override
    public BothInjectors getInjector() {
        return new BothInjectors() {
            @Override
            public void inject(DesignActivity activity) {
                ActivityBinder.bindLabelProvider(activity, () -> "en-US");
            }

            @Override
            public void injectBaseView(BaseActivity activity) {
                activity.setSession(server.session());
                activity.setRepository(repository);
                activity.setContentProvider(ReservationServer.texts());
                activity.setMarker(MARKER);
            }

            @Override
            public void injectBase(BaseFragment fragment) {
                fragment.setDataSource(MARKER);
                fragment.setRepository(repository);
                fragment.setContentProvider(ReservationServer.texts());
            }

            @Override
            public void injectScreen(EntitlementManager manager) {
                manager.setRepository(repository);
            }
        };
    }
}
