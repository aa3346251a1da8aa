package com.solranex.ridereservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.solranex.core.binding.DiffAdapter;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.ridereservation.network.ApiResult;
import com.solranex.ridereservation.network.NetworkInstance;
import com.solranex.ridereservation.network.ReservationRepository;
import com.solranex.ridereservation.network.reservation.datamodels.AvailabilityByHour;
import com.solranex.ridereservation.network.reservation.datamodels.AvailabilitySlotsHolder;
import com.solranex.ridereservation.ui.reservation.androidviewmodel.TimeMatrixViewModel;
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemHeaderTimeMatrixBaseObservable;
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemHourBaseObservable;
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemTimeRangeBaseObservable;
import com.solranex.ridereservation.ui.reservation.baseobservable.SlotsPageObservable;
import com.solranex.ridereservation.ui.reservation.baseobservable.SpacedSlotsItem;
import com.solranex.ridereservation.ui.reservation.dataclass.RiderSelection;
import com.solranex.ridereservation.ui.reservation.enums.TimeRangeType;
import com.solranex.ridereservation.ui.reservation.fragments.TimeRangeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The availability that the service gives for the chosen riders becomes the time slots of the
 * time-selection page, grouped by hour, as TimeSelectionFragment loads and shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSlotsTest {
    private static final String AVAILABILITY = "/resort-areas/UOR/location-queues/Q1/availability";

    private ReservationServer server;
    private ReservationRepository repository;

    @Before
    public void setUp() throws Exception {
        server = ReservationServer.install();
        repository = server.repository();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static String slot(String id, String from, String thru, String inventory, boolean lottery) {
        return "{\"id\":\"" + id + "\",\"date\":\"2024-05-01\",\"inventory_status\":\"" + inventory
                + "\",\"is_in_lottery_mode\":" + lottery + ",\"lottery_status\":\"OPEN\","
                + "\"time_slot\":{\"from\":\"2024-05-01T" + from + ":00-04:00\",\"thru\":\"2024-05-01T" + thru + ":00-04:00\"}}";
    }

    private static final String DAY = "[" + String.join(",",
            slot("s1", "14:30", "14:45", "AVAILABLE", false),
            slot("s2", "14:00", "14:15", "LIMITED_AVAILABILITY", false),
            slot("s3", "15:15", "15:30", "AVAILABLE", false),
            slot("s4", "16:00", "16:15", "UNAVAILABLE", false),
            slot("s5", "17:00", "17:15", "AVAILABLE", true),
            "null") + "]";

    /** Loads the slots as TimeSelectionFragment does and waits for the result it observes. */
    private ApiResult<Object> load(TimeMatrixViewModel viewModel, boolean lottery) throws Exception {
        viewModel.getEntitlements(new RiderSelection(Arrays.asList("V1", "V2"), 1), "Q1", lottery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> { }, error -> { });
        return ReservationServer.await(() -> viewModel.getMatrixResult().getValue());
    }

    private static SlotsPageObservable page() {
        DiffAdapter.DiffListener slotListener = new DiffAdapter.DiffListener() { };
        ItemAdapter.Listener listener = new ItemAdapter.Listener() { };
        return new SlotsPageObservable(slotListener, listener,
                new ItemHeaderTimeMatrixBaseObservable("CHOOSE_ANOTHER_TIME"), 8, 8,
                TimeRangeType.HOUR_RANGE, null, false);
    }

    private static List<String> labels(SlotsPageObservable page) throws Exception {
        DiffAdapter cells = ((SpacedSlotsItem) page.getAdapter().getItem(page.getAdapter().getItemCount() - 1)).getSlotItems();
        ReservationServer.await(() -> cells.getItemCount() > 0);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < cells.getItemCount(); i++) {
            Object cell = cells.getItemAt(i);
            String label = cell instanceof ItemHourBaseObservable ? ((ItemHourBaseObservable) cell).getLabel()
                    : ((ItemTimeRangeBaseObservable) cell).getLabel();
            labels.add(label.replace('\u202f', ' '));
        }
        return labels;
    }

    @Test
    public void availableSlotsBecomeHoursAndTimeRangesOfThePark() throws Exception {
        server.answer("POST", AVAILABILITY, 200, DAY);
        TimeMatrixViewModel viewModel = new TimeMatrixViewModel(repository);

        ApiResult<Object> result = load(viewModel, false);

        RecordedRequest request = server.last(AVAILABILITY);
        assertEquals(AVAILABILITY + "?unticketed_guest_count=1", request.getPath());
        assertEquals(ReservationServer.INSTANCE_ID, request.getHeader("x-instance-id"));
        assertEquals("{\"tickets\":[{\"ticket_id\":\"V1\",\"is_visual_id\":true},{\"ticket_id\":\"V2\",\"is_visual_id\":true}]}",
                request.getBody().readUtf8());

        AvailabilityByHour hours = (AvailabilityByHour) ((ApiResult.Success<Object>) result).getBody();
        SlotsPageObservable page = page();
        Locale locale = Locale.US;
        TimeZone park = repository.getTimeZone();
        page.showAvailabilityGroups(hours, locale, park);
        // unavailable and lottery slots are not offered; the null entry is skipped
        assertEquals(Arrays.asList("2 PM", "3 PM"), labels(page));

        AvailabilitySlotsHolder twoPm = hours.getGroups().firstEntry().getValue();
        SlotsPageObservable slots = page();
        slots.showAvailabilitySlots(twoPm, locale, park);
        assertEquals(Arrays.asList("2:00 PM - 2:15 PM", "2:30 PM - 2:45 PM"), labels(slots));
        assertEquals("s2", twoPm.getSlots().first().getId());
    }

    @Test
    public void aLotteryQueueOffersOnlyItsLotterySlots() throws Exception {
        server.answer("POST", AVAILABILITY, 200, DAY);
        TimeMatrixViewModel viewModel = new TimeMatrixViewModel(repository);

        AvailabilityByHour hours = (AvailabilityByHour) ((ApiResult.Success<Object>) load(viewModel, true)).getBody();

        assertEquals(1, hours.getGroups().size());
        assertEquals("s5", hours.getGroups().firstEntry().getValue().getSlots().first().getId());
    }

    @Test
    public void aFailedAvailabilityCallGivesAnErrorAndNoSlots() throws Exception {
        server.answer("POST", AVAILABILITY, 500, "{}");
        TimeMatrixViewModel viewModel = new TimeMatrixViewModel(repository);

        ApiResult<Object> result = load(viewModel, false);

        assertTrue(result instanceof ApiResult.Error);
        assertEquals(500, ((ApiResult.Error<Object>) result).getCode());
        assertSame(NetworkInstance.INSTANCE, ((ApiResult.Error<Object>) result).getBody());
    }

    @Test
    public void theSlotsOfAnHourSurviveTheTimeRangeScreensSavedState() throws Exception {
        server.answer("POST", AVAILABILITY, 200, DAY);
        TimeMatrixViewModel viewModel = new TimeMatrixViewModel(repository);
        AvailabilityByHour hours = (AvailabilityByHour) ((ApiResult.Success<Object>) load(viewModel, false)).getBody();
        AvailabilitySlotsHolder twoPm = hours.getGroups().firstEntry().getValue();

        Bundle arguments = TimeRangeFragment.Companion.newInstance(new RiderSelection(Arrays.asList("V1", "V2"), 1), twoPm).getArguments();
        Parcel parcel = Parcel.obtain();
        arguments.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(TimeRangeFragment.class.getClassLoader());
        parcel.recycle();

        AvailabilitySlotsHolder back = restored.getParcelable("KEY_ARG_AVAILABILITY_LIST");
        assertEquals(new ArrayList<>(twoPm.getSlots()), new ArrayList<>(back.getSlots()));
    }
}
