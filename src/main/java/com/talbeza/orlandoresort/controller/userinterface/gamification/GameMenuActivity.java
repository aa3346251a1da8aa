/*
 * Shows a gamification menu screen for the component ID passed in the launch intent. onCreate
 * injects dependencies, inflates the bound layout, builds the view model and subscribes to the
 * notification count and title. Each onResume clears the content flag and fetches the component
 * again, and a response is bound into the list only when its content ID matches the requested one.
 * All subscriptions share one CompositeDisposable that onStop clears, so onRestart subscribes the
 * notification streams again before onResume reloads the menu. Item clicks open the linked
 * component and, when a component ID is present, record a tracking event.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.GamificationBaseActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationHandler;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationListener;
import com.talbeza.orlandoresort.controller.userinterface.gamification.notifications.GameNotificationsActivity;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.databinding.GamificationProgressBinding;
import com.talbeza.orlandoresort.helper.GamificationNavigator;
import com.talbeza.orlandoresort.network.gamification.domain.common.IxpComponentResponse;
import com.talbeza.orlandoresort.utils.GamificationErrorHandler;
import com.talbeza.orlandoresort.utils.gamification.GamificationHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import timber.log.Timber;

public final class GameMenuActivity extends GamificationBaseActivity {

	/**
	 * Package-private so GameMenuActivityInjector can assign it; the click listener needs it set
	 * before any menu item is tapped.
	 */
	GamificationNavigator navigationHelper;

	private GameMenuViewModel viewModel;

	/**
	 * Set by loadMenu to the ID being fetched, and compared against each incoming result in
	 * onMenuResponse.
	 */
	private String componentId;

	private ViewGroup contentContainer;

	/**
	 * clear() in onStop disposes every subscription but leaves the container usable, so later add
	 * calls still work after a restart.
	 */
	private CompositeDisposable disposables = new CompositeDisposable();

	private GamificationHandler notificationsAction = this::openNotifications;

	private Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * onPause removes any pending run of this task from mainHandler before it clears the loading
	 * flag itself.
	 */
	private Runnable transitionResetTask = () -> refreshMenuSilently();

	private GamificationListener menuListener = new GamificationListener() {
		@Override
		public void onComponentClick(String contentId, String componentId, String linkText) {
			navigationHelper.openComponent(GameMenuActivity.this, contentId, componentId, null);
			// Reads the same intent extra as the menu's component ID; tracking is skipped when
			// that extra is null or empty.
			String sensorId = getIntent().getExtras().getString("com.talbeza.orlandoresort.EXTRA_COMPONENT_ID");
			if (!TextUtils.isEmpty(sensorId)) {
				GamificationHelper.trackScanClick(universalPlayTitle, sensorId, contentId, analyticsTracker);
			}
		}
	};

	/**
	 * Enables the container's CHANGING transition just for the loading-flag update and disables it
	 * again straight after, so other changes in the container are not animated this way.
	 */
	private void refreshMenuSilently() {
		contentContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
		viewModel.setLoading(false);
		contentContainer.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
	}

	private void showLoading(final Disposable d) throws Exception {
		viewModel.showLoading();
	}

	private void hideLoadingOnError(Throwable e) throws Exception {
		viewModel.hideLoading();
	}

	private void logError(Throwable throwable) throws Exception {
		GamificationErrorHandler.handleTimeoutError(GameMenuActivity.this, repository, throwable);
	}

	/**
	 * Packs the component ID, homepage flag and display title into extras. loadMenu,
	 * getComponentId and the click listener read the ID back from the same key, and
	 * loadUniversalPlayTitle reads the title, so the keys must stay in step.
	 */
	public static Intent createIntent(Context context, String componentId, boolean homepage, String universalPlayTitle) {
		Intent i = new Intent(context, GameMenuActivity.class);

		Bundle bundle = new Bundle();
		bundle.putString("com.talbeza.orlandoresort.EXTRA_COMPONENT_ID", componentId);
		bundle.putBoolean("com.talbeza.orlandoresort.EXTRA_HOMEPAGE", homepage);
		bundle.putString("com.talbeza.orlandoresort.EXTRA_UNIVERSAL_PLAY_TITLE", universalPlayTitle);

		i.putExtras(bundle);

		return i;
	}

	/**
	 * A successful response for the current ID rebuilds the list, hides loading and marks content
	 * present. A successful response for a different ID changes nothing, and an unsuccessful one
	 * goes to showMenuError.
	 */
	private void onMenuResponse(Response<IxpComponentResponse> r) {
		if (GamificationErrorHandler.isSuccessful(r)) {
			// Ignore responses that belong to a different component than the one currently shown
			if (componentId.equals(r.body().getResult().getContentId())) {
				viewModel.bindResponse(r.body());
				viewModel.hideLoading();
				viewModel.setHasContent(true);
			}
		} else {
			showMenuError(r);
		}
	}

	/**
	 * The request runs on the io scheduler and results are handled on the main thread.
	 * doOnSubscribe shows loading as the subscription starts, and doOnError hides it before
	 * logError receives the failure. The page-view tracking call runs on every load, so on every
	 * resume, whether or not the fetch later succeeds.
	 */
	private void loadMenu() {
		String componentIdLocal = getIntent().getExtras().getString("com.talbeza.orlandoresort.EXTRA_COMPONENT_ID");
		if (!TextUtils.isEmpty(componentIdLocal)) {
			componentId = componentIdLocal;
			disposables.add(repository.fetchCommon(componentIdLocal)
							.subscribeOn(Schedulers.io())
							.doOnSubscribe(d -> showLoading(d))
							.doOnError(throwable -> hideLoadingOnError(throwable))
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(t -> onMenuResponse(t),
									throwable -> logError(throwable)));
			GamificationHelper.trackParksPage(universalPlayTitle, componentIdLocal, analyticsTracker);
		} else {
			Timber.w("Component ID is invalid, unable to render menu data");
		}
	}

	private void onNotificationCount(Integer notifications) {
		viewModel.setNotificationCount(notifications);
	}

	private void onNotificationTitle(String title) {
		viewModel.setNotificationTitle(title);
	}

	/**
	 * onResume, onPause and the listeners all use viewModel, so the repository must have a
	 * location helper when this runs.
	 */
	private void initViews() {
		AppComponentHolder.getInstance(getApplicationContext()).getGamificationComponent().injectGameMenuActivity(this);

		GamificationProgressBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_game_menu);

		// Truncated to whole pixels; they become the view model's height padding and spacing, in
		// that order, for image sizing.
		int stickerEndPadding = (int) getResources().getDimension(R.dimen.gamification_tile_left_margin);
		int stickerStartPadding = (int) getResources().getDimension(R.dimen.gamification_tile_right_margin);

		if (repository.getLocationHelper() != null) {
			viewModel = new GameMenuViewModel(menuListener, repository.getLocationHelper(), super.getItemWidth(),
							stickerEndPadding, stickerStartPadding);
			binding.setViewModel(viewModel);
			binding.setPresenter(notificationsAction);
			contentContainer = binding.container;
		}
	}

	/**
	 * Runs from onCreate and again from onRestart because onStop clears these subscriptions.
	 * Errors on either stream are only logged.
	 */
	private void bindObservers() {
		disposables.add(observeNotificationCount()
				.subscribe(notifications -> onNotificationCount(notifications),
						GamificationErrorHandler::logError));
		disposables.add(observeNotificationTitle()
				.subscribe(title -> onNotificationTitle(title),
						GamificationErrorHandler::logError));
	}

	/**
	 * Bound as the layout's presenter through notificationsAction; clears the loading flag before
	 * opening the notifications screen.
	 */
	public void openNotifications() {
		viewModel.setLoading(false);
		startActivity(GameNotificationsActivity.getStartIntent(this));
	}

	/**
	 * Does nothing for a null response; otherwise it hides loading and shows an error dialog built
	 * from the response.
	 */
	public void showMenuError(Response r) {
		if (r != null) {
			viewModel.hideLoading();
			GamificationErrorHandler.showErrorDialog(this, repository.getLocationHelper(), r);
		}
	}

	/**
	 * Returns null, not an empty string, when the extra is missing or empty.
	 */
	@Override
	protected String getComponentId() {
		String componentIdLocal = getIntent().getExtras().getString("com.talbeza.orlandoresort.EXTRA_COMPONENT_ID");
		if (!TextUtils.isEmpty(componentIdLocal)) {
			return componentIdLocal;
		}
		return null;
	}

	@Override
	protected boolean shouldShowNavigation() {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		bindObservers();
		loadUniversalPlayTitle();
		getLifecycle().addObserver(repository);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		mainHandler.removeCallbacks(transitionResetTask);
		viewModel.setLoading(false);
		super.onPause();
	}

	/**
	 * The offline check comes first. The content flag is then reset so the screen shows its
	 * no-content state until a matching response arrives.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		GamificationErrorHandler.showDialogIfOffline(this, repository);
		viewModel.setHasContent(false);
		loadMenu();
	}

	/**
	 * Disposing here drops any in-flight fetch, so a response that arrives after the screen stops
	 * is never bound.
	 */
	@Override
	public void onStop() {
		super.onStop();
		disposables.clear();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		bindObservers();
	}

	/**
	 * Lets the intent's title replace the one the base class loaded, but only when the extra is
	 * non-null.
	 */
	@Override
	protected void loadUniversalPlayTitle() {
		super.loadUniversalPlayTitle();
		String title = getIntent().getExtras().getString("com.talbeza.orlandoresort.EXTRA_UNIVERSAL_PLAY_TITLE");
		if (title != null) {
			universalPlayTitle = title;
		}
	}
}
