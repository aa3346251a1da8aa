package com.solranex.ridereservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.ridereservation.database.entities.tickets.AgeGroup;
import com.solranex.ridereservation.database.entities.tickets.TicketEntity;
import com.solranex.ridereservation.database.entities.tickets.TicketStatus;
import com.solranex.ridereservation.localizationkeys.TicketTypeKeys;
import com.solranex.ridereservation.network.ReservationRepository;
import com.solranex.ridereservation.ui.addriders.AddRiderActivity;
import com.solranex.ridereservation.ui.addriders.RiderState;
import com.solranex.ridereservation.ui.addriders.androidviewmodel.AddRiderViewModel;
import com.solranex.ridereservation.ui.manageriders.viewmodels.RiderItemViewModel;
import com.solranex.ridereservation.ui.manageriders.viewmodels.RiderListViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * J20: a ticket code handed to the add-rider screen is looked up at the service, saved under the
 * rider's name and shown in the manage-riders list; codes the code refuses are not saved.
 */
@RunWith(RobolectricTestRunner.class)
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
        RiderListViewModel riders = new RiderListViewModel(new ItemAdapter.Listener() { }, ReservationServer.texts());
        repository.observeTickets().observeForever(riders::setRiders);

        AddRiderViewModel viewModel = lookUp("TK-123");
        assertEquals(RiderState.Valid.INSTANCE, lastState());
        assertEquals("{\"tickets\":[{\"ticket_id\":\"TK-123\",\"is_visual_id\":true}]}", server.last(SUMMARIES).getBody().readUtf8());
        assertEquals(TicketTypeKeys.ADULT.getKey(), viewModel.getTicketTypeLabel());
        viewModel.saveRider("Ann");

        ItemAdapter list = riders.getAdapter();
        ReservationServer.await(() -> list.getItemCount() == 1);
        RiderItemViewModel rider = (RiderItemViewModel) list.getItem(0);
        assertEquals("Ann", rider.getName());
        assertEquals("TK-123", rider.getTicket().getVisualId());
        assertEquals("E-TK-123", rider.getTicket().getEntitlementId());
        assertEquals(TicketStatus.VALID, rider.getTicket().getEntitlementStatus());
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
