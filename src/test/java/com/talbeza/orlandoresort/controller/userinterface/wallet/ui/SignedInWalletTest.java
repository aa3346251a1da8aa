package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.uprnetworking.common.NetworkService;
import com.solranex.uprnetworking.oauth.common.TokenStore;
import com.talbeza.orlandoresort.StartApp;
import com.talbeza.orlandoresort.controller.application.AppStartTest;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.AccountState;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import standin.StandIn;

/**
 * J28 against the servers' stand-in, the app started the README's way (its settings pointing at
 * the stand-in): a guest of the stand-in's data signs in through the app's sign-in service, and
 * the wallet's overview shows that guest's active tickets, which the commerce stand-in answers
 * only to the guest's token; the ticket already used stays off the overview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartApp.SCREEN)
public class SignedInWalletTest {

    @BeforeClass
    public static void pointTheAppAtTheStandIn() {
        StandIn.pointAppHere();
    }

    @AfterClass
    public static void forgetTheStandIn() {
        for (String setting : StandIn.appSettings().keySet()) {
            System.clearProperty(setting);
        }
    }

    @Before
    public void startAfresh() throws Exception {
        StandIn.reset();
        new AppStartTest().startApp();
    }

    /**
     * The tests that follow start signed out: the guest's session and tokens are cleared (without
     * the sign-out broadcast, which screens of earlier tests still listening would get).
     */
    @After
    public void forgetTheGuest() throws Exception {
        Method logout = AccountState.class.getDeclaredMethod("logout");
        logout.setAccessible(true);
        logout.invoke(null);
        AccountState.saveWcTokens("", "");
        TokenStore.clearAllTokens();
    }

    @Test
    public void theWalletShowsTheSignedInGuestsTickets() throws Exception {
        NetworkService service = Robolectric.buildService(NetworkService.class).create().get();
        Method work = NetworkService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);

        AccountLoginService.startLogin(RuntimeEnvironment.getApplication(), "maya.ortiz@example.com", "Lantern-42");
        runUntil(service, work, () -> "Maya".equals(AccountState.getGuestFirstName()));
        assertTrue("the guest was not signed in", AccountState.isLoggedIn() && "Maya".equals(AccountState.getGuestFirstName()));

        Activity wallet = Robolectric.buildActivity(WalletActivity.class,
                WalletActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        runUntil(service, work, () -> texts(wallet.getWindow().getDecorView()).contains("Front-of-line access"));

        String shown = texts(wallet.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Two days at Studio Park within 14 days.\n"));
        assertTrue(shown, shown.contains("Two days at Studio Park within 14 days, ages 3-9.\n"));
        assertTrue(shown, shown.contains("Front-of-line access on one day, once per ride.\n"));
        assertFalse(shown, shown.contains("One day at Studio Park."));
    }

    /** Runs the network layer's jobs and the main looper until the condition holds (at most ~10 s). */
    private static void runUntil(NetworkService service, Method work, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            work.invoke(service, new Intent());
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts.toString();
    }
}
