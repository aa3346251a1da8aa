package com.talbeza.orlandoresort.controller.userinterface.virtualline;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;
import com.talbeza.orlandoresort.controller.application.AppScreenTestBase;
import com.solranex.coredatalayer.model.appointments.Appointment;
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketResponse;
import com.solranex.coredatalayer.persistence.CoreDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A virtual line's return time: its done screen, given the return time as the reservation
 * screen hands it on (the ticket the park services answered, with its appointment), shows the
 * ticket of the attraction's queue that the park data holds: how many it admits, its code and its
 * return day and time.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnTimeTicketScreenTest extends AppScreenTestBase {

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void theDoneScreenShowsTheReturnTimesTicket() throws Exception {
        AppointmentTicketResponse ticket = new Gson().fromJson("{\"Id\":31,\"AppointmentTimeId\":7,\"PoiId\":4711,"
                + "\"Quantity\":3,\"Barcode\":\"VQ-31-7\",\"QueueId\":12,\"AppointmentTime\":{\"Id\":7,\"QueueId\":12,"
                + "\"Date\":\"2030-06-03\",\"StartTime\":\"2030-06-03T10:30:00-0700\",\"EndTime\":\"2030-06-03T11:30:00-0700\"}}", AppointmentTicketResponse.class);
        // The attraction's virtual line with its return times, as the queue's fetch keeps it.
        Appointment queue = new Gson().fromJson("{\"Id\":12,\"Name\":\"Coaster Pass\",\"QueueEntityId\":4711,"
                + "\"QueueEntityType\":\"Ride\",\"AppointmentTimes\":[{\"Id\":7,\"QueueId\":12}]}", Appointment.class);
        Thread save = new Thread(() -> CoreDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication())
                .getAppointmentDao().insertAppointment(queue));
        save.start();
        save.join();
        ReturnTimeConfig config = new ReturnTimeConfig.ReturnTimeConfigBuilder(ticket.getAppointmentTime(), ticket).build();

        // On a device the system starts the manifest's Picasso provider; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ReturnTimeTicketDoneActivity screen = Robolectric.buildActivity(ReturnTimeTicketDoneActivity.class,
                ReturnTimeTicketDoneActivity.newIntent(RuntimeEnvironment.getApplication(), config)).setup().get();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains("Admits 3"); i++) {
            idle();
            shown = texts(screen.getWindow().getDecorView(), new ArrayList<>());
        }
        assertTrue(shown.toString(), shown.contains("Admits 3"));
        assertTrue(shown.toString(), shown.contains("VQ-31-7"));
        assertTrue(shown.toString(), shown.contains("Mon, Jun 3, 2030"));
        assertTrue(shown.toString(), shown.contains("10:30-11:30 AM"));
    }
}
