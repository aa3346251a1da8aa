/*
 * Shows the unlocked gamification content as a notification list and opens the linked screen when
 * an item is tapped. onCreate injects dependencies, inflates the layout and builds the adapter
 * view model. onStart subscribes the badge count and status title streams into that adapter, and
 * onStop clears them again. onResume refilters the list from the repository's unlocked content on
 * every return to the foreground. Taps travel from the item adapter, through the listener built in
 * the constructor, to the navigator.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.GamificationBaseActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationCallbacks2;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.databinding.NotificationsListBinding;
import com.talbeza.orlandoresort.helper.GamificationNavigator;
import com.talbeza.orlandoresort.utils.GamificationErrorHandler;
import com.talbeza.orlandoresort.utils.gamification.GamificationHelper;

/**
 * The notifications screen.
 */
public final class GameNotificationsActivity extends GamificationBaseActivity {
    /**
     * Cleared rather than disposed in onStop, so the same container accepts new subscriptions on
     * the next onStart.
     */
    private io.reactivex.disposables.CompositeDisposable subscriptions;
    private GamificationCallbacks2 notificationListener;

    private GameNotificationsAdapter adapter;

    /**
     * Package-private so GameNotificationsActivityInjector can set it; it stays null until
     * initBinding runs the injection.
     */
    GamificationNavigator navigationHelper;

    public GameNotificationsActivity() {
        super();
        this.subscriptions = new io.reactivex.disposables.CompositeDisposable();

        // Built in the constructor before any view exists; it only forwards to openNotification,
        // which needs navigationHelper, and that field is injected later in initBinding.
        this.notificationListener = (contentId, linkType) ->
                openNotification(contentId, linkType);
    }

    private void openNotification(String contentId, String linkType) {
        navigationHelper.openComponent(GameNotificationsActivity.this, contentId, linkType,
                null);
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, GameNotificationsActivity.class);
    }

    private void setBadgeCount(Integer count) {
        adapter.setNotificationCount(count);
    }

    private void showMessage(String message) {
        adapter.setStatus(message);
    }

    private void initBinding() {
        // Injection runs before the adapter is built and before any tap can reach
        // openNotification.
        AppComponentHolder.getInstance(getApplicationContext())
                .getGamificationComponent()
                .injectGameNotificationsActivity(this);
        NotificationsListBinding binding = (NotificationsListBinding) androidx.databinding.DataBindingUtil.setContentView(this,
                R.layout.activity_game_notifications);
        // The adapter must exist before onStart, because the streams subscribed there write into
        // it.
        adapter = new GameNotificationsAdapter(notificationListener,
                repository.getLocationHelper());
        binding.setNotificationModel(adapter);
    }

    private void subscribeToStreams() {
        subscriptions.add(
                observeNotificationCount().subscribe(integer -> setBadgeCount(integer),
                        throwable -> GamificationErrorHandler.logError(throwable)));

        subscriptions.add(
                observeNotificationTitle().subscribe(message -> showMessage(message),
                        throwable -> GamificationErrorHandler.logError(throwable)));
    }

    private void loadNotifications() {
        // Passes the homepage component id as the filter value, so only cards whose link url
        // equals that id are listed.
        adapter.filterNotifications(repository.getUnlockedContent(),
                repository.getLocationConfiguration().getLocationConfigResult().getHomepageComponentId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setupToolbar();
        setToolbarTitle(getString(R.string.notifications));
        // Reads the action bar title after setupToolbar and setToolbarTitle have run, so the
        // tracked page name is the notifications string.
        GamificationHelper.trackParksPage(universalPlayTitle, getSupportActionBar().getTitle().toString(),
                analyticsTracker);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with loadNotifications in onResume: each visible stretch reloads the list on
        // entry and calls the repository's highlightAllContent on exit.
        repository.highlightAllContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadNotifications();
    }

    @Override
    public void onStart() {
        super.onStart();
        subscribeToStreams();
    }

    @Override
    public void onStop() {
        super.onStop();
        subscriptions.clear();
    }
}
