package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cynetor.vnclientcore.FMDataFacade;
import com.cynetor.vnclientcore.FoodOrderingServer;
import com.cynetor.vncoredata.data.storage.Storage;
import com.cynetor.vnfmdata.data.Stand;
import com.cynetor.vnfmdata.data.RequestExecutor;
import com.cynetor.vnfmdata.facade.FMDataManager;
import com.cynetor.vnfmdata.facade.FMLogicDataManager;
import com.solranex.coredatalayer.persistence.CoreDatabase;
import com.solranex.uprlocalization.LocalizationManager;
import com.solranex.uprlocalization.common.LocalizationState;
import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.oauth.common.OAuthClient;
import com.squareup.picasso.PicassoProvider;
import com.talbeza.orlandoresort.controller.userinterface.explore.list.PoiSectionHeader;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.MobileFoodOrderingVenueItemsActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.MobileFoodOrderingVenuesActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.models.VenueStandItem;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.models.VenuesViewModel;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.model.state.AppStateManager;
import com.talbeza.orlandoresort.view.recyclerview.EmptyStateRecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Mobile food ordering through its screens: the venues screen starts food ordering from the
 * environment setting, lists the stands that the food ordering servers (fed here on this machine)
 * give under their venues from the park data, and a tapped stand, or one asked for while the
 * screen shows, opens its menu screen, which
 * lists the stand's items (launched again for another stand, it lists that stand's); with no
 * stands from the servers, the venues screen shows its empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodOrderingScreensTest {

    private static final MockWebServer SERVER = new MockWebServer();
    private static FoodOrderingServer food;

    /** The food ordering servers; the app's own servers point here too and answer nothing. */
    @BeforeClass
    public static void startServers() throws Exception {
        food = new FoodOrderingServer(SERVER);
        SERVER.setDispatcher(food);
        SERVER.start();
        System.setProperty("hollywoodresort.gateway.host", SERVER.url("/gateway/").toString());
        System.setProperty("hollywoodresort.commerce.platform", SERVER.url("/commerce/").toString());
        System.setProperty("hollywoodresort.park.services", SERVER.url("/parkservices/").toString());
    }

    @AfterClass
    public static void stopServers() throws Exception {
        for (String key : new String[]{"gateway.host", "commerce.platform", "park.services"}) {
            System.clearProperty("hollywoodresort." + key);
        }
        SERVER.shutdown();
    }

    /**
     * Starts the app as a fresh process does (the process-wide state that an earlier test in this
     * JVM left is cleared first), with the food ordering environment in its setting.
     */
    @Before
    public void startApp() throws Exception {
        setStatic(AppComponentHolder.class, "instance", null);
        setStatic(NetworkManager.class, "instance", null);
        setStatic(OAuthClient.class, "instance", null);
        setStatic(AppStateManager.class, "instance", null);
        Field state = LocalizationManager.class.getDeclaredField("state");
        state.setAccessible(true);
        state.set(LocalizationManager.INSTANCE, LocalizationState.UNINITIALIZED);
        FMDataManager.clearInstance();
        FMLogicDataManager.clearInstance();
        Storage.clearInstance();
        setStatic(FMDataFacade.class, "instance", null);
        setStatic(RequestExecutor.class, "instance", null);
        MobileFoodOrderingCartManager.instance = new MobileFoodOrderingCartManager();
        RuntimeEnvironment.getApplication().onCreate();
        Robolectric.setupContentProvider(PicassoProvider.class);

        JSONObject targets = new JSONObject().put("targets", new JSONArray().put(new JSONObject().put("list",
                new JSONArray().put(new JSONObject().put("name", "production")
                        .put("environment_url", food.environmentUrl())
                        .put("key", FoodOrderingServer.ENVIRONMENT_KEYS)))));
        RuntimeEnvironment.getApplication().getSharedPreferences("UniversalOrlandoPreferences", Context.MODE_PRIVATE)
                .edit().putString(MobileFoodOrderingCartManager.TARGETS_SETTING, targets.toString()).commit();
    }

    private static void setStatic(Class<?> clazz, String name, Object value) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Test
    public void listsTheStandsAndOpensAStandsMenu() {
        // The park data on the device: the stand is a point of interest of a venue.
        SupportSQLiteDatabase park = CoreDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication())
                .getOpenHelper().getWritableDatabase();
        park.execSQL("INSERT INTO table_venues (id, mblDisplayName) VALUES (?, ?)", new Object[]{7, "Harbor Park"});
        park.execSQL("INSERT INTO table_point_of_interest (id, venueId, displayName, sortOrder, poiTypeId, eventSeriesOnly,"
                + " subTypeFlags, optionFlags, mfoIdentifier) VALUES (?, ?, ?, 0, 0, 0, 0, 0, ?)",
                new Object[]{501, 7, "Burger Barn", FoodOrderingServer.STAND_REF});

        AppCompatActivity venues = Robolectric.buildActivity(MobileFoodOrderingVenuesActivity.class,
                MobileFoodOrderingVenuesActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The stand under its venue's name, which the park data gives.
        await(venues, "Harbor Park");
        View stand = await(venues, "Burger Barn");

        clickableAncestor(stand).performClick();
        Intent menuIntent = shadowOf(venues).getNextStartedActivity();
        assertNotNull(menuIntent);
        assertEquals(MobileFoodOrderingVenueItemsActivity.class.getName(), menuIntent.getComponent().getClassName());

        AppCompatActivity menu = Robolectric.buildActivity(MobileFoodOrderingVenueItemsActivity.class, menuIntent).setup().get();
        await(menu, "Burger");
    }

    @Test
    public void aStandAskedForWhileTheVenuesShowOpensThatStandsMenu() {
        ActivityController<MobileFoodOrderingVenuesActivity> venues = Robolectric.buildActivity(MobileFoodOrderingVenuesActivity.class,
                MobileFoodOrderingVenuesActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        await(venues.get(), "Burger Barn");
        assertNull(shadowOf(venues.get()).getNextStartedActivity());

        venues.newIntent(MobileFoodOrderingVenuesActivity.createIntentWithId(RuntimeEnvironment.getApplication(), FoodOrderingServer.STAND_REF));
        Intent[] menu = new Intent[1];
        await(() -> (menu[0] = shadowOf(venues.get()).getNextStartedActivity()) != null);
        assertEquals(MobileFoodOrderingVenueItemsActivity.class.getName(), menu[0].getComponent().getClassName());
    }

    @Test
    public void aStandsMenuLaunchedAgainForAnotherStandListsThatStandsItems() throws Exception {
        Stand other = Stand.fromJSON(new JSONObject().put("uuid", "stand-2").put("name", "Taco Truck"));
        ActivityController<MobileFoodOrderingVenueItemsActivity> menu = Robolectric.buildActivity(MobileFoodOrderingVenueItemsActivity.class,
                MobileFoodOrderingVenueItemsActivity.createIntent(RuntimeEnvironment.getApplication(), new VenueStandItem(other))).setup();

        // The cart's stand, which checkout opens the menu screen for.
        Stand stand = Stand.fromJSON(new JSONObject().put("uuid", FoodOrderingServer.STAND).put("name", "Burger Barn"));
        MobileFoodOrderingCartManager.instance.setStand(stand);
        MobileFoodOrderingVenueItemsActivity.launch(menu.get(), stand);
        menu.newIntent(shadowOf(menu.get()).getNextStartedActivity());
        await(menu.get(), "Burger");
    }

    @Test
    public void aLoneStandWithoutAVenueNameListsUnderTheResort() {
        VenuesViewModel venues = new VenuesViewModel(null);
        venues.setVenues(Collections.singletonList(new VenueStandItem(new Stand())));

        assertEquals("Universal Orlando Resort", ((PoiSectionHeader) venues.getItems().get(0)).getText());
    }

    @Test
    public void showsTheEmptyStateWhenTheServersHaveNoStands() {
        SERVER.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getPath().startsWith("/stadium/v5/stands.json")
                        ? new MockResponse().setHeader("Content-Type", "application/json").setBody("[]")
                        : food.dispatch(request);
            }
        });
        try {
            AppCompatActivity venues = Robolectric.buildActivity(MobileFoodOrderingVenuesActivity.class,
                    MobileFoodOrderingVenuesActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            EmptyStateRecyclerView list = find(venues.getWindow().getDecorView(), EmptyStateRecyclerView.class);
            await(() -> list.isEmptyStateShown());
            assertEquals(0, list.getAdapter().getItemCount());
        } finally {
            SERVER.setDispatcher(food);
        }
    }

    // helpers

    private static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("Timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper, where the food ordering responses arrive, until the screen shows the
     * text; returns the view that shows it.
     */
    private static View await(AppCompatActivity screen, String text) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = screen.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            View found = find(root, text);
            if (found != null) {
                return found;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("The screen did not show " + text + ": " + texts(root));
            }
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickableAncestor(View view) {
        View current = view;
        while (current != null && !current.hasOnClickListeners()) {
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        assertNotNull("No clickable row around " + view, current);
        return current;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
