package com.talbeza.orlandoresort.controller.userinterface.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import com.solranex.coredatalayer.CoreDataLayer;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.StandInAppTestBase;
import com.talbeza.orlandoresort.StartApp;
import com.talbeza.orlandoresort.controller.userinterface.alerts.AlertsListActivity;
import com.talbeza.orlandoresort.controller.userinterface.alerts.SetAlertActivity;
import com.talbeza.orlandoresort.controller.userinterface.detail.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Set;

import io.reactivex.schedulers.Schedulers;
import standin.ParkServices;
import standin.StandIn;

/**
 * A ride's link against the servers' stand-in, after the app's start (StartApp): the app's own link to a
 * ride opens that ride's detail page (its venue looked up by the ride's venue id). A wait-time
 * alert and a ride-open alert set from two rides' detail pages stay in My Alerts after the data
 * layer fetches the device's alerts again (as the sync does at each start), and an alert deleted
 * there is gone from the stand-in too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class RideLinkTest extends StandInAppTestBase {

    @Test
    public void theRideLinkOpensTheRidesDetailPage() throws Exception {
        StartApp.run();
        Activity detail = detailPage(1105);
        assertTrue(shows(detail.getWindow().getDecorView(), "Little Reel Carousel"));
    }

    @Test
    public void alertsSetOnTwoRidesStayListedAndADeletedOneLeavesTheServer() throws Exception {
        StartApp.run();
        // Canyon Coaster posts a wait (a wait-time alert); Mirror Maze Racers is closed for now (a ride-open alert).
        setAlert(1101, "When the wait is 15 min or less");
        setAlert(1104, null);
        ParkServices park = StandIn.service(ParkServices.class);
        Activity alerts = Robolectric.buildActivity(AlertsListActivity.class).setup().get();
        View list = alerts.getWindow().getDecorView();
        runUntil(() -> shows(list, "Canyon Coaster") && shows(list, "Mirror Maze Racers") && park.alertedRides().size() == 2);
        assertEquals(Set.of(1101L, 1104L), park.alertedRides());

        // The data layer's fetch of this device's alerts, as the sync runs it at each start.
        CoreDataLayer.Companion.getInstance().fetchRegisteredAlerts().subscribeOn(Schedulers.io()).blockingFirst();
        run(20);
        assertTrue(shows(list, "Canyon Coaster") && shows(list, "Mirror Maze Racers"));

        // Mirror Maze Racers' alert: a long press selects it, the selection's Delete removes it.
        View row = shownText(list, "Mirror Maze Racers");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        run(5);
        shown(list, ActionMenuView.class).getMenu().performIdentifierAction(R.id.action_delete, 0);
        runUntil(() -> !shows(list, "Mirror Maze Racers") && park.alertedRides().size() == 1);
        assertTrue(shows(list, "Canyon Coaster") && !shows(list, "Mirror Maze Racers"));
        assertEquals(Set.of(1101L), park.alertedRides());
    }

    /** The ride's detail page, opened by the app's link to it. */
    private Activity detailPage(long ride) throws Exception {
        ActivityController<DeepLinkActivity> controller = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("universal-hollywood://attractions/" + ride)));
        shadowOf(controller.get()).setIsTaskRoot(false);
        DeepLinkActivity link = controller.setup().get();
        runUntil(link::isFinishing);

        Intent next = shadowOf(link).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    /** Sets the ride's alert on its detail page: its choice (null: none to make) and Save. */
    private void setAlert(long ride, String choice) throws Exception {
        Activity detail = detailPage(ride);
        runUntil(() -> shows(detail.getWindow().getDecorView(), "Set an alert"));
        tapText(detail.getWindow().getDecorView(), "Set an alert");
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SetAlertActivity.class.getName(), next.getComponent().getClassName());
        Activity setAlert = Robolectric.buildActivity(SetAlertActivity.class, next).setup().get();
        if (choice != null) {
            shownText(setAlert.getWindow().getDecorView(), choice).performClick();
        }
        tapText(setAlert.getWindow().getDecorView(), "Save");
        assertTrue(setAlert.isFinishing());
    }
}
