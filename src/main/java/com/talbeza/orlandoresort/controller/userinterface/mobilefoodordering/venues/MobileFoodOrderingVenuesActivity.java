/*
 * Shows the list of food-ordering stands grouped under venue headers, and opens a stand's menu
 * screen when one is tapped. On create it either rebuilds the list from stands saved in the
 * instance state or asks the shared cart manager to fetch stands. A successful fetch wraps the
 * stands as VenueStandItem objects and passes their external reference ids to observeVenues. The
 * onVenuesChanged hook then copies venue names and fulfillment options onto those items, opens any
 * stand requested through the intent, and hands the list to the VenuesViewModel. Fetch failures
 * and cart-state failures both end loading and show the error state.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.ResortConfig;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.emptystate.EmptyStateItem;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.RestaurantLabels;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.BaseMobileFoodOrderingActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingCartManager;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingUtils;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.TransitionPair;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.history.MobileFoodOrderingOrderHistoryActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.MobileFoodOrderingVenueItemsActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.interfaces.VenueActionListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.models.VenueStandItem;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.models.VenuesViewModel;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.databinding.EmptyStateBinding;
import com.talbeza.orlandoresort.databinding.VenueListBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.model.venue.mobilefoodordering.VenueDetails;
import com.cynetor.vncore.error.VNError;
import com.cynetor.vnfmdata.data.Stand;
import com.cynetor.vnfmdata.facade.FMCallback;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class MobileFoodOrderingVenuesActivity extends BaseMobileFoodOrderingActivity {
    /**
     * Stand items from the latest successful fetch in this instance; onVenuesChanged and
     * openRequestedVenue read this list, not the view model's rows, so it stays empty when the
     * screen is rebuilt from saved state.
     */
    private List<VenueStandItem> stands = new ArrayList<>();
    private VenuesViewModel viewModel;
    private CompositeDisposable disposables = new CompositeDisposable();
    private RecyclerView venuesRecyclerView;
    /**
     * Bound to the layout; true while a stand fetch is pending.
     */
    private LoadingViewModel loadingState;

    /**
     * Attaches both models and runs the pending bindings at once rather than on the next frame;
     * initModels must have run first or null models are bound.
     */
    private void bindLists(VenueListBinding binding) {
        binding.setCommonHandler(loadingState);
        binding.setVenueModel(viewModel);
        binding.executePendingBindings();
    }

    @SuppressWarnings("RestrictedApi")
    private Bundle makeTransitionOptions(View stand_image) {
        TransitionPair heroTransitionPair = TransitionPair.of(stand_image, ViewCompat.getTransitionName(stand_image));
        Pair[] array = TransitionPair.toPairs(heroTransitionPair);

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(MobileFoodOrderingVenuesActivity.this, array);
        return options.toBundle();
    }

    /**
     * Keeps only non-null ids, in list order; stands with ids A, null and B give [A, B], so the
     * array can be shorter than the list.
     */
    private String[] getExternalRefIds(List<VenueStandItem> whitelistedStands) {
        List<String> ids = new ArrayList<>();
        for(VenueStandItem item : whitelistedStands) {
            String id = item.getStand().getExternalRefId();
            if(id != null)
                ids.add(id);
        }

        return ids.toArray(new String[0]);
    }

    /**
     * A non-empty saved list is shown straight away with no network call; a null bundle, a missing
     * key or an empty list shows loading and fetches stands through the cart manager instead.
     */
    private void restoreStands(Bundle savedInstanceState) {
        ArrayList<VenueStandItem> savedStands = savedInstanceState != null ?
                savedInstanceState.<VenueStandItem>getParcelableArrayList(STATE_SAVED_STANDS) : null;
        if(savedStands != null && savedStands.size() > 0) {
            viewModel.setVenues(savedStands);
            loadingState.setLoading(false);
        } else {
            loadingState.setLoading(true);
            MobileFoodOrderingCartManager.instance.fetchStands(successListener, errorListener);
        }
    }

    /**
     * Opens the stand whose external reference id equals the id passed in EXTRA_MFDO_ID, first
     * making it the cart manager's current stand; with no extras or no id it does nothing.
     */
    private void openRequestedVenue() {
        if(getIntent() != null && getIntent().getExtras() != null){
            String mfdoId = getIntent().getExtras().getString(EXTRA_MFDO_ID);
            if(mfdoId != null) {
                // Every matching stand starts its own menu screen, and only stands held in
                // this.stands can match.
                for(VenueStandItem standItem : this.stands) {
                    if(standItem != null && standItem.getStand() != null && mfdoId.equals(standItem.getStand().getExternalRefId())) {
                        MobileFoodOrderingCartManager.instance.setStand(standItem.getStand());
                        startActivity(MobileFoodOrderingVenueItemsActivity.createIntent(this, standItem));
                    }
                }
            }
        }
    }

    /**
     * Bundle key for the list rows saved in onSaveInstanceState.
     */
    private static final String STATE_SAVED_STANDS = "MobileFoodOrderingVenueItemsActivity:SavedStands";
    /**
     * Intent extra carrying the external reference id of a stand to open directly.
     */
    private static final String EXTRA_MFDO_ID = "KEY_ARG_MFDO_ID";

    public static Intent createIntent(Context context) {
        return new Intent(context, MobileFoodOrderingVenuesActivity.class);
    }

    public static Intent createIntentWithId(Context context, String mfdoId) {
        return new Intent(context, MobileFoodOrderingVenuesActivity.class)
                .putExtra(EXTRA_MFDO_ID, mfdoId);
    }

    /**
     * Shared by fetch failures and by successListener when no stands come back; it ends loading,
     * turns on the error view and never reads its argument, so a null error is accepted.
     */
    FMCallback.ErrorListener errorListener = new FMCallback.ErrorListener() {
        @Override
        public void onError(VNError error) {
            loadingState.setLoading(false);
            viewModel.setErrorVisible(true);
        }
    };



    @Override
    protected boolean showCartIcon() {
        return false; // Hide CartIcon
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the screen's intent, so openRequestedVenue reads the venue id this one asks for.
        setIntent(intent);
        // Fetches stands again for the new request; successListener rebuilds the list only when
        // the stand count differs from the adapter's item count.
        MobileFoodOrderingCartManager.instance.fetchStands(successListener, errorListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final VenueListBinding venueListBinding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_food_ordering_venue_list);
        final EmptyStateBinding emptyStateBinding = createEmptyStateBinding();

        venuesRecyclerView = venueListBinding.emptyList;
        // The recycler shows the empty-state view when it has no rows.
        venueListBinding.emptyList.setEmptyView(emptyStateBinding.getRoot());

        venueListBinding.setVenueListener(venueActionListener);
        setupToolbar(venueListBinding.toolbar);
        setToolbarTitle(R.string.activity_mofo_venues_list);
        // Must come before bindLists and restoreStands, which both read loadingState and
        // viewModel.
        initModels();

        bindLists(venueListBinding);
        restoreStands(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Undoes what onResume sets up, so the cart listener is registered only while the screen
        // is in the foreground.
        MobileFoodOrderingCartManager.instance.removeListener(sessionListener);
        MobileFoodOrderingCartManager.instance.setWebSocketAsync(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobileFoodOrderingCartManager.instance.setWebSocketAsync(true);
        MobileFoodOrderingCartManager.instance.addListener(sessionListener);
        MobileFoodOrderingUtils.trackScreenWithLabels(ANALYTICS_SCREEN_NAME, null, null, ANALYTICS_SCREEN_NAME, analytics);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //noinspection unchecked
        outState.putParcelableArrayList(STATE_SAVED_STANDS, (ArrayList<? extends Parcelable>) viewModel.getItems());
        super.onSaveInstanceState(outState);
    }

    /**
     * Only failure needs handling here: it ends loading and shows the error view, while a ready
     * cart needs no action.
     */
    private MobileFoodOrderingCartManager.CartStateListener sessionListener = new MobileFoodOrderingCartManager.CartStateListener() {
        @Override public void onCartStateReady() { }

        @Override
        public void onCartStateFailed() {
            loadingState.setLoading(false);
            viewModel.setErrorVisible(true);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        if (disposables != null) disposables.clear();

    }

    /**
     * A null or empty result goes to errorListener. Otherwise, when the count differs from the
     * adapter's item count, it plays the layout animation, rewraps the stands and asks for venue
     * details by their external ids; an equal count leaves the current list and loading state as
     * they are.
     */
    private FMCallback.SuccessListener<Stand.List> successListener = new FMCallback.SuccessListener<Stand.List>() {
        @Override
        public void onResult(Stand.List items) {
            if(items == null || items.size() == 0) {
                errorListener.onError(null);
            } else if(viewModel.getDataBoundAdapter().getItemCount() != items.size()) {
                venuesRecyclerView.scheduleLayoutAnimation();
                //Prepare to save our items
                stands = VenueStandItem.wrapStands(items);
                observeVenues(getExternalRefIds(stands));
            }
        }
    };

    private VenueActionListener venueActionListener = new VenueActionListener() {
        @Override
        public void onVenueClicked(View v, VenueStandItem pos) {
            Map<String, String> map = new HashMap<>();
            map.put("event182", "MFO Step 2 Restaurant Selection");
            analytics.trackAction(null, "Restaurant Selection Click", new int[]{124, 182}, "Order Food and Drinks", map);

            // The cart manager's current stand is set before the menu screen starts.
            MobileFoodOrderingCartManager.instance.setStand(pos.getStand());
            Intent intent = MobileFoodOrderingVenueItemsActivity.createIntent(MobileFoodOrderingVenuesActivity.this, pos);
            startActivity(intent, makeTransitionOptions(v.findViewById(R.id.stand_image)));
        }

        @Override
        public void onViewOrdersClicked() {
            // With no orders, a dialog that cannot be dismissed by cancelling shows the configured
            // no-orders message instead of opening order history.
            if (!viewModel.hasOrders()) {
                TridionConfig config = CartInventoryErrors.getTridionConfig();
                AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(MobileFoodOrderingVenuesActivity.this);
                builder.setText(config.getMfoVenuesListNoOrderMessage());
                builder.setCancelable(false);
                builder.setIconRes(3);
                builder.show();
            } else {
                trackViewOrdersClick(analytics);
                MobileFoodOrderingOrderHistoryActivity.start(MobileFoodOrderingVenuesActivity.this);
            }
        }
    };

    /**
     * Static so it can be called with any tracker; it records the View My Orders tap with the same
     * label under three keys.
     */
    public static void trackViewOrdersClick(AnalyticsTracker analytics) {
        Map<String, String> map = new HashMap<>();
        map.put("event193", "View My Orders Click");
        map.put("event124", "View My Orders Click");
        map.put("evar84", "View My Orders Click");

        analytics.trackAction(null, "View My Orders Click", new int[]{124, 193}, "Order Food And Drinks", map);
    }

    private EmptyStateBinding createEmptyStateBinding() {
        TridionConfig config = CartInventoryErrors.getTridionConfig();
        EmptyStateBinding binding = EmptyStateBinding.inflate(getLayoutInflater());
        // The configured empty-list message fills two text slots of the empty-state item.
        binding.setModel(new EmptyStateItem(R.drawable.icon_mobilefoodordering_outlined, null,
                config.getMfoRestaurantListEmptyMessage(), null, config.getMfoRestaurantListEmptyMessage()));
        return binding;
    }

    @Override
    protected void onVenuesChanged(List<VenueDetails> list) {
        Map<String, String> names = new HashMap<>();
        Map<String, List<VenueDetails.MfdoOption>> options = new HashMap<>();
        if (list != null) {
            for (VenueDetails item : list) {
                names.put(item.getMfoIdentifier(), item.getVenueName());
                options.put(item.getMfoIdentifier(), item.getMfdoOptionParsedValues());
            }
        }
        for(VenueStandItem item : stands) {
            //init items
            item.setTableOption1(localization.getString(RestaurantLabels.TABLE_NUMBER_DINING_OPTION_1.getKey()));
            item.setTableOption2(localization.getString(RestaurantLabels.TABLE_NUMBER_DINING_OPTION_2.getKey()));
            if (names.get(item.getStand().getExternalRefId()) != null) {
                item.setVenueName(names.get(item.getStand().getExternalRefId()));
                // Fulfillment types are only applied when the venue also has a name entry.
                if (options.get(item.getStand().getExternalRefId()) != null) {
                    item.setFulfillmentTypes(options.get(item.getStand().getExternalRefId()));
                }
            } else if (ResortConfig.isOrlandoResort()) {
                item.setVenueName("Universal Orlando Resort");
            }
        }

        // Loading ends here whether or not any stand matched a venue.
        loadingState.setLoading(false);
        openRequestedVenue();
        viewModel.setVenues(this.stands);
    }

    /**
     * Loading starts true so the spinner shows until a saved list or a fetch result arrives.
     */
    private void initModels() {
        this.loadingState = new LoadingViewModel();
        this.loadingState.setLoading(true);
        this.viewModel = new VenuesViewModel(this.venueActionListener);
    }

    private static final String ANALYTICS_SCREEN_NAME = "Mobile Food Ordering Venue List";
}
