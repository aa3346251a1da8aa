package com.talbeza.orlandoresort.controller.userinterface.account;

import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.alert;
import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.clickable;
import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.content;
import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.forgetContent;
import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.label;
import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.Spinner;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.AppScreenTestBase;
import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressInformationActivity;
import com.talbeza.orlandoresort.controller.userinterface.account.address.ProfileAddressListActivity;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.AccountState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The signed-in guest's profile, with the app started as AppScreenTestBase starts it and the
 * guest's account on its local server: the profile shows the guest's data, an address added
 * through the address form is listed, and the contact preferences are saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountProfileTest extends AppScreenTestBase {

    private final AccountRoutes account = new AccountRoutes();

    @Before
    public void signTheGuestIn() throws Exception {
        routes = account;
        content("{\"editLabel\":\"Edit\",\"contactInformationTitle\":\"Contact information\","
                + "\"manageAccountAddAddressLabel\":\"Add an address\",\"su6\":\"Your preferences are saved.\"}");
        AccountLoginService.startLogin(RuntimeEnvironment.getApplication(), AccountRoutes.EMAIL, AccountRoutes.PASSWORD);
        runNetworkUntil(() -> "Pat".equals(AccountState.getGuestFirstName()));
    }

    @After
    public void forgetTheContent() throws Exception {
        forgetContent();
    }

    @Test
    public void theProfileShowsTheGuestAndAnAddressAddedThroughTheFormIsListed() throws Exception {
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class,
                ViewProfileActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        runNetworkUntil(() -> texts(root(profile)).contains("(407) 555-0123"));
        assertTrue(texts(root(profile)).containsAll(java.util.Arrays.asList("Pat Lee", AccountRoutes.EMAIL)));

        View addresses = clickable(row(root(profile), profile.getString(R.string.account_addresses)), "Edit");
        addresses.performClick();
        Intent listIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(ProfileAddressListActivity.class.getName(), listIntent.getComponent().getClassName());
        ProfileAddressListActivity list = Robolectric.buildActivity(ProfileAddressListActivity.class, listIntent).setup().get();
        runNetworkUntil(() -> account.calls.size() > 2);

        list.findViewById(R.id.profile_address_add).performClick();
        Intent formIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        AddressInformationActivity form = Robolectric.buildActivity(AddressInformationActivity.class, formIntent).setup().get();
        idle();
        ((EditText) form.findViewById(R.id.address_first_name)).setText("Pat");
        ((EditText) form.findViewById(R.id.address_last_name)).setText("Lee");
        ((EditText) form.findViewById(R.id.address_line1)).setText("100 Lantern Way");
        ((EditText) form.findViewById(R.id.address_city)).setText("Orlando");
        ((EditText) form.findViewById(R.id.address_zip)).setText("32819");
        ((EditText) form.findViewById(R.id.address_phone)).setText("4075550188");
        Spinner states = form.findViewById(R.id.address_state_spinner);
        for (int i = 0; i < states.getCount(); i++) {
            if ("Florida".equals(String.valueOf(states.getItemAtPosition(i)))) {
                states.setSelection(i);
            }
        }
        idle();
        form.findViewById(R.id.address_information_submit).performClick();
        runNetworkUntil(form::isFinishing);
        assertEquals(AddressInformationActivity.RESULT_ADDRESS_SAVED, shadowOf(form).getResultCode());
        String sent = account.bodies.get("POST /guests/" + AccountRoutes.GUEST_ID + "/personal-info/addresses");
        assertTrue(sent, sent.contains("\"state\":\"FL\"") && sent.contains("\"postal_code\":\"32819\""));

        shadowOf(list).receiveResult(formIntent, AddressInformationActivity.RESULT_ADDRESS_SAVED,
                shadowOf(form).getResultIntent());
        runNetworkUntil(() -> texts(root(list)).contains("100 Lantern Way"));
        assertTrue(texts(root(list)).contains("100 Lantern Way"));
    }

    @Test
    public void aNineDigitZipIsTypedWithItsDash() throws Exception {
        org.robolectric.android.controller.ActivityController<AddressInformationActivity> form = Robolectric.buildActivity(
                AddressInformationActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressInformationActivity.class)
                        .putExtras(AddressInformationActivity.createArgsBundle("1006004", null, false))).setup();
        idle();
        EditText zip = form.get().findViewById(R.id.address_zip);
        zip.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText("32819-1234", 1);
        assertEquals("32819-1234", zip.getText().toString());
        form.pause().stop().destroy();
    }

    @Test
    public void theContactPreferencesAreSaved() throws Exception {
        UpdatePreferencesActivity preferences = Robolectric.buildActivity(UpdatePreferencesActivity.class,
                UpdatePreferencesActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        String ush = label("com.solranex.account.comm_pref.ush.email.opt_in");
        // the screen loads the profile (again after the sign-in's) to set its toggles
        runNetworkUntil(() -> java.util.Collections.frequency(account.calls, "GET /guests/" + AccountRoutes.GUEST_ID) == 2
                && texts(root(preferences)).contains(ush));
        View ushEmails = row(root(preferences), ush);
        ushEmails.findViewById(R.id.item_list_view_with_toggle_switch).performClick();
        runNetworkUntil(() -> alert(preferences).contains("Your preferences are saved."));

        String sent = account.bodies.get("PATCH /guests/" + AccountRoutes.GUEST_ID + "/preferences");
        assertTrue(sent, sent.contains("email_offers_promos_ush") && sent.contains("true"));
        assertTrue(alert(preferences).contains("Your preferences are saved."));
    }

    private static View root(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The list row (the list's direct child) holding the view that shows text. */
    private static View row(View root, String text) {
        View view = find(root, text);
        View row = view;
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof androidx.recyclerview.widget.RecyclerView) {
                return row;
            }
            row = (View) parent;
        }
        return row;
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) view).getText()))) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aToggleAfterTheProfileFailedToLoadShowsTheErrorAndKeepsTheScreen() throws Exception {
        content("{\"er82\":\"Your profile could not be loaded.\",\"er85\":\"Your preferences were not saved.\"}");
        java.util.concurrent.atomic.AtomicInteger failed = new java.util.concurrent.atomic.AtomicInteger();
        routes = request -> {
            if (request.getMethod().equals("GET") && request.getPath().endsWith("/guests/" + AccountRoutes.GUEST_ID)) {
                failed.incrementAndGet();
                return new okhttp3.mockwebserver.MockResponse().setResponseCode(500).setBody("{}");
            }
            return account.apply(request);
        };
        UpdatePreferencesActivity preferences = Robolectric.buildActivity(UpdatePreferencesActivity.class,
                UpdatePreferencesActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        String ush = label("com.solranex.account.comm_pref.ush.email.opt_in");
        runNetworkUntil(() -> failed.get() > 0 && texts(root(preferences)).contains(ush) && !alert(preferences).isEmpty());

        row(root(preferences), ush).findViewById(R.id.item_list_view_with_toggle_switch).performClick();
        runNetworkUntil(() -> alert(preferences).contains("Your preferences were not saved."));
        assertTrue(alert(preferences).toString(), alert(preferences).contains("Your preferences were not saved."));
        assertTrue(account.calls.toString(), !account.calls.contains("PATCH /guests/" + AccountRoutes.GUEST_ID + "/preferences"));
    }

    @Test
    public void aSavedAddressSubmittedAfterTheFormWasRecreatedIsSaved() throws Exception {
        // The guest's saved address, as the address form adds it.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(System.getProperty("hollywoodresort.commerce.platform") + "guests/" + AccountRoutes.GUEST_ID + "/personal-info/addresses")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), "{\"address_type\":\"generic\","
                        + "\"first_name\":\"Pat\",\"last_name\":\"Lee\",\"address_line1\":\"100 Lantern Way\",\"city\":\"Orlando\","
                        + "\"state\":\"FL\",\"postal_code\":\"32819\",\"country_code\":\"US\",\"phone_number\":\"4075550188\"}"))
                .build()).execute().close();
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddressInformationActivity.class)
                .putExtras(AddressInformationActivity.createArgsBundle("1006004", "A-1", false));
        org.robolectric.android.controller.ActivityController<AddressInformationActivity> controller =
                Robolectric.buildActivity(AddressInformationActivity.class, edit).setup();
        runNetworkUntil(() -> "100 Lantern Way".equals(((EditText) controller.get().findViewById(R.id.address_line1)).getText().toString()));
        int loads = java.util.Collections.frequency(account.calls, "GET /guests/" + AccountRoutes.GUEST_ID);

        controller.recreate();
        runNetworkUntil(() -> java.util.Collections.frequency(account.calls, "GET /guests/" + AccountRoutes.GUEST_ID) > loads);
        AddressInformationActivity form = controller.get();
        form.findViewById(R.id.address_information_submit).performClick();
        runNetworkUntil(form::isFinishing);
        assertEquals(AddressInformationActivity.RESULT_ADDRESS_SAVED, shadowOf(form).getResultCode());
    }
}
