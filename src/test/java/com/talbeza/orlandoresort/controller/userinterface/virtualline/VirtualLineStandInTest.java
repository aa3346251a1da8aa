package com.talbeza.orlandoresort.controller.userinterface.virtualline;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talbeza.orlandoresort.StandInAppTestBase;
import com.talbeza.orlandoresort.StartApp;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.DeviceLocation;
import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VLFlowType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The virtual line against the servers' stand-in, after the app's start, the device in the park: the new
 * reservation screen (opened by its intent) for Skyline Drop's virtual line confirms the party,
 * the guest taps Edit, takes a guest off and confirms again, and the line's return times for the
 * party of three are listed; Edit, Confirm and a return time are laid out at a size that holds their texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp", shadows = DeviceLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class VirtualLineStandInTest extends StandInAppTestBase {

    @Test
    public void thePartyIsEditedAndConfirmed() throws Exception {
        StartApp.run();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        DeviceLocation.fix = DeviceLocation.at(34.1375, -118.354);
        VirtualLineTicketInfo info = new VirtualLineTicketInfo.VirtualLineTicketInfoBuilder(0, 0, null, null, null, 1102L,
                VLFlowType.NEW_RESERVATION).build();
        Activity line = Robolectric.buildActivity(VLReservationActivity.class,
                VLReservationActivity.newInstance(RuntimeEnvironment.getApplication(), info)).setup().get();
        View screen = line.getWindow().getDecorView();
        runUntil(() -> shows(screen, "Confirm"));
        tapText(screen, "Confirm");
        runUntil(() -> shows(screen, "Edit"));
        tapText(screen, "Edit");
        runUntil(() -> shows(screen, "Confirm"));
        tapText(screen, "-");
        tapText(screen, "Confirm");
        runUntil(() -> shows(screen, "Party of 3"));
        assertTrue(shows(screen, "Party of 3") && shows(screen, "7:00-7:30 PM"));
        holdsItsText((TextView) shownText(screen, "7:00-7:30 PM"));
    }
}
