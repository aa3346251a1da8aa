package com.solranex.globaldesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.globaldesign.view.calendar.CalendarView;
import com.solranex.globaldesign.view.calendar.cell.DateCellViewModel;
import com.solranex.globaldesign.view.calendar.config.CalendarConfig;
import com.solranex.globaldesign.view.calendar.config.CalendarMonthLabels;
import com.solranex.globaldesign.view.calendar.month.MonthRowViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CalendarRangeTest {

    private static Calendar day(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, dayOfMonth);
        return calendar;
    }

    private static List<DateCellViewModel> cells(CalendarView view) {
        List<DateCellViewModel> cells = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
            Object item = view.getAdapter().getItem(i);
            if (item instanceof MonthRowViewModel) {
                MonthRowViewModel row = (MonthRowViewModel) item;
                cells.addAll(Arrays.asList(row.getFirstCell(), row.getSecondCell(), row.getThirdCell(),
                        row.getFourthCell(), row.getFifthCell(), row.getSixthCell(), row.getSeventhCell()));
            }
        }
        return cells;
    }

    private static DateCellViewModel cell(CalendarView view, int dayOfMonth) {
        for (DateCellViewModel cell : cells(view)) {
            if (cell.getTimeMillis() == day(dayOfMonth).getTimeInMillis()) {
                return cell;
            }
        }
        throw new AssertionError("no cell for day " + dayOfMonth);
    }

    @Test
    public void clickingADaySelectsTheConfiguredRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        CalendarMonthLabels labels = new CalendarMonthLabels("January", "February", "March", "April", "May", "June",
                "July", "August", "September", "October", "November", "December");
        CalendarConfig config = new CalendarConfig(day(1), day(31), null,
                Arrays.asList("S", "M", "T", "W", "T", "F", "S"), labels, 3, Collections.emptyList(), 0, 0,
                "Loading", "No dates", "Try again", "Retry");
        long[] reported = {0};
        CalendarView calendar = new CalendarView(config, (timestamp, position) -> reported[0] = timestamp,
                (start, end) -> { }, list);
        calendar.setup();

        Map<String, String> prices = new HashMap<>();
        for (int d = 1; d <= 31; d++) {
            prices.put(String.format("2024-03-%02d", d), "$" + (100 + d));
        }
        calendar.updateData(prices, false);
        assertEquals("$110", cell(calendar, 10).getDescription());
        assertTrue(cell(calendar, 10).getEnabled());

        // The day cell's click goes to its row's callback.
        MonthRowViewModel row = null;
        for (int i = 0; i < calendar.getAdapter().getItemCount(); i++) {
            Object item = calendar.getAdapter().getItem(i);
            if (item instanceof MonthRowViewModel && cells(calendar).contains(cell(calendar, 10))) {
                row = (MonthRowViewModel) item;
                break;
            }
        }
        row.getCallback().onDateClick(day(10).getTimeInMillis());

        assertEquals(day(10).getTimeInMillis(), reported[0]);
        assertTrue(cell(calendar, 10).getLeft());
        assertTrue(cell(calendar, 11).getInRange());
        assertTrue(cell(calendar, 12).getRight());
        assertTrue(cell(calendar, 13).getAvailable());
        assertFalse(cell(calendar, 9).getLeft());
    }

    /** The colours that drawing the cell fills circles and shapes with. */
    private static List<Integer> fillsDrawn(DateCellViewModel.SelectedCellType type) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DateCellViewModel cell = new DateCellViewModel(DateCellViewModel.EnabledState.ENABLED, true,
                day(10).getTimeInMillis(), 10, null);
        cell.updateSelectedCellType(type);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), cell.getLayoutId(), null, false);
        assertTrue(binding.setVariable(BindingIds.item, cell));
        binding.executePendingBindings();

        View root = binding.getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        List<Integer> fills = new ArrayList<>();
        root.draw(new Canvas(Bitmap.createBitmap(100, root.getMeasuredHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                fills.add(paint.getColor());
            }

            @Override
            public void drawPath(Path path, Paint paint) {
                fills.add(paint.getColor());
            }
        });
        return fills;
    }

    @Test
    public void aSingleSelectedDayIsDrawnOnAFilledCircle() {
        assertTrue(fillsDrawn(DateCellViewModel.SelectedCellType.SINGLE)
                .contains(RuntimeEnvironment.getApplication().getColor(R.color.cell_fill)));
    }

    @Test
    public void theFirstDayOfARangeIsDrawnFilled() {
        assertTrue(fillsDrawn(DateCellViewModel.SelectedCellType.LEFT)
                .contains(RuntimeEnvironment.getApplication().getColor(R.color.cell_fill)));
    }
}
