package com.talbeza.orlandoresort.model.state.content;

import java.util.HashMap;
import java.util.Map;

/**
 * The content labels of the commerce items (tickets, passes, add-ons), by content id (tcm id),
 * as the content pages service returned them. A label spec is always given: an id whose content
 * has not loaded resolves to a spec without labels.
 */
public final class ContentLabelResolver {

    private static final Map<String, TridionLabelSpec> specsById = new HashMap<>();

    private ContentLabelResolver() {
    }

    /**
     * Keeps the loaded content of each id, replacing what an earlier load gave for it.
     */
    public static synchronized void putContentResults(Map<String, ? extends Map<String, String>> results) {
        for (Map.Entry<String, ? extends Map<String, String>> entry : results.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                specsById.put(entry.getKey(), new TridionLabelSpec(entry.getValue()));
            }
        }
    }

    public static void updateContent(Map<String, ? extends Map<String, String>> results) {
        if (results != null) {
            putContentResults(results);
        }
    }

    public static synchronized TridionLabelSpec getLabelSpec(String tcmId) {
        TridionLabelSpec spec = tcmId != null ? specsById.get(tcmId) : null;
        return spec != null ? spec : new TridionLabelSpec();
    }

    public static TridionLabelSpec getTridionLabelSpec(String tcmId) {
        return getLabelSpec(tcmId);
    }

    public static TridionLabelSpec resolve(String tcmId) {
        return getLabelSpec(tcmId);
    }
}
