package com.talbeza.orlandoresort.controller.userinterface.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.databinding.FilterOptionsFabBinding;
import com.talbeza.orlandoresort.view.buttons.FilterTabButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The explore map's filter bar: a tab for each option that has values to filter on, checked as the
 * option is, a tap handing on that option's tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MapFilterBarTest {

    @Test
    public void optionsWithValuesGetTabsAndATapNamesItsOption() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FilterOptionsFabBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upr_explore_map, null, false);
        assertNotNull(binding.headerBinding.toggleButton);

        FilterBarTabOption rides = new FilterBarTabOption("RIDES", 0, true, "table_point_of_interest.poiTypeId", 0, new String[] {"1"});
        FilterBarTabOption empty = new FilterBarTabOption("NONE", 0, true, "table_point_of_interest.poiTypeId", 0, new String[0]);
        FilterBarTabOption shows = new FilterBarTabOption("SHOWS", 0, false, "table_point_of_interest.poiTypeId", 0, new String[] {"2"});
        List<View> tapped = new ArrayList<>();
        binding.filterOptions.setTabOptions(inflater, Arrays.asList(rides, empty, shows), tapped::add);

        ViewGroup bar = binding.filterOptions.findViewById(R.id.fragment_event_series_filter_tab_bar);
        // The rides tab, a divider, the shows tab: the option without values gets none.
        assertEquals(3, bar.getChildCount());
        FilterTabButton ridesTab = (FilterTabButton) bar.getChildAt(0);
        FilterTabButton showsTab = (FilterTabButton) bar.getChildAt(2);
        assertEquals("RIDES", ridesTab.getText().toString());
        assertTrue(ridesTab.isChecked());
        assertFalse(showsTab.isChecked());
        assertEquals(null, empty.getTabButton());

        showsTab.performClick();
        assertEquals(1, tapped.size());
        assertEquals(shows.getViewId(), tapped.get(0).getId());
    }
}
