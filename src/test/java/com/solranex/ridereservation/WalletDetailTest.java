package com.solranex.ridereservation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solranex.ridereservation.database.entities.tickets.AgeGroup;
import com.solranex.ridereservation.database.entities.tickets.TicketEntity;
import com.solranex.ridereservation.database.entities.tickets.TicketStatus;
import com.solranex.ridereservation.network.ReservationRepository;
import com.solranex.ridereservation.ui.ReservationFlowHelper;
import com.solranex.ridereservation.ui.wallet.WalletFragment;
import com.solranex.ridereservation.ui.wallet.WalletReservationDetailActivity;
import com.solranex.ridereservation.ui.wallet.enums.PoiLinkResult;
import com.solranex.ridereservation.ui.wallet.models.ReservationDetailInput;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * A reservation stored from the service's list is shown on its wallet page, with the time in
 * the park, the ride and the party; a reservation that is no longer stored closes its page. The
 * wallet list loads the reservations when an activity hosts it directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RideReservationTestApp.class)
public class WalletDetailTest {
    private ReservationServer server;
    private ReservationRepository repository;

    @Before
    public void setUp() throws Exception {
        server = ReservationServer.install();
        repository = server.repository();
        RideReservationTestApp.server = server;
        RideReservationTestApp.repository = repository;
    }

    @After
    public void tearDown() {
        server.close();
    }

    private WalletReservationDetailActivity open(String confirmationNumber) throws Exception {
        Activity wallet = Robolectric.buildActivity(Activity.class).setup().get();
        ReservationFlowHelper.INSTANCE.openWalletReservationDetail(wallet,
                new ReservationDetailInput(confirmationNumber, "Rocket Coaster", PoiLinkResult.POI_LINK_SUCCESS, null));
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        return Robolectric.buildActivity(WalletReservationDetailActivity.class, intent).setup().get();
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString().replace('\u202f', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void aReservationOfTheRidersShowsOnItsWalletPage() throws Exception {
        server.answer("POST", "/instances/instance-7/queue-reservations", 200,
                "[{\"confirmation_number\":\"C-1\",\"queue_id\":\"Q1\",\"status\":\"accepted\",\"lottery_status\":\"not_drawn\","
                        + "\"time_slot\":{\"from\":\"2024-05-01T14:00:00-04:00\",\"thru\":\"2024-05-01T14:15:00-04:00\"},"
                        + "\"request\":{\"unticketed_guest_count\":1,\"parties\":[{\"ticket_id\":\"V1\"},{\"ticket_id\":\"V2\"}],\"availability_id\":\"slot-14\"}}]");
        server.answer("GET", "/instances/instance-7/location-queues/Q1/queue-reservations/C-1/visual-id-image", 200, "{\"image\":\"iVBORw0KGgo=\"}");
        repository.insertTicketEntity(new TicketEntity("V1", "Ann", TicketStatus.VALID, null, AgeGroup.ADULT, "E-V1"));
        repository.insertTicketEntity(new TicketEntity("V2", "Bob", TicketStatus.VALID, null, AgeGroup.ADULT, "E-V2"));
        repository.loadReservations().blockingFirst();

        WalletReservationDetailActivity page = open("C-1");

        View screen = page.getWindow().getDecorView();
        List<String> shown = ReservationServer.await(() -> {
            List<String> texts = texts(screen, new ArrayList<>());
            return texts.contains("C-1") ? texts : null;
        });
        // the time and day in the park, the ride, two riders with tickets and one guest without
        assertTrue(shown.containsAll(Arrays.asList("2:00 PM - 2:15 PM", "May 1, 2024", "Rocket Coaster", "2", "1",
                "com.solranex.ride_reservation.wallet.status_title.accepted")));
        assertFalse(page.isFinishing());
    }

    @Test
    public void theWalletHostedByAnActivityLoadsTheReservations() throws Exception {
        repository.insertTicketEntity(new TicketEntity("V1", "Ann", TicketStatus.VALID, null, AgeGroup.ADULT, "E-V1"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, WalletFragment.Companion.newInstance()).commitNow();

        ReservationServer.await(() -> server.last("/instances/instance-7/queue-reservations"));
    }

    @Test
    public void aReservationNoLongerStoredClosesItsWalletPage() throws Exception {
        WalletReservationDetailActivity page = open("C-9");

        ReservationServer.await(page::isFinishing);
    }

    @Test
    public void anExpiredReservationDoesNotAskToPresentItsPass() throws Exception {
        server.answer("POST", "/instances/instance-7/queue-reservations", 200,
                "[{\"confirmation_number\":\"C-1\",\"queue_id\":\"Q1\",\"status\":\"expired\",\"lottery_status\":\"not_drawn\","
                        + "\"time_slot\":{\"from\":\"2024-05-01T14:00:00-04:00\",\"thru\":\"2024-05-01T14:15:00-04:00\"},"
                        + "\"request\":{\"unticketed_guest_count\":1,\"parties\":[{\"ticket_id\":\"V1\"}],\"availability_id\":\"slot-14\"}}]");
        server.answer("GET", "/instances/instance-7/location-queues/Q1/queue-reservations/C-1/visual-id-image", 200, "{\"image\":\"iVBORw0KGgo=\"}");
        repository.insertTicketEntity(new TicketEntity("V1", "Ann", TicketStatus.VALID, null, AgeGroup.ADULT, "E-V1"));
        repository.loadReservations().blockingFirst();

        WalletReservationDetailActivity page = open("C-1");

        View screen = page.getWindow().getDecorView();
        List<String> shown = ReservationServer.await(() -> {
            List<String> texts = texts(screen, new ArrayList<>());
            return texts.contains("C-1") && texts.contains("com.solranex.ride_reservation.wallet.status_title.expired") ? texts : null;
        });
        assertFalse(shown.contains("com.solranex.ride_reservation.wallet.present_pass"));
    }
}
