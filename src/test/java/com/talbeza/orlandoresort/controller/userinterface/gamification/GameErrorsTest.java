package com.talbeza.orlandoresort.controller.userinterface.gamification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.databinding.GamificationErrorBinding;
import com.talbeza.orlandoresort.utils.GamificationErrorHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The game screens' error paths: the server's result code picks the guest's message, the
 * error dialog shows it and closes on its button, and an alias the server refuses is handled by
 * asking for another one while an unknown player goes back to the alias screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GameErrorsTest {

    private static Response<?> refused(int code, String resultCode) {
        return Response.error(code, ResponseBody.create(MediaType.get("application/json"),
                "{\"statusCode\":" + code + ",\"resultCode\":\"" + resultCode + "\"}"));
    }

    @Test
    public void theResultCodePicksTheMessageAndTheDialogShowsItUntilDismissed() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        assertEquals(screen.getString(R.string.error_message_trivia_completed_previously),
                GamificationErrorHandler.getErrorMessage(screen, refused(409, "TRIVIAALREADYCOMPLETED")));
        assertEquals(screen.getString(R.string.error_invalid_alias),
                GamificationErrorHandler.getErrorMessage(screen, refused(400, "INVALIDDISPLAYNAME")));
        assertEquals(screen.getString(R.string.error_message_generic),
                GamificationErrorHandler.getErrorMessage(screen, refused(500, "SOMETHINGELSE")));
        assertEquals(screen.getString(R.string.error_message_generic),
                GamificationErrorHandler.getErrorMessage(screen, Response.error(502,
                        ResponseBody.create(MediaType.get("text/html"), ""))));

        GamificationErrorHandler.showErrorDialog(screen, GameMenuViewModelTest.theme(), refused(409, "TRIVIAALREADYCOMPLETED"));
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GamificationErrorBinding binding = androidx.databinding.DataBindingUtil.findBinding(
                ((FrameLayout) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0));
        assertTrue(GameJobs.hasText(binding.getRoot(), screen.getString(R.string.error_message_trivia_completed_previously)));
        binding.contentLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aRefusedAliasAsksForAnotherAndAnUnknownPlayerIsLeftToTheAliasScreen() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.setContentView(new FrameLayout(screen));

        assertTrue(GamificationErrorHandler.handleAliasError(screen, GameMenuViewModelTest.theme(),
                (Response) refused(400, "INVALIDDISPLAYNAME")));
        assertTrue(GamificationErrorHandler.handleAliasError(screen, GameMenuViewModelTest.theme(),
                (Response) refused(404, "PLAYERNOTFOUND")));
        assertFalse(GamificationErrorHandler.handleAliasError(screen, GameMenuViewModelTest.theme(),
                (Response) refused(404, "INVALIDDISPLAYNAME")));
        assertFalse(GamificationErrorHandler.handleAliasError(screen, GameMenuViewModelTest.theme(),
                (Response) refused(500, "PLAYERNOTFOUND")));
    }

    @Test
    public void eachOfTwoErrorDialogsClosesOnItsOwnButton() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GamificationErrorHandler.showErrorDialog(screen, GameMenuViewModelTest.theme(), refused(500, "SOMETHINGELSE"));
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        GamificationErrorHandler.showErrorDialog(screen, GameMenuViewModelTest.theme(), refused(409, "TRIVIAALREADYCOMPLETED"));
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();

        for (AlertDialog dialog : new AlertDialog[]{first, second}) {
            GamificationErrorBinding binding = androidx.databinding.DataBindingUtil.findBinding(
                    ((FrameLayout) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0));
            binding.contentLayout.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void anAliasRefusalWithoutABodyIsLeftToTheCaller() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertFalse(GamificationErrorHandler.handleAliasError(screen, GameMenuViewModelTest.theme(),
                (Response) Response.error(404, ResponseBody.create(MediaType.get("text/html"), ""))));
    }
}
