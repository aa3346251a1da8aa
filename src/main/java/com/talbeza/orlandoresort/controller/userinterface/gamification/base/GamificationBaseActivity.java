package com.talbeza.orlandoresort.controller.userinterface.gamification.base;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.ActionBar;

import com.solranex.analytics.AnalyticsTracker;
import com.solranex.globaldesign.activity.DesignActivity;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.model.gamification.ContentCard;
import com.talbeza.orlandoresort.network.gamification.repository.GamificationRepository;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Base of the gamification screens: injects the gamification repository and the analytics
 * tracker, shows the action bar with a back button, and offers the area's notifications (the
 * unlocked content not yet seen) to the screens.
 */
public abstract class GamificationBaseActivity extends DesignActivity {

    protected GamificationRepository repository;

    protected AnalyticsTracker analyticsTracker;

    /**
     * The page name the screens report to analytics.
     */
    protected String universalPlayTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The design session is injected here too, so it is set before DesignActivity reads it.
        AppComponentHolder.getInstance(this).getGamificationComponent().injectGameBaseFragment(this);
        super.onCreate(savedInstanceState);
        loadUniversalPlayTitle();
    }

    protected void loadUniversalPlayTitle() {
        universalPlayTitle = "Universal Play";
    }

    /**
     * The component this screen shows, if any.
     */
    protected String getComponentId() {
        return null;
    }

    protected String getScreenName() {
        return getClass().getSimpleName();
    }

    protected boolean shouldShowNavigation() {
        return true;
    }

    protected void setupToolbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(shouldShowNavigation());
            actionBar.setDisplayShowTitleEnabled(true);
        }
    }

    protected void setToolbarTitle(CharSequence title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else {
            setTitle(title);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * The width of the screen, which the menu tiles size their images from.
     */
    protected int getItemWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * The number of unlocked items not yet seen: now, and again each time a beacon unlocks
     * content.
     */
    protected Observable<Integer> observeNotificationCount() {
        return repository.getBeaconSubject()
                .map(session -> repository.getActiveUnlockedContent().size())
                .startWith(Observable.fromCallable(() -> repository.hasActiveContent()
                        ? repository.getActiveUnlockedContent().size() : 0));
    }

    /**
     * The title of the first unlocked item not yet seen (lowest priority order): now, if there is
     * one, and again each time a beacon unlocks content.
     */
    protected Observable<String> observeNotificationTitle() {
        return repository.getBeaconSubject()
                .map(session -> firstActiveTitle())
                .startWith(Observable.fromCallable(this::firstActiveTitle))
                .filter(title -> !title.isEmpty());
    }

    private String firstActiveTitle() {
        ContentCard first = null;
        if (repository.hasActiveContent()) {
            for (Map.Entry<String, ContentCard> entry : repository.getActiveUnlockedContent().entrySet()) {
                ContentCard card = entry.getValue();
                if (first == null || card.getPriorityOrder() < first.getPriorityOrder()) {
                    first = card;
                }
            }
        }
        return first != null && first.getTitle() != null ? first.getTitle() : "";
    }
}
