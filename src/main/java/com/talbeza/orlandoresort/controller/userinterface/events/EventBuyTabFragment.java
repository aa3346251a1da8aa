/*
 * Builds the buy tab of an event series: when its view is created it logs an analytics action and
 * requests extras products for the category id from its arguments. A successful extras response
 * fills the view model's list and starts a Tridion request for the TCM ids the view model
 * collected. A successful Tridion response then shows the list. Every response passes through
 * handleNetworkResponse, which resets loading and error before dispatching by type. Item clicks go
 * from the view model through buyTabCallback to the host callback found in onAttach. The view
 * model survives recreation as a Parceler parcel in the saved state.
 */
package com.talbeza.orlandoresort.controller.userinterface.events;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.detail.items.FeatureDisclaimerModelItem;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.databinding.FragmentEventSeriesBuyBinding;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.domain.extras.request.ExtrasRequest;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.ExtrasResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.request.TridionIdsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.response.TridionResultsResponse;
import com.solranex.analytics.constants.AnalyticsVariable;
import com.solranex.uprnetworking.response.ApiResponse;

import org.parceler.Parcels;

import timber.log.Timber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that displays the buy tab of an event series
 *
 */

public class EventBuyTabFragment extends NetworkFragment {

    /**
     * Saved-state key for the view model wrapped by Parcels.wrap in onSaveInstanceState and
     * unwrapped in onCreate.
     */
    private static final String KEY_STATE_BUNDLE_MODEL = "KEY_STATE_BUNDLE_MODEL";
    /**
     * Holds the value newInstance receives as seriesUrl; onCreate reads it back as
     * seriesDisplayName, which is then used as the analytics page name.
     */
    private static final String KEY_ARG_EVENT_SERIES_DISPLAY_NAME = "KEY_ARG_EVENT_SERIES_DISPLAY_NAME";
    private static final String KEY_ARG_EVENT_SERIES_DISCLAIMER = "KEY_ARG_EVENT_SERIES_DISCLAIMER";
    private static final String KEY_ARG_EVENT_CAT_ID = "KEY_ARG_EVENT_CAT_ID";

    /**
     * Sent as the "event" entry in the tracked data, next to the literal 124 in the events array
     * passed to trackAction.
     */
    private static final String EVENT_BUY_TAB_EVENT_ID = "event124";
    private static final String EVENT_BUY_TAB_ACTION = "Buy Tab Click";

    private EventBuyCategoryViewModel viewModel;
    private String seriesDisplayName;
    private String disclaimer;
    private String catId;
    /**
     * Reads callback when a click happens, not when it is created, so clicks reach whichever host
     * onAttach assigned most recently; it exists from construction, so onCreate can give it to a
     * new or restored view model.
     */
    private BuyTabItemListener buyTabCallback = new BuyTabItemListener() {
        @Override
        public void onBuyTabItemClick(BuyTabItemViewModel item) {
            callback.onBuyTabItemClicked(item.extrasProduct);
        }
    };
    /**
     * Host that receives the chosen product. If onAttach finds no implementing parent, it keeps
     * the value from an earlier attach.
     */
    private BuyTabItemCallback callback;

    private void refreshList() {
        viewModel.displayList();
    }

    /**
     * Treats the response as usable only when the status is successful and both the result and its
     * product list are non-null. The list is built with the "starting from" label, and only then
     * are the view model's TCM ids ready for the Tridion request. getContext() must be non-null
     * here.
     */
    private void handleExtrasResponse(ExtrasResponse response) {
        if (response.isHttpStatusCodeSuccess() && response.getResult() != null && response.getResult().getProducts() != null) {
            viewModel.updateList(response.getResult().getProducts(), getContext().getResources().getString(R.string.starting_from));

            // now that we have the list of extras, request the info from Tridion
            requestTridionContent(viewModel.getTcmIds());

        } else {
            viewModel.setHasError(true);
        }
    }

    /**
     * Reads nothing from the response body here; a successful status only triggers displayList,
     * which makes this the only path that shows the list.
     */
    private void handleTridionResponse(TridionResultsResponse response) {
        if (response.isHttpStatusCodeSuccess()) {
            refreshList();
        } else {
            viewModel.setHasError(true);
        }
    }

    /**
     * The first argument is stored under the display-name key, not a URL key.
     */
    public static EventBuyTabFragment newInstance(String seriesUrl, String disclaimer, String catId) {
        Bundle args = new Bundle();

        args.putString(KEY_ARG_EVENT_SERIES_DISPLAY_NAME, seriesUrl);
        args.putString(KEY_ARG_EVENT_SERIES_DISCLAIMER, disclaimer);
        args.putString(KEY_ARG_EVENT_CAT_ID, catId);

        EventBuyTabFragment newInstance = new EventBuyTabFragment();

        newInstance.setArguments(args);

        return newInstance;
    }

    /**
     * With no ids, no request is sent and the error flag is set, so refreshList is never reached.
     * Loading is turned back on after handleNetworkResponse cleared it for the extras response.
     */
    private void requestTridionContent(List<String> tcmIds) {
        if (!tcmIds.isEmpty()) {
            viewModel.setLoading(true);
            sendRequest(new TridionIdsRequest.TridionIdsRequestBuilder(this)
                    .setPriority(1)
                    .setIds(tcmIds)
                    .build());
        } else {
            viewModel.setHasError(true);
        }
    }

    /**
     * Skips tracking when the name is null or empty. The name serves as both the page name in the
     * data map and the first argument of trackAction.
     */
    private void trackBuyTabClick(String seriesDisplayName) {
        // event 124, custom action name
        if (!TextUtils.isEmpty(seriesDisplayName)) {
            Map<String, String> data = new HashMap<>();
            data.put("event", EVENT_BUY_TAB_EVENT_ID);
            data.put("event_name", EVENT_BUY_TAB_ACTION);
            data.put(AnalyticsVariable.USER_ACTION_CLICK.getStringVal(), EVENT_BUY_TAB_ACTION);
            data.put(AnalyticsVariable.USER_PAGE_NAME.getStringVal(), seriesDisplayName);
            analyticsTracker.trackAction(seriesDisplayName, EVENT_BUY_TAB_ACTION, new int[]{124}, null, data);
        }
    }

    /**
     * Loading is cleared before dispatch, so a Tridion request started from the extras handler
     * turns it on again. The error state follows the response status before dispatch, so an error
     * the handlers find in a successful response stays.
     */
    @Override
    public void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);
        viewModel.setLoading(false);
        // the error state follows the response status
        viewModel.setHasError(!response.isHttpStatusCodeSuccess());
        // The two type checks are independent. A response of any other type only updates the
        // loading and error flags above.
        if (response instanceof TridionResultsResponse) {
            handleTridionResponse((TridionResultsResponse)response);
        }

        if (response instanceof ExtrasResponse) {
            handleExtrasResponse((ExtrasResponse) response);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // A parent fragment that implements the callback wins over the activity.
        if (parentFragment instanceof BuyTabItemCallback) {
            callback = (BuyTabItemCallback) parentFragment;
        } else if (context instanceof  BuyTabItemCallback) {
            callback = (BuyTabItemCallback) context;
        } else if (callback == null) {
            Timber.w("onAttach: neither the parent fragment or parent activity implement BuyTabItemCallback");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Parcels.unwrap on a missing key yields null, so a fresh view model is created below
        // instead.
        if (savedInstanceState != null) {
            EventBuyCategoryViewModel parcelableModel =
                    Parcels.unwrap(savedInstanceState.getParcelable(KEY_STATE_BUNDLE_MODEL));

            if (parcelableModel != null) {
                viewModel = parcelableModel;
            }
        }

        if (viewModel == null) {
            viewModel = new EventBuyCategoryViewModel(buyTabCallback);
        } else {
            // A restored model gets this instance's listener, so clicks reach the current
            // fragment's host.
            viewModel.setCallback(buyTabCallback);
        }

        // Arguments survive recreation, so these are read again on each creation, whether or not
        // state was restored.
        if (getArguments() != null) {
            seriesDisplayName = getArguments().getString(KEY_ARG_EVENT_SERIES_DISPLAY_NAME);
            disclaimer = getArguments().getString(KEY_ARG_EVENT_SERIES_DISCLAIMER);
            catId = getArguments().getString(KEY_ARG_EVENT_CAT_ID);
        }

        // A null result leaves the model's disclaimer unchanged, so a restored model keeps the one
        // it was saved with.
        if (FeatureDisclaimerModelItem.from(disclaimer) != null) {
            viewModel.setDisclaimerModelItem(FeatureDisclaimerModelItem.from(disclaimer));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentEventSeriesBuyBinding binding = FragmentEventSeriesBuyBinding.inflate(inflater);
        // After binding, the click is tracked and extras are requested each time the view is
        // created, including after rotation or a return from the back stack.
        binding.setViewModel(viewModel);

        // track button click
        trackBuyTabClick(seriesDisplayName);

        // make request to extras api here
        requestExtras(catId);

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Wrapping with Parceler lets onCreate restore the same list, error and loading state
        // without a new request.
        outState.putParcelable(KEY_STATE_BUNDLE_MODEL, Parcels.wrap(viewModel));
    }

    /**
     * Does nothing when the fragment has no context, so no request is queued before attach or
     * after detach.
     */
    public void requestExtras(String catId) {
        if (getContext() != null) {
            String venueId = coreDataLayerFacade.getState(getContext()).getDefaultServiceIdentifier();

            // Falls back to a fixed venue id when the core state has no default service
            // identifier.
            if (venueId == null) {
                venueId = "20003";
            }

            // The guest id comes from AccountState, and the limit caps the request at 100
            // products.
            sendRequest(new ExtrasRequest.Builder(this)
                    .setPriority(1)
                    .setGuestId(AccountState.getGuestId())
                    .setVenueId(venueId)
                    .setCategoryId(catId)
                    .setLimit(100)
                    .build());
        }
    }
}
