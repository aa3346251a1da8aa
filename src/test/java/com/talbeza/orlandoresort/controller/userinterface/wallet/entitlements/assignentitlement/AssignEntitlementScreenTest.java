package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.talbeza.orlandoresort.databinding.AssignEntitlementBinding5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Assigning a linked ticket: the assign screen opens on the ticket it was handed, its code
 * and type on the ticket's card, with the travel party's list beside it; its Add a Guest is laid
 * out clear of the question above the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AssignEntitlementScreenTest {

    @Test
    public void theAssignScreenShowsTheLinkedTicket() {
        AssignEntitlementActivity screen = Robolectric.buildActivity(AssignEntitlementActivity.class,
                AssignEntitlementActivity.createIntent(RuntimeEnvironment.getApplication(), "2-Park Ticket", "V-1234", false, null))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("V-1234"));
        assertTrue(texts.toString(), texts.contains("2-Park Ticket"));
        ExistingMemberFragment party = (ExistingMemberFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(ExistingMemberFragment.class.getName());
        assertTrue(party != null);
        AssignEntitlementBinding5 list = DataBindingUtil.getBinding(party.getView());
        Rect question = new Rect();
        Rect addAGuest = new Rect();
        assertTrue("the question and Add a Guest show", list.messageText.getGlobalVisibleRect(question)
                && list.radioButton.isShown() && list.radioButton.getGlobalVisibleRect(addAGuest));
        assertFalse(question + " overlaps " + addAGuest, Rect.intersects(question, addAGuest));
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
