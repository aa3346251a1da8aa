package com.solranex.ridereservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.ridereservation.database.PassEntity;
import com.solranex.ridereservation.database.entities.queues.QueueAvailability;
import com.solranex.ridereservation.database.entities.reservation.ReservationEntity;
import com.solranex.ridereservation.database.entities.reservation.ReservationStatus;
import com.solranex.ridereservation.database.entities.tickets.AgeGroup;
import com.solranex.ridereservation.database.entities.tickets.TicketEntity;
import com.solranex.ridereservation.database.entities.tickets.TicketStatus;
import com.solranex.ridereservation.network.ApiResult;
import com.solranex.ridereservation.network.ReservationRepository;
import com.solranex.ridereservation.network.queues.enums.QueueStatus;
import com.solranex.ridereservation.network.reservation.datamodels.AvailabilitySlot;
import com.solranex.ridereservation.network.reservation.datamodels.ReservationValidationWithErrorCode;
import com.solranex.ridereservation.network.reservation.datamodels.ReservedSlot;
import com.solranex.ridereservation.network.reservation.datamodels.ValidatedTickets;
import com.solranex.ridereservation.network.reservation.enums.InventoryStatus;
import com.solranex.ridereservation.network.reservation.enums.LotteryStatus;
import com.solranex.ridereservation.network.reservation.enums.ReservationError;
import com.solranex.ridereservation.network.reservation.enums.TicketError;
import com.solranex.ridereservation.ui.reservation.androidviewmodel.GuestSelectionViewModel;
import com.solranex.ridereservation.ui.reservation.androidviewmodel.ReservationViewModel;
import com.solranex.ridereservation.ui.reservation.androidviewmodel.TimeMatrixViewModel;
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemRideSelectorBaseObservable;
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemRiderSelectionBaseObservable;
import com.solranex.ridereservation.ui.reservation.dataclass.PoiObject;
import com.solranex.ridereservation.ui.reservation.dataclass.RiderSelection;
import com.solranex.ridereservation.ui.reservation.enums.ReservationType;
import com.solranex.ridereservation.utils.DateParser;
import com.solranex.ridereservation.utils.OneTimeEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.MockResponse;
import retrofit2.Response;

/**
 * The riders stored on the phone are checked by the service, chosen within the queue's party
 * limits, a time is reserved for them and the reservation confirmed, through the repository and
 * the view models as the reservation screens join them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReserveAndConfirmTest {
    private static final String QUEUE = "/resort-areas/UOR/location-queues/Q1";
    private static final String INSTANCE = "/instances/instance-7";

    private ReservationServer server;
    private ReservationRepository repository;

    @Before
    public void setUp() throws Exception {
        server = ReservationServer.install();
        repository = server.repository();
        for (String[] rider : new String[][]{{"V1", "Ann"}, {"V2", "Bob"}, {"V3", "Cy"}}) {
            repository.insertTicketEntity(new TicketEntity(rider[0], rider[1], TicketStatus.VALID, null, AgeGroup.ADULT, "E-" + rider[0]));
        }
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static QueueAvailability queue(int party, int ticketed, int nonTicketed) {
        return new QueueAvailability("Q1", party, ticketed, nonTicketed, false, false, nonTicketed > 0, QueueStatus.AVAILABLE);
    }

    private ValidatedTickets validate() throws Exception {
        ReservationViewModel reservation = new ReservationViewModel(repository,
                new PoiObject(null, null, null, null, 7L, null, "Rocket Coaster", null, null, 0, Collections.emptyList(), null),
                "Q1", false, new ValidatedTickets(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), 0),
                "TITLE", ReservationType.RIDE_RESERVATION);
        LiveData<ValidatedTickets> validated = reservation.getValidatedTicketsLiveData();
        validated.observeForever(value -> { });
        reservation.validateTickets()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> { }, error -> { });
        return ReservationServer.await(() -> validated.getValue().getTotalTicketCount() == 3 ? validated.getValue() : null);
    }

    private static List<ItemRiderSelectionBaseObservable> riders(ItemAdapter adapter) {
        List<ItemRiderSelectionBaseObservable> riders = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof ItemRiderSelectionBaseObservable) {
                riders.add((ItemRiderSelectionBaseObservable) adapter.getItem(i));
            }
        }
        return riders;
    }

    private static ApiResult<Object> event(TimeMatrixViewModel viewModel) throws Exception {
        OneTimeEvent<ApiResult<Object>> event = ReservationServer.await(() -> viewModel.getMatrixEvent().getValue());
        return event.consume();
    }

    @Test
    public void chosenRidersAreReservedAtTheirTimeAndTheReservationConfirmed() throws Exception {
        server.answer("POST", QUEUE + "/validate-ticket-location-queues", 200,
                "{\"reservation_error_codes\":[],\"invalid_tickets\":[{\"ticket_id\":\"V3\",\"ticket_error_codes\":[\"ticket_has_reservation_in_queue\"]}]}");
        server.answer("POST", QUEUE + "/reserve", 200, "{\"temporary_ticket_id\":\"TMP-1\"}");
        server.answer("POST", INSTANCE + "/location-queues/Q1/queue-reservations/TMP-1/confirm",
                request -> new MockResponse().setResponseCode(204));
        server.answer("POST", INSTANCE + "/queue-reservations", 200,
                "[{\"confirmation_number\":\"TMP-1\",\"queue_id\":\"Q1\",\"status\":\"accepted\",\"lottery_status\":\"not_drawn\","
                        + "\"time_slot\":{\"from\":\"2024-05-01T14:00:00-04:00\",\"thru\":\"2024-05-01T14:15:00-04:00\"},"
                        + "\"request\":{\"unticketed_guest_count\":1,\"parties\":[{\"ticket_id\":\"V1\"},{\"ticket_id\":\"V2\"}],\"availability_id\":\"slot-14\"}}]");
        server.answer("GET", INSTANCE + "/location-queues/Q1/queue-reservations/TMP-1/visual-id-image", 200, "{\"image\":\"cXItY29kZQ==\"}");

        // the rider list: Cy's ticket is refused by the service, Ann and Bob may ride
        ValidatedTickets validated = validate();
        assertEquals(2, validated.getValidTickets().size());
        assertEquals("V3", validated.getInvalidTickets().get(0).getTicketId());
        assertEquals(new PassEntity.ErrorCodeTicketError(TicketError.HAS_RESERVATION_IN_QUEUE),
                validated.getInvalidTickets().get(0).getTicketErrorCodes().get(0));

        GuestSelectionViewModel selection = new GuestSelectionViewModel();
        ItemAdapter adapter = new ItemAdapter(null);
        selection.rebuild(adapter, validated, queue(4, 4, 2), false, ReservationServer.texts(), false);
        List<ItemRiderSelectionBaseObservable> riders = riders(adapter);
        assertEquals(Arrays.asList("Ann", "Bob"), Arrays.asList(riders.get(0).getRiderName(), riders.get(1).getRiderName()));
        assertFalse(selection.getSubmitEnabled().getValue());
        for (ItemRiderSelectionBaseObservable rider : riders) {
            selection.toggleItem(rider);
        }
        ItemRideSelectorBaseObservable guests = selection.findNonTicketedItem();
        assertTrue(guests.getEnabled());
        assertEquals(2, selection.maxSelectable());
        selection.setNonTicketedCount(1);
        assertTrue(selection.getSubmitEnabled().getValue());
        RiderSelection chosen = selection.buildSelection();

        // the time chosen on the time-range page is held for them
        AvailabilitySlot slot = new AvailabilitySlot(DateParser.INSTANCE.parseDate("2024-05-01"), "slot-14",
                InventoryStatus.AVAILABLE, false, LotteryStatus.NOT_DRAWN,
                DateParser.INSTANCE.parseDate("2024-05-01T14:00:00-04:00"), DateParser.INSTANCE.parseDate("2024-05-01T14:15:00-04:00"));
        TimeMatrixViewModel times = new TimeMatrixViewModel(repository);
        times.getAvailabilityMatrix(chosen, "Q1", slot)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> { }, error -> { });
        ReservedSlot reserved = (ReservedSlot) ((ApiResult.Success<Object>) event(times)).getBody();
        assertEquals("TMP-1", reserved.getTempReservationId());
        assertEquals(2, reserved.getNumTicketedGuests());
        assertEquals(1, reserved.getNumUnticketedGuests());
        assertEquals("{\"create_reservation_request\":{\"unticketed_guest_count\":1,\"parties\":["
                        + "{\"ticket_id\":\"V1\",\"is_visual_id\":true},{\"ticket_id\":\"V2\",\"is_visual_id\":true}],\"availability_id\":\"slot-14\"}}",
                server.last(QUEUE + "/reserve").getBody().readUtf8());

        // confirming it, as the confirmation page does, then the stored list picks it up
        Response<?>[] confirmed = new Response<?>[1];
        repository.checkInReservation(reserved.getTempReservationId(), "Q1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> confirmed[0] = response, error -> { });
        assertTrue(ReservationServer.await(() -> confirmed[0]).isSuccessful());
        repository.syncReservations();

        LiveData<ReservationEntity> wallet = repository.getReservation("TMP-1");
        wallet.observeForever(value -> { });
        ReservationEntity stored = ReservationServer.await(() ->
                wallet.getValue() != null && wallet.getValue().getReservationImage() != null ? wallet.getValue() : null);
        assertEquals(ReservationStatus.ACCEPTED, stored.getStatus());
        assertEquals("cXItY29kZQ==", stored.getReservationImage());
        assertEquals("{\"tickets\":[{\"ticket_id\":\"V1\",\"is_visual_id\":true},{\"ticket_id\":\"V2\",\"is_visual_id\":true},"
                + "{\"ticket_id\":\"V3\",\"is_visual_id\":true}]}", server.last(INSTANCE + "/queue-reservations").getBody().readUtf8());
    }

    @Test
    public void theFirstAvailableTimeIsHeldWhenNoneIsChosen() throws Exception {
        server.answer("POST", QUEUE + "/reserve-first-available", 200,
                "{\"temporary_ticket_id\":\"TMP-2\",\"availability\":{\"id\":\"slot-15\",\"date\":\"2024-05-01\",\"inventory_status\":\"AVAILABLE\","
                        + "\"is_in_lottery_mode\":false,\"time_slot\":{\"from\":\"2024-05-01T15:00:00-04:00\",\"thru\":\"2024-05-01T15:15:00-04:00\"}}}");
        TimeMatrixViewModel times = new TimeMatrixViewModel(repository);

        times.getTimeMatrix(new RiderSelection(Arrays.asList("V1"), 0), "Q1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> { }, error -> { });

        ReservedSlot reserved = (ReservedSlot) ((ApiResult.Success<Object>) event(times)).getBody();
        assertEquals("TMP-2", reserved.getTempReservationId());
        assertEquals("slot-15", reserved.getAvailabilitySlot().getId());
        assertEquals(QUEUE + "/reserve-first-available?unticketed_guest_count=0", server.last(QUEUE + "/reserve-first-available").getPath());
    }

    @Test
    public void aRefusedReservationHandsOnTheServiceReasons() throws Exception {
        server.answer("POST", QUEUE + "/reserve-first-available", 400,
                "{\"reservation_error_codes\":[\"queue_is_sold_out\"],\"invalid_tickets\":[]}");
        TimeMatrixViewModel times = new TimeMatrixViewModel(repository);

        times.getTimeMatrix(new RiderSelection(Arrays.asList("V1"), 0), "Q1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> { }, error -> { });

        ApiResult.Error<Object> refused = (ApiResult.Error<Object>) event(times);
        assertEquals(400, refused.getCode());
        assertEquals(Collections.singletonList(ReservationError.QUEUE_SOLD_OUT),
                ((ReservationValidationWithErrorCode) refused.getBody()).getReservationError());
    }

    @Test
    public void partyLimitsLockTheRidersThatNoLongerFit() throws Exception {
        ValidatedTickets validated = new ValidatedTickets(Collections.emptyList(),
                repository.getTicketEntities(), Collections.emptyList(), 3);
        GuestSelectionViewModel selection = new GuestSelectionViewModel();
        ItemAdapter adapter = new ItemAdapter(null);
        selection.rebuild(adapter, validated, queue(2, 4, 0), false, ReservationServer.texts(), false);
        List<ItemRiderSelectionBaseObservable> riders = riders(adapter);

        selection.toggleItem(riders.get(0));
        selection.toggleItem(riders.get(1));

        // a party of two is full: the third rider can't be picked, the picked ones can be cleared
        assertFalse(riders.get(2).getEnabled());
        assertTrue(riders.get(0).getEnabled());
        assertNull(selection.findNonTicketedItem());
        selection.toggleItem(riders.get(1));
        assertTrue(riders.get(2).getEnabled());
        assertEquals(1, selection.buildSelection().getTotalCount());
    }
}
