package com.talbeza.orlandoresort.controller.userinterface.pois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.databinding.WaitTimeBadgeBinding;
import com.solranex.coredatalayer.model.pointofinterest.PoiAttributeState;
import com.solranex.uprlocalization.LocalizedStrings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The circle badge of a ride on the explore list and the alerts list: the wait the feed gives, or
 * the closed state its code stands for, drawn through the badge layout's binding.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitTimeBadgeTest {

    private Context context;
    private LocalizedStrings strings;
    private WaitTimeBadgeBinding binding;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        strings = new LocalizedStrings(true);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.poi_item_circle_badge,
                new FrameLayout(context), false);
    }

    private WaitTimeBadgeViewModel bind(Integer waitTime, boolean recurring) {
        WaitTimeBadgeViewModel model = PoiBadgeHelper.createWaitTimeBadgeViewModel(strings);
        PoiBadgeHelper.bindRideCircleBadgeModel(model, false, context, waitTime, recurring, null, strings);
        binding.setWaitTimeViewModel(model);
        binding.executePendingBindings();
        return model;
    }

    @Test
    public void postedWaitShowsItsMinutes() {
        WaitTimeBadgeViewModel model = bind(25, false);

        assertEquals(View.VISIBLE, binding.circleBadgeRootLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.waitTimeLayout.getVisibility());
        assertEquals("25", binding.waitTimeMinNumText.getText().toString());
        assertEquals(View.GONE, binding.closedLayout.getVisibility());
        assertEquals(View.GONE, binding.recurringText.getVisibility());
        assertEquals("25 minute wait", model.getCircleBadgeRootLayoutContentDescription());
    }

    @Test
    public void stateCodesShowTheClosedBadge() {
        bind(PoiAttributeState.WaitState.CLOSED_INCLEMENT_WEATHER.getCode(), false);
        assertEquals(View.GONE, binding.waitTimeLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.closedLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.closedWeatherText.getVisibility());
        assertEquals(View.GONE, binding.closedCapacityText.getVisibility());

        bind(PoiAttributeState.WaitState.CLOSED_FOR_CAPACITY.getCode(), false);
        assertEquals(View.VISIBLE, binding.closedCapacityText.getVisibility());
        assertEquals(View.GONE, binding.closedWeatherText.getVisibility());
    }

    @Test
    public void aRebadgedRideShowsOnlyItsNewClosedText() {
        WaitTimeBadgeViewModel model = bind(PoiAttributeState.WaitState.CLOSED_INCLEMENT_WEATHER.getCode(), false);
        PoiBadgeHelper.bindRideCircleBadgeModel(model, false, context, PoiAttributeState.WaitState.CLOSED_TEMP.getCode(), false, null, strings);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.closedTemporaryText.getVisibility());
        assertEquals(View.GONE, binding.closedTemporaryWeatherText.getVisibility());

        PoiBadgeHelper.bindRideCircleBadgeModel(model, false, context, PoiAttributeState.WaitState.CLOSED_INCLEMENT_WEATHER.getCode(), false, null, strings);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.closedTemporaryWeatherText.getVisibility());
        assertEquals(View.GONE, binding.closedTemporaryText.getVisibility());
    }

    @Test
    public void unknownOrMissingWaitHidesTheBadge() {
        bind(null, false);
        assertEquals(View.GONE, binding.circleBadgeRootLayout.getVisibility());

        WaitTimeBadgeViewModel model = bind(PoiAttributeState.WaitState.NOT_AVAILABLE.getCode(), false);
        assertEquals(View.GONE, binding.circleBadgeRootLayout.getVisibility());
        assertTrue(model.getCircleBadgeRootLayoutContentDescription().isEmpty());
    }
}
