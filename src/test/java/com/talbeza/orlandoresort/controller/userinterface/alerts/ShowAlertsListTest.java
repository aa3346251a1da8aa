package com.talbeza.orlandoresort.controller.userinterface.alerts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.alert.AlertEntity;
import com.solranex.coredatalayer.model.alert.AlertTags;
import com.solranex.coredatalayer.model.alert.AlertType;
import com.talbeza.orlandoresort.StandInAppTestBase;
import com.talbeza.orlandoresort.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * After the app's start against the servers' stand-in (StartApp): show alerts stored as a show's
 * page stores them, for performances later today in the park's zone, are listed in My Alerts,
 * each row's badge with the time of its performance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ShowAlertsListTest extends StandInAppTestBase {

    @Test
    public void eachShowAlertsRowShowsItsPerformancesTime() throws Exception {
        StartApp.run();
        // Two minutes ahead of the park's clock, and its last minute of the day (both are that last minute from 23:57).
        LocalTime last = LocalTime.of(23, 59);
        LocalTime now = LocalTime.now(ZoneId.of("US/Pacific")).truncatedTo(ChronoUnit.MINUTES);
        LocalTime soon = now.isBefore(last.minusMinutes(2)) ? now.plusMinutes(2) : last;
        saveShowAlert(1201, "Stunt Spectacular", soon);
        saveShowAlert(1202, "Animal Actors Stage", last);

        Activity alerts = Robolectric.buildActivity(AlertsListActivity.class).setup().get();
        View list = alerts.getWindow().getDecorView();
        runUntil(() -> shows(list, "Stunt Spectacular") && shows(list, "Animal Actors Stage"));
        assertTrue(shows(row(list, "Stunt Spectacular"), DateTimeFormatter.ofPattern("h:mm", Locale.US).format(soon)));
        assertTrue(shows(row(list, "Animal Actors Stage"), "11:59") && shows(row(list, "Animal Actors Stage"), "PM"));
    }

    private static void saveShowAlert(long show, String name, LocalTime time) {
        String showTime = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.US).format(time);
        AlertEntity alert = new AlertEntity(AlertTags.INSTANCE.showTimeTag(show, showTime), AlertType.SHOW_TIME.getValue(),
                show, name, showTime, 5, null, System.currentTimeMillis());
        Completable.fromAction(() -> CoreDataLayer.Companion.getInstance().saveAlert(alert)).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** The list's row that shows the text. */
    private static View row(View list, String text) {
        View view = shownText(list, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
