package com.solranex.ridereservation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solranex.ridereservation.ui.ReservationFlowHelper;
import com.solranex.ridereservation.ui.addriders.AddRiderActivity;
import com.talbeza.orlandoresort.StandInAppTestBase;
import com.talbeza.orlandoresort.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Importing a rider against the servers' stand-in, after the app's start: a wallet ticket's code handed to the
 * add-rider screen is looked up at the stand-in, the guest names the rider and taps Done, then
 * I'm Done Importing, and the riders list names the rider; both and the list's Riders on This Device
 * are laid out at a size that holds their texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class RiderImportStandInTest extends StandInAppTestBase {

    @Test
    public void aRiderIsImportedAndListed() throws Exception {
        StartApp.run();
        Activity adding = Robolectric.buildActivity(AddRiderActivity.class,
                ReservationFlowHelper.INSTANCE.getAddRiderIntent(RuntimeEnvironment.getApplication(), "480100200301")).setup().get();
        View screen = adding.getWindow().getDecorView();
        runUntil(() -> shown(screen, EditText.class) != null);
        shown(screen, EditText.class).setText("Ann");
        tapText(screen, "Done");
        tapText(screen, "I'm Done Importing");
        Intent next = shadowOf(adding).getNextStartedActivity();
        Activity riders = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        runUntil(() -> shows(riders.getWindow().getDecorView(), "Ann"));
        assertTrue(shows(riders.getWindow().getDecorView(), "Ann"));
        holdsItsText((TextView) shownText(riders.getWindow().getDecorView(), "Riders on This Device"));
    }
}
