/*
 * Shows one menu item and adds it to the cart after a location permission check. onCreate reads
 * the parcelable item from the intent, builds the item and header models, postpones the enter
 * transition and binds the layout; the transition resumes when the listener's onActionClicked
 * fires. Tapping add-to-order shows loading and disables the button. The permission outcome
 * reaches handleCartResult either directly or, after a settings screen, through onActivityResult,
 * and that method either adds the item or restores the button.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.itemview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.BaseMobileFoodOrderingActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.LocationPermissionHelper;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingUtils;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.itemview.interfaces.AddToOrderListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.itemview.models.ItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemHeaderModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueMenuItemModel;
import com.talbeza.orlandoresort.databinding.MobileFoodOrderingBinding3;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.cynetor.vnfmdata.data.cart.Cart2Entry;

public class MobileFoodOrderingItemViewActivity extends BaseMobileFoodOrderingActivity {

    /**
     * Intent extra key: written by createIntent and read back in onCreate.
     */
    private static final String EXTRA_STAND_ITEM_MODEL =
            "MobileFoodOrderingItemViewActivity:MobileFoodOrderingStandItemViewModel";

    private ItemViewModel itemModel;
    private ItemHeaderModel selectionModel;

    /**
     * Bound to the main looper so the postponed transition starts on the UI thread after the
     * current message finishes.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private void bindLayout(MobileFoodOrderingBinding3 binding) {
        binding.setItemModel(itemModel);
        binding.setCommonViewModel(loadingState);
        binding.setItemListener(itemListener);
        // Applies the bindings now rather than on the next frame, so the views hold the item
        // before the transition can start.
        binding.executePendingBindings();
    }

    private void hideLoading() {
        loadingState.setLoading(false);
    }

    private void enableActions() {
        itemModel.setEnabled(true);
    }

    private void enableActionsAfterCancel() {
        itemModel.setEnabled(true);
    }

    /**
     * allowed is the location permission outcome. When it is true, addItemToCart takes over and
     * calls back hideLoading, enableActions or enableActionsAfterCancel. When it is false, the
     * loading indicator and the button are reset here, since nothing else will reset them.
     */
    private void handleCartResult(boolean allowed) {
        if (allowed) {
            // Quantity comes from the header model, and the modifier list is empty.
            MobileFoodOrderingUtils.addItemToCart(this, itemModel.getStandName(),
                    selectionModel.getQuantity(), new Cart2Entry.ModifierCartEntry.List(),
                    this::hideLoading,
                    this::enableActions,
                    this::enableActionsAfterCancel,
                    analytics,
                    MobileFoodOrderingItemViewActivity.class.getSimpleName());
        } else {
            loadingState.setLoading(false);
            itemModel.setEnabled(true);
        }
    }

    /**
     * The item goes in as a Parcelable extra, so it must stay parcelable for onCreate to read it
     * back.
     */
    public static Intent createIntent(Context context, VenueMenuItemModel itemModel) {
        Intent intent = new Intent(context, MobileFoodOrderingItemViewActivity.class);
        intent.putExtra(EXTRA_STAND_ITEM_MODEL, itemModel);
        return intent;
    }

    private void bindStandItem(VenueMenuItemModel item) {
        itemModel = new ItemViewModel(itemListener, item);

        // Labels come from the remote config object. The header takes its description, price and
        // subtitle from the item model, and with null extra items populateItems leaves only a
        // splash row and this header.
        TridionConfig config = CartInventoryErrors.getTridionConfig();
        itemModel.setAddToOrderLabel(config.getMfoAddToOrderButtonLabel());
        itemModel.setSelectionPrompt(config.getMfoMakeASelectionLabel());

        selectionModel = new ItemHeaderModel(itemModel.getDescription(), itemModel.getPrice(),
                itemModel.getSubtitle(), localization);

        itemModel.populateItems(null, selectionModel);
    }

    private AddToOrderListener itemListener = new AddToOrderListener() {
        @Override
        public void onActionClicked() {
            // Posted rather than called inline, so the transition starts after the current binding
            // pass completes.
            handler.post(() -> {
                supportStartPostponedEnterTransition();
            });
        }

        @Override
        public void onAddToOrderClicked(View view) {
            loadingState.setLoading(true);
            // Disabled before the asynchronous permission check to block repeated taps while the
            // check is pending.
            itemModel.setEnabled(false);
            LocationPermissionHelper.checkLocationPermission(MobileFoodOrderingItemViewActivity.this, analytics,
                    locationManager, false, allowed -> {
                        handleCartResult(allowed);
                    });
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Keeps the button disabled while the helper decides whether this result came from
        // location settings; the outcome goes to the same handler as a direct check.
        itemModel.setEnabled(false);
        LocationPermissionHelper.handleSettingsResult(MobileFoodOrderingItemViewActivity.this, requestCode, resultCode, allowed -> {
            handleCartResult(allowed);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileFoodOrderingBinding3 binding = DataBindingUtil.setContentView(
                this, R.layout.activity_mobile_food_ordering_venue_item_viewer);
        binding.setItemListener(itemListener);
        setupToolbar(binding.toolbar);

        // Precondition: the activity must be launched through createIntent, otherwise
        // standItemModel is null.
        VenueMenuItemModel standItemModel = getIntent().getParcelableExtra(EXTRA_STAND_ITEM_MODEL);
        bindStandItem(standItemModel);
        // Postponed after the models exist and before binding; onActionClicked resumes it.
        supportPostponeEnterTransition();
        bindLayout(binding);

        MobileFoodOrderingUtils.trackScreenWithLabels("Menu Item", standItemModel.getStandName(),
                standItemModel.getName(), "Menu Item", analytics);
    }
}
