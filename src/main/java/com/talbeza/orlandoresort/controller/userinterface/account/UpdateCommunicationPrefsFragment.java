/*
 * Shows communication-preference toggles, loads the guest profile once the view exists, and sends
 * updated email permissions on each toggle change. Loading runs startUpdate, then a guest-profile
 * request, then handleNetworkResponse, which for update type 10101 stores the profile and fills
 * the toggles from its contact permissions. A toggle change runs onPrefsChanged, then refreshAll,
 * then submitPreferences, which needs that stored profile. One isCallInProgress flag, saved across
 * recreation together with updateType, blocks overlapping requests and controls the progress bar.
 */
package com.talbeza.orlandoresort.controller.userinterface.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.Refreshable;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavChildFragment;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.CommPrefLabels;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.databinding.ProgressListBinding;
import com.talbeza.orlandoresort.model.state.settings.SettingsManager;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.GuestProfile;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.UserContactPermissions;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewCommPrefs;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewPreferences;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.CreateGuestProfileRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.UpdateCommunicationPrefsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GuestProfileResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.UpdateCommunicationPrefsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiAnalytics;
import com.talbeza.orlandoresort.utils.dynamicui.model.ClickAnalytics;
import com.talbeza.orlandoresort.view.listitem.ItemListWithToggleBaseObservable;
import com.talbeza.orlandoresort.view.listitem.ItemListWithToggleClickListener;
import com.solranex.analytics.constants.AnalyticsVariable;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class UpdateCommunicationPrefsFragment extends BottomNavChildFragment
{
    /**
     * Bundle keys used by onSaveInstanceState and onCreate to carry the call flag and update type
     * across recreation.
     */
    private static final String KEY_STATE_IS_CALL_IN_PROGRESS = "key_state_is_call_in_progress";
    private static final String KEY_STATE_UPDATE_TYPE = "KEY_STATE_UPDATE_TYPE";

    /**
     * Set only by startUpdate: 10101 on the initial load and 10100 or 10102 from onActivityResult.
     * handleNetworkResponse acts only on 10101.
     */
    private int updateType;
    /**
     * Set to true by startUpdate and submitPreferences, and cleared by every response. While it is
     * true, both of those methods return without sending anything.
     */
    private boolean isCallInProgress;
    /**
     * Assigned only by a 10101 profile response. It stays null until then, and submitPreferences
     * shows an error while it is null.
     */
    private GuestProfile guestProfile;
    private UpdateCommunicationPrefsFragmentBaseObservable prefsViewModel;
    private NavController navController;
    private TridionConfig tridionConfig;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // navController is looked up only when the host is BottomNavActivity. It stays null under
        // any other host, such as UpdatePreferencesActivity.
        if (getActivity() instanceof BottomNavActivity) {
            navController = NavHostFragment.findNavController(this);
        }

        // On recreation the saved flag and type are restored, so a call that was still pending
        // keeps blocking new requests until a response clears the flag.
        if (savedInstanceState != null)
        {
            isCallInProgress = savedInstanceState.getBoolean(KEY_STATE_IS_CALL_IN_PROGRESS, false);
            updateType = savedInstanceState.getInt(KEY_STATE_UPDATE_TYPE);
        }
        else
        {
            isCallInProgress = false;
            // On first creation the type starts at the initial-load value, and the page view is
            // tracked only then, not again after recreation.
            updateType = 10101;

            trackPageView();
        }

        // This config supplies the layout binding and the error and success texts used in the
        // dialogs below.
        tridionConfig = CartInventoryErrors.getTridionConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        Timber.i("onCreateView");

        ProgressListBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_communication_prefs, container, false);
        binding.setTridionConfig(tridionConfig);

        View fragmentView = binding.getRoot();

        // The view model is wired to toggleListener. It is first populated with both email flags
        // false, and applyContactPermissions repopulates it once the profile arrives.
        prefsViewModel = new UpdateCommunicationPrefsFragmentBaseObservable(toggleListener);
        prefsViewModel.populateItems(uprContentProvider, false, false);

        binding.setAccountModel(prefsViewModel);
        // Kept so that updateProgressVisibility can work. Anything that calls that method needs
        // onCreateView to have run first.
        progressBar = binding.progressBar;

        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        Timber.i("onViewCreated");


        // The profile load waits for the AppConfig refresh callback. The progress update below
        // runs right away and reflects the flag as it stands at that moment.
        AppConfig.refresh(new Refreshable() {
            @Override
            public void refresh() {
                startUpdate(10101);
            }
        });
        updateProgressVisibility();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Timber.i("onResume");

        updateTitle();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        Timber.i("onPause");
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Saved so that a recreated fragment neither sends a duplicate request nor loses the type
        // a pending response will be checked against.
        outState.putBoolean(KEY_STATE_IS_CALL_IN_PROGRESS, isCallInProgress);
        outState.putInt(KEY_STATE_UPDATE_TYPE, updateType);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Timber.i("onStart");
    }

    @Override
    public void onStop()
    {
        super.onStop();
        Timber.i("onStop");
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Timber.i("onDestroy");
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        Timber.i("onDetach");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 maps to 10100 and every other code to 10102. Neither value matches the
        // response switch, so those responses only clear the flag. startUpdate skips the request
        // entirely if a call is already running.
        switch (requestCode)
        {
            case 1 :
                startUpdate(10100);
                break;
            default:
                startUpdate(10102);
                break;
        }

        updateProgressVisibility();
    }

    @Override
    public void handleNetworkResponse(ApiResponse response)
    {
        super.handleNetworkResponse(response);

        // The flag is cleared before the context check, so a response that arrives while the
        // fragment is detached still unblocks later calls.
        isCallInProgress = false;

        Context context = getContext();
        // With no context there is nothing to show a dialog in, so the method returns early and
        // the progress bar is not updated.
        if (context == null)
        {
            return;
        }

        if (response instanceof GuestProfileResponse)
        {
            GuestProfileResponse gpResponse = (GuestProfileResponse) response;

            // A response with no result shows the Er82 error text instead of touching the toggles.
            if (gpResponse.getResult() != null)
            {
                GuestProfile guestProfile = gpResponse.getResult().getGuestProfile();

                // Only the initial-load type stores the profile. Responses for other types leave
                // guestProfile and the toggles unchanged.
                switch (updateType)
                {
                    // initial load of the guest profile
                    case 10101:
                        this.guestProfile = guestProfile;

                        applyContactPermissions();
                        break;
                }
            }
            else
            {
                new AlertDialogFragment.Builder(context).setText(tridionConfig.getEr82()).setIconRes(
                        1).setCancelable(true).show();
            }
        }
        else if (response instanceof UpdateCommunicationPrefsResponse)
        {
            // The update response's HTTP status decides whether the Su6 success text or the Er85
            // error text is shown.
            if (response.isHttpStatusCodeSuccess())
            {
                new AlertDialogFragment.Builder(context).setText(
                        CartInventoryErrors.getTridionConfig().getSu6()).setIconRes(
                        0).setCancelable(true).show();
            }
            else
            {
                new AlertDialogFragment.Builder(context).setText(tridionConfig.getEr85()).setIconRes(
                        1).setCancelable(true).show();
            }
        }

        updateProgressVisibility();
    }

    /**
     * Runs in this order: submit the preferences, record the form submission, then mirror the
     * park-notification setting.
     */
    private void refreshAll()
    {
        submitPreferences();
        trackFormSubmission();
        syncSettings();
    }

    /**
     * To be performed when the state of any of the preferences has changed
     */
    private void onPrefsChanged()
    {
        // Submission waits for the AppConfig refresh callback. syncSettings also runs immediately
        // below, and again inside refreshAll, but it saves only when the values differ.
        AppConfig.refresh(new Refreshable() {
            @Override
            public void refresh() {
                refreshAll();
            }
        });

        updateProgressVisibility();
        syncSettings();
    }

    /**
     * Requests the guest profile, unless a call is already in progress.
     *
     * @param type the update type to remember for the response
     */
    private void startUpdate(int type)
    {
        // A request that is skipped here leaves the earlier updateType in place, so the pending
        // response is still matched against the type it was sent for.
        if (isCallInProgress)
        {
            return;
        }

        updateType = type;
        isCallInProgress = true;

        // The request is queued first, and the network service is then started for this fragment's
        // context.
        NetworkUtils.addRequest(new CreateGuestProfileRequest.Builder(this).build());
        NetworkUtils.startNetworkService(getContext());
    }

    private void showProgress()
    {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress()
    {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The only place the bar is toggled. It mirrors isCallInProgress, so it must be called again
     * after every change to the flag.
     */
    private void updateProgressVisibility()
    {
        if (isCallInProgress)
        {
            showProgress();
        }
        else
        {
            hideProgress();
        }
    }

    private void trackPageView()
    {
        Map<String, String> analytics = new HashMap<>();
        analytics.put("user_pageid", "Communication Preferences");

        analyticsTracker.trackPageView(
                "CRM",
                "Account",
                null,
                null,
                "Communication Preferences",
                null,
                null,
                null,
                analytics,
                true,
                null
        );
    }

    private void trackFormSubmission()
    {
        Map<String, String> analytics = new HashMap<>();
        // The same page-view call as trackPageView, with the form-submission event fields added to
        // the map.
        analytics.put("&&events", "event122");
        analytics.put("event_name", "Form Submission");
        analytics.put(AnalyticsVariable.USER_PAGE_NAME.getStringVal(), "Communication Preferences");

        analyticsTracker.trackPageView(
                "CRM",
                "Account",
                null,
                null,
                "Communication Preferences",
                null,
                null,
                null,
                analytics,
                true,
                null
        );
    }

    /**
     * Ignores toggles whose id is not an Integer, and any change made before the view model
     * exists. Otherwise it updates the toggle state, tracks click analytics when the item carries
     * a ClickAnalytics config, and triggers a submission for every change.
     */
    private final ItemListWithToggleClickListener toggleListener = new ItemListWithToggleClickListener()
    {
        @Override
        public void onCheckedChanged(boolean isChecked, ItemListWithToggleBaseObservable itemListWithToggle)
        {
            if (prefsViewModel != null && itemListWithToggle.getId() instanceof Integer)
            {
                prefsViewModel.updateToggleState(isChecked, (Integer) itemListWithToggle.getId());
                if(itemListWithToggle.getAdditionalConfig() instanceof ClickAnalytics){
                    DynamicUiAnalytics.INSTANCE.trackClick(
                            (ClickAnalytics)itemListWithToggle.getAdditionalConfig(),
                            analyticsTracker, null
                    );
                }
                onPrefsChanged();
            }
        }
    };

    private void updateTitle()
    {
        if (getActivity() instanceof BaseToolbarActivity)
        {
            ((BaseToolbarActivity)
                    getActivity()).setToolbarTitle(uprContentProvider.getString(CommPrefLabels.COMM_PREF_TITLE.getKey()));
        }
    }

    /**
     * Sends the current email toggles as a communication-preferences update, built on the stored
     * profile string.
     */
    private void submitPreferences()
    {
        if (isCallInProgress)
        {
            return;
        }

        // Without a guestProfile stored by the initial profile load, both stay null and the error is shown.
        UserContactPermissions contactPermissions = guestProfile != null && guestProfile.getPreference() != null ? guestProfile.getPreference().getContactPermissions() : null;
        String prefsString = guestProfile != null ? guestProfile.getNewGuestProfileString() : null;

        // A missing profile, missing permissions or missing view model shows the Er85 error and
        // sends nothing.
        if (contactPermissions == null || prefsString == null || prefsViewModel == null)
        {
            new AlertDialogFragment.Builder(getContext()).setText(tridionConfig.getEr85()).setIconRes(
                    1).setCancelable(true).show();
            return;
        }

        // If the profile already holds a value, the toggle is sent as true or false. If the
        // profile holds null, the value is sent only when the toggle is on. For example, a null
        // stored value with the toggle off sends null, while a stored false with the toggle off
        // sends false.
        Boolean isEmailPermissionUOR;
        if (contactPermissions.getEmailPermissionUOR() != null)
        {
            isEmailPermissionUOR = prefsViewModel.isEmailUoEnabled();
        }
        else
        {
            isEmailPermissionUOR = prefsViewModel.isEmailUoEnabled() ? Boolean.TRUE : null;
        }

        Boolean isEmailPermissionUSH;
        if (contactPermissions.getEmailPermissionUSH() != null)
        {
            isEmailPermissionUSH = prefsViewModel.isEmailUshEnabled();
        }
        else
        {
            isEmailPermissionUSH = prefsViewModel.isEmailUshEnabled() ? Boolean.TRUE : null;
        }

        // Only the communication preferences are filled in; the other two arguments of
        // NewPreferences stay null.
        NewPreferences preferences = new NewPreferences(null,
                new NewCommPrefs(isEmailPermissionUOR, isEmailPermissionUSH), null);

        UpdateCommunicationPrefsRequest request
                = new UpdateCommunicationPrefsRequest.Builder(this, prefsString, preferences).build();
        Context context = getContext();
        // With a null context the request is not queued and the flag stays false, so later calls
        // are not blocked.
        if (context != null)
        {
            isCallInProgress = true;

            NetworkUtils.addRequests(context, request);
        }
    }

    private void syncSettings()
    {
        // Saves only when the park-notification value differs from the stored settings, so
        // repeated calls with no change do not write.
        if (prefsViewModel != null && SettingsManager.getSettings().isParkNotificationsEnabled() != prefsViewModel.isParkNotificationsEnabled())
        {
            SettingsManager.getSettings().setParkNotificationsEnabled(prefsViewModel.isParkNotificationsEnabled());
            SettingsManager.saveSettings();
        }
    }

    private void applyContactPermissions()
    {
        UserContactPermissions contactPermissions = guestProfile.getPreference() != null ? guestProfile.getPreference().getContactPermissions() : null;
        if (contactPermissions != null && prefsViewModel != null)
        {
            // BooleanUtils.isTrue turns a null permission into false, so an unset permission shows
            // as an unchecked toggle.
            prefsViewModel.populateItems(uprContentProvider, org.apache.commons.lang3.BooleanUtils.isTrue(contactPermissions.getEmailPermissionUOR()), org.apache.commons.lang3.BooleanUtils.isTrue(contactPermissions.getEmailPermissionUSH()));
        }
    }
}
