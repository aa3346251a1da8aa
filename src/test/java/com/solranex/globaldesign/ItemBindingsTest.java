package com.solranex.globaldesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solranex.core.BindingIds;
import com.solranex.core.binding.DiffAdapter;
import com.solranex.core.binding.IdentifiableBindingItem;
import com.solranex.globaldesign.activity.DesignActivity;
import com.solranex.globaldesign.baseobservable.ItemCheckBoxBaseObservable;
import com.solranex.globaldesign.baseobservable.ItemQuickLinkBaseObservable;
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback;
import com.solranex.globaldesign.baseobservable.callback.ObserverList;
import com.solranex.globaldesign.baseobservable.cardview.ProductCardObservable;
import com.solranex.globaldesign.baseobservable.quantitypicker.QuantityPickerWithRecyclerViewBaseObservable;
import com.solranex.globaldesign.databinding.QuantityPickerListBinding;
import com.solranex.globaldesign.util.Padding;
import com.solranex.globaldesign.view.linearlayout.UPRQuantityPicker;
import com.solranex.globaldesign.view.quicklink.UPRTextViewWithDrawable;
import com.solranex.globaldesign.view.textview.UPRSuccessMessageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Items of a design screen, each bound through the app's mapper as an adapter binds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DesignTestApplication.class)
public class ItemBindingsTest {

    private final DesignActivity screen = Robolectric.buildActivity(DesignActivity.class).setup().get();

    private ViewDataBinding bind(IdentifiableBindingItem item, CalendarCallback listener) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(screen), item.getLayoutId(),
                new FrameLayout(screen), false);
        binding.setVariable(BindingIds.ITEM, item);
        binding.setVariable(BindingIds.LISTENER, listener);
        binding.executePendingBindings();
        return binding;
    }

    private static void assertPadding(View view, int left, int top, int right, int bottom) {
        assertEquals(left, view.getPaddingLeft());
        assertEquals(top, view.getPaddingTop());
        assertEquals(right, view.getPaddingRight());
        assertEquals(bottom, view.getPaddingBottom());
    }

    private static Padding noPadding() {
        return new Padding(0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
    }

    @Test
    public void quickLinkShowsItsTitleFollowsItsHighlightAndReportsTheClick() {
        ItemQuickLinkBaseObservable link = new ItemQuickLinkBaseObservable("hours", "https://example.invalid/hours",
                null, "Park hours", null, DrawableIds2.infoDialogIcon, null, noPadding());
        IdentifiableBindingItem[] clicked = {null};
        UPRTextViewWithDrawable view = (UPRTextViewWithDrawable) bind(link, item -> clicked[0] = item).getRoot();

        TextView topText = (TextView) view.getChildAt(1);
        TextView bottomText = (TextView) view.getChildAt(0);
        assertEquals("Park hours", topText.getText().toString());
        assertEquals(View.VISIBLE, topText.getVisibility());

        // A highlighted link moves its label below and its icon to the right.
        link.setHighlighted(1);
        DataBindingUtil.getBinding(view).executePendingBindings();
        assertEquals(View.GONE, topText.getVisibility());
        assertEquals(View.VISIBLE, bottomText.getVisibility());

        view.performClick();
        assertSame(link, clicked[0]);
    }

    @Test
    public void quantityPickerShowsTheQuantityAndWritesTheStepBackWithinItsBounds() {
        QuantityPickerWithRecyclerViewBaseObservable party = new QuantityPickerWithRecyclerViewBaseObservable("party",
                "party", new ObserverList(), null, null, null, 2, 1, 3, new DiffAdapter(null), "More", "Fewer",
                noPadding());
        QuantityPickerListBinding binding = (QuantityPickerListBinding) bind(party, null);
        UPRQuantityPicker picker = binding.quantityPicker;
        View fewer = picker.getChildAt(0);
        View more = picker.getChildAt(2);

        assertEquals(2, picker.getValue());
        assertEquals("More", more.getContentDescription());

        more.performClick();
        assertEquals(3, party.getQuantity());
        assertFalse(more.isEnabled());

        fewer.performClick();
        fewer.performClick();
        assertEquals(1, party.getQuantity());
        assertFalse(fewer.isEnabled());
        assertTrue(more.isEnabled());
    }

    @Test
    public void checkBoxesOfTwoGuestsAreDistinctItems() {
        ItemCheckBoxBaseObservable ana = new ItemCheckBoxBaseObservable("tpm-1", "Ana Lee", 14f, noPadding());
        ItemCheckBoxBaseObservable ben = new ItemCheckBoxBaseObservable("tpm-2", "Ben Lee", 14f, noPadding());
        ItemCheckBoxBaseObservable anaAgain = new ItemCheckBoxBaseObservable("tpm-1", "Ana Lee", 14f, noPadding());

        assertNotEquals(ana, ben);
        assertEquals(ana, anaAgain);
        assertEquals(ana.hashCode(), anaAgain.hashCode());
    }

    @Test
    public void checkBoxTakesItsVerticalPaddingAboveAndBelowAndItsHorizontalPaddingAtTheSides() {
        ItemCheckBoxBaseObservable ana = new ItemCheckBoxBaseObservable("tpm-1", "Ana Lee", 14f,
                new Padding(0.0, 0.0, 0.0, 0.0, 8.0, 16.0));

        assertPadding(bind(ana, null).getRoot(), 16, 8, 16, 8);
    }

    @Test
    public void productCardIsPaddedOnTheSidesItsPaddingNames() {
        ProductCardObservable card = new ProductCardObservable("tickets", screen, new DiffAdapter(null), 0, null, null,
                new Padding(10.0, 20.0, 30.0, 40.0, 1.0, 2.0));

        assertPadding(bind(card, null).getRoot(), 32, 11, 42, 21);
    }

    @Test
    public void successMessageShowsItsTitleThenItsBodyThenItsInfo() {
        UPRSuccessMessageView message = new UPRSuccessMessageView(screen, null);
        UPRSuccessMessageView.setTitle(message, "Ann");
        UPRSuccessMessageView.setBody(message, "Rider added");
        UPRSuccessMessageView.setInfo(message, "TK-123");

        ViewGroup rows = (ViewGroup) ((ViewGroup) message.getChildAt(0)).getChildAt(0);
        assertEquals("Ann", ((TextView) rows.getChildAt(1)).getText().toString());
        assertEquals("Rider added", ((TextView) rows.getChildAt(2)).getText().toString());
        assertEquals("TK-123", ((TextView) rows.getChildAt(3)).getText().toString());
    }
}
