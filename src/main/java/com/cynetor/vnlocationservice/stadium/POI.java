/*
 * Models a point of interest on a stadium map, read from one search hit that holds its values
 * either as plain properties under "_source" or as arrays under "fields". POI.List turns the hit
 * array found at "hits" → "hits" into POI objects and looks entries up by stand or aisle UUID.
 * POI.Request fetches that JSON through OAuthJsonRequest and parses it into a POI.List on Volley's
 * worker thread. After either format is read, a description of the form "category:section" is
 * split into the category and section fields.
 */
package com.cynetor.vnlocationservice.stadium;

import android.annotation.SuppressLint;
import android.graphics.PointF;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cynetor.vncoredata.data.User;
import com.cynetor.vncoredata.data.http.OAuthJsonRequest;
import com.cynetor.vncoredata.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class POI {

    /**
     * Id of the hit; getMapId returns its part before the first underscore.
     */
    protected String m_Identifier;
    protected String m_StandUuid;
    protected String m_AisleUuid;
    protected String m_Name;
    protected PointF m_Point;
    protected String m_Category;
    protected String m_Section;
    protected int m_WalkupCrowdedness;
    protected int m_ExpressCrowdedness;
    /**
     * Set to true only when the hit held an "active" value, so a false m_ActiveStand can be told
     * apart from a missing one.
     */
    protected boolean m_HasActiveStand;
    protected boolean m_ActiveStand;

    public POI() {
    }

    public POI(JSONObject json) {
        load(json);
    }

    /**
     * m_Point is replaced before parsing. A JSON with neither "_source" nor "fields" therefore
     * leaves the point at (0,0) and every field but the identifier as it was, and category and
     * section become null because no description was read.
     */
    protected void load(JSONObject json) {

        String desc = null;
        m_Identifier = Utils.JSON.optString(json, "_id", null);

        m_Point = new PointF();

        if (json.has("_source")) {

            JSONObject source = json.optJSONObject("_source");

            m_StandUuid = Utils.JSON.optString(source, "stand_uuid", null);
            m_AisleUuid = Utils.JSON.optString(source, "aisle_uuid", null);
            m_Name = Utils.JSON.optString(source, "name", null);

            // org.json's optDouble gives NaN for a missing key, so a missing coordinate here
            // becomes NaN, while the "fields" branch below falls back to 0.
            m_Point.x = (float) source.optDouble("x");
            m_Point.y = (float) source.optDouble("y");

            m_WalkupCrowdedness = Crowdedness.fromString(Utils.JSON.optString(source, "crowdedness", null));
            m_ExpressCrowdedness = Crowdedness.fromString(Utils.JSON.optString(source, "express_crowdedness", null));

            if (source.has("active")) {
                m_ActiveStand = Utils.JSON.optBoolean(source, "active", false);
                m_HasActiveStand = true;
            } else {
                m_HasActiveStand = false;
            }

            desc = Utils.JSON.optString(source, "description", null);

        } else if (json.has("fields")) {

            // In this format every value is an array. Each field below takes the first element and
            // falls back to null, 0 or "not present" when the array is missing or empty.
            JSONObject fields = json.optJSONObject("fields");

            // --- Stand UUID --------------------------------------------------------------------------
            JSONArray values = fields.optJSONArray("stand_uuid");
            m_StandUuid = values != null && values.length() > 0 ? values.optString(0) : null;

            // --- Aisle UUID --------------------------------------------------------------------------
            values = fields.optJSONArray("aisle_uuid");
            m_AisleUuid = values != null && values.length() > 0 ? values.optString(0) : null;

            // --- Map X -------------------------------------------------------------------------------
            values = fields.optJSONArray("x");
            m_Point.x = values != null && values.length() > 0 ? (float) values.optDouble(0) : 0;

            // --- Map Y -------------------------------------------------------------------------------
            values = fields.optJSONArray("y");
            m_Point.y = values != null && values.length() > 0 ? (float) values.optDouble(0) : 0;

            // --- Name --------------------------------------------------------------------------------
            values = fields.optJSONArray("name");
            m_Name = values != null && values.length() > 0 ? values.optString(0) : null;

            // --- Crowdedness -------------------------------------------------------------------------
            values = fields.optJSONArray("crowdedness");
            m_WalkupCrowdedness = Crowdedness.fromString(values != null && values.length() > 0 ? values.optString(0) : null);

            // --- Express Crowdedness -----------------------------------------------------------------
            values = fields.optJSONArray("express_crowdedness");
            m_ExpressCrowdedness = Crowdedness.fromString(values != null && values.length() > 0 ? values.optString(0) : null);

            // --- Active Stand ------------------------------------------------------------------------
            values = fields.optJSONArray("active");
            if (values != null && values.length() > 0) {
                m_ActiveStand = values.optBoolean(0);
                m_HasActiveStand = true;
            } else {
                m_HasActiveStand = false;
            }

            // --- Description -------------------------------------------------------------------------
            values = fields.optJSONArray("description");
            desc = values != null && values.length() > 0 ? values.optString(0) : null;

        }

        // Splits a description such as "Food:112" into category "Food" and section "112". "Food"
        // alone gives a null section, and anything after a second colon is dropped.
        String[] components = desc != null ? desc.split(":") : null;
        int length = components != null ? components.length : 0;
        m_Category = length > 0 ? components[0] : null;
        m_Section = 1 < length ? components[1] : null;

    }

    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
        return String.format("[\n" +
                "Identifier:%s\n" +
                "StandUuid:%s\n" +
                "AisleUuid:%s\n" +
                "Name:%s\n" +
                "Point:%s\n" +
                "Category:%s\n" +
                "Section:%s\n" +
                "WalkupCrowdedness:%d\n" +
                "ExpressCrowdedness:%d\n" +
                "HasActiveStand:%b\n" +
                "ActiveStand:%b\n" +
                "]",
                m_Identifier,
                m_StandUuid,
                m_AisleUuid,
                m_Name,
                m_Point,
                m_Category,
                m_Section,
                m_WalkupCrowdedness,
                m_ExpressCrowdedness,
                m_HasActiveStand,
                m_ActiveStand);
    }

    /**
     * List of POIs built from a JSON array of hits; elements that are not JSON objects are
     * skipped.
     */
    public static class List extends ArrayList<POI> {

        private static final long serialVersionUID = 1L;

        public List() {
        }

        protected List(JSONArray array) {
            load(array);
        }

        protected static List fromJSON(JSONArray array) {
            return array != null ? new List(array) : null;
        }

        /**
         * Expects the shape {"hits": {"hits": [...]}}. It returns null when the object, the outer
         * "hits" object or the inner array is missing, so callers must handle a null list.
         */
        public static List fromJSON(JSONObject json) {
            JSONObject hits = json != null ? json.optJSONObject("hits") : null;
            return hits != null ? fromJSON(hits.optJSONArray("hits")) : null;
        }

        /**
         * Returns the first POI whose aisle UUID equals the argument, ignoring case. It returns
         * null for a null argument or when nothing matches, and the scan is linear in the list
         * size.
         */
        protected POI getAislePOI(String aisle_uuid) {

            if (aisle_uuid != null) {
                for (POI poi : this) {
                    if (poi.getAisleUuid() != null && poi.getAisleUuid().compareToIgnoreCase(aisle_uuid) == 0) {
                        return poi;
                    }
                }
            }

            return null;

        };

        /**
         * Same lookup as getAislePOI, done on the stand UUID.
         */
        protected POI getStandPOI(String stand_uuid) {

            if (stand_uuid != null) {
                for (POI poi : this) {
                    if (poi.getStandUuid() != null && poi.getStandUuid().compareToIgnoreCase(stand_uuid) == 0) {
                        return poi;
                    }
                }
            }

            return null;

        }

        /**
         * Clears the list first, so loading again replaces the contents instead of appending to
         * them.
         */
        protected void load(JSONArray array) {

            POI poi;

            clear();

            int count = array != null ? array.length() : 0;
            for (int n = 0; n < count; n++) {
                JSONObject json = array.optJSONObject(n);
                poi = json != null ? POI.fromJSON(json) : null;
                if (poi != null) {
                    add(poi);
                }
            }
        }

    }

    protected static POI fromJSON(JSONObject json) {
        return json != null ? new POI(json) : null;
    }

    public boolean getActiveStand() {
        return m_ActiveStand;
    }

    public String getAisleUuid() {
        return m_AisleUuid;
    }

    public String getCategory() {
        return m_Category;
    }

    public int getExpressCrowdedness() {
        return m_ExpressCrowdedness;
    }

    public boolean getHasActiveStand() {
        return m_HasActiveStand;
    }

    /**
     * Takes the identifier's text before the first underscore, e.g. "arena1_42" gives "arena1". An
     * identifier with no underscore is returned whole.
     */
    public String getMapId() {
        String[] components = m_Identifier != null ? m_Identifier.split("_") : null;
        return components != null ? components[0] : null;
    }

    public String getIdentifier() {
        return m_Identifier;
    }

    public String getName() {
        return m_Name;
    }

    public PointF getPoint() {
        return m_Point;
    }

    public String getSection() {
        return m_Section;
    }

    public String getStandUuid() {
        return m_StandUuid;
    }

    public int getWalkupCrowdedness() {
        return m_WalkupCrowdedness;
    }

    public static class Request extends OAuthJsonRequest<com.cynetor.vnlocationservice.stadium.POI.List> {

        /**
         * The auth provider is read from the User singleton when the request is built, so the
         * request uses whichever user is current at that moment.
         */
        public Request(com.android.volley.Response.Listener<List> listener, String url) {
            super(url,
                null,
                User.getInstance().getUserAuthProvider(),
                listener,
                null);
        }

        /**
         * Turns any Volley error into a null result for the listener, so callers see a failure
         * only as a null list and cannot tell it from a response that had no hits.
         */
        @Override
        public void deliverError(VolleyError error) {
            deliverResponse(null);
        }

        /**
         * A response with no hits section still succeeds, with a null result. Encoding or JSON
         * failures become ParseErrors, which deliverError then also reports as null.
         */
        @Override
        protected com.android.volley.Response<com.cynetor.vnlocationservice.stadium.POI.List> parseNetworkResponse(NetworkResponse response) {

            try {

                JSONObject json = parseResponseJsonObject(response);

                // Cache headers are taken from the HTTP response, so Volley's cache follows the
                // server's caching directives.
                return Response.success(List.fromJSON(json), HttpHeaderParser.parseCacheHeaders(response));

            } catch (UnsupportedEncodingException e) {

                return Response.error(new ParseError(e));

            } catch (JSONException e) {

                return Response.error(new ParseError(e));

            }
        }
    }
}
