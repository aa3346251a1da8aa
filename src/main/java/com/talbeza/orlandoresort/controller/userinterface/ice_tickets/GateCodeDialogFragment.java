/*
 * Asks the user for a gate code, typed into the bound view or scanned through the ZXing
 * integrator, and hands it to the host listener, which sends the add-to-cart request. loadingState
 * tracks whether a submission is outstanding: submit moves it from LOADING_START_ADD to
 * LOADING_END_ADD and shows loading, and handleAddToCartResult, called by the host when the
 * response arrives, either saves the code for its group, shows a code error and re-enables submit,
 * or dismisses. The static helpers let the host apply a stored group code without the dialog and
 * match order items to catalog data by part number.
 */
package com.talbeza.orlandoresort.controller.userinterface.ice_tickets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.controller.userinterface.global.UiUtils;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data.GateCodeViewModel;
import com.talbeza.orlandoresort.databinding.GateCodeBinding;
import com.talbeza.orlandoresort.model.state.commerce.GateCodeState;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.request.AddItemRequestOrderItem;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.response.AddItemEnvelope;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.response.AddItemResponse;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasResultSku;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCard;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceCardItem;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.CommerceGroup;

import org.parceler.Parcels;

import java.util.List;

import timber.log.Timber;

public class GateCodeDialogFragment extends AppCompatDialogFragment {

    /** Key to get order item list arg */
    private static final String KEY_ARG_ORDER_ITEM_LIST = "KEY_ARG_ORDER_ITEM_LIST";

    /** Key to get tcmid arg */
    private static final String KEY_ARG_TCMID = "KEY_ARG_TCMID";

    /** Key to get gate code group arg */
    private static final String KEY_ARG_GATE_CODE_GROUP = "KEY_ARG_GATE_CODE_GROUP";

    /** Key to save state of view model */
    private static final String KEY_STATE_GATE_CODE_DIALOG_FRAGMENT_VIEW_MODEL = "KEY_STATE_GATE_CODE_DIALOG_FRAGMENT_VIEW_MODEL";

    /**
     * START means idle and accepting submit with loading hidden; END means a code has been sent
     * and loading is shown. toggleSubmit switches between them.
     */
    private static final int LOADING_START_ADD = 0;
    private static final int LOADING_END_ADD = 1;

    /** Binding */
    private GateCodeBinding binding;

    /** View model */
    private GateCodeViewModel viewModel;

    /** Interaction listener */
    private GateCodeInteractionListener listener;

    private int loadingState;

    /**
     * Callbacks wired through the binding; the editor action part lets the keyboard's action key
     * submit.
     */
    public interface GateCodeActionListener extends TextView.OnEditorActionListener {
        void onCancelClicked();

        void onScanClicked();

        void onSubmitClicked();
    }

    /**
     * Implemented by the parent fragment or the activity, and looked up in onAttach.
     */
    interface GateCodeInteractionListener {
        void onGateCodeSubmitted(String code);

        void onCanceled();
    }

    public GateCodeDialogFragment() {
        // Required empty public constructor
    }

    /**
     * In onCancelClicked, dismiss() does not trigger onCancel, so the host hears of the cancel
     * once, from there.
     */
    private GateCodeActionListener actionListener = new GateCodeActionListener() {
        @Override
        public void onCancelClicked() {
            dismiss();
            listener.onCanceled();
        }

        @Override
        public void onScanClicked() {
            // Started from this fragment so the scan result comes back to onActivityResult below;
            // unlocked orientation lets the scanner rotate.
            IntentIntegrator.forSupportFragment(GateCodeDialogFragment.this).setOrientationLocked(false).initiateScan();
        }

        @Override
        public void onSubmitClicked() {
            // Ignored while a submission is outstanding or the code is empty, so a double tap
            // sends only one request.
            if (loadingState == LOADING_START_ADD && !TextUtils.isEmpty(viewModel.getGateCodeModel().getUpcCode())) {
                toggleSubmit();
            }
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // IME_NULL covers Enter from a hardware keyboard. These actions are consumed even when
            // nothing is submitted, and the keyboard is closed explicitly only after a submit.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {

                if (loadingState == LOADING_START_ADD && !TextUtils.isEmpty(viewModel.getGateCodeModel().getUpcCode())) {
                    toggleSubmit();
                    UiUtils.closeKeyboard(v);
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Returns dialog fragment
     *
     * @param orderItem the order item
     * @param tcmid     the tcmid
     * @param gateCode  the group code
     * @return the instance of the fragment
     */
    public static GateCodeDialogFragment newInstance(List<AddItemRequestOrderItem> orderItem, String tcmid, String gateCode) {
        // The order item list is wrapped with Parceler so it can travel in the arguments bundle;
        // onCreateDialog unwraps it.
        GateCodeDialogFragment fragment = new GateCodeDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ARG_ORDER_ITEM_LIST, Parcels.wrap(orderItem));
        args.putString(KEY_ARG_TCMID, tcmid);
        args.putString(KEY_ARG_GATE_CODE_GROUP, gateCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * From START, moves to END and sends the current code to the host; from END, returns to START
     * after a handled error. Either way the loading indicator is updated to match.
     */
    private void toggleSubmit() {
        switch (loadingState) {
            case LOADING_START_ADD:
                loadingState = LOADING_END_ADD;
                listener.onGateCodeSubmitted(viewModel.getGateCodeModel().getUpcCode());
                break;
            case LOADING_END_ADD:
                loadingState = LOADING_START_ADD;
                break;
        }

        updateLoading();
    }

    /**
     * Three outcomes: without a group the list is returned unchanged; with a group and a stored
     * code, each non-null item gets that code and the same list object is returned; with a group
     * but no stored code, null is returned, which the cart fragment treats as needing the dialog.
     * Example: group set, stored code present, two items: both items are changed in place and the
     * input list comes back.
     */
    public static List<AddItemRequestOrderItem> applyGateCodeToItems(List<AddItemRequestOrderItem> orderItems, boolean hasGateCodeGroup,
                                                                     String gateCodeGroup) {
        if (hasGateCodeGroup) {
            // Add checks for group specific gate codes
            String result = GateCodeState.getGateCode(gateCodeGroup);

            if (result != null) {
                for (AddItemRequestOrderItem item : orderItems) {
                    if (item != null) {
                        item.setGateCodeAttribute(result);
                    }
                }

                return orderItems;
            }
        } else {
            return orderItems;
        }

        return null;
    }

    private void updateLoading() {
        // Loading is shown for any state other than START.
        viewModel.setShowLoading(loadingState != LOADING_START_ADD);
    }

    /**
     * Returns the first catalog item whose part number equals an order item's and that requires a
     * gate code, trying order items in list order, then cards, groups and items; a catalog item
     * without a part number never matches. Returns null when nothing qualifies.
     */
    public static CommerceCardItem findGateCodeCardItem(List<AddItemRequestOrderItem> upcCodeList, List<CommerceCard> commerceCardList) {
        for (AddItemRequestOrderItem orderItem : upcCodeList) {
            for (CommerceCard commerceCard : commerceCardList) {
                List<CommerceGroup> commerceGroupList = commerceCard.getGroups();

                for (CommerceGroup commerceGroup : commerceGroupList) {
                    for (CommerceCardItem commerceCardItem : commerceGroup.getCardItems()) {
                        String orderItemPartNumber = orderItem.getPartNumber();
                        String commerceCardPartNumber = commerceCardItem.getPartNumber();

                        if (commerceCardPartNumber != null && commerceCardPartNumber.equals(orderItemPartNumber)) {
                            if (commerceCardItem.isGateCodeRequired()) {
                                return commerceCardItem;
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns the first non-null extras SKU whose part number equals an order item's, checking
     * order items in list order; null when none match.
     */
    public static PersonalizationExtrasResultSku findPersonalizationSku(List<AddItemRequestOrderItem> upcCodeList, List<PersonalizationExtrasResultSku> personalizationSku) {
        for (AddItemRequestOrderItem orderItem : upcCodeList) {
            String orderItemPartNumber = orderItem.getPartNumber();

            for (PersonalizationExtrasResultSku result : personalizationSku) {
                if (result != null) {
                    String extrasPartNumber = result.getPartNumber();

                    if (orderItemPartNumber.equals(extrasPartNumber)) {
                        return result;
                    }
                }
            }
        }

        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-null only for the scanner's own request, so other results go to super; a cancelled
        // scan has null contents and leaves the current code as is.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (result != null) {
            if (result.getContents() != null) {
                viewModel.getGateCodeModel().setUpcCode(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The parent fragment is preferred over the activity. Without either, the error is logged
        // and thrown only in debug builds; otherwise listener stays unset.
        Fragment parent = getParentFragment();

        if (parent instanceof GateCodeInteractionListener) {
            this.listener = (GateCodeInteractionListener) parent;
        } else if (context instanceof GateCodeInteractionListener) {
            this.listener = (GateCodeInteractionListener) context;
        } else {
            RuntimeException runtimeException = new RuntimeException(context.toString() + " must implement " +
                    "InteractionListener");
            Timber.e(runtimeException);

            if (AppConfig.isDebug()) {
                throw runtimeException;
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A back press or outside tap cancels the dialog; setOnCancelListener in onCreateDialog
        // routes it here, and the host is told.
        super.onCancel(dialog);

        listener.onCanceled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog is built and returned instead of the one super creates.
        super.onCreateDialog(savedInstanceState);

        Dialog dialog = new Dialog(getContext());

        List<AddItemRequestOrderItem> orderItemList = null;
        String tcmid = null;
        String gateCode = null;

        Bundle args = getArguments();
        if (args != null) {
            Parcelable parcel = args.getParcelable(KEY_ARG_ORDER_ITEM_LIST);
            orderItemList = Parcels.unwrap(parcel);
            tcmid = args.getString(KEY_ARG_TCMID);
            gateCode = args.getString(KEY_ARG_GATE_CODE_GROUP);
        }

        // Arguments fill a new view model only on first creation; after recreation the saved view
        // model, with any typed code and error, is used and the arguments are not reapplied.
        if (savedInstanceState == null) {
            // Create new view model
            viewModel = new GateCodeViewModel();
            viewModel.setOrderItemList(orderItemList);
            viewModel.setTcmid(tcmid);
            viewModel.setGateCodeGroup(gateCode);
        } else {
            // Restore saved view model
            Parcelable viewModelParcelable = savedInstanceState.getParcelable(KEY_STATE_GATE_CODE_DIALOG_FRAGMENT_VIEW_MODEL);
            viewModel = Parcels.unwrap(viewModelParcelable);
        }

        // The action listener and view model are set before the view is shown, so bound clicks and
        // text reach them.
        binding = GateCodeBinding.inflate(LayoutInflater.from(getContext()));
        binding.setActionListener(actionListener);
        binding.setViewModel(viewModel);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // Routes cancellation of the dialog to onCancel above.
        dialog.setOnCancelListener(this);

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The view model is parceled so onCreateDialog can restore it; loadingState is not saved
        // and starts at START again after recreation.
        super.onSaveInstanceState(outState);

        // Save view model state
        outState.putParcelable(KEY_STATE_GATE_CODE_DIALOG_FRAGMENT_VIEW_MODEL, Parcels.wrap(viewModel));
    }

    @Override
    public void onStart() {
        super.onStart();

        Timber.d("onStart");
    }

    /**
     * Handles add to cart result errors for upc codes
     *
     * @param result the result
     * @return true if the error was handled by this dialog
     */
    boolean handleAddToCartResult(AddItemEnvelope result) {
        // Handle errors
        boolean isHandled = false;

        // On success the code is stored under its group so later adds for that group can reuse it
        // through applyGateCodeToItems; isHandled stays false, so the dialog dismisses and the
        // host forwards the response.
        if (result.isHttpStatusCodeSuccess()) {
            // Request Success

            String upcCode = viewModel.getGateCodeModel().getUpcCode();
            GateCodeState.saveGateCode(viewModel.getGateCodeGroup(),
                    upcCode);

        } else {
            // Request Failed!

            AddItemResponse errorResponse = result.getNetworkErrorResponse();

            String errorMessage = null;

            // Only a UPC-required or UPC-invalid message counts as handled, with the required
            // message checked first.
            if (errorResponse != null) {
                // Response errors
                if (errorResponse.getUpcRequiredMessage() != null) {
                    isHandled = true;
                    errorMessage = errorResponse.getUpcRequiredMessage();
                } else if (errorResponse.getUpcInvalidMessage() != null) {
                    isHandled = true;
                    errorMessage = errorResponse.getUpcInvalidMessage();
                }
            }

            // The error is shown and toggleSubmit moves END back to START, hiding loading so the
            // user can correct the code and submit again.
            if (!TextUtils.isEmpty(errorMessage)) {
                viewModel.setGateCodeError(errorMessage);

                toggleSubmit();
            }
        }

        // Unhandled outcomes, success included, close the dialog; the return value tells the
        // caller whether to forward the response to its own listener.
        if (!isHandled) {
            dismiss();
        }

        return isHandled;
    }
}
