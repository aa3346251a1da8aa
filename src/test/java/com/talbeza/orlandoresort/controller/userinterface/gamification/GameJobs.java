package com.talbeza.orlandoresort.controller.userinterface.gamification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talbeza.orlandoresort.network.gamification.repository.GamificationRepository;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A started screen holding the game repository, as the gamification screens hold it, with the
 * game server behind it.
 */
public final class GameJobs {

    public final GameBackend backend;
    public final AppCompatActivity screen;
    public final GamificationRepository repository;
    private final ActivityController<AppCompatActivity> host;

    public GameJobs() throws Exception {
        backend = new GameBackend();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screen = host.get();
        repository = new GamificationRepository(screen.getApplicationContext());
        screen.getLifecycle().addObserver(repository);
    }

    /** The ride's location configuration, as setLocationId fetches it. */
    public void locate(String rideId) throws Exception {
        backend.server.reply("/interactive/ixp/" + rideId, 200, GameBackend.location(rideId));
        repository.setLocationId(rideId);
        backend.serve(() -> repository.getLocationConfiguration() != null);
    }

    public void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Stops the screen, which unregisters the repository from the responses. */
    public void close() {
        host.pause().stop().destroy();
    }

    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
