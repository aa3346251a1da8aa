package com.solranex.mapkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.solranex.globaldesign.DesignTestApplication;
import com.solranex.globaldesign.activity.DesignActivity;
import com.solranex.mapkit.config.MapLocalConfig;
import com.solranex.mapkit.config.MapMainConfig;
import com.solranex.mapkit.config.MapRemoteConfig;
import com.solranex.mapkit.marker.PointOfInterestMarkerObject;
import com.solranex.mapkit.ui.UprMapFragment;
import com.solranex.mapkit.viewmodel.MarkerViewModel;
import com.talbeza.hollywoodresort.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(application = DesignTestApplication.class)
public class MapFragmentTest {

    /** The design screen that hosts the map, which it reports to and shares its marker view model with. */
    public static class MapHost extends DesignActivity implements UprMapFragment.MapStateCallback {
        boolean mapReady;

        @Override public void onInfoWindowClicked(Marker marker, PointOfInterestMarkerObject poi) { }
        @Override public void onFavoriteClicked(PointOfInterestMarkerObject poi) { }
        @Override public void onMapStateReady() { mapReady = true; }
        @Override public void onGroupedMarkerClicked(PointOfInterestMarkerObject poi) { }
        @Override public boolean onMarkerClickIntercepted(PointOfInterestMarkerObject poi) { return false; }
        @Override public void onMarkerSelected(PointOfInterestMarkerObject poi) { }
    }

    /** The markers that the map was asked to draw. */
    private final List<MarkerOptions> drawn = new ArrayList<>();

    /**
     * Google's map renderer can't run under Robolectric: its delegates are answered here, recording
     * the markers asked for and returning empty values for the rest.
     */
    private Object renderer(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "hashCode": return System.identityHashCode(proxy);
                case "equals": return proxy == args[0];
                case "toString": return type.getSimpleName();
                case "addMarker": drawn.add((MarkerOptions) args[0]); break;
                default: break;
            }
            Class<?> result = method.getReturnType();
            if (result == CameraPosition.class) return new CameraPosition(new LatLng(28.47, -81.46), 15f, 0f, 0f);
            if (result == String.class) return "m" + drawn.size();
            if (result == boolean.class) return false;
            if (result == int.class) return 0;
            if (result == float.class) return 0f;
            if (result.isInterface() && !result.getName().startsWith("android.os")) return renderer(result);
            return null;
        });
    }

    private void installRenderer(Class<?> factory) throws Exception {
        for (Method method : factory.getDeclaredMethods()) {
            if (method.getName().equals("zza") && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInterface()) {
                method.invoke(null, renderer(method.getParameterTypes()[0]));
            }
        }
    }

    @Before
    public void runRxInline() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private static PointOfInterestMarkerObject poi(long id, String name, double lat, double lng, boolean clustered) {
        return new PointOfInterestMarkerObject(null, null, 10L, "Venue", id, 1, null, name,
                lat, lng, false, false, null, null, androidx.core.R.drawable.notify_panel_notification_icon_bg,
                clustered, false, false, new ArrayList<>(), -1, "", null, null);
    }

    /** Opens the map screen on the host, reporting to it. */
    private static UprMapFragment openMap(MapHost host) {
        MapMainConfig config = new MapMainConfig(
                new MapRemoteConfig(7L, "park", 270.0, 14.0, 20.0, "#FF1E6B52", null),
                new MapLocalConfig(host.getFilesDir() + "/tiles", null, Collections.emptyList(), false, false, false,
                        androidx.core.R.drawable.notify_panel_notification_icon_bg));
        UprMapFragment fragment = UprMapFragment.MapFragmentFactory.create(config);
        fragment.setMapStateCallback(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "map").commitNow();
        return fragment;
    }

    @Test
    public void opensAndDrawsTheMarkersOfItsDataGroupingNearOnes() throws Exception {
        MapHost host = Robolectric.buildActivity(MapHost.class).setup().get();
        UprMapFragment fragment = openMap(host);

        // The screen opens: the wrapper and Google's map fragment in it.
        assertNotNull(fragment.requireView().findViewById(R.id.map_wrapper_layout));
        assertTrue(fragment.getChildFragmentManager().findFragmentById(R.id.upr_map_fragment) instanceof SupportMapFragment);

        // The map arrives as Google's SDK hands it over.
        installRenderer(BitmapDescriptorFactory.class);
        fragment.onMapReady(new GoogleMap((IGoogleMapDelegate) renderer(IGoogleMapDelegate.class)));
        assertTrue(host.mapReady);

        // Two clustered pois 4 m apart, a clustered one far off, and one drawn alone.
        LongSparseArray<PointOfInterestMarkerObject> data = new LongSparseArray<>();
        data.put(1L, poi(1L, "Coaster", 28.4750, -81.4680, false));
        data.put(2L, poi(2L, "Restroom north", 28.4770, -81.4690, true));
        data.put(3L, poi(3L, "Restroom south", 28.47703, -81.46902, true));
        data.put(4L, poi(4L, "Restroom gate", 28.4800, -81.4700, true));
        MarkerViewModel markers = new ViewModelProvider(host).get(MarkerViewModel.class);
        markers.loadMarkers(Observable.just(data));
        shadowOf(Looper.getMainLooper()).idle();

        LongSparseArray<PointOfInterestMarkerObject> shown = markers.getMarkers();
        assertEquals(3, shown.size());
        assertEquals(1L, shown.keyAt(0));
        assertNull(shown.get(3L));
        assertEquals(Arrays.asList(2L, 3L), shown.get(2L).getGroupedPoiIds());
        assertEquals(Collections.singletonList(4L), shown.get(4L).getGroupedPoiIds());

        List<String> titles = new ArrayList<>();
        for (MarkerOptions options : drawn) {
            titles.add(options.getTitle());
        }
        assertEquals(Arrays.asList("Coaster", "Restroom north", "Restroom gate"), titles);
        assertEquals(new LatLng(28.4770, -81.4690), drawn.get(1).getPosition());
    }

    @Test
    public void drawsTheMarkersItsDataHeldBeforeTheMapWasReady() throws Exception {
        MapHost host = Robolectric.buildActivity(MapHost.class).setup().get();
        UprMapFragment fragment = openMap(host);

        // The host's markers are loaded while Google's SDK is still preparing the map.
        LongSparseArray<PointOfInterestMarkerObject> data = new LongSparseArray<>();
        data.put(1L, poi(1L, "Coaster", 28.4750, -81.4680, false));
        data.put(5L, poi(5L, "Carousel", 28.4760, -81.4660, false));
        MarkerViewModel markers = new ViewModelProvider(host).get(MarkerViewModel.class);
        markers.loadMarkers(Observable.just(data));
        shadowOf(Looper.getMainLooper()).idle();

        installRenderer(BitmapDescriptorFactory.class);
        fragment.onMapReady(new GoogleMap((IGoogleMapDelegate) renderer(IGoogleMapDelegate.class)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, markers.getMarkers().size());
        assertNotNull(markers.getMarkers().get(5L).getMarker());
    }
}
