/*
 * Shows the modifier choices for one menu item and adds the item, with its chosen modifiers, to
 * the cart. The item arrives as a parcelable intent extra, which onCreate reads to build a
 * ModifiersViewModel. The list rows are built on the first cart update that finds the adapter
 * empty, using the item's product group from the cart menu. Selection changes flow from each group
 * back through modifiersListener, which turns the add button on or off. Pressing the button checks
 * location permission and then hands the selections to MobileFoodOrderingUtils.addItemToCart.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.BaseMobileFoodOrderingActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.LocationPermissionHelper;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingUtils;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.interfaces.ModifierGroupListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.viewmodels.ModifierGroupViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.viewmodels.ModifiersViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemHeaderModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemSplashModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueMenuItemModel;
import com.talbeza.orlandoresort.databinding.ModifiersFragmentBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.cynetor.vnfmdata.data.ModifierGroup;
import com.cynetor.vnfmdata.data.ProductGroup;
import com.cynetor.vnfmdata.data.cart.Cart2;

import java.util.LinkedList;

import timber.log.Timber;

public class MobileFoodOrderingModifiersActivity extends BaseMobileFoodOrderingActivity {

    private static final String EXTRA_PREFIX = "MobileFoodOrderingModifiersActivity:";
    /**
     * Key under which newIntent stores the item and initViewModel reads it back; both sides must
     * use this same key.
     */
    private static final String EXTRA_ITEM_VIEW_MODEL = EXTRA_PREFIX + "MobileFoodOrderingStandItemViewModel";

    private ModifiersViewModel modifiersViewModel;
    /**
     * Drives the loading indicator through the binding's common view model. It is turned on when
     * add-to-order starts and off when the add finishes or validation fails.
     */
    private LoadingViewModel loadingState = new LoadingViewModel();
    /**
     * Header row built in onCartUpdated. Its quantity is read when the item is added, so it must
     * exist before the add-to-order flow reaches addItemToCart.
     */
    private ItemHeaderModel summaryViewModel;
    private VenueMenuItemModel standItem;

    /**
     * Queues work on the UI thread; used to resume the postponed enter transition after the
     * current callback has returned.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Builds the launch intent; standItem goes in as a parcelable extra, which initViewModel reads
     * back with getParcelableExtra.
     */
    public static Intent newIntent(Context context, VenueMenuItemModel standItem) {
        Intent intent = new Intent(context, MobileFoodOrderingModifiersActivity.class);
        intent.putExtra(EXTRA_ITEM_VIEW_MODEL, standItem);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModifiersFragmentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_food_ordering_modifiers);

        setupToolbar(binding.mToolbar);

        // The view model must exist before bindViews hands it to the layout.
        initViewModel();
        bindViews(binding);

        // Holds the enter transition until the listener's onActionClicked posts a resume; if that
        // callback never fires, the transition stays postponed.
        supportPostponeEnterTransition();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The button stays off while the location settings result is handled; onLoadResult or the
        // cart-add callbacks turn it back on.
        modifiersViewModel.setButtonEnabled(false);
        LocationPermissionHelper.handleSettingsResult(this, requestCode, resultCode, this::onLoadResult);
    }

    @Override
    protected boolean showCartIcon() {
        return true;
    }

    @Override
    protected void onCartUpdated(Cart2 cart) {

        // Cart updates can arrive more than once; once the adapter holds rows, later updates
        // return here so rows are not added twice.
        if(modifiersViewModel.hasItems()) {
            return;
        }

        ProductGroup group = findProductGroup(cart);
        TridionConfig config = CartInventoryErrors.getTridionConfig();

        modifiersViewModel.setMakeSelectionLabel(config.getMfoMakeASelectionLabel());
        modifiersViewModel.setAddToOrderLabel(config.getMfoAddToOrderButtonLabel());

        // Rows go into the adapter in this order: splash image, header, then one row per modifier
        // group. getFirstImageUrl gives null when the product has no list images.
        ItemSplashModel splashViewModel = new ItemSplashModel(getFirstImageUrl(group));
        modifiersViewModel.addModifierGroup(splashViewModel);

        summaryViewModel = new ItemHeaderModel(
                modifiersViewModel.getItemDescription(),
                modifiersViewModel.getItemCategory(),
                modifiersViewModel.getItemImageUrl(),
                localization);
        modifiersViewModel.addModifierGroup(summaryViewModel);

        for(ModifierGroup modifierGroup : group.getProductInfo().getModifierGroups()) {
            ModifierGroupViewModel modifierViewModel = new ModifierGroupViewModel(modifierGroup, modifiersListener);
            modifiersViewModel.addModifierGroup(modifierViewModel);
        }

        // Any exception while gathering the stand and product names for analytics is logged at
        // debug level and swallowed, leaving the built rows in place.
        try {
            MobileFoodOrderingUtils.trackScreenWithLabels("Menu Item", cart.getStand().getName(), group.getProductInfo().getName(), "Menu Item", analytics);
        }
        catch (Exception exception) {
            Timber.d("Could not generate Analytics data");
        }

    }

    private String getFirstImageUrl(ProductGroup group) {
        return group.getProductInfo().getListImageUrls().size() > 0 ? group.getProductInfo().getListImageUrls().get(0) : null;
    }

    /**
     * Asks the menu for product groups matching a one-element UUID list and takes the first
     * result; get(0) throws if the menu returns no match.
     */
    private ProductGroup findProductGroup(Cart2 cart) {

        final String menuItemUUID = standItem.getMenuItemUuid();
        // Double-brace initialisation: an anonymous LinkedList subclass whose initialiser pushes
        // the single UUID onto the head of the list.
        LinkedList<String> uuids = new LinkedList<String>() {{
            push(menuItemUUID);
        }};

        return cart.getMenu().getProductGroups(uuids).get(0);

    }

    private void initViewModel() {

        standItem = getIntent().getParcelableExtra(EXTRA_ITEM_VIEW_MODEL);
        modifiersViewModel = new ModifiersViewModel(modifiersListener, standItem);

    }

    private void bindViews(ModifiersFragmentBinding binding) {
        binding.setModifiersViewModel(modifiersViewModel);
        binding.setModifiersInteraction(modifiersListener);
        binding.setCommonViewModel(loadingState);
        binding.executePendingBindings();
    }

    /**
     * Shared by the screen's adapter, the binding and every ModifierGroupViewModel built in
     * onCartUpdated, so group validity changes and button clicks all land here.
     */
    private ModifierGroupListener modifiersListener = new ModifierGroupListener() {

        @Override
        public void onActionClicked() {
            // Posting defers the resume until the current callback has returned on the main
            // thread.
            mainHandler.post(this::resumeEnterTransition);
        }

        @Override
        public void onSelectionValid() {
            // One group turning valid is not enough: the button turns on only if every group row
            // in the adapter reports valid.
            if(modifiersViewModel.areSelectionsValid()) {
                modifiersViewModel.setButtonEnabled(true);
            }
        }

        @Override
        public void onSelectionInvalid() {
            modifiersViewModel.setButtonEnabled(false);
        }

        @Override
        public void onAddToOrderClicked() {
            // Loading is shown and the button disabled before the permission check, so the button
            // cannot be pressed again while the check runs.
            loadingState.setLoading(true);
            modifiersViewModel.setButtonEnabled(false);
            LocationPermissionHelper.checkLocationPermission(MobileFoodOrderingModifiersActivity.this,
                    analytics, locationManager, false, this::onModifierValidated);
        }

        private void resumeEnterTransition() {
            supportStartPostponedEnterTransition();
        }

        private void hideLoadingIndicator() {
            loadingState.setLoading(false);
        }

        private void enableAddButtonOnDismiss() {
            modifiersViewModel.setButtonEnabled(true);
        }

        private void enableAddButtonOnCancel() {
            modifiersViewModel.setButtonEnabled(true);
        }

        // Receives the permission check result. On success, the cart add gets callbacks that hide
        // the loading indicator and re-enable the button; on failure, both are reset here.
        private void onModifierValidated(boolean valid) {

            if(valid) {
                MobileFoodOrderingUtils.addItemToCart(MobileFoodOrderingModifiersActivity.this,
                        modifiersViewModel.getStandName(), summaryViewModel.getQuantity(), modifiersViewModel.getSelectedModifiers(),
                        this::hideLoadingIndicator, this::enableAddButtonOnDismiss, this::enableAddButtonOnCancel, analytics, MobileFoodOrderingModifiersActivity.class.getSimpleName());
            }
            else {
                loadingState.setLoading(false);
                modifiersViewModel.setButtonEnabled(true);
            }


        }

    };

    /**
     * Same flow as the listener's onModifierValidated, reached from onActivityResult after the
     * location settings screen returns.
     */
    private void onLoadResult(boolean valid) {

        if(valid) {
            MobileFoodOrderingUtils.addItemToCart(
                    this,
                    modifiersViewModel.getStandName(),
                    summaryViewModel.getQuantity(),
                    modifiersViewModel.getSelectedModifiers(),
                    this::hideLoading,
                    this::enableAddButton,
                    this::enableAddButtonOnRetry,
                    analytics,
                    MobileFoodOrderingModifiersActivity.class.getSimpleName());
        }
        else {
            loadingState.setLoading(false);
            modifiersViewModel.setButtonEnabled(true);
        }

    }

    private void hideLoading() {
        loadingState.setLoading(false);
    }

    private void enableAddButton() {
        modifiersViewModel.setButtonEnabled(true);
    }

    private void enableAddButtonOnRetry() {
        modifiersViewModel.setButtonEnabled(true);
    }

}
