package com.talbeza.orlandoresort.controller.userinterface.addons.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingTestBase;
import com.talbeza.orlandoresort.controller.userinterface.web.HtmlRawViewerActivity;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasProduct;
import com.talbeza.orlandoresort.view.vb_map.VBMapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The add-ons wizard as the store opens it for a show with a date and a time: the days with
 * inventory can be picked, the picked day's show times are offered, and the cart gets the party's
 * tickets for the picked show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class AddOnsWizardTest extends ShoppingTestBase {

    private static void next(Activity wizard) {
        shown(wizard.findViewById(R.id.activity_add_ons_progress_container), Button.class).get(0).performClick();
    }

    @Test
    public void theWizardPicksADayAndAShowTimeForTheCart() throws Exception {
        // Tomorrow, whose shows are still to come at any hour (a day opens only for a show not yet
        // started); the calendar's grid shows it, in this month or among the next month's first days.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        backend.reply(STORE + "/event/priceAndInventory", 200, "{\"eventAvailability\":[{\"" + date + "\":{\"numAvailable\":20,\"invEvents\":["
                + "{\"partNumber\":\"DS-ADULT\",\"available\":\"20\",\"startDate\":\"" + date + " 18:00:00\",\"resourceId\":\"r-1\",\"eventId\":\"e-1\"},"
                + "{\"partNumber\":\"DS-ADULT\",\"available\":\"20\",\"startDate\":\"" + date + " 20:30:00\",\"resourceId\":\"r-1\",\"eventId\":\"e-2\"}],"
                + "\"pricing\":[{\"amount\":59.0}]}}]}");
        backend.reply(STORE + "/cart", 200, "{\"order\":{\"orderId\":\"ORD-1\"}}");
        PersonalizationExtrasProduct show = new Gson().fromJson("{\"name\":\"Dinner Show\",\"partNumber\":\"DS\",\"attributes\":"
                + "[{\"identifier\":\"UI_WIDGET\",\"values\":\"QUANTITY/DATE/TIME\"}],\"skus\":[{\"partNumber\":\"DS-ADULT\",\"age\":\"Adult\","
                + "\"price\":{\"value\":\"59.00\"}}]}", PersonalizationExtrasProduct.class);
        Activity wizard = Robolectric.buildActivity(AddOnsWizardActivity.class, new AddOnsWizardActivity.Builder(
                RuntimeEnvironment.getApplication()).setExtrasProduct(show).setAdultCount(2).build()).setup().get();
        run(10);

        next(wizard);
        run(30);
        View content = wizard.findViewById(R.id.activity_add_ons_content_container);
        for (TextView cell : shown(content, TextView.class)) {
            if (cell.getText().toString().equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH))) && cell.isEnabled()) {
                ((View) cell.getParent()).performClick();
            }
        }
        run(5);
        next(wizard);
        run(10);
        assertTrue(texts(content).toString(), texts(content).containsAll(java.util.Arrays.asList("6:00 PM", "8:30 PM")));
        ((View) withText(content, "8:30 PM").getParent()).performClick();
        run(5);
        next(wizard);
        run(30);

        String added = sent(STORE + "/cart");
        assertTrue(added, added.contains("{\"attrName\":\"DATE\",\"attrValue\":\"" + date + " 20:30:00\"}")
                && added.contains("\"quantity\":2,\"partNumber\":\"DS-ADULT\""));
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void aLocationPickedAfterTheLocationStepWasRecreatedReachesTheWizard() throws Exception {
        ActivityController<AddOnsWizardActivity> controller = cabanaAtTheLocationStep();
        controller.recreate();
        run(5);
        AddOnsWizardActivity wizard = controller.get();
        VBMapView map = shown(wizard.findViewById(R.id.activity_add_ons_content_container), VBMapView.class).get(0);
        Field listener = VBMapView.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((VBMapView.LocationSelectedListener) listener.get(map)).onLocationSelected("RIVER");
        run(5);

        assertEquals("RIVER", wizard.getAddOnsState().getSelectedLocation());
        assertTrue(shown(wizard.findViewById(R.id.activity_add_ons_progress_container), Button.class).get(0).isEnabled());
    }

    @Test
    public void aTapOnTheRiverVillageOfTheScaledMapPicksRiver() throws Exception {
        AddOnsWizardActivity wizard = cabanaAtTheLocationStep().get();

        // The map is fitted into the view; (600, 100) of its 851 x 790 drawing lies in the river village.
        VBMapView map = shown(wizard.findViewById(R.id.activity_add_ons_content_container), VBMapView.class).get(0);
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
        float scale = Math.min(map.getWidth() / 851f, map.getHeight() / 790f);
        float x = (map.getWidth() - 851 * scale) / 2 + 600 * scale;
        float y = (map.getHeight() - 790 * scale) / 2 + 100 * scale;
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        run(5);

        assertEquals(map.getWidth() + "x" + map.getHeight(), "RIVER", wizard.getAddOnsState().getSelectedLocation());
    }

    @Test
    public void theFlexInfoOfAWizardWithoutAFlexProductOpensItsPage() throws Exception {
        // The intent the MDVP wizard's flex info builds when its state has no flex product.
        Activity page = Robolectric.buildActivity(HtmlRawViewerActivity.class, new HtmlRawViewerActivity.Builder(
                RuntimeEnvironment.getApplication()).withTitle(null).withTheme(0).withHtmlContent(null, false).build()).setup().get();
        run(5);

        assertFalse(page.isFinishing());
    }

    /** The two-village cabana's wizard for tomorrow, walked to its location step. */
    private ActivityController<AddOnsWizardActivity> cabanaAtTheLocationStep() throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        backend.reply(STORE + "/event/priceAndInventory", 200, "{\"eventAvailability\":[{\"" + date + "\":{\"numAvailable\":2,\"invEvents\":["
                + "{\"partNumber\":\"CB-RIVER\",\"available\":\"1\",\"startDate\":\"" + date + " 23:00:00\",\"resourceId\":\"r-1\",\"eventId\":\"e-1\"},"
                + "{\"partNumber\":\"CB-WAVE\",\"available\":\"1\",\"startDate\":\"" + date + " 23:00:00\",\"resourceId\":\"r-2\",\"eventId\":\"e-2\"}],"
                + "\"pricing\":[{\"amount\":300.0}]}}]}");
        PersonalizationExtrasProduct cabana = new Gson().fromJson("{\"name\":\"Cabana\",\"partNumber\":\"CB\",\"attributes\":"
                + "[{\"identifier\":\"ITEM_TYPE\",\"values\":\"CABANA\"},{\"identifier\":\"UI_WIDGET\",\"values\":\"QUANTITY/DATE\"}],\"skus\":["
                + "{\"partNumber\":\"CB-RIVER\",\"age\":\"All\",\"price\":{\"value\":\"300.00\"},\"attributes\":[{\"identifier\":\"INV_AREA\",\"values\":\"River\"},"
                + "{\"identifier\":\"MAX_CAPACITY\",\"values\":\"6\"}]},"
                + "{\"partNumber\":\"CB-WAVE\",\"age\":\"All\",\"price\":{\"value\":\"300.00\"},\"attributes\":[{\"identifier\":\"INV_AREA\",\"values\":\"Wave\"},"
                + "{\"identifier\":\"MAX_CAPACITY\",\"values\":\"6\"}]}]}", PersonalizationExtrasProduct.class);
        ActivityController<AddOnsWizardActivity> controller = Robolectric.buildActivity(AddOnsWizardActivity.class,
                new AddOnsWizardActivity.Builder(RuntimeEnvironment.getApplication()).setExtrasProduct(cabana).setAdultCount(2).build()).setup();
        run(10);
        next(controller.get());
        run(30);
        for (TextView cell : shown(controller.get().findViewById(R.id.activity_add_ons_content_container), TextView.class)) {
            if (cell.getText().toString().equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH))) && cell.isEnabled()) {
                ((View) cell.getParent()).performClick();
            }
        }
        run(5);
        next(controller.get());
        run(10);
        return controller;
    }
}
