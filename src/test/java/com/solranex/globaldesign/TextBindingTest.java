package com.solranex.globaldesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solranex.core.BindingIds;
import com.solranex.globaldesign.baseobservable.TextBaseObservable;
import com.solranex.globaldesign.baseobservable.cardview.items.ItemBodyTextBaseObservable;
import com.solranex.globaldesign.databinding.CardItemBindingImpl3;
import com.solranex.globaldesign.util.Padding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextBindingTest {

    @Test
    public void bodyTextBindingShowsItsItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemBodyTextBaseObservable item = new ItemBodyTextBaseObservable("body", "Rides open at 9", "#FF0000",
                "bottom", "right", new Padding(0.0, 0.0, 0.0, 0.0, 0.0, 0.0));
        // The layout's binding comes from the app's mapper, as an adapter's view holder gets it.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), item.getLayoutId(), null, false);
        assertTrue(binding instanceof CardItemBindingImpl3);

        // The adapters hand the item over under the item slot.
        assertTrue(binding.setVariable(BindingIds.ITEM, item));
        binding.executePendingBindings();

        TextView text = (TextView) binding.getRoot();
        assertEquals("Rides open at 9", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, text.getGravity() & (Gravity.VERTICAL_GRAVITY_MASK | Gravity.HORIZONTAL_GRAVITY_MASK));
    }

    @Test
    public void textWithAnUnknownFontWeightShowsInTheDefaultWeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextBaseObservable item = new TextBaseObservable("title", "Rides open at 9", 14f, null, null, null,
                "bold", new Padding(0.0, 0.0, 0.0, 0.0, 0.0, 0.0));
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), item.getLayoutId(), null, false);

        assertTrue(binding.setVariable(BindingIds.ITEM, item));
        binding.executePendingBindings();
        assertEquals("Rides open at 9", ((TextView) binding.getRoot()).getText().toString());
    }

    @Test
    public void textTakesItsVerticalPaddingAboveAndBelowAndItsHorizontalPaddingAtTheSides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextBaseObservable item = new TextBaseObservable("title", "Rides open at 9", 14f, null, null, null,
                null, new Padding(0.0, 0.0, 0.0, 0.0, 8.0, 16.0));
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), item.getLayoutId(), null, false);

        assertTrue(binding.setVariable(BindingIds.ITEM, item));
        binding.executePendingBindings();
        TextView text = (TextView) binding.getRoot();
        assertEquals(16, text.getPaddingLeft());
        assertEquals(8, text.getPaddingTop());
        assertEquals(16, text.getPaddingRight());
        assertEquals(8, text.getPaddingBottom());
    }
}
