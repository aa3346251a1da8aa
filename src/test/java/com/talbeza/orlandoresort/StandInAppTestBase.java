package com.talbeza.orlandoresort;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.uprnetworking.common.NetworkService;
import com.solranex.uprnetworking.oauth.common.TokenStore;
import com.talbeza.orlandoresort.model.state.account.AccountState;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import standin.Payments;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * A test run after the app's start against the servers' stand-in ({@link StartApp#run()}): each test
 * starts afresh and leaves the app as {@link StartAppTest} does, and runs the network layer's job
 * service as the system would.
 */
public abstract class StandInAppTestBase {

    private final StartAppTest start = new StartAppTest();
    private NetworkService service;
    private Method work;

    @BeforeClass
    public static void pointTheAppAtTheStandIn() throws Exception {
        StartAppTest.pointTheAppAtTheStandIn();
    }

    @AfterClass
    public static void forgetTheStandIn() {
        StartAppTest.forgetTheStandIn();
    }

    @Before
    public void startAfresh() throws Exception {
        start.startAfresh();
        service = Robolectric.buildService(NetworkService.class).create().get();
        work = NetworkService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
    }

    @After
    public void leaveTheApp() throws Exception {
        start.leaveTheApp();
    }

    /** Signs the guest out and forgets the tokens, and leaves payments declined again. */
    public static void signOut() throws Exception {
        Payments.setPaid(false);
        Method logout = AccountState.class.getDeclaredMethod("logout");
        logout.setAccessible(true);
        logout.invoke(null);
        AccountState.saveWcTokens("", "");
        TokenStore.clearAllTokens();
    }

    /** Runs the calls, the main looper and its frames until the condition holds (at most ~10 s). */
    protected void runUntil(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            work.invoke(service, new Intent());
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Runs the calls, the main looper and its frames for the given number of rounds. */
    protected void run(int rounds) throws Exception {
        int[] round = {0};
        runUntil(() -> round[0]++ == rounds);
    }

    /** A shown text as high as its letters and as wide as its padding and half a letter's height a letter (or half the screen). */
    protected static void holdsItsText(TextView view) {
        float letters = Math.min(view.getText().length() * view.getTextSize() / 2, view.getRootView().getWidth() / 2f);
        assertTrue(view.getText() + " is laid out " + view.getWidth() + "x" + view.getHeight(), view.isShown()
                && view.getHeight() >= view.getTextSize() && view.getWidth() >= view.getTotalPaddingLeft() + view.getTotalPaddingRight() + letters);
    }

    /** Taps the clickable view around the shown text, laid out at a size that holds it, and lets the calls settle. */
    protected void tapText(View screen, String text) throws Exception {
        View view = shownText(screen, text);
        holdsItsText((TextView) view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        int[] rounds = {0};
        runUntil(() -> rounds[0]++ == 20);
    }

    /** The shown text view under the given one that reads the text, or null. */
    protected static View shownText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown view of the type under the given one, or null. */
    protected static <T extends View> T shown(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = shown(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A shown image laid out at a size, with a picture. */
    public static void showsItsPicture(View view) {
        assertTrue(view + " is laid out " + view.getWidth() + "x" + view.getHeight(), view.isShown()
                && view.getWidth() > 0 && view.getHeight() > 0 && ((ImageView) view).getDrawable() != null);
    }

    /** Each shown view under the given one that takes taps is laid out at a size. */
    protected static void tapTargetsLaidOut(View view) {
        assertTrue(view + " is laid out 0 wide or high", !view.isShown() || !view.hasOnClickListeners() || view.getWidth() > 0 && view.getHeight() > 0);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tapTargetsLaidOut(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Whether a shown text view under the given one reads the text. */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
