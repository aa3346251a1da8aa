/*
 * Sets the explore map's zoom levels, rotation, tile range, default MapConfig and LatLngBounds
 * once, when the class loads, choosing Hollywood, Osaka or otherwise Orlando values from
 * AppConfig. Outside Osaka, the four corner LatLngs and the bounds are worked out from the tile
 * range through tileToLatLng. For Osaka they come from the extent of the Osaka boundary polygon.
 * Boundary polygons are hard-coded point lists built on first request and cached in static fields,
 * and getParkBoundaries fills its list through a Refreshable registered with AppConfig.
 * sizeMapContainer stands apart and sizes a map container from the screen's smaller side.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore.map;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.Refreshable;
import com.solranex.coredatalayer.network.response.CameraBounds;
import com.solranex.coredatalayer.network.response.MapConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * A config class that groups all the constants needed in order to configure the map
 * for the destination feature.
 */
public class ExploreMapConfig {
    /*
     * the initial zoom level of the map when first loaded
     */
    public static float initialZoom;
    /*
     * the max zoom level supported in the map.
     */
    public static float maxZoom;

    /**
     * Tile coordinates are slippy-map x/y indices at zoom tileZoom; the static block turns the min
     * and max pairs into the map's corner LatLngs.
     */
    public static int tileZoom;
    public static int tileXMin;
    public static int tileYMin;
    public static int tileXMax;
    public static int tileYMax;
    /**
     * Camera bearing in degrees for the current resort; the same figure is passed to
     * defaultConfig.
     */
    public static float rotation;
    private static List<LatLng> parkBoundaries;
    private static List<LatLng> allBoundaries;
    private static List<LatLng> extraBoundaries;
    private static List<LatLng> orlandoParkPoints;
    private static List<LatLng> orlandoLotPoints;
    private static List<LatLng> orlandoHotelPoints;
    private static List<LatLng> hollywoodParkPoints;
    private static List<LatLng> hollywoodLotPoints;
    private static List<LatLng> osakaPoints;
    private static List<LatLng>orlandoParkingPoints;
    /**
     * Built in the static block from the per-resort figures; its numeric arguments repeat
     * rotation, initialZoom and maxZoom.
     */
    public static MapConfig defaultConfig;
    /**
     * Set by the static block, so they are ready before any other member of the class is used.
     */
    public static LatLng northWest, southEast, northEast, southWest;
    public static LatLngBounds bounds;
    static {
        // Hollywood is tested first, then Osaka; any other resort gets the Orlando values in the
        // innermost else.
        if (AppConfig.isHollywood()){
            initialZoom = 15.0f;
            maxZoom = 19.5f;
            tileZoom = 19;
            rotation = 0.0f;
            tileXMin = 89767;
            tileYMin = 209184;
            // The maximum tile is used as a corner below, so with these offsets the Hollywood
            // rectangle runs 26 tiles across and 18 down from the minimum tile.
            tileXMax = tileXMin + 26;
            tileYMax = tileYMin + 18;
            CameraBounds bounds = new CameraBounds(34.1334d,34.14363d,-118.3619d, -118.344d);
            defaultConfig = new MapConfig(20027L, "default", 0.0d, 15.0d,19.5d, "#A0D18D", bounds);
        } else {
            if (AppConfig.isOsaka()){
                initialZoom = 15.0f;
                maxZoom = 19.0f;
                tileZoom = 19;
                rotation = 190.0f;
                tileXMin = 71734;
                tileYMin = 109412;
                tileXMax = tileXMin + 28;
                tileYMax = tileYMin + 29;
                CameraBounds bounds = new CameraBounds(34.66061d,34.67388d,135.423d, 135.4395d);
                defaultConfig = new MapConfig(20027L, "default", 190.0d, 15.0d,19.0d, "#F9F9F9", bounds);
            } else {
                initialZoom = 14.0f;
                maxZoom = 18.5f;
                tileZoom = 18;
                tileXMin = 71734;
                tileYMin = 109412;
                tileXMax = tileXMin + 28;
                tileYMax = tileYMin + 29;
                rotation = 270.0f;
                CameraBounds bounds = new CameraBounds(28.45783,28.49284,-81.48833, -81.44988);
                defaultConfig = new MapConfig(20027L, "default", 270.0, 14.0,18.5d, "#B0C54B", bounds);
            }
        }


        // Osaka takes its bounds from its polygon rather than the tile range, so its tile fields
        // never feed the corners.
        if (!AppConfig.isOsaka()) {

            // Tile y grows southward, so the minimum tile gives the north-west corner and the
            // maximum tile (larger x and y) gives the south-east one.
            northWest = tileCornerLatLng(tileXMin, tileYMin, tileZoom);

            southEast = tileCornerLatLng(tileXMax, tileYMax, tileZoom);
            // The other two corners pair one corner's latitude with the other's longitude.
            northEast = new LatLng(northWest.latitude, southEast.longitude);
            southWest = new LatLng(southEast.latitude, northWest.longitude);

            // LatLngBounds takes the south-west corner first, then the north-east.
            bounds = new LatLngBounds(new LatLng(southWest.latitude, southWest.longitude),
                    new LatLng(northEast.latitude, northEast.longitude));
        } else {
            bounds = osakaBounds();
            // Here the corners are read off the bounding box, so they frame the polygon's extent
            // rather than a tile grid.
            northWest = new LatLng(bounds.northeast.latitude, bounds.southwest.longitude);
            southEast = new LatLng(bounds.southwest.latitude, bounds.northeast.longitude);
            northEast = bounds.northeast;
            southWest = bounds.southwest;
        }

    }


    /**
     * Converts slippy-map tile coordinates to a LatLng under Web Mercator; integer x and y give a
     * tile's north-west corner. Example at zoom 1 with x = 1, y = 1: n = π − 2π·1/2 = 0, latitude
     * = atan(sinh 0) = 0, longitude = 1/2·360 − 180 = 0, the centre of the world map.
     */
    public static LatLng tileToLatLng(double x, double y, double zoom) {
        // Zoom must lie in 0–21 and x, y in 0 to 2^zoom − 1, otherwise an IllegalArgumentException
        // is thrown; fractional values inside that range are accepted.
        if (!(zoom >= 0 && zoom <= 21) || !(x >= 0 && x <= Math.pow(2, zoom) - 1) || !(y >= 0 && y <= Math.pow(2, zoom) - 1))
            throw new IllegalArgumentException("Invalid x, y, and/or zoom coordinates");

        // n is the Mercator y in radians, running from π at the top edge down toward −π; atan(sinh
        // n) maps it back to latitude.
        double n = Math.PI - 2.0 * Math.PI * y / Math.pow(2.0, zoom);
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        double longitude = x / Math.pow(2.0, zoom) * 360.0 - 180.0;
        return new LatLng(latitude, longitude);
    }

    /**
     * Integer-only wrapper, so the result is always a tile's north-west corner.
     */
    public static LatLng tileCornerLatLng(int x, int y, int zoom) {
        return tileToLatLng(x, y, zoom);
    }

    /**
     * Smallest box holding every Osaka boundary point; LatLngBounds.Builder.build throws if
     * nothing was included, which the seven fixed points rule out.
     */
    private static LatLngBounds osakaBounds() {

        List<LatLng> boundary = osakaBoundary();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : boundary) {
            builder.include(point);
        }

        return builder.build();
    }

    /**
     * Built once from the park and extra lists; their points are copied at that moment, so later
     * changes to either list do not reach the cached result.
     */
    public static List<LatLng> getAllBoundaries(){
        if (allBoundaries == null){
            allBoundaries = new ArrayList<>();
            allBoundaries.addAll(getParkBoundaries());
            allBoundaries.addAll(getExtraBoundaries());
        }
        return allBoundaries;
    }

    /**
     * Created on the first call, and the same list instance is returned afterwards.
     */
    public static List<LatLng> getExtraBoundaries(){
        if (extraBoundaries == null){
            extraBoundaries = new ArrayList<>();
            AppConfig.refresh(new Refreshable() {
                @Override
                public void refresh() {
                }
            });
        }
        return extraBoundaries;
    }

    /**
     * Starts empty. Points appear only when AppConfig runs the registered Refreshable, and each
     * run replaces them with the boundary points of the current resort.
     */
    public static List<LatLng> getParkBoundaries(){
        // The null check makes the Refreshable register only once, on the first call; later calls
        // return the same list that the callback updates.
        if (parkBoundaries == null){
            parkBoundaries = new ArrayList<>();
            AppConfig.refresh(new Refreshable() {
                @Override
                public void refresh() {
                    // Clearing first keeps repeated refreshes from piling up duplicate points.
                    parkBoundaries.clear();
                    // Same resort order as the static block: Hollywood, then Osaka, otherwise
                    // Orlando, with park points followed by lot points.
                    if (AppConfig.isHollywood()) {
                        parkBoundaries.addAll(hollywoodParkBoundary());
                        parkBoundaries.addAll(hollywoodLotBoundary());
                    } else if (AppConfig.isOsaka()) {
                        parkBoundaries.addAll(osakaBoundary());
                    } else {
                        parkBoundaries.addAll(orlandoParkBoundary());
                        parkBoundaries.addAll(orlandoLotBoundary());
                    }
                }
            });
        }
        return parkBoundaries;
    }

    /**
     * Like the other boundary getters, the list is built on the first call and the cached instance
     * itself is returned, so changes a caller makes to it persist.
     */
    public static List<LatLng> hollywoodLotBoundary(){
        if (hollywoodLotPoints == null){
            hollywoodLotPoints = new ArrayList<>();
            hollywoodLotPoints.add(new LatLng(34.137489,-118.352301));
            hollywoodLotPoints.add(new LatLng(34.137040,-118.353513));
            hollywoodLotPoints.add(new LatLng(34.136129,-118.354310));
            hollywoodLotPoints.add(new LatLng(34.135487,-118.352105));
            hollywoodLotPoints.add(new LatLng(34.136114,-118.350380));
            hollywoodLotPoints.add(new LatLng(34.137251,-118.350519));
            hollywoodLotPoints.add(new LatLng(34.137489,-118.356800));
        }
        return hollywoodLotPoints;
    }

    /**
     * Orlando park polygon; getParkBoundaries appends it before the lot polygon.
     */
    public static List<LatLng> orlandoParkBoundary(){
        if (orlandoParkPoints == null){
            orlandoParkPoints = new ArrayList<>();
            orlandoParkPoints.add(new LatLng(28.471758,-81.465451));
            orlandoParkPoints.add(new LatLng(28.471678,-81.466534));
            orlandoParkPoints.add(new LatLng(28.472117,-81.467532));
            orlandoParkPoints.add(new LatLng(28.472834,-81.468095));
            orlandoParkPoints.add(new LatLng(28.474111,-81.468176));
            orlandoParkPoints.add(new LatLng(28.474624,-81.467617));
            orlandoParkPoints.add(new LatLng(28.475105,-81.466394));
            orlandoParkPoints.add(new LatLng(28.474666,-81.464930));
            orlandoParkPoints.add(new LatLng(28.473813,-81.464098));
            orlandoParkPoints.add(new LatLng(28.472639,-81.464672));
            orlandoParkPoints.add(new LatLng(28.472021,-81.465123));
        }
        return orlandoParkPoints;
    }

    public static List<LatLng> orlandoLotBoundary(){
        if (orlandoLotPoints == null){
            orlandoLotPoints = new ArrayList<>();
            orlandoLotPoints.add(new LatLng(28.468471,-81.474812));
            orlandoLotPoints.add(new LatLng(28.474465,-81.474608));
            orlandoLotPoints.add(new LatLng(28.474639,-81.471432));
            orlandoLotPoints.add(new LatLng(28.473852,-81.468514));
            orlandoLotPoints.add(new LatLng(28.472569,-81.467206));
            orlandoLotPoints.add(new LatLng(28.470391,-81.468321));
            orlandoLotPoints.add(new LatLng(28.468976,-81.470907));
        }
        return orlandoLotPoints;
    }

    /**
     * Built and cached like the other boundaries; getParkBoundaries does not include it.
     */
    public static List<LatLng> orlandoHotelBoundary(){
        if (orlandoHotelPoints == null){
            orlandoHotelPoints = new ArrayList<>();
            orlandoHotelPoints.add(new LatLng(28.474170,-81.466444));
            orlandoHotelPoints.add(new LatLng(28.475879,-81.471028));
            orlandoHotelPoints.add(new LatLng(28.480377,-81.470818));
            orlandoHotelPoints.add(new LatLng(28.481570,-81.467042));
            orlandoHotelPoints.add(new LatLng(28.479477,-81.465139));
            orlandoHotelPoints.add(new LatLng(28.478020,-81.465529));
        }
        return orlandoHotelPoints;
    }

    public static List<LatLng> hollywoodParkBoundary(){
        if (hollywoodParkPoints == null){
            hollywoodParkPoints = new ArrayList<>();
            hollywoodParkPoints.add(new LatLng(34.139316,-118.351646));
            hollywoodParkPoints.add(new LatLng(34.140147,-118.353640));
            hollywoodParkPoints.add(new LatLng(34.142152,-118.356717));
            hollywoodParkPoints.add(new LatLng(34.140487,-118.358624));
            hollywoodParkPoints.add(new LatLng(34.138383,-118.357273));
            hollywoodParkPoints.add(new LatLng(34.136206,-118.356233));
            hollywoodParkPoints.add(new LatLng(34.136216,-118.354254));
            hollywoodParkPoints.add(new LatLng(34.137480,-118.352400));
        }
        return hollywoodParkPoints;
    }

    /**
     * Also the source of Osaka's camera bounds through osakaBounds, which runs while the class
     * loads.
     */
    public static List<LatLng> osakaBoundary (){
        if (osakaPoints == null) {
            osakaPoints = new ArrayList<>();
            osakaPoints.add(new LatLng(34.66993485510681, 135.43247032910585));
            osakaPoints.add(new LatLng(34.6692785784886, 135.4305512085557));
            osakaPoints.add(new LatLng(34.666998666203206, 135.42856134474277));
            osakaPoints.add(new LatLng(34.66525587526592, 135.42842220515013));
            osakaPoints.add(new LatLng(34.66313745248947, 135.43540231883526));
            osakaPoints.add(new LatLng(34.666752967991904, 135.4374874010682));
            osakaPoints.add(new LatLng(34.66851530569714, 135.4354190826416));
        }
        return osakaPoints;
    }

    /**
     * Four-point polygon, cached like the others and not part of getParkBoundaries.
     */
    public static List<LatLng> orlandoParkingBoundary(){
        if (orlandoParkingPoints == null){
            orlandoParkingPoints = new ArrayList<>();
            orlandoParkingPoints.add(new LatLng(28.459101,-81.474610));
            orlandoParkingPoints.add(new LatLng(28.459169,-81.471976));
            orlandoParkingPoints.add(new LatLng(28.463106,-81.471387));
            orlandoParkingPoints.add(new LatLng(28.463073,-81.474626));
        }
        return orlandoParkingPoints;
    }

    /**
     * This method will calculate the dp size of the screen and set the map height to about 60% of the
     * smallest side of the screen.
     *
     * @param resources used to gather the display metrics.
     * @param mapContainer The viewgroup container that holds the map fragment, used to set the width and height
     */
    public static void sizeMapContainer(Resources resources, ViewGroup mapContainer) {

        // convert the height and width of the device to dp
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Raw pixel counts despite the names; they become dp only after the division by density
        // below.
        float heightDp = metrics.heightPixels;
        float widthDp = metrics.widthPixels;
        float density = metrics.density;
        heightDp /= density;
        widthDp /= density;

        // get the smallest side and keep about 60% of that, and set the result
        // to the height of the map container inside the activity.
        float size = Math.min(heightDp, widthDp);
        // Example: a 1080×1920 px screen at density 3 is 360×640 dp, and the smaller side gives
        // 360 × 0.60277… = 217 dp, which applyDimension turns back into 651 px.
        size = (int) Math.round(size * 0.6027777777777777);

        // convert the dp size of the smallest side back to pixels to size the map
        int sizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics));

        // The cast needs the container to sit in a LinearLayout; a parent of another type supplies
        // different LayoutParams and the cast throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mapContainer.getLayoutParams();
        // Width fills the parent while the height gets the computed size.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = sizePx;
        mapContainer.setLayoutParams(layoutParams);

    }
}
