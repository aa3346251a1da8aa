/*
 * Shows ticket groups for one shop item type and runs the add-to-cart flow. On first view creation
 * it builds a ShoppingListViewModel, requests the ticket order, tracks a page view and opens the
 * filter dialog. That dialog's result supplies cards and a service identifier; content ids are
 * then requested, and the list is rebuilt when they return. Row actions reach the shared
 * callbacks, which either forward navigation to the parent ShoppingEventListener or hand order
 * items to the child IceTicketCartFragment. That child reports back through the
 * CartInteractionListener methods, and a successful add triggers a ticket order refresh that
 * handleNetworkResponse routes.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppinglist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.GateCodeDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.IceTicketCartFragment;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.TicketFilterDialog;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.TicketFilterState;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingAnalyticsTracker;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingEventListener;
import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupViewModel;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.databinding.FragmentShoppingListBinding;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.request.AddItemRequestOrderItem;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.response.AddItemEnvelope;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.response.AddItemResponse;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.request.TicketOrderRequest;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.TicketGroupOrder;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.TicketOrderResponse;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasProduct;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCard;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCardItem;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCardOffer;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceGroup;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceMessage;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.request.TridionIdsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.response.TridionResultsResponse;
import com.talbeza.orlandoresort.network.parkservices.domain.offers.request.OfferRequest;
import com.talbeza.orlandoresort.utils.ActivityInitializer;
import com.solranex.analytics.constants.AnalyticsVariable;
import com.solranex.globaldesign.style.TypeWeight;
import com.solranex.globaldesign.style.TypefaceLoader;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.response.ApiResponse;

import org.parceler.Parcels;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shows the ticket products that can be added to the cart.
 */
public class ShoppingListFragment extends NetworkFragment implements IceTicketCartFragment.CartInteractionListener {

    /**
     * Copied from the filter state's calendar each time a group offer is chosen, and null until
     * then.
     */
    private Date selectedDate;
    /**
     * Read from the arguments in onCreate through getShopItemTypeArg, so it is 0 to 4. It decides
     * which TicketFilterState date feeds the add-to-cart request: 0 uses the default date, 1 uses
     * the express date, and other values use none.
     */
    private int shopItemType;
    /**
     * Headless child fragment that onCreate looks up under TAG_ADD_TO_CART_CONTROLLER before
     * creating it, so a recreated fragment reuses the existing child instead of adding a second
     * one.
     */
    private IceTicketCartFragment addToCartController;
    /**
     * Built in onCreate when saved cards are restored, otherwise in onCreateView. A null value in
     * onCreateView is what triggers the initial ticket request, page view and filter dialog.
     */
    private ShoppingListViewModel viewModel;
    private ShoppingEventListener listener;

    /**
     * Bound to the layout as its common callback; updateLoadingState pushes the combined loading
     * flag into it.
     */
    private LoadingViewModel loadingState;

    /**
     * Set when a cart add is confirmed and cleared by the next ticket order response, so only that
     * response is tracked as an add-to-cart offer. It is also saved and restored across
     * recreation.
     */
    private boolean isAddingToCart;
    /**
     * Reflects only the child cart controller's request, as reported through onCartRequestStarted,
     * onCartCancelled and onCartResponse. It is kept separate from this fragment's own network
     * calls.
     */
    private boolean isLoading;

    // cart items for placing ticket
    private Pair<String, String> cartItems;

    /**
     * One instance is shared by the view model, its item adapter and the layout binding, so every
     * row and screen action lands here.
     */
    private ShoppingListListener callbacks = new ShoppingListListener() {
        @Override
        public void onGroupOfferSelected(ShoppingListCommerceGroupViewModel group, CommerceCardOffer offer) {
            if (group != null) {
                List<AddItemRequestOrderItem> items = group.getOrderItems();
                Map<String, String> qtyMap = new HashMap<>();

                // Both branches fill the same map from part number to quantity. The express
                // branch, taken when the service identifier contains EXPRESS or 1 ignoring case,
                // also overwrites every item's order date with ActivityInitializer's start date
                // for the view model's shop item type. With no service identifier the map stays
                // empty, so buildCartItems below records no items.
                if (viewModel.getServiceIdentifier() != null) {
                    if (viewModel.getServiceIdentifier().toUpperCase(Locale.US).contains("EXPRESS") ||
                            viewModel.getServiceIdentifier().toUpperCase(Locale.US).contains("1")) {
                        Date expressStartDate = new ActivityInitializer().getStartDate(viewModel.getShopItemType());
                        for (AddItemRequestOrderItem item : items) {
                            item.setOrderDate(expressStartDate);
                            qtyMap.put(item.getPartNumber(), String.valueOf(item.getQuantity()));
                        }
                    } else {
                        //add all items in the group to quantity map in preparation
                        for (AddItemRequestOrderItem item : items) {
                            qtyMap.put(item.getPartNumber(), String.valueOf(item.getQuantity()));
                        }
                    }
                }

                // The offer request is sent on its own; the cart add below does not wait for it.
                if (offer != null) {
                    requestOffer(offer);
                }

                String gateCard = null;
                String gateDetailId = null;

                String ticketCard = null;

                // Gate code and gate detail id stay null when no order item matches a gate code
                // card item among the view model's cards.
                CommerceCardItem gateCardItem = GateCodeDialogFragment.findGateCodeCardItem(items, viewModel.cards);
                if (gateCardItem != null) {
                    gateCard = gateCardItem.getCodeGroup();
                    gateDetailId = gateCardItem.getIdForTridion();
                }

                // use the adult ticket's detail id
                CommerceGroup commerceGroup = group.getCommerceGroup();
                // The ticket detail id comes from the group's adult item. cartItems is rebuilt
                // only when the group has a commerce group, and the ticket card stays null without
                // a group or an adult item.
                if (commerceGroup != null) {
                    CommerceCardItem ticketDetailItem = commerceGroup.getAdultItem();

                    // Build cart items from the group's card items
                    buildCartItems(commerceGroup.getCardItems(), qtyMap);

                    if (ticketDetailItem != null) {
                        ticketCard = ticketDetailItem.getDetailIdForTridion();
                    }
                }

                // selected date for the add to cart request
                Calendar startCalendar = null;
                // Only shop item types 0 and 1 carry a filter date. For any other type, or a null
                // calendar, startDate stays null and selectedDate keeps its earlier value.
                if (shopItemType == 0) {
                    startCalendar = TicketFilterState.getInstance().getDefaultSelectedDate();
                } else if (shopItemType == 1) {
                    startCalendar = TicketFilterState.getInstance().getExpressSelectedDate();
                }
                Date startDate = null;
                if (startCalendar != null) {
                    selectedDate = startCalendar.getTime();
                    startDate = selectedDate;
                }

                // The child controller takes over from here and reports its progress through
                // onCartRequestStarted, onCartCancelled and onCartResponse.
                addToCartController.startAddToCart(gateCard, gateDetailId,
                        items, ticketCard, startDate);
            }
        }

        @Override
        public void onCommerceGroupSelected(CommerceGroup commerceGroup) {
            // Null groups are ignored; otherwise navigation to the group is left to the parent
            // listener.
            if (commerceGroup != null) {
                if (listener != null) {
                    listener.onTicketGroupSelected(commerceGroup);
                }
            }
        }

        @Override
        public void onCloseRequested() {
            if (listener != null) {
                listener.onContinue();
            }
        }

        // Group details use the same path as selecting the group's commerce group directly.
        @Override
        public void onGroupDetailsRequested(ShoppingListCommerceGroupViewModel group) {
            if (group != null) {
                onCommerceGroupSelected(group.getCommerceGroup());
            }
        }

        // The filter's date and location are passed unchanged to the parent listener.
        @Override
        public void onFilterApplied(String filterDate, String locationCode) {
            if (listener != null) {
                listener.onCategoryChanged(filterDate, locationCode);
            }
        }

        @Override
        public void onAddToCartRequested() {
            if (listener != null) {
                listener.onCheckout();
            }
        }

        @Override
        public void onFilterRequested() {
            showFilterDialog(false);
        }

        // Retry navigates back through the parent listener rather than repeating any request here.
        @Override
        public void onRetryRequested() {
            if (listener != null) {
                listener.onBack();
            }
        }

        // Reopens the filter dialog with its analytics turned off, and records the reload click
        // separately.
        @Override
        public void onReloadRequested() {
            showFilterDialog(false);

            trackReloadError();
        }

        // A group with a variable-calendar item gets its mdvp product list and goes to the options
        // path. Every other group goes straight to personalization with a single extras product
        // built from the group.
        @Override
        public void onGroupActionRequested(ShoppingListCommerceGroupViewModel group) {
            if (group == null || group.getCommerceGroup() == null) {
                timber.log.Timber.d("onSelectClicked: group is null");
            } else {
                List<PersonalizationExtrasProduct> mdvpProducts = null;
                CommerceGroup commerceGroup = group.getCommerceGroup();
                boolean isMdvpItem = CommerceAttributes.hasVariableCalendarItem(commerceGroup);
                if (isMdvpItem) {
                    mdvpProducts = PersonalizationExtrasProduct.getMdvpProducts(ShoppingListFragment.this.requireActivity(), commerceGroup);
                }
                PersonalizationExtrasProduct extrasProduct = PersonalizationExtrasProduct.fromCommerceGroup(commerceGroup);
                if (isMdvpItem) {
                    listener.onPersonalizationOptions(mdvpProducts, extrasProduct);
                } else {
                    listener.onPersonalizationSelected(extrasProduct);
                }
            }
        }
    };

    /**
     * Flattens the group's card items that appear in the quantity map into two semicolon-delimited
     * strings stored in cartItems. The first string lists part numbers. The second starts with the
     * lowercased item type of the first matched item, or an empty field, then adds part number,
     * quantity and list price for each item. Example: A (type Adult, qty 2) and B (qty 1) give
     * ("A;B;", "adult;A;2;priceA;B;1;priceB;"). Null items and items missing from the map are
     * skipped.
     */
    private void buildCartItems(List<CommerceCardItem> tickets, Map<String, String> quantities) {
        StringBuilder quantityBuilder = new StringBuilder();
        StringBuilder itemBuilder = new StringBuilder();
        for (CommerceCardItem item : tickets) {
            if (item == null) { continue; }
            String partNumber = item.getPartNumber();
            if (quantities.containsKey(partNumber)) {
                itemBuilder.append(partNumber + ";");
                String quantityDescriptor = CommerceAttributes.getItemType(item.getAttributeMap());

                // The builder is empty only before the first matched item, so the type prefix is
                // written exactly once.
                if (quantityBuilder.length() < 1) {
                    quantityBuilder.append(TextUtils.isEmpty(quantityDescriptor) ? ";" :
                            quantityDescriptor.toLowerCase() + ";");
                }
                quantityBuilder.append(partNumber + ";" +
                        quantities.get(partNumber) + ";" +
                        item.getPricingAndInventory().getListPrice() + ";");
            }
        }
        cartItems = new Pair<>(itemBuilder.toString(), quantityBuilder.toString());
    }

    /**
     * Accepts only the values 1 through 4 from the arguments. A missing bundle, a missing key
     * (getInt then returns 0) or any other value all yield 0.
     */
    private int getShopItemTypeArg() {
        Bundle args = getArguments();
        int shopItemType = 0;
        if (args != null) {
            int argType = args.getInt("KEY_ARG_SHOP_ITEM_TYPE");
            if (argType == 1 ||
                    argType == 2 ||
                    argType == 3 ||
                    argType == 4) {
                shopItemType = args.getInt("KEY_ARG_SHOP_ITEM_TYPE");
            }
        }
        return shopItemType;
    }

    /**
     * Shows the confirmation, then sets isAddingToCart before refreshing the ticket order, so
     * handleTicketsResponse tracks that response as an add-to-cart offer.
     */
    private void showAddToCartConfirmation() {
        new AlertDialogFragment.Builder(getContext())
                .setText(CartInventoryErrors.getTridionConfig().getTicketingConfirmationText())
                .setIconRes(2)
                .setCancelable(true)
                .setBold(true)
                .show();

        isAddingToCart = true;

        requestTickets();
    }

    /**
     * On success it tracks analytics, but only while a cart add is pending, and shows the order's
     * first message if there is one. On failure it tracks the configured generic error. The adding
     * flag is cleared in both cases.
     */
    private void handleTicketsResponse(TicketOrderResponse ticketsResponse) {
        if (ticketsResponse.isHttpStatusCodeSuccess()) {
            if (isAddingToCart) {
                ShoppingAnalyticsTracker.trackAddToCartOffer(ticketsResponse, viewModel.getSubtitle(), analyticsTracker);
            }
            TicketGroupOrder order = ticketsResponse.getOrder();
            if (order != null) {
                List<CommerceMessage> messages = order.getMessages();
                if (messages != null && !messages.isEmpty()) {
                    // Only the first message is shown, even when the order carries several.
                    CommerceMessage message = messages.get(0);

                    new AlertDialogFragment.Builder(getContext())
                            .setText(message.getMessage())
                            .setIconRes(1)
                            .setCancelable(true)
                            .show();
                }
            }
        } else {
            // A failed status is only tracked here; no dialog is shown for it.
            String errorMessage = CartInventoryErrors.getTridionConfig().getEr71();
            trackError(errorMessage);
        }

        isAddingToCart = false;
    }

    /**
     * Only rebuilds the list; the response object is not read here.
     */
    private void handleTridionResponse(TridionResultsResponse resultsResponse) {
        viewModel.rebuildItems();
    }

    /**
     * Uses the same key that getShopItemTypeArg reads, so any type outside 1 through 4 becomes 0
     * once it is read back.
     */
    public static ShoppingListFragment newInstance(int shopItemType) {
        ShoppingListFragment fragment = new ShoppingListFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_ARG_SHOP_ITEM_TYPE", shopItemType);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Queued through NetworkUtils rather than this fragment's sendRequest, carrying the offer's
     * code and treatment code.
     */
    private void requestOffer(CommerceCardOffer offer) {
        OfferRequest offerRequest = new OfferRequest.Builder(null)
                .setSource(1)
                .setOffer(offer.getCode(), offer.getTreatmentCode())
                .build();

        NetworkUtils.addRequests(getContext(), offerRequest);
    }

    /**
     * The loading state is refreshed right after sending, and handleNetworkResponse refreshes it
     * again when the response arrives.
     */
    private void requestTickets() {
        sendRequest((new TicketOrderRequest.Builder(this)).build());
        updateLoadingState();
    }

    /**
     * Requests content for every id collected from the current cards; handleTridionResponse then
     * rebuilds the list.
     */
    private void requestTridionConfig() {
        sendRequest(new TridionIdsRequest.TridionIdsRequestBuilder(this)
                .setIds(viewModel.collectTridionIds()).build());
        updateLoadingState();
    }

    /**
     * Does nothing when the fragment has no context, because the dialog builder needs one.
     */
    private void showErrorToast(String errorMessage) {
        Context context = getContext();
        if (context != null) {
            new AlertDialogFragment.Builder(context)
                    .setText(errorMessage)
                    .setIconRes(1)
                    .setCancelable(true)
                    .show();
        }
    }

    /**
     * The dialog is targeted at this fragment with request code 101, which onActivityResult
     * checks. fireAnalytics is handed to the dialog, and onActivityResult reads a matching flag
     * from the result, defaulting to true.
     */
    private void showFilterDialog(boolean fireAnalytics) {
        TicketFilterDialog filterDialog = TicketFilterDialog.newInstance(viewModel.getShopItemType(), fireAnalytics);
        filterDialog.setTargetFragment(ShoppingListFragment.this, 101);
        filterDialog.show(getParentFragmentManager(), "TAG_SHOPPING_FILTER_DIALOG");
    }

    /**
     * Shows loading while the child cart controller is busy or this fragment reports a call in
     * progress.
     */
    private void updateLoadingState() {
        loadingState.setLoading(isLoading || isCallInProgress());
    }

    /**
     * Sent only when the filter dialog's result asks for analytics.
     */
    private void trackBrowseSelection() {
        Map<String, String> contextData = new HashMap<>();
        String adobeEvents = "event2, event5";
        contextData.put("&&events", adobeEvents);
        analyticsTracker.trackPageView(
                "Sales",
                "Tickets",
                "App Tickets Store",
                "Ticket Details",
                null,
                null,
                null,
                null,
                contextData,
                true, null);
    }

    private void trackReloadError() {
        // Tracks the click on the error reload button
        HashMap<String, String> contextData = new HashMap<String, String>();
        contextData.put(AnalyticsVariable.USER_PAGE_NAME.getStringVal(), "Error loading tickets");
        contextData.put("event_name", "Reload Error button");
        analyticsTracker.trackAction(null, "Reload Error button", new int[]{100}, null, contextData);
    }

    /**
     * Tracks an error event.
     *
     * @param errorDescription the string value for the error.
     */
    public void trackError(String errorDescription) {
        // The error description field always holds the configured generic error text, while
        // errorDescription becomes the tracked action name.
        Map<String, String> contextData = new HashMap<String, String>();
        contextData.put("user_error_type", "Page");
        String er71Message = CartInventoryErrors.getTridionConfig().getEr71();
        contextData.put("user_error_descr", er71Message);

        analyticsTracker.trackAction(null, errorDescription, new int[]{61}, null, contextData);
    }

    /**
     * Called from onCreateView only on a first display, next to the initial ticket request.
     */
    public void trackPageView() {
        String callingFragment = "Product Selection";
        String events = "event2, event5, event38";
        Map<String, String> contextData = ShoppingAnalyticsTracker.buildPurchaseParams(false, events, callingFragment);
        analyticsTracker.trackPageView(
                "AppTickets.UO",
                null,
                "App Tickets Store",
                "Browse Tickets",
                "Parks/Resorts",
                null,
                null,
                null,
                contextData, true, null);
    }

    /**
     * Received when a cart request begins and can be used to show a loading indicator.
     */
    @Override
    public void onCartRequestStarted() {
        isLoading = true;
        updateLoadingState();
    }

    @Override
    public void onCartCancelled() {
        isLoading = false;
        updateLoadingState();
    }

    /**
     * Called when the response has arrived.
     *
     * @param addItemEnvelope the response from the server
     */
    @Override
    public void onCartResponse(AddItemEnvelope addItemEnvelope) {
        // The cart flag is cleared first. A network error response shows its mapped message only
        // if it is non-empty. A successful status moves on to the confirmation and a ticket
        // refresh. Any other status shows the configured generic error.
        isLoading = false;

        AddItemResponse errorResponse = addItemEnvelope.getNetworkErrorResponse();
        String errorMessage;
        if (errorResponse != null) {
            errorMessage = CartInventoryErrors.getCartErrorMessage(errorResponse, false);

            if (!TextUtils.isEmpty(errorMessage)) {
                showErrorToast(errorMessage);
            }
        } else {
            if (addItemEnvelope.isHttpStatusCodeSuccess()) {
                showAddToCartConfirmation();
            } else {
                errorMessage = CartInventoryErrors.getTridionConfig().getEr71();
                showErrorToast(errorMessage);
            }
        }

        updateLoadingState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with a non-empty card list and a service identifier replaces the cards. A
        // cancelled dialog just rebuilds from the cards already held.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    Bundle args = data.getExtras();
                    // The cards arrive wrapped with Parceler and are unwrapped into a list again.
                    List<CommerceCard> commerceCards = (List<CommerceCard>) Parcels.unwrap(args.getParcelable("KEY_ARG_CARDS"));
                    String serviceIdentifier = args.getString("KEY_ARG_SERVICE_IDENTIFIER");
                    boolean fireAnalytics = args.getBoolean("KEY_ARG_FIRE_ANALYTICS", true);

                    if (commerceCards != null && !commerceCards.isEmpty() && serviceIdentifier != null) {
                        if (fireAnalytics) {
                            trackBrowseSelection();
                        }

                        // setCards refreshes the subtitle only; the rows are rebuilt once the
                        // content-id response comes back.
                        viewModel.setCards(commerceCards, serviceIdentifier);
                        requestTridionConfig();
                    } else {
                        timber.log.Timber.d("Error applying filter cards: [" + commerceCards + "] service identifier [" + serviceIdentifier + "]");
                    }
                } else {
                    timber.log.Timber.d("Error applying filter");
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // nothing to fetch
                timber.log.Timber.d("Filter selection cancelled");
                viewModel.rebuildItems();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parent = getParentFragment();
        if (parent instanceof ShoppingEventListener) {
            listener = (ShoppingEventListener) parent;
        } else if (context instanceof ShoppingEventListener) {
            listener = (ShoppingEventListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopItemType = getShopItemTypeArg();

        addToCartController = (IceTicketCartFragment) getChildFragmentManager().findFragmentByTag("TAG_ADD_TO_CART_CONTROLLER");
        if (addToCartController == null) {
            // Create and add controller for adding to the cart
            addToCartController = IceTicketCartFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(addToCartController, "TAG_ADD_TO_CART_CONTROLLER").commit();
        }

        // Restoring needs both keys. The view model built here makes onCreateView skip the initial
        // requests and the filter dialog.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("KEY_STATE_SHOPPING_LIST_FRAGMENT_COMMERCE_CARDS")
                    && savedInstanceState.containsKey("KEY_STATE_SHOPPING_LIST_FRAGMENT_SERVICE_IDENTIFIER")) {
                String serviceIdentifier = savedInstanceState.getString("KEY_STATE_SHOPPING_LIST_FRAGMENT_SERVICE_IDENTIFIER");
                List<CommerceCard> cards = Parcels.unwrap(savedInstanceState.getParcelable("KEY_STATE_SHOPPING_LIST_FRAGMENT_COMMERCE_CARDS"));
                viewModel = new ShoppingListViewModel(getShopItemTypeArg(), TypefaceLoader.INSTANCE.createTypeface(requireActivity(), TypeWeight.TYPE_WEIGHT_3, 0), callbacks);
                viewModel.setCards(cards, serviceIdentifier);
                viewModel.rebuildItems();
            }

            // The adding-to-cart flag is restored even when the card keys are absent.
            isAddingToCart = savedInstanceState.getBoolean("KEY_STATE_IS_ADDING_TO_CART", false);
        }

        // Created after any restore, so it already exists when onCreateView binds it and updates
        // it.
        loadingState = new LoadingViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This block runs only while no view model exists, so showing this fragment's view again
        // with its view model kept does not repeat the requests.
        if (viewModel == null) {
            int shopItemType = getShopItemTypeArg();

            viewModel = new ShoppingListViewModel(shopItemType, TypefaceLoader.INSTANCE.createTypeface(requireActivity(), TypeWeight.TYPE_WEIGHT_3, 0), callbacks);

            requestTickets();
            trackPageView();
            showFilterDialog(true);
        }

        FragmentShoppingListBinding binding = FragmentShoppingListBinding.inflate(inflater, container, false);
        binding.setListViewModel(viewModel);
        binding.setItemCallback(callbacks);
        binding.setCommonCallback(loadingState);

        updateLoadingState();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only this reference is dropped; the child fragment itself belongs to the child fragment
        // manager.
        if (addToCartController != null) {
            addToCartController = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so that callbacks after detach do not reach the old parent.
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the cards and service identifier under the two keys that onCreate requires
        // together, plus the adding-to-cart flag.
        outState.putParcelable("KEY_STATE_SHOPPING_LIST_FRAGMENT_COMMERCE_CARDS", Parcels.wrap(viewModel.getCards()));
        outState.putString("KEY_STATE_SHOPPING_LIST_FRAGMENT_SERVICE_IDENTIFIER", viewModel.getServiceIdentifier());
        outState.putBoolean("KEY_STATE_IS_ADDING_TO_CART", isAddingToCart);
    }

    @Override
    public void handleNetworkResponse(ApiResponse response) {
        // Other response types are left to the base class, and the loading state is refreshed
        // after every response.
        super.handleNetworkResponse(response);

        if (response instanceof TicketOrderResponse) {
            handleTicketsResponse((TicketOrderResponse) response);
        } else if (response instanceof TridionResultsResponse) {
            handleTridionResponse((TridionResultsResponse) response);
        }

        updateLoadingState();
    }
}
