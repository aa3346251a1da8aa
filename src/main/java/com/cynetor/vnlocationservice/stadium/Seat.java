/*
 * Holds one seat location (level, section, row, seat, aisle, UUIDs and map position) and converts
 * it to and from JSON; toJSON writes camelCase UUID keys, and reading accepts either camelCase or
 * snake_case. Instances are mutable: clear, set and the setters rewrite fields in place, while
 * setSeat(Seat) replaces only the seat-level part. inSuite and isSectionOnly pick the text layout
 * that toString and the short and multi-line forms use.
 */
package com.cynetor.vnlocationservice.stadium;

import com.cynetor.vncoredata.utils.Utils;

import java.io.Serializable;

import org.json.JSONObject;

public class Seat implements Serializable {

    protected String m_Level;
    protected String m_Section;
    protected String m_Row;
    protected String m_Seat;
    protected String m_Aisle;
    protected String m_AisleUuid;
    protected String m_SeatUuid;

    /**
     * Map id and X/Y position; hasMeridianLocation treats zero coordinates as no position.
     */
    protected String m_MapId;
    protected double m_MapX;
    protected double m_MapY;

    public Seat() {
        this.clear();
    }

    public Seat(Seat seat) {
        this.set(seat);
    }

    public Seat(String section, String row, String seat) {
        this.clear();
        m_Section = section;
        m_Row = row;
        m_Seat = seat;
    }

    public Seat(JSONObject json) {
        if ( json != null ) {
            m_Level = Utils.JSON.optString(json, "level", null);
            m_Section = Utils.JSON.optString(json, "section", null);
            m_Row = Utils.JSON.optString(json, "row", null);
            m_Seat = Utils.JSON.optString(json, "seat", null);
            m_Aisle = Utils.JSON.optString(json, "aisle", null);
            // The snake_case value is passed as the default for the camelCase lookup, so either
            // spelling is read and camelCase wins when both are present.
            m_AisleUuid = Utils.JSON.optString(json, "aisleUuid", Utils.JSON.optString(json, "aisle_uuid", null));
            m_SeatUuid = Utils.JSON.optString(json, "seatUuid", Utils.JSON.optString(json, "seat_uuid", null));
            m_MapX = Utils.JSON.optDouble(json, "map_x", 0);
            m_MapY = Utils.JSON.optDouble(json, "map_y", 0);
            m_MapId = Utils.JSON.optString(json, "map_id", null);
        } else {
            this.clear();
        }
    }

    public static Seat fromJSON(JSONObject json) {
        return json != null ? new Seat(json) : null;
    }

    /**
     * Returns null for a null string or for any parse failure instead of throwing.
     */
    public static Seat fromJSONString(String json) {
        Seat seat = null;
        if ( json != null ) {
            try {
                seat = fromJSON(new JSONObject(json));
            } catch (Exception ignored) {
            }
        }
        return seat;
    }

    public void clear() {
        m_Level = null;
        m_Section = null;
        m_Row = null;
        m_Seat = null;
        m_Aisle = null;
        m_AisleUuid = null;
        m_SeatUuid = null;
        m_MapId = null;
        m_MapX = 0;
        m_MapY = 0;
    }

    /**
     * Orders by level, then section, row and seat, using String.compareTo, so numbers compare as
     * text and "10" sorts before "9". A field is skipped when either side's value is null, which
     * makes seats with unknown parts compare equal on that part.
     */
    public int compare(Seat seat) {
        int result = 0;
        if (m_Level != null && seat.m_Level != null) {
            result = m_Level.compareTo(seat.m_Level);
        }
        if (result == 0) {
            if (m_Section != null && seat.m_Section != null) {
                result = m_Section.compareTo(seat.m_Section);
            }
            if (result == 0) {
                if (m_Row != null && seat.m_Row != null) {
                    result = m_Row.compareTo(seat.m_Row);
                }
                if (result == 0) {
                    if (m_Seat != null && seat.m_Seat != null) {
                        result = m_Seat.compareTo(seat.m_Seat);
                    }
                }
            }
        }
        return result;
    }

    public String getAisle() {
        return m_Aisle;
    }

    public String getAisleUuid() {
        return m_AisleUuid;
    }

    /**
     * Joins section, row and seat with the delimiter and skips null parts. With "-", seat 101/C/7
     * gives "101-C-7", while a null seat leaves a trailing delimiter: "101-C-".
     */
    public String getDisplayName(String secondary_delimiter) {
        StringBuilder builder = new StringBuilder();
        if ( getSection() != null ) {
            builder.append(getSection())
                .append(secondary_delimiter);
        }
        if ( getRow() != null ) {
            builder.append(getRow())
                .append(secondary_delimiter);
        }
        if ( getSeat() != null ) {
            builder.append(getSeat());
        }
        return builder.toString();
    }

    public String getLevel() {
        return m_Level;
    }

    public String getMapId() {
        return m_MapId;
    }

    public double getMapX() {
        return m_MapX;
    }

    public double getMapY() {
        return m_MapY;
    }

    public String getRow() {
        return m_Row;
    }

    public String getSeat() {
        return m_Seat;
    }

    public String getSeatUuid() {
        return m_SeatUuid;
    }

    public String getSection() {
        return m_Section;
    }

    /**
     * Needs a non-empty map id and both coordinates non-zero, so a seat whose X or Y is exactly 0
     * counts as having no map position.
     */
    public boolean hasMeridianLocation() {
        return getMapId() != null &&
            getMapId().length() > 0 &&
            getMapX() != 0 &&
            getMapY() != 0;
    }

    public boolean inSuite() {
        return m_Level != null && m_Level.equalsIgnoreCase("suite");
    }

    /**
     * True when the section is set and row and seat are each null or "0"; such a seat displays as
     * a table, e.g. section 12 prints as "TABLE 12".
     */
    public boolean isSectionOnly() {
        return m_Section != null &&
                ((m_Seat == null || m_Seat.equals("0")) &&
                        (m_Row == null || m_Row.equals("0")));
    }

    /**
     * Copies every field; a null source clears this seat instead.
     */
    public void set(Seat seat) {
        if ( seat != null ) {
            m_Level = seat.m_Level;
            m_Section = seat.m_Section;
            m_Row = seat.m_Row;
            m_Seat = seat.m_Seat;
            m_Aisle = seat.m_Aisle;
            m_AisleUuid = seat.m_AisleUuid;
            m_SeatUuid = seat.m_SeatUuid;
            m_MapId = seat.m_MapId;
            m_MapX = seat.m_MapX;
            m_MapY = seat.m_MapY;
        } else {
            this.clear();
        }
    }

    public void setAisle(String aisle) {
        m_Aisle = aisle;
    }

    public void setAisleUuid(String aisle_uuid) {
        m_AisleUuid = aisle_uuid;
    }

    public void setLevel(String level) {
        m_Level = level;
    }

    public void setMapId(String map_id) {
        m_MapId = map_id;
    }

    public void setMapX(double map_x) {
        m_MapX = map_x;
    }

    public void setMapY(double map_y) {
        m_MapY = map_y;
    }

    public void setRow(String row) {
        m_Row = row;
    }

    /**
     * Copies only the seat-specific fields (seat number, aisle, UUIDs, map position) and keeps
     * this object's level, section and row. A null argument clears just those same fields.
     */
    public void setSeat(Seat seat) {
        if ( seat != null ) {
            m_Seat = seat.m_Seat;
            m_Aisle = seat.m_Aisle;
            m_AisleUuid = seat.m_AisleUuid;
            m_SeatUuid = seat.m_SeatUuid;
            m_MapId = seat.m_MapId;
            m_MapX = seat.m_MapX;
            m_MapY = seat.m_MapY;
        } else {
            m_Seat = null;
            m_Aisle = null;
            m_AisleUuid = null;
            m_SeatUuid = null;
            m_MapId = null;
            m_MapX = 0;
            m_MapY = 0;
        }
    }

    public void setSeat(String seat) {
        m_Seat = seat;
    }

    public void setSeatUuid(String seat_uuid) {
        m_SeatUuid = seat_uuid;
    }

    public void setSection(String section) {
        m_Section = section;
    }

    /**
     * Null strings are written as JSONObject.NULL, so every key is present. Each put is guarded on
     * its own, so a put that throws, such as org.json rejecting a NaN or infinite coordinate,
     * drops only that key.
     */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try { json.put("level", m_Level != null ? m_Level : JSONObject.NULL); } catch(Exception ignored) {}
        try { json.put("section", m_Section != null ? m_Section : JSONObject.NULL); } catch(Exception ignored) {}
        try { json.put("row", m_Row != null ? m_Row : JSONObject.NULL); } catch(Exception ignored) {}
        try { json.put("seat", m_Seat != null ? m_Seat : JSONObject.NULL); } catch(Exception ignored) {}
        try { json.put("aisle", m_Aisle != null ? m_Aisle : JSONObject.NULL); } catch(Exception ignored) {}
        try { json.put("aisleUuid", m_AisleUuid != null ? m_AisleUuid : JSONObject.NULL); } catch(Exception ignored) {}
        try { json.put("seatUuid", m_SeatUuid != null ? m_SeatUuid : JSONObject.NULL); } catch(Exception ignored) {}
        try { json.put("map_x", m_MapX); } catch(Exception ignored) {}
        try { json.put("map_y", m_MapY); } catch(Exception ignored) {}
        try { json.put("map_id", m_MapId != null ? m_MapId : JSONObject.NULL); } catch(Exception ignored) {}
        return json;
    }

    public String toJSONString() {
        return toJSON().toString();
    }

    /**
     * Suites print as "SUITE <section>" and "SEAT <seat>" on two lines, without the row. Other
     * seats put the section on the first line and row and seat on the second, and null parts print
     * as "null".
     */
    public String toMultiLineString() {

        return !inSuite() ?
                String.format("%s %s\n" +
                        "%s %s | %s %s",
                        "SECTION", m_Section,
                        "ROW", m_Row,
                        "SEAT", m_Seat) :
                String.format("SUITE %s\n" +
                        "SEAT %s",
                        m_Section,
                        m_Seat);

    }

    public String toShortString() {
        return toShortString("-");
    }

    /**
     * Suites leave out the row, e.g. "S4-12". A section-only seat gives "TABLE <section>"; any
     * other seat joins section, row and seat with the delimiter, printing null parts as "null".
     */
    public String toShortString(String secondary_delimiter) {

        return !inSuite() ?
                (isSectionOnly() ? String.format("TABLE %s", m_Section) : String.format("%s%s%s%s%s", m_Section, secondary_delimiter, m_Row, secondary_delimiter, m_Seat)) :
                String.format("%s%s%s", m_Section, secondary_delimiter, m_Seat);

    }

    /**
     * Makes the same layout choice as toShortString but with labelled parts, e.g. "SECTION 101 |
     * ROW C | SEAT 7".
     */
    @Override
    public String toString() {

        return !inSuite() ?
                (isSectionOnly() ? String.format("TABLE %s", m_Section) : String.format("%s %s | %s %s | %s %s", "SECTION", m_Section, "ROW", m_Row, "SEAT", m_Seat)) :
                String.format("SUITE %s | %s %s", m_Section, "SEAT", m_Seat);

    }

}
