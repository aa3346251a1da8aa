package com.talbeza.orlandoresort.controller.userinterface.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.databinding.MultiChoiceFilterBinding;

import org.junit.Test;
import org.parceler.Parcels;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The advanced filter's multi-choice list: a tap on a row checks or unchecks it, and the clear and
 * done buttons reach the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiChoiceFilterTest {

    private static MultiChoiceFilterItemViewModel item(String text) {
        MultiChoiceFilterItemViewModel item = new MultiChoiceFilterItemViewModel();
        item.text = text;
        return item;
    }

    @Test
    public void tappingRowsTogglesThemAndTheButtonsReachTheScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MultiChoiceFilterViewModel viewModel = new MultiChoiceFilterViewModel();
        viewModel.setTitle("Ride type");
        viewModel.setNegativeButtonText("Clear");
        viewModel.setPositiveButtonText("Done");
        viewModel.setItems(new ArrayList<>(Arrays.asList(item("Thrill"), item("Family"))));
        List<String> clicks = new ArrayList<>();

        MultiChoiceFilterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_advanced_filter_multi_choice, null, false);
        binding.setViewModel(viewModel);
        binding.setFilterListener(new FilterListener() {
            @Override
            public void onClearClicked() {
                clicks.add("clear");
            }

            @Override
            public void onDoneClicked() {
                clicks.add("done");
            }
        });
        activity.setContentView(binding.getRoot(), new ViewGroup.LayoutParams(1080, 1920));
        binding.executePendingBindings();
        RecyclerView list = binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals("Ride type", binding.titleText.getText().toString());
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        assertTrue(viewModel.getCheckedItemPositions().get(1));
        assertFalse(viewModel.getCheckedItemPositions().get(0));
        assertEquals(1, viewModel.getCheckedItemCount());
        list.getChildAt(1).performClick();
        assertEquals(0, viewModel.getCheckedItemCount());

        binding.container.performClick();
        binding.emptyContainer.performClick();
        assertEquals(Arrays.asList("clear", "done"), clicks);
    }

    @Test
    public void theListHandedToTheFilterScreenShowsItsRows() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MultiChoiceFilterViewModel original = new MultiChoiceFilterViewModel();
        original.setTitle("Ride type");
        original.setItems(new ArrayList<>(Arrays.asList(item("Thrill"), item("Family"))));
        // The screen's arguments as they come back after crossing a parcel.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(FilterScreen.newInstance(original).getArguments());
        parcel.setDataPosition(0);
        Bundle arguments = parcel.readBundle(getClass().getClassLoader());
        MultiChoiceFilterViewModel viewModel = Parcels.unwrap(arguments.getParcelable("KEY_ARG_VIEW_MODEL"));

        MultiChoiceFilterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_advanced_filter_multi_choice, null, false);
        binding.setViewModel(viewModel);
        activity.setContentView(binding.getRoot(), new ViewGroup.LayoutParams(1080, 1920));
        binding.executePendingBindings();
        RecyclerView list = binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        assertTrue(viewModel.getCheckedItemPositions().get(1));
    }
}
