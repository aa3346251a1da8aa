package com.talbeza.orlandoresort.controller.userinterface.ice_tickets;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data.SkuSpecificMessageModel;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.request.AddItemRequest;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.request.AddItemRequestOrderItem;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.response.AddItemEnvelope;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Runs the add-to-cart flow: an optional sku message dialog, then a gate code dialog if one is
 * needed, then the cart request.
 */
public class IceTicketCartFragment extends NetworkFragment implements SkuSpecificMessageDialogFragment.InteractionListener, GateCodeDialogFragment.GateCodeInteractionListener {

    /**
     * Callbacks for this fragment
     */
    public interface CartInteractionListener {
        /**
         * Cart should now add
         */
        void onCartRequestStarted();

        /**
         * Cart is now added
         *
         * @param response the response
         */
        void onCartResponse(AddItemEnvelope response);

        /**
         * Cart canceled the request
         */
        void onCartCancelled();
    }

    /** Tcmid */
    private String tcmid;

    /** Gate code group */
    private String gateCodeGroup;

    /** Order Item */
    private List<AddItemRequestOrderItem> orderItems;

    private CartInteractionListener listener;

    public IceTicketCartFragment() {
        // Required empty public constructor
    }

    @Override
    public final void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);

        // Other response types are left to the super class.
        if(response instanceof AddItemEnvelope) {
            handleCartResponse((AddItemEnvelope) response);
        }
    }

    private void handleCartResponse(AddItemEnvelope response) {
        // Tag must match the one used in onResult when showing GateCodeDialogFragment.
        Fragment gateCode = getChildFragmentManager().findFragmentByTag("TAG_GATE_CODE_DIALOG");

        boolean shouldNotifyListener = true;

        // While the gate code dialog exists, it decides first. If it handled a upc error, the
        // listener is not told, so the user can retry in the dialog.
        if(gateCode != null) {
            shouldNotifyListener = !((GateCodeDialogFragment) gateCode)
                    .handleAddToCartResult(response);
        }

        if (shouldNotifyListener) {
            listener.onCartResponse(response);
        }
    }

    /**
     * Returns a new instance
     *
     * @return the instance
     */
    public static IceTicketCartFragment newInstance() {
        return new IceTicketCartFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment listener takes priority over the activity. In release builds a missing
        // listener is only logged.
        Fragment parent = getParentFragment();

        if(parent instanceof CartInteractionListener) {
            this.listener = (CartInteractionListener) parent;
        } else if(context instanceof CartInteractionListener) {
            this.listener = (CartInteractionListener) context;
        } else {
            RuntimeException runtimeException = new RuntimeException(context.toString() + " must implement " +
                    "InteractionListener");
            Timber.e(runtimeException);

            if(AppConfig.isDebug()) {
                throw runtimeException;
            }
        }
    }

    @Override
    public void onCanceled() {
        listener.onCartCancelled();
    }

    /**
     * Starts the process of adding items to the cart, prompting for gate codes or sku messaging if necessary.
     *
     * @param ticketGroup  the ticket group
     * @param tcmid        the tcmid
     * @param skus         the list of Order Items
     * @param date         the date text
     * @param selectedDate the date
     */
    public void startAddToCart(String ticketGroup, String tcmid, List<AddItemRequestOrderItem> skus, String date, Date selectedDate) {
        startAddToCartWithMessage(ticketGroup, tcmid, skus, date, selectedDate, new SkuSpecificMessageModel.SkuRulesConfig());
    }

    /**
     * Starts adding items to the cart using the given sku message rules.
     *
     * @param ticketGroup    the ticket group
     * @param tcmid          the tcmid
     * @param skus           the list of Order Items
     * @param date           the date text
     * @param selectedDate   the date
     * @param skuRulesConfig the rules to build messaging
     */
    public void startAddToCartWithMessage(String ticketGroup, String tcmid, List<AddItemRequestOrderItem> skus, String date,
                                          Date selectedDate, SkuSpecificMessageModel.SkuRulesConfig skuRulesConfig) {
        // Kept in fields because the dialogs report back through callbacks. setRetainInstance
        // keeps these across configuration changes.
        this.gateCodeGroup = ticketGroup;
        this.orderItems = skus;
        this.tcmid = tcmid;

        SkuSpecificMessageModel model = SkuSpecificMessageModel.from(date, selectedDate, skuRulesConfig);

        if (model.shouldShowSkuMessage()) {
            SkuSpecificMessageDialogFragment.newInstance(model, tcmid)
                    .show(getChildFragmentManager(), "TAG_SKU_MESSAGE_DIALOG");
        } else {
            // No sku message: continue as though the message dialog had been accepted.
            onResult(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
    }

    /** On a result from a dialog */
    @Override
    public void onResult(boolean isCanceled) {
        // A canceled sku message ends the flow here without calling onCartCancelled.
        if(!isCanceled) {
            boolean hasGateCode = false;

            if(needsGateCode()) {
                hasGateCode = true;
            }

            if (hasGateCode) {
                GateCodeDialogFragment.newInstance(orderItems, tcmid, gateCodeGroup)
                        .show(getChildFragmentManager(), "TAG_GATE_CODE_DIALOG");
            } else {
                addToCart(orderItems, null);
            }
        }
    }

    /**
     * Applies a stored gate code of the group to the order items if there is one.
     *
     * @return true if a gate code still has to be entered
     */
    private boolean needsGateCode() {
        // Has a side effect: when a stored group code applies, orderItems is replaced by the
        // stamped list. No group means no gate code is needed. A group with no stored code returns
        // null, and the dialog is shown.
        List<AddItemRequestOrderItem> result = GateCodeDialogFragment
                .applyGateCodeToItems(orderItems, gateCodeGroup != null, gateCodeGroup);

        if (result != null) {
            orderItems = result;
        }

        return result == null;
    }

    /**
     * Add method for ticket service call.
     *
     * @param orderItemList the order item list
     * @param gateCode      the gate code
     */
    private void addToCart(List<AddItemRequestOrderItem> orderItemList, String gateCode) {
        // The listener hears about the start before the request is sent.
        listener.onCartRequestStarted();

        AddItemRequest request = new AddItemRequest.Builder(this)
                .setOrderItems(orderItemList)
                .setGateCode(gateCode)
                .createRequest();

        sendRequest(request);
    }

    @Override
    public void onGateCodeSubmitted(String gateCode) {
        // Uses the items saved by startAddToCartWithMessage, with the code typed or scanned in the
        // dialog.
        addToCart(orderItems, gateCode);
    }
}
