/*
 * Shows one menu item group from the cart's menu, lets the user check a single variant, and adds
 * that variant to the cart. The group UUID arrives as an intent extra written by createIntent.
 * onCartUpdated looks the group up once and fills the view model with a splash image, a header and
 * one row per product variant. A single VariantsListener handles selection, starting the postponed
 * enter transition, and add-to-cart. Adding shows loading, disables the screen, checks location
 * permission, and then calls MobileFoodOrderingUtils.addItemToCart. A result from a settings
 * screen re-enters the same path through onActivityResult and onLoginResult.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.BaseMobileFoodOrderingActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.LocationPermissionHelper;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingUtils;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemHeaderModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.sharedmodels.ItemSplashModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.interfaces.VariantsListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.models.MobileFoodOrderingVariantsViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.variants.models.VariantItemModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.databinding.MobileFoodOrderingVariantsBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.cynetor.vnfmdata.data.Product;
import com.cynetor.vnfmdata.data.ProductGroup;
import com.cynetor.vnfmdata.data.cart.Cart2;
import com.cynetor.vnfmdata.data.cart.Cart2Entry;

import java.util.LinkedList;

import timber.log.Timber;

/**
 * Displays information about a menu item group, and allows user to select a variant. After
 * selecting a valid variant, user is able to add the selected variant to their cart.
 */
public class MobileFoodOrderingVariantsActivity extends BaseMobileFoodOrderingActivity {
  /**
   * Intent extra key for the group UUID; createIntent writes it and findMenuItemGroup reads it.
   */
  private static final String EXTRA_MENU_ITEM_UUID = "MobileFoodOrderingVariantsActivity:Menu_Item_UUID";
  /**
   * Created in onCreate, which must run before onCartUpdated or any listener callback touches it.
   */
  private MobileFoodOrderingVariantsViewModel viewModel;
  /**
   * Bound to the layout as its viewModel; set true when an add starts and false when it completes
   * or permission fails.
   */
  private LoadingViewModel loadingState = new LoadingViewModel();
  /**
   * Bound to the main looper, so posted work runs on the UI thread after the current message
   * finishes.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Assigned only in onCartUpdated; both add-to-cart paths read its quantity, so the menu must
   * have loaded before an add.
   */
  private ItemHeaderModel headerModel;
  /**
   * One instance is passed to the view model's adapter and to the binding, so row taps and button
   * clicks both arrive here.
   */
  private VariantsListener variantsListener = new VariantsListener() {

    @Override
    public void onVariantSelected(VariantItemModel variant) {
      // Clearing every variant before checking the tapped one keeps at most one checked; tapping B
      // after A leaves A false and B true.
      viewModel.clearSelection();
      variant.setChecked(true);
      // Raises a change on the view model itself, in addition to the row-level notification that
      // setChecked sends.
      viewModel.notifyPropertyChanged(1047);
    }

    @Override
    public void onActionClicked() {
      // Posting defers the start of the transition postponed in onCreate to a later main-thread
      // pass instead of running it inside the click.
      handler.post(this::startPostponedTransition);
    }

    @Override
    public void onAddToCart() {
      // Loading is turned on and the bound screen disabled before the permission check, and they
      // stay that way until a callback resets them.
      loadingState.setLoading(true);
      viewModel.setEnabled(false);
      // handleLoginResult receives the boolean outcome of the permission check.
      LocationPermissionHelper.checkLocationPermission(
          MobileFoodOrderingVariantsActivity.this,
          analytics,
          locationManager,
          false,
          this::handleLoginResult
      );
    }

    // Same branching as the activity's onLoginResult, but wired to this listener's own completion
    // callbacks.
    private void handleLoginResult(boolean success) {
      if (success) {
        // Adds the checked variant with the header's quantity and an empty modifier list; of the
        // three callbacks, the first only hides loading and the other two only re-enable the
        // screen.
        MobileFoodOrderingUtils.addItemToCart(MobileFoodOrderingVariantsActivity.this,
            viewModel.getSelectedVariantUuid(), headerModel.getQuantity(),
            new Cart2Entry.ModifierCartEntry.List(),
            this::hideLoadingState, this::enableActionsOnCancel, this::enableActionsOnError,
            analytics, "MobileFoodOrderingVariantsActivity");
      } else {
        loadingState.setLoading(false);
        viewModel.setEnabled(true); // if the user can't log in, re-enable the screen
      }
    }

    private void enableActionsOnError() {
      viewModel.setEnabled(true);
    }

    private void enableActionsOnCancel() {
      viewModel.setEnabled(true);
    }

    private void startPostponedTransition() {
      supportStartPostponedEnterTransition();
    }

    // Leaves the screen's enabled flag untouched; only loading is cleared.
    private void hideLoadingState() {
      loadingState.setLoading(false);
    }
  };

  /**
   * Get the URL of the image to use at the top of the activity, or null if there is none.
   *
   * @param group Group of products which the image will come from.
   */
  private String firstImageUrl(ProductGroup group) {
    // Takes the first list image; for ["a", "b"] it returns "a", and for an empty list it returns
    // null.
    return group.getProductInfo().getListImageUrls().size() > 0
        ? group.getProductInfo().getListImageUrls().get(0)
        : null;
  }

  /**
   * Get the ProductGroup which we're using for this window.
   */
  private ProductGroup findMenuItemGroup(Cart2 cart) {
    // getStringExtra yields null when the extra was never set.
    String menuItemUUID = getIntent().getStringExtra(EXTRA_MENU_ITEM_UUID);
    // Double-brace initialization builds a one-element list; push places the UUID at its head, and
    // the first returned group is used.
    return cart.getMenu().getProductGroups(new LinkedList<String>() {{
      push(menuItemUUID);
    }}).get(0); // should be only one group
  }

  @Override
  protected boolean showCartIcon() {
    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Disables the screen before the settings result is handled; onLoginResult re-enables it when
    // permission is not granted.
    viewModel.setEnabled(false);
    LocationPermissionHelper.handleSettingsResult(this, requestCode, resultCode, this::onLoginResult);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Inflate View
    MobileFoodOrderingVariantsBinding binding = DataBindingUtil
        .setContentView(this, R.layout.activity_mobile_food_ordering_variants);

    // The adapter rows inside this view model report to variantsListener, because it is passed in
    // here.
    viewModel = new MobileFoodOrderingVariantsViewModel(variantsListener);

    // Bind view / view model
    binding.setVariantsModel(viewModel);
    binding.setVariantsListener(variantsListener);
    binding.setViewModel(loadingState);

    setupToolbar(binding.toolbar);
    binding.executePendingBindings(); // ensure immediate layout

    // The enter transition waits until onActionClicked posts its start.
    supportPostponeEnterTransition();
  }

  /**
   * Completion callbacks passed by onLoginResult; they mirror the listener's helpers.
   */
  private void hideLoading() {
    loadingState.setLoading(false);
  }

  private void enableActions() {
    viewModel.setEnabled(true);
  }

  private void enableActionsOnDismiss() {
    viewModel.setEnabled(true);
  }

  /**
   * Handles the outcome of the settings-screen path that starts in onActivityResult.
   */
  private void onLoginResult(boolean success) {
    if (success) {
      MobileFoodOrderingUtils.addItemToCart(MobileFoodOrderingVariantsActivity.this,
          viewModel.getSelectedVariantUuid(), headerModel.getQuantity(),
          new Cart2Entry.ModifierCartEntry.List(),
          this::hideLoading, this::enableActions, this::enableActionsOnDismiss,
          analytics, "MobileFoodOrderingVariantsActivity");
    } else {
      loadingState.setLoading(false);
      viewModel.setEnabled(true); // if the user can't log in, re-enable the screen
    }
  }

  @Override
  protected void onCartUpdated(Cart2 cart) {
    // Items are never removed here, so once the first fill has happened every later cart update
    // exits at this check.
    if (viewModel.hasItems()) {
      // If we already have items, then don't continue. Only load the menu item once.
      return;
    }

    ProductGroup group = findMenuItemGroup(cart);
    // The configuration provides the "make a selection" label shown above the variants.
    TridionConfig config = CartInventoryErrors.getTridionConfig();

    viewModel.setSelectionLabel(config.getMfoMakeASelectionLabel());

    // Setup the header items
    ItemSplashModel splash = new ItemSplashModel(firstImageUrl(group));
    // Insertion order sets list order: splash first, then header, then one row per variant.
    viewModel.addItem(splash);

    headerModel = new ItemHeaderModel(group.getProductInfo().getVariantGroupName(),
        group.getProductInfo().getDescription(), null, localization);
    viewModel.addItem(headerModel);

    for (Product product : group.getProductVariants()) {
      VariantItemModel item = new VariantItemModel(product);
      viewModel.addItem(item);
    }

    // Any exception while building analytics labels, such as from the stand or product info, is
    // only logged at debug, so the menu still shows.
    try {
      MobileFoodOrderingUtils.trackScreenWithLabels("Menu Item", cart.getStand().getName(),
          group.getProductInfo().getName(), "Menu Item", analytics);
    } catch (Exception e) {
      Timber.d("Could not generate Analytics data");
    }
  }

  /**
   * Returns an intent which can be used to start this Activity.
   *
   * @param context Context
   * @param menuItemUuid Menu Item Group UUID
   */
  public static Intent createIntent(Context context, String menuItemUuid) {
    // Pairs with findMenuItemGroup, which reads this extra back.
    Intent intent = new Intent(context, MobileFoodOrderingVariantsActivity.class);
    intent.putExtra(EXTRA_MENU_ITEM_UUID, menuItemUuid);
    return intent;
  }

}
