/*
 * The servers' stand-in: two calls of the commerce platform that the app's start waits for. The
 * labels (LocalizationApi, GET {platform}/resort-areas/{area}/content-labels/App) serve the app's
 * own label files, src/main/assets/tridion/<locale>.json, in the first locale of Accept-Language
 * that has one (else en-US), named in Content-Language. The app-active check (ParkControlRequest,
 * GET /utils/utilities/appActive/{version}?platform=...) answers whether the version is at least
 * the platform's minimum in data/app-active.json, comparing the dotted numbers in order.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.util.Map;

public final class AppServices implements Service {

    private static final String LABELS_FOLDER = "src/main/assets/tridion/";
    private static final String DEFAULT_LOCALE = "en-US";

    private final JsonObject appActive = Data.object("app-active.json");

    @Override
    public void register(Routes routes) {
        routes.get("/commerce/resort-areas/{area}/content-labels/App", this::labels);
        routes.get("/utils/utilities/appActive/{version}", this::appActive);
    }

    private Reply labels(Call call) {
        call.appOrGuest();
        String locale = DEFAULT_LOCALE;
        String accepted = call.header("Accept-Language");
        if (accepted != null) {
            for (String range : accepted.split(",")) {
                String tag = range.split(";")[0].trim();
                if (!tag.isEmpty() && Files.exists(Data.projectRoot().resolve(LABELS_FOLDER + tag + ".json"))) {
                    locale = tag;
                    break;
                }
            }
        }
        JsonObject elements = new JsonObject();
        for (Map.Entry<String, JsonElement> label : Data.projectFile(LABELS_FOLDER + locale + ".json").getAsJsonObject().entrySet()) {
            JsonElement value = label.getValue();
            // The app reads the labels as a map of strings.
            elements.addProperty(label.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.add("elements", elements);
        return Reply.json(body).header("Content-Language", locale);
    }

    private Reply appActive(Call call) {
        call.appOrGuest();
        String platform = call.query("platform");
        JsonElement minimum = platform == null ? null : appActive.getAsJsonObject("minimumVersion").get(platform);
        if (minimum == null) {
            throw Reply.refuse(400, "unknown platform " + platform);
        }
        boolean valid = compare(call.param("version"), minimum.getAsString()) >= 0;
        JsonObject result = new JsonObject();
        result.addProperty("appValid", valid);
        if (!valid) {
            result.addProperty("message", appActive.get("belowMinimumMessage").getAsString());
        }
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.add("result", result);
        return Reply.json(body);
    }

    /** Compares dotted versions number by number ("1.10" is above "1.9"); a missing number counts as 0. */
    static int compare(String version, String minimum) {
        String[] a = version.split("\\.");
        String[] b = minimum.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return Long.compare(x, y);
            }
        }
        return 0;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
