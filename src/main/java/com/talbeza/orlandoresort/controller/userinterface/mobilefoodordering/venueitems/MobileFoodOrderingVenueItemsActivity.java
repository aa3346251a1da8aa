/*
 * Displays one food stand's menu as a scrolling list and sends each tapped item to the matching
 * next screen. The stand arrives inside a nested bundle. onCreate and onNewIntent bind the header
 * model, then either reuse a saved row list or ask the cart manager to load the stand's menus. The
 * success callback turns the first menu into category headers and item rows. The error callback
 * shows a dialog that closes the screen when dismissed. The enter transition is held back until
 * content or an error appears.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.BaseMobileFoodOrderingActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingCartManager;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingUtils;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.itemview.MobileFoodOrderingItemViewActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.MobileFoodOrderingModifiersActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.MobileFoodOrderingVariantsActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.interfaces.VenueItemsListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueItemModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueMenuItemModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueItemsModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.models.VenueStandItem;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.databinding.VenueItemsListBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.ActivityInitializer;
import com.solranex.analytics.AnalyticsTracker;
import com.cynetor.vnclientcore.FMDataFacade;
import com.cynetor.vncore.error.VNError;
import com.cynetor.vnfmdata.data.Menu;
import com.cynetor.vnfmdata.data.ProductCategory;
import com.cynetor.vnfmdata.data.ProductGroup;
import com.cynetor.vnfmdata.data.Stand;
import com.cynetor.vnfmdata.data.cart.Cart2;
import com.cynetor.vnfmdata.facade.FMCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MobileFoodOrderingVenueItemsActivity extends BaseMobileFoodOrderingActivity {

    /**
     * Key for the row list saved in onSaveInstanceState and read back in restoreOrFetchItems.
     */
    private static final String SAVED_VENUE_ITEMS_KEY = "MobileFoodOrderingVenueItemsActivity:SavedVenueItems";

    /**
     * launch and createIntent both wrap the stand in an inner Bundle under BUNDLE_KEY, and the
     * stand sits under VENUE_MODEL_KEY inside it. onCreate and onNewIntent unwrap it in those same
     * two steps.
     */
    private static final String VENUE_MODEL_KEY = "MobileFoodOrderingVenueItemsActivity:MobileFoodOrderingVenueModel";
    private static final String BUNDLE_KEY = "MobileFoodOrderingVenueItemsActivity:Bundle";

    /**
     * Bound to the main looper, so posted work runs on the UI thread after the current message is
     * handled.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private VenueItemsListBinding binding;

    /**
     * Replaced on every bindVenue call. Anything reading it must run after bindVenue.
     */
    private VenueItemsModel venueItemsModel;

    private RecyclerView recyclerView;

    /**
     * Unlike createIntent, this builds the stand wrapper itself, sets the reuse flags and starts
     * the activity directly.
     */
    public static void launch(Context context, Stand venueStand) {
        VenueStandItem venueModel = new VenueStandItem(venueStand);

        Intent intent = new Intent(context, MobileFoodOrderingVenueItemsActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable(VENUE_MODEL_KEY, venueModel);
        intent.putExtra(BUNDLE_KEY, bundle);

        // Bring an existing instance to the front and clear the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Shared by the data binding and by the adapter of each VenueItemsModel that bindVenue
     * creates.
     */
    private VenueItemsListener itemListener = new VenueItemsListener() {

        @Override
        public void onItemClicked(View itemView, VenueMenuItemModel item) {
            // The analytics label is the name of the stand held by the cart facade, not the
            // clicked item's own standName.
            trackItemSelection(FMDataFacade.getInstance().getCart().getStand().getName(), analytics);

            Intent intent;
            Bundle bundle;
            // The checks run in order, so an item with both variants and modifiers opens the
            // variants screen. That screen gets only the menu item uuid and shares the image and
            // name. The other two screens get the whole item and also share the price view.
            if (item.hasVariants()) {
                intent = MobileFoodOrderingVariantsActivity.createIntent(
                        MobileFoodOrderingVenueItemsActivity.this,
                        item.getMenuItemUuid()
                );
                bundle = MobileFoodOrderingUtils.makeSharedElementOptions(
                        MobileFoodOrderingVenueItemsActivity.this,
                        itemView.findViewById(R.id.item_image),
                        itemView.findViewById(R.id.item_name)
                );
            } else if (item.hasModifiers()) {
                intent = MobileFoodOrderingModifiersActivity
                        .newIntent(MobileFoodOrderingVenueItemsActivity.this, item);
                bundle = MobileFoodOrderingUtils.makeSharedElementOptions(
                        MobileFoodOrderingVenueItemsActivity.this,
                        itemView.findViewById(R.id.item_image),
                        itemView.findViewById(R.id.item_name),
                        itemView.findViewById(R.id.item_price)
                );
            } else {
                intent = MobileFoodOrderingItemViewActivity.createIntent(
                        MobileFoodOrderingVenueItemsActivity.this,
                        item
                );
                bundle = MobileFoodOrderingUtils.makeSharedElementOptions(
                        MobileFoodOrderingVenueItemsActivity.this,
                        itemView.findViewById(R.id.item_image),
                        itemView.findViewById(R.id.item_name),
                        itemView.findViewById(R.id.item_price)
                );
            }

            startActivity(intent, bundle);
        }

        @Override
        public void onActionClicked() {
            // Posting delays the restart of the postponed enter transition until the current click
            // handling has finished.
            handler.post(this::startPostponedTransition);
        }

        private void startPostponedTransition() {
            supportStartPostponedEnterTransition();
        }

        @Override
        public void onRetryRequested() {
            // A retry opens the cart view; it does not fetch the menu again.
            openCartView();
        }
    };

    /**
     * Failure path of the menu load. It clears the loading state and resumes the held transition
     * so the dialog can be seen. Dismissing the dialog, including cancelling it with back,
     * finishes the activity.
     */
    FMCallback.ErrorListener errorListener = new FMCallback.ErrorListener() {
        @Override
        public void onError(VNError error) {
            loadingState.setLoading(false);
            supportStartPostponedEnterTransition();
            AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(MobileFoodOrderingVenueItemsActivity.this);
            builder.setText(error.getDescription());
            builder.setIconRes(1);
            builder.setOnDismissListener(this::onDismissError);
            builder.setCancelable(true);
            builder.show();
        }

        private void onDismissError(DialogInterface dialog) {
            supportFinishAfterTransition();
        }
    };

    /**
     * The layout animation is scheduled before the rows are set, so the new rows animate in when
     * the list lays out.
     */
    private FMCallback.SuccessListener<Stand> standListener = new FMCallback.SuccessListener<Stand>() {
        @Override
        public void onResult(Stand success) {
            loadingState.setLoading(false);

            recyclerView.scheduleLayoutAnimation();

            venueItemsModel.setItems(buildItemList(success));
        }
    };


    /**
     * Only the first menu is used, and it is also stored on the cart manager for later screens.
     * Each minor category adds a header row followed by one row per product group. For example,
     * Drinks with two groups and Sides with one give five rows: header, item, item, header, item.
     */
    private List buildItemList(Stand success) {
        Menu menu = success.getMenus().get(0);

        // Keep the menu on the cart manager
        MobileFoodOrderingCartManager.instance.setMenu(menu);

        ArrayList<ProductCategory> categories = menu.getMinorCategories();

        List items = new LinkedList();

        for (ProductCategory category : categories) {
            items.add(new VenueItemModel(category.getCategoryName()));

            for (ProductGroup group : category.getProductGroups()) {
                items.add(new VenueMenuItemModel(success, group));
            }
        }

        return items;
    }

    /**
     * The order matters. The binding must exist before bindVenue sets the model on it, and
     * bindVenue must run before restoreOrFetchItems, which uses venueItemsModel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new ActivityInitializer().initialize();

        // Assumes the intent came from launch or createIntent; otherwise the extras or the inner
        // bundle would be missing.
        Bundle bundle = getIntent().getExtras().getBundle(BUNDLE_KEY);
        VenueStandItem venueModel = bundle.getParcelable(VENUE_MODEL_KEY);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_food_ordering_venue_items_list);

        recyclerView = binding.recyclerView;
        binding.setVenueItemsCallbacks(itemListener);
        binding.setCommonCallbacks(loadingState);

        setupToolbar(binding.toolbar);

        bindVenue(venueModel);
        restoreOrFetchItems(venueModel, savedInstanceState);

        MobileFoodOrderingUtils.trackScreenWithLabels("Mobile Food Ordering Restaurant Menu", venueModel.getStandName(), null, "Restaurant Menu", analytics);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the new stand's extras.
        setIntent(intent);

        Bundle bundle = getIntent().getExtras().getBundle(BUNDLE_KEY);
        VenueStandItem venueModel = bundle.getParcelable(VENUE_MODEL_KEY);

        bindVenue(venueModel);
        // Passing no saved state means a reused instance always reloads the menu for the new
        // stand.
        restoreOrFetchItems(venueModel, null);

        supportInvalidateOptionsMenu();
    }

    /**
     * The enter transition is always postponed here. A saved non-empty list is shown at once.
     * Otherwise the loading state is set, the header splash row is added, and the stand's menus
     * load asynchronously into standListener or errorListener.
     */
    private void restoreOrFetchItems(VenueStandItem venue, Bundle savedInstanceState) {
        ArrayList<VenueMenuItemModel> venueItems = null;
        if (savedInstanceState != null) {
            venueItems = savedInstanceState
                    .getParcelableArrayList(SAVED_VENUE_ITEMS_KEY);
        }

        supportPostponeEnterTransition();
        if (venueItems != null && venueItems.size() > 0) {
            venueItemsModel.setItems(venueItems);
        } else {
            loadingState.setLoading(true);
            venueItemsModel.refreshAdapter();
            MobileFoodOrderingCartManager.instance.loadStandMenusAsync(venue.getStandUuid(), standListener, errorListener);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // getItems returns the model's backing ArrayList, so the whole current row list is saved.
        ArrayList<VenueMenuItemModel> venueItems = (ArrayList) venueItemsModel.getItems();
        outState.putParcelableArrayList(SAVED_VENUE_ITEMS_KEY, venueItems);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCartUpdated(Cart2 cart) {
        // The cart count only toggles the model's has-items flag; the list itself is unchanged.
        venueItemsModel.setHasCartItems(getCartCount() > 0);
    }

    /**
     * Builds the same extras as launch but sets no flags and leaves starting the activity to the
     * caller.
     */
    public static Intent createIntent(Context context, VenueStandItem venueModel) {
        Intent intent = new Intent(context, MobileFoodOrderingVenueItemsActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable(VENUE_MODEL_KEY, venueModel);
        intent.putExtra(BUNDLE_KEY, bundle);

        return intent;
    }

    /**
     * Builds a fresh model each call, so a new stand never inherits the old rows. Pick-up support
     * controls the splash description and table delivery controls the footer. Both are read when
     * refreshAdapter builds the splash row.
     */
    private void bindVenue(VenueStandItem venue) {
        venueItemsModel = new VenueItemsModel(itemListener);
        venueItemsModel.setImageUrl(venue.getImageUrl());
        venueItemsModel.setVenueSubtitle(venue.getStandName());
        venueItemsModel.setShowDescription(venue.supportsPickUp());
        venueItemsModel.setShowFooter(venue.supportsTableDelivery());
        venueItemsModel.setLocationInfo(localization);

        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
        venueItemsModel.setCheckoutLabel(tridionConfig.getMfoProceedToCheckoutLabel());

        binding.setVenueItemsModel(venueItemsModel);
        binding.executePendingBindings();
    }

    /**
     * Static, so other screens can send the same event. The two event numbers match the event keys
     * placed in the context map.
     */
    public static void trackItemSelection(String venueName, AnalyticsTracker analytics) {
        Map<String, String> contextData = new HashMap<>();
        contextData.put("event183", "MFO Step 3 Menu Item Selection");
        contextData.put("event124", "Menu Item Selection Click");
        contextData.put("evar84", "Menu Item Selection Click");
        int[] events = {124, 183};
        analytics.trackAction(null, "Menu Item Selection Click", events, venueName, contextData);
    }
}
