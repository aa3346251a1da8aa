/*
 * Maps each level name to its list of section names, parsed from an array of {"level", "sections"}
 * objects and kept in array order by the LinkedHashMap. Lookups scan every level to find the one
 * holding a section, and a section is a suite section when that level is "suite", ignoring case.
 */
package com.cynetor.vnlocationservice.stadium;

import com.cynetor.vncoredata.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Sections extends LinkedHashMap<String, ArrayList<String>> {

    private static final long serialVersionUID = 1L;

    protected Sections() {
    }

    protected Sections(JSONArray array) {
        load(array);
    }

    public static Sections fromJSON(JSONArray array) {
        return array != null ? new Sections(array) : null;
    }

    public static boolean isSuiteLevel(String level) {
        return level != null && level.compareToIgnoreCase("suite") == 0;
    }

    /**
     * Linear, case-insensitive scan that returns the first level whose list holds the name, or
     * null.
     */
    public String getSectionLevel(String name) {

        if (name != null) {
            for (Map.Entry<String, ArrayList<String>> entry : entrySet()) {
                for (String section : entry.getValue()) {
                    if (section.compareToIgnoreCase(name) == 0) {
                        return entry.getKey();
                    }
                }
            }
        }

        return null;

    }

    public boolean isSuiteSeat(Seat seat) {
        return seat != null && isSuiteSection(seat.getSection());
    }

    public boolean isSuiteSection(String name) {
        return name != null && isSuiteLevel(getSectionLevel(name));
    }

    /**
     * Skips objects that lack a level or a sections array. A repeated level replaces the earlier
     * list but keeps that level's first position in iteration order.
     */
    protected void load(JSONArray array) {

        clear();

        for (int n = 0; n < array.length(); n++) {

            JSONObject json = array.optJSONObject(n);
            String level = json != null ? Utils.JSON.optString(json, "level", null) : null;
            JSONArray sections = json != null ? json.optJSONArray("sections") : null;

            if (level != null && sections != null) {
                ArrayList<String> objects_sections = new ArrayList<String>();
                for (int l = 0; l < sections.length(); l++) {
                    String object_section = sections.optString(l);
                    if (object_section != null) {
                        objects_sections.add(object_section);
                    }
                }
                put(level, objects_sections);
            }
        }
    }

    /**
     * Flattens all section names in level order, keeping duplicates.
     */
    public String[] toArray() {

        List<String> list = new ArrayList<String>();

        for (Map.Entry<String, ArrayList<String>> entry : entrySet()) {
            for (String name : entry.getValue()) {
                list.add(name);
            }
        }

        return (String[]) list.toArray(new String[0]);
    }
}
