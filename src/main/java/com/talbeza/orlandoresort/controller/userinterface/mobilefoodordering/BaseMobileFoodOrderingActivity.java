/*
 * Shared base for the food-ordering screens. It keeps a cart counter bound to a toolbar cart
 * action, follows cart changes, checks whether the user is inside the current park geofence and
 * lets subclasses watch venue data. onCreate injects analytics, location and localization, and
 * onStart picks up the data layer and seeds the cart count. onResume resumes the cart manager
 * session and registers a cart listener; onPause pauses the session and removes the listener. Each
 * cart change runs refreshCart, which may rebuild the menu, updates the counter and calls the
 * onCartUpdated hook.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.google.android.gms.location.LocationResult;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.geofence.GeofenceRegistry;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.MobileFoodOrderingCartViewActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.MobileFoodOrderingVenuesActivity;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingCallback;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingCounter;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.databinding.MenuActionCartBinding;
import com.talbeza.orlandoresort.model.state.AppStateManager;
import com.talbeza.orlandoresort.model.state.UserState;
import com.talbeza.orlandoresort.utils.location.LocationManager2;
import com.talbeza.orlandoresort.utils.location.LocationUpdateListener;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.analytics.constants.ParkLocation;
import com.solranex.analytics.location.data.LocationDetails;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.venue.mobilefoodordering.VenueDetails;
import com.solranex.globaldesign.activity.DesignActivity;
import com.solranex.uprlocalization.LocalizedStrings;
import com.cynetor.vnclientcore.FMDataFacade;
import com.cynetor.vnclientcore.FMDataFacadeListener;
import com.cynetor.vnfmdata.data.cart.Cart2;
import com.cynetor.vnfmdata.facade.FMLogicDataManager;

import java.util.List;

import kotlin.Unit;

public abstract class BaseMobileFoodOrderingActivity extends DesignActivity {

    /**
     * Answer to requestLocation. A fix inside the resort geofence yields onLocationGranted. A null
     * fix, a fix outside the resort, a denied permission or a settings failure yields
     * onLocationDenied. Other failure states call neither.
     */
    public interface LocationResultListener {
        void onLocationGranted();

        void onLocationDenied();
    }

    /**
     * checkInPark calls exactly one of these, synchronously.
     */
    public interface ParkLocationListener {
        void onInPark();

        void onOutOfPark();
    }

    /**
     * Shared with the cart action view through data binding. onStart, updateCartCount and the cart
     * manager's async update all write its count.
     */
    private ShoppingCounter cartState = new ShoppingCounter();
    /**
     * Fragments attached to this activity replace their own loading state with this instance, so
     * both show the same loading flag.
     */
    protected LoadingViewModel loadingState = new LoadingViewModel();


    protected AnalyticsTracker analytics;
    protected LocationManager2 locationManager;

    public LocalizedStrings localization;

    /**
     * Replaced on each requestLocation call, so only the latest request's listener is kept here.
     */
    private LocationUpdateListener locationListener = null;

    /**
     * Bound to the cart action only when the cart has items.
     */
    private ShoppingCallback cartClickListener = () -> BaseMobileFoodOrderingActivity.this.onCartClicked();

    /**
     * Not assigned here. checkInPark switches on it and must not get null, while requestLocation
     * skips the park check when it is null.
     */
    protected GeofenceRegistry.GeofenceId currentGeofence;

    /**
     * Set in onStart; until then observeVenues cannot subscribe.
     */
    private CoreDataLayer dataManager;

    private void onCartClicked() {
        openCartView();
    }

    /**
     * Returns null in place of Unit to fit the Kotlin failure callback. Only the two denial states
     * and the settings failure notify the listener and log the location prompt.
     */
    private Unit onLocationFailure(final LocationResultListener resultListener, LocationManager2.LocationState state, Exception exception) {
        switch (state) {
            case PERMISSION_DENIED_PERMANENTLY:
            case PERMISSION_DENIED:
            case LOCATION_SETTING_FAILED:
                resultListener.onLocationDenied();
                MobileFoodOrderingUtils.trackLocationServicesPrompt(analytics);
                break;
        }
        return null;
    }

    private void refreshCart() {
        // The menu is rebuilt only when the cart holds items, so onCreateOptionsMenu can attach
        // the click callback to the cart action. The counter update and the hook run in every
        // case.
        if (hasCartItems()) {
            supportInvalidateOptionsMenu();
        }
        MobileFoodOrderingCartManager.instance.updateCounterAsync(cartState);
        onCartUpdated(FMDataFacade.getInstance().getCart());
    }

    /**
     * Kept as a single field so the same instance is passed to both add and remove.
     */
    private final FMDataFacadeListener cartListener = new FMDataFacadeListener() {
        @Override
        public void onCart2EntryQuantityChanged() {
            refreshCart();
        }
    };

    private void registerCartListener() {
        // Registered in onResume and removed in onPause, so cart updates reach only the visible
        // screen; the screen is filled from the cart as it is once the session is ready.
        MobileFoodOrderingCartManager.instance.addFacadeListenerAsync(cartListener);
        MobileFoodOrderingCartManager.instance.restoreCartFromPrefsAsync(this, this::refreshCart);
    }

    private void unregisterCartListener() {
        MobileFoodOrderingCartManager.instance.removeFacadeListenerAsync(cartListener);
    }

    protected void updateCartCount(int count) {
        cartState.setCount(count);
    }

    /**
     * The up arrow enabled here is handled in onOptionsItemSelected, which finishes the screen
     * through supportFinishAfterTransition.
     */
    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    protected void setToolbarTitle(int titleResId) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(titleResId);
        }
    }

    /**
     * Returns false when the facade singleton or its cart is null, or when the cart's total
     * quantity is zero.
     */
    protected boolean hasCartItems() {
        FMDataFacade dataFacade = FMDataFacade.getInstance();
        if (dataFacade != null) {
            Cart2 primaryCart = dataFacade.getCart();
            if (primaryCart != null && primaryCart.getTotalQuantity() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Subclasses override this to return false and leave the cart action out of the menu.
     */
    protected boolean showCartIcon() {
        return true;
    }

    public void checkInPark(ParkLocationListener listener) {
        UserState userState = AppStateManager.getUserState();
        boolean inPark = false;
        // Throws NullPointerException when currentGeofence is null. An id with no case here leaves
        // inPark false, so the listener gets onOutOfPark.
        switch (currentGeofence) {
            case GEOFENCE_ID_CITYWALK:
                inPark = userState.isInCityWalkOrlandoGeofence();
                break;
            case GEOFENCE_ID_UNIVERSAL_STUDIOS_FLORIDA:
                inPark = userState.isInTalbeZaFloridaGeofence();
                break;
            case GEOFENCE_ID_ISLANDS_OF_ADVENTURE:
                inPark = userState.isInIslandsOfAdventureGeofence();
                break;
            case GEOFENCE_ID_CITYWALK_HOLLYWOOD:
                inPark = userState.isInCityWalkHollywoodGeofence();
                break;
            case GEOFENCE_ID_VOLCANO_BAY:
                inPark = userState.isInVolcanoBayGeofence();
                break;
            case GEOFENCE_ID_UNIVERSAL_STUDIOS_HOLLYWOOD:
                inPark = userState.isInTalbeZaHollywoodGeofence();
                break;
        }
        if (inPark) {
            listener.onInPark();
        } else {
            listener.onOutOfPark();
        }
    }

    protected int getCartCount() {
        return cartState.getCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The action bar is hidden before super.onCreate. The injected fields stay unset until the
        // component call after it, so nothing here may use analytics, locationManager or
        // localization earlier.
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().hide();
        }

        super.onCreate(savedInstanceState);

        AppComponentHolder.getInstance(this).getComponent().injectBaseMobileFoodOrderingActivity(this);
   }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (showCartIcon()) {
            getMenuInflater().inflate(R.menu.activity_shopping, menu);
            MenuItem item = menu.findItem(R.id.action_cart);
            // A fresh binding is inflated each time the menu is built, with the shared counter as
            // its model.
            MenuActionCartBinding viewBinding = MenuActionCartBinding.inflate(getLayoutInflater());
            viewBinding.setCartViewModel(cartState);
            if (hasCartItems()) {
                viewBinding.setCartCallback(cartClickListener);
            } else {
                // With an empty cart, the action shows no touch feedback and ignores clicks.
                viewBinding.cartLayout.setForeground(null);
                viewBinding.cartLayout.setClickable(false);
            }
            item.setActionView(viewBinding.getRoot());
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                supportFinishAfterTransition();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobileFoodOrderingCartManager.instance.pauseSession();
        unregisterCartListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadingState.setLoading(loadingState.isLoading());

        MobileFoodOrderingCartManager.instance.resumeSession();
        registerCartListener();
    }

    @Override
    protected void onStart() {
        super.onStart();

        dataManager = CoreDataLayer.Companion.getInstance();

        Cart2 cart = null;
        // The cart is read only when both the facade and the logic data manager singletons exist.
        // If either is missing, or the cart is null, the counter keeps its previous value.
        if (FMDataFacade.getInstance() != null && FMLogicDataManager.getInstance() != null) {
            cart = FMDataFacade.getInstance().getCart();
        }
        if (cart != null) {
            cartState.setCount(cart.getTotalQuantity());
        }
    }

    protected void openVenuesActivity() {
        Intent intent = MobileFoodOrderingVenuesActivity.createIntent(this);
        // With CLEAR_TOP, if a venues screen is already in the task, the activities above it are
        // closed instead of a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    protected void onCartUpdated(Cart2 cart) {
    }

    protected void openCartView() {
        MobileFoodOrderingCartViewActivity.start(this);
    }

    public void requestLocation(final LocationResultListener resultListener, final String tag) {
        locationListener = new LocationUpdateListener() {

            @Override
            public String getTag() {
                return tag;
            }

            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A null result counts as a denial and also logs the location-services prompt.
                if (locationResult == null) {
                    resultListener.onLocationDenied();
                    MobileFoodOrderingUtils.trackLocationServicesPrompt(analytics);
                } else {
                    // The details start in the in-park state. The out-of-resort branch below
                    // overwrites the state, the identifiers and the error text.
                    LocationDetails locationDetails = new LocationDetails(true, "MFO", null, null, null);
                    locationDetails.setGeoLocationState(ParkLocation.IN_PARK.getValue());
                    locationDetails.setIdentifiers(new int[]{194});

                    UserState userState = AppStateManager.getUserState();

                    // Inside the resort, the request is granted even when the user is outside the
                    // selected park. In that case the park's geofence message is only added as
                    // error text to the analytics details.
                    if (userState.isInUniversalHollywoodResortGeofence()) {
                        boolean inPark = false;
                        if (currentGeofence != null) {
                            switch (currentGeofence) {
                                case GEOFENCE_ID_CITYWALK:
                                    inPark = userState.isInCityWalkOrlandoGeofence();
                                    break;
                                case GEOFENCE_ID_UNIVERSAL_STUDIOS_FLORIDA:
                                    inPark = userState.isInTalbeZaFloridaGeofence();
                                    break;
                                case GEOFENCE_ID_ISLANDS_OF_ADVENTURE:
                                    inPark = userState.isInIslandsOfAdventureGeofence();
                                    break;
                                case GEOFENCE_ID_CITYWALK_HOLLYWOOD:
                                    inPark = userState.isInCityWalkHollywoodGeofence();
                                    break;
                                case GEOFENCE_ID_VOLCANO_BAY:
                                    inPark = userState.isInVolcanoBayGeofence();
                                    break;
                                case GEOFENCE_ID_UNIVERSAL_STUDIOS_HOLLYWOOD:
                                    inPark = userState.isInTalbeZaHollywoodGeofence();
                                    break;
                            }

                            if (!inPark) {
                                locationDetails.setErrorDesc(MobileFoodOrderingUtils.getGeofenceMessage(currentGeofence));
                            }
                        }
                        resultListener.onLocationGranted();
                    }
                    else{
                        resultListener.onLocationDenied();
                        locationDetails.setGeoLocationState(ParkLocation.OUT_OF_PARK.getValue());
                        locationDetails.setIdentifiers(new int[]{61});
                        locationDetails.setErrorDesc(getString(R.string.dpvq_location_out_of_range_message));
                    }
                    // The location is sent to analytics only when the result carries a last
                    // location, and only after the listener has been notified.
                    if (locationResult.getLastLocation() != null){
                        analytics.trackLocation(locationResult.getLastLocation(), locationDetails);
                    }

                }
            }
        };

        locationManager.requestLocation(this, false, false, locationListener, (state, exception) -> onLocationFailure(resultListener, state, exception));
    }

    /**
     * The LiveData currently observed; each observeVenues call replaces it.
     */
    private LiveData<List<VenueDetails>> cartVenues;


    protected void onVenuesChanged(List<VenueDetails> venues) {

    }

    protected void observeVenues(String... venueIds) {
        // Observers on the previous venue query are dropped first, so only the latest ids drive
        // onVenuesChanged.
        if (cartVenues != null) {
            cartVenues.removeObservers(this);
        }

        if (dataManager != null) {
            // distinctUntilChanged passes a list on only when it differs from the previous one, so
            // repeated identical results do not call onVenuesChanged again.
            cartVenues = Transformations.distinctUntilChanged(dataManager.getMobileFoodOrderingVenues(venueIds));

            // Observed with this activity as lifecycle owner, so updates arrive only while it is
            // started.
            cartVenues.observe(BaseMobileFoodOrderingActivity.this, this::onVenuesChanged);
        }
    }
}
