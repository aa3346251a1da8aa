package com.talbeza.orlandoresort.controller.userinterface.account;

import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.accountTab;
import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.alert;
import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.clickable;
import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.content;
import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.forgetContent;
import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.dashboard;
import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.label;
import static com.talbeza.orlandoresort.controller.userinterface.account.AccountScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.AppScreenTestBase;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.databinding.AccountSettingsBinding;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.account.LoginResultFilter;
import com.talbeza.orlandoresort.model.state.commerce.CommerceState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/**
 * Signing in and out from the account tab, with the app started as AppScreenTestBase starts
 * it and the guest's account on its local server: the dashboard's sign in opens the sign-in form,
 * a wrong password is refused with the form's message, the right one signs the guest in, the
 * dashboard then shows the signed-in page, and its sign out brings the signed-out page back; the
 * "welcome back" sign-in signs a signed-in guest in again.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSignInTest extends AppScreenTestBase {

    private final AccountRoutes account = new AccountRoutes();

    @Before
    public void serveTheAccount() {
        AccountState.setLoggedIn(false);
        // a guest session of its own, so the tabs start none whose result could come mid-sign-in
        AccountState.saveWcTokens("wc-1", "wct-1");
        routes = account;
        // the commerce gate's answer, which the launcher waits for
        CommerceState.setAppValidForCommerce(true);
        // the content service's messages for refused credentials and for a sign-out
        content("{\"er25\":\"That email and password do not match.\",\"su1\":\"You are signed out, {0}.\"}");
    }

    @After
    public void forgetTheContent() throws Exception {
        forgetContent();
    }

    @Test
    public void aGuestSignsInAfterAWrongPasswordIsRefusedAndSignsOutAgain() throws Exception {
        ActivityController<BottomNavActivity> tab = accountTab();
        idle();
        while (shadowOf(tab.get()).getNextStartedActivity() != null) {
            // what the tabs started as they came up
        }
        clickable(dashboard(tab.get()), label("com.solranex.profile.unauthenticated_dashboard.card_primary_cta")).performClick();
        runNetworkUntil(() -> shadowOf(tab.get()).peekNextStartedActivity() != null);
        Intent signIn = shadowOf(tab.get()).getNextStartedActivity();
        assertEquals(AccountLoginActivity.class.getName(), signIn.getComponent().getClassName());

        ActivityController<AccountLoginActivity> form = Robolectric.buildActivity(AccountLoginActivity.class, signIn).setup();
        idle();
        EditText email = form.get().findViewById(R.id.etEmail);
        email.setText(AccountRoutes.EMAIL);
        EditText password = form.get().findViewById(R.id.etPassword);
        password.setText("not-the-password");
        form.get().findViewById(R.id.account_sign_in_submit).performClick();
        runNetworkUntil(() -> !alert(form.get()).isEmpty());
        assertTrue(alert(form.get()).contains("That email and password do not match."));
        assertFalse(AccountState.isLoggedIn());
        assertFalse(form.get().isFinishing());

        password.setText(AccountRoutes.PASSWORD);
        form.get().findViewById(R.id.account_sign_in_submit).performClick();
        // a guest session's success meanwhile is not this form's result
        LocalBroadcastManager.getInstance(form.get()).sendBroadcast(LoginResultFilter.createLoginResultIntent(2));
        runNetworkUntil(() -> form.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form.get()).getResultCode());
        assertTrue(AccountState.isLoggedIn());
        assertTrue(account.calls.contains("GET /guests/" + AccountRoutes.GUEST_ID));

        tab.pause().resume();
        idle();
        assertTrue(texts(dashboard(tab.get())).contains(label("com.solranex.profile.dashboard.wallet")));
        clickable(dashboard(tab.get()), label("com.solranex.profile.dashboard.sign_out")).performClick();
        idle();
        assertFalse(AccountState.isLoggedIn());
        assertTrue(alert(tab.get()).contains("You are signed out, " + AccountRoutes.EMAIL + "."));
        assertTrue(texts(dashboard(tab.get())).contains(label("com.solranex.profile.unauthenticated_dashboard.card_primary_cta")));
        assertFalse(texts(dashboard(tab.get())).contains(label("com.solranex.profile.dashboard.wallet")));
    }

    /**
     * The "welcome back" sign-in (UniversalLoginActivity) of a guest whose session the app keeps:
     * it shows its Sign In button, and the password typed there signs the guest in again.
     */
    @Test
    public void theWelcomeBackSignInSignsTheGuestInAgain() throws Exception {
        AccountLoginService.startLogin(RuntimeEnvironment.getApplication(), AccountRoutes.EMAIL, AccountRoutes.PASSWORD);
        runNetworkUntil(() -> AccountState.getGuestEmail() != null);
        // that sign-in's result reaches its listeners before the screen opens
        idle();
        ActivityController<UniversalLoginActivity> screen = signInOnTheWelcomeBackScreen();
        runNetworkUntil(() -> screen.get().isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        assertEquals(2, account.calls.stream().filter(call -> call.endsWith("/oidc/connect/token")).count());
    }

    /**
     * The same screen for a guest the app does not hold as signed in: its Sign In starts no
     * sign-in, so it shows no loading that no result would clear.
     */
    @Test
    public void theWelcomeBackSignInOfAGuestNotSignedInIsNotLeftLoading() throws Exception {
        ActivityController<UniversalLoginActivity> screen = signInOnTheWelcomeBackScreen();
        idle();

        // the layout's third child: the loading overlay
        ViewGroup layout = (ViewGroup) screen.get().findViewById(R.id.view_universal_login_fragment).getParent();
        assertFalse(layout.getChildAt(2).isShown());
    }

    /** Opens the "welcome back" sign-in, types the guest's password and taps its Sign In. */
    private ActivityController<UniversalLoginActivity> signInOnTheWelcomeBackScreen() throws Exception {
        ActivityController<UniversalLoginActivity> screen = Robolectric.buildActivity(UniversalLoginActivity.class,
                UniversalLoginActivity.createIntent(RuntimeEnvironment.getApplication(), null, null, null, null, 0)).setup();
        idle();
        AccountSettingsBinding form = DataBindingUtil.getBinding(screen.get().getSupportFragmentManager()
                .findFragmentByTag(UniversalLoginFragment.class.getName()).requireView());
        form.nameEditText.setText(AccountRoutes.PASSWORD);
        // the list's one row: the Sign In button
        ((ViewGroup) form.itemList.getChildAt(0)).getChildAt(0).performClick();
        return screen;
    }

    @Test
    public void aNewGuestRegistersFromTheSignInFormAndIsSignedIn() throws Exception {
        ActivityController<AccountLoginActivity> form = Robolectric.buildActivity(AccountLoginActivity.class,
                AccountLoginActivity.newInstanceIntent(RuntimeEnvironment.getApplication())).setup();
        idle();
        form.get().findViewById(R.id.account_sign_in_create_account).performClick();
        Intent register = shadowOf(form.get()).getNextStartedActivityForResult().intent;
        assertEquals(AccountRegisterActivity.class.getName(), register.getComponent().getClassName());

        AccountRegisterActivity registration = Robolectric.buildActivity(AccountRegisterActivity.class, register).setup().get();
        ((EditText) registration.findViewById(R.id.account_register_first_name)).setText("Robin");
        ((EditText) registration.findViewById(R.id.account_register_last_name)).setText("Hale");
        ((EditText) registration.findViewById(R.id.account_register_email)).setText("robin.hale@example.com");
        ((EditText) registration.findViewById(R.id.etPassword)).setText("Quiet-Harbor-9");
        registration.findViewById(R.id.cbTermsAndConditions).performClick();
        registration.findViewById(R.id.account_register_submit).performClick();
        runNetworkUntil(registration::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(registration).getResultCode());
        String enrollment = account.bodies.get("POST /enroll-account");
        assertTrue(enrollment, enrollment.contains("\"user_id\":\"robin.hale@example.com\"")
                && enrollment.contains("\"first_name\":\"Robin\"") && enrollment.contains("\"terms_of_service\":true"));
        assertTrue(AccountState.isLoggedIn());

        // the sign-in form ends as a sign-in does
        shadowOf(form.get()).receiveResult(register, Activity.RESULT_OK, new Intent());
        assertTrue(form.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form.get()).getResultCode());
    }
}
