package com.talbeza.orlandoresort.controller.userinterface.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.solranex.globaldesign.activity.DesignActivity;
import com.talbeza.orlandoresort.databinding.CustomAlertDialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's alert over the screen: one that waits for its OK button shows the button bar with the
 * normal padding below it, and one that closes by itself hides the bar and pads for it.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogFragmentTest {

    private static CustomAlertDialogBinding alert(boolean cancelable) {
        DesignActivity screen = Robolectric.buildActivity(DesignActivity.class).setup().get();
        new AlertDialogFragment.Builder(screen).setText("Added to your cart.").setCancelable(cancelable).show();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = screen.getSupportFragmentManager().getFragments().get(0);
        return DataBindingUtil.getBinding(shown.getView());
    }

    @Test
    public void theButtonBarShowsWithTheNormalPaddingAndIsHiddenWithTheLargerOne() {
        CustomAlertDialogBinding waiting = alert(false);
        View box = (View) waiting.buttonBar.getParent();
        assertTrue(waiting.buttonBar.isShown());
        assertEquals(box.getResources().getDimensionPixelSize(com.talbeza.hollywoodresort.R.dimen.button_bar_bottom_padding), box.getPaddingBottom());

        CustomAlertDialogBinding closing = alert(true);
        box = (View) closing.buttonBar.getParent();
        assertFalse(closing.buttonBar.isShown());
        assertEquals(box.getResources().getDimensionPixelSize(com.talbeza.hollywoodresort.R.dimen.button_bar_bottom_padding_hidden), box.getPaddingBottom());
    }
}
