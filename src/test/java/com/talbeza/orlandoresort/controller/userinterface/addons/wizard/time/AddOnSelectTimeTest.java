package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.databinding.AddOnSelectTimeFragmentBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The add-on wizard's time step: the show times of the chosen day are listed, and a tap keeps
 * exactly one of them selected and hands it to the step.
 */
@RunWith(RobolectricTestRunner.class)
public class AddOnSelectTimeTest {

    private static Date at(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2030, Calendar.MARCH, 4, hour, minute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static RecyclerView show(Activity activity, AddOnSelectTimeViewModel viewModel) {
        AddOnSelectTimeFragmentBinding binding =
                AddOnSelectTimeFragmentBinding.inflate(LayoutInflater.from(activity), null, false);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        activity.setContentView(binding.getRoot(), new FrameLayout.LayoutParams(600, 1600));
        binding.getRoot().measure(600, 1600);
        binding.getRoot().layout(0, 0, 600, 1600);
        return binding.timeSlotList;
    }

    private static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void aTappedTimeIsTheOnlySelectedOneAndReachesTheStep() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AddOnSelectTimeItemViewModel> picked = new ArrayList<>();
        AddOnSelectTimeViewModel viewModel = new AddOnSelectTimeViewModel(picked::add);
        viewModel.updateTimes(Arrays.asList(at(10, 0), at(13, 30), at(16, 15)));

        RecyclerView list = show(activity, viewModel);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("1:30 PM", ((TextView) ((android.view.ViewGroup) row(list, 1)).getChildAt(0)).getText().toString());

        row(list, 0).performClick();
        row(list, 2).performClick();

        assertEquals(2, picked.size());
        assertEquals(at(16, 15), picked.get(1).getDate());
        assertFalse(picked.get(0).isSelected());
        assertTrue(picked.get(1).isSelected());
    }

    @Test
    public void theTimeChosenBeforeStartsSelected() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AddOnSelectTimeItemViewModel> picked = new ArrayList<>();
        AddOnSelectTimeViewModel viewModel = new AddOnSelectTimeViewModel(picked::add);
        viewModel.setSelectedDate(at(13, 30));
        viewModel.updateTimes(Arrays.asList(at(10, 0), at(13, 30)));

        RecyclerView list = show(activity, viewModel);
        assertTrue(row(list, 1).isSelected());

        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(row(list, 0).isSelected());
        assertFalse(row(list, 1).isSelected());
        assertEquals(1, picked.size());
    }
}
