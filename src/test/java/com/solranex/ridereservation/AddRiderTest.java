package com.solranex.ridereservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solranex.ridereservation.database.entities.tickets.AgeGroup;
import com.solranex.ridereservation.database.entities.tickets.TicketEntity;
import com.solranex.ridereservation.database.entities.tickets.TicketStatus;
import com.solranex.ridereservation.localizationkeys.RideReservationKeys;
import com.solranex.ridereservation.network.ReservationRepository;
import com.solranex.ridereservation.ui.addriders.AddRiderActivity;
import com.solranex.ridereservation.ui.addriders.RiderState;
import com.solranex.ridereservation.ui.ReservationFlowHelper;
import com.solranex.ridereservation.ui.addriders.androidviewmodel.AddRiderViewModel;
import com.solranex.ridereservation.ui.addriders.fragments.AddRiderFragment;
import com.solranex.ridereservation.ui.manageriders.ManageRidersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A ticket code handed to the add-rider screen is looked up at the service, saved under the
 * name typed for the rider and shown on the manage-riders screen; codes the code refuses are not
 * saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RideReservationTestApp.class)
public class AddRiderTest {
    private static final String SUMMARIES = "/usage-summary-entitlements";

    private ReservationServer server;
    private ReservationRepository repository;
    private final List<RiderState> states = new ArrayList<>();

    /** The service knows the tickets it is asked about; those starting with X have expired. */
    private static MockResponse summaries(RecordedRequest request) {
        JsonArray summaries = new JsonArray();
        for (JsonElement ticket : JsonParser.parseString(request.getBody().clone().readUtf8())
                .getAsJsonObject().getAsJsonArray("tickets")) {
            String code = ticket.getAsJsonObject().get("ticket_id").getAsString();
            JsonObject summary = new JsonObject();
            summary.addProperty("visual_id", code);
            summary.addProperty("entitlement_id", "E-" + code);
            summary.addProperty("entitlement_status", code.startsWith("X") ? "EXPIRED" : "VALID");
            summary.addProperty("age_group", "ADULT");
            summaries.add(summary);
        }
        JsonObject body = new JsonObject();
        body.add("entitlement_summaries", summaries);
        return new MockResponse().setBody(body.toString());
    }

    @Before
    public void setUp() throws Exception {
        server = ReservationServer.install();
        repository = server.repository();
        server.answer("POST", SUMMARIES, AddRiderTest::summaries);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Starts the lookup as the add-rider screen does and waits for its answer. */
    private AddRiderViewModel lookUp(String code) throws Exception {
        AddRiderViewModel viewModel = new AddRiderViewModel(repository, AddRiderActivity.RiderFlow.IMPORT, code);
        viewModel.getStateLiveData().observeForever(event -> {
            RiderState state = event.consume();
            if (state != null) {
                states.add(state);
            }
        });
        viewModel.lookupBarcode();
        return ReservationServer.await(() -> {
            RiderState last = states.isEmpty() ? null : states.get(states.size() - 1);
            return last == RiderState.Valid.INSTANCE || last instanceof RiderState.Failure ? viewModel : null;
        });
    }

    private RiderState lastState() {
        return states.get(states.size() - 1);
    }

    @Test
    public void aRiderAddedFromATypedCodeIsListed() throws Exception {
        RideReservationTestApp.server = server;
        RideReservationTestApp.repository = repository;
        AddRiderActivity adding = Robolectric.buildActivity(AddRiderActivity.class,
                ReservationFlowHelper.INSTANCE.getAddRiderIntent(RuntimeEnvironment.getApplication(), "TK-123")).setup().get();

        // the code is looked up, and once the service knows it the rider is named
        ReservationServer.await(() -> adding.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof AddRiderFragment));
        assertEquals("{\"tickets\":[{\"ticket_id\":\"TK-123\",\"is_visual_id\":true}]}", server.last(SUMMARIES).getBody().readUtf8());
        View screen = adding.getWindow().getDecorView();
        View code = withText(screen, "TK-123");
        assertTrue(code.isShown());
        View done = withText(screen, RideReservationKeys.DONE.getKey());
        // Done is laid out clear of the rider's code it is shown under
        Rect codeRect = new Rect();
        Rect doneRect = new Rect();
        assertTrue("the code and Done show", code.getGlobalVisibleRect(codeRect) && done.isShown()
                && done.getGlobalVisibleRect(doneRect) && done.getWidth() > 0 && done.getHeight() > 0);
        assertFalse(codeRect + " overlaps " + doneRect, Rect.intersects(codeRect, doneRect));
        assertFalse(done.isEnabled());
        EditText name = find(screen, EditText.class);
        name.setText("Ann");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.isEnabled());
        done.performClick();
        ReservationServer.await(() -> repository.getTicketCount() == 1);
        assertEquals(Activity.RESULT_OK, shadowOf(adding).getResultCode());

        ManageRidersActivity riders = Robolectric.buildActivity(ManageRidersActivity.class).setup().get();
        RecyclerView list = find(riders.getWindow().getDecorView(), RecyclerView.class);
        ReservationServer.await(() -> list.getChildCount() == 1);
        assertTrue(withText(list.getChildAt(0), "Ann").isShown());
        TicketEntity ticket = repository.getTicketsByEntitlementId("TK-123").blockingGet().get(0);
        assertEquals("E-TK-123", ticket.getEntitlementId());
        assertEquals(TicketStatus.VALID, ticket.getEntitlementStatus());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anEmptyCodeIsRefusedAndNothingSaved() throws Exception {
        AddRiderViewModel viewModel = lookUp("");

        // the service answers for the empty code, but a ticket without a code is not taken
        assertEquals(new RiderState.Failure(TicketStatus.VALID), lastState());
        viewModel.saveRider("Ann");
        Thread.sleep(200);
        assertEquals(0, repository.getTicketCount());
    }

    @Test
    public void anExpiredTicketFailsWithItsStatus() throws Exception {
        AddRiderViewModel viewModel = lookUp("X-77");

        assertEquals(new RiderState.Failure(TicketStatus.EXPIRED), lastState());
        viewModel.saveRider("Ann");
        Thread.sleep(200);
        assertEquals(0, repository.getTicketCount());
    }

    @Test
    public void aCodeAlreadyOnThePhoneIsNotLookedUpAgain() throws Exception {
        repository.insertTicketEntity(new TicketEntity("TK-5", "Bob", TicketStatus.VALID, null, AgeGroup.ADULT, "E-TK-5"));

        lookUp("TK-5");

        assertEquals(new RiderState.Failure(TicketStatus.EXISTS), lastState());
        assertEquals(Collections.emptyList(), server.paths());
    }
}
