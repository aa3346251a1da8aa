/*
 * The servers' stand-in: the game hub's game server (GameApi). Not a game server: it answers the
 * games of data/games.json for a resort area, each with the player's progress (game_data) when the
 * caller is a guest who plays it: the guest's seeded progress, and after a device's wearables are
 * merged into the guest's player (merge-wearables, kept here), the device's instance sees that
 * guest's progress too. The guest calls need the guest's token (Call.guest), the instance call a
 * token the sign-in stand-in issued.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class GameHub implements Service {

    private final JsonObject data = Data.object("games.json");
    /** Instance id to game id to the guest whose player the instance's wearables were merged into. */
    private final Map<String, Map<String, String>> merged = new HashMap<>();

    @Override
    public void register(Routes routes) {
        routes.get("/instances/{instance}/games", this::instanceGames);
        routes.get("/guests/{guest}/games", this::guestGames);
        routes.post("/guests/{guest}/games/{game}/merge-wearables", this::mergeWearables);
    }

    private Reply instanceGames(Call call) {
        call.appOrGuest();
        Map<String, String> players = merged.getOrDefault(call.param("instance"), new HashMap<>());
        return Reply.json(games(call.header("x-resort-area-code"), players::get));
    }

    private Reply guestGames(Call call) {
        String guestId = call.guest();
        if (!guestId.equals(call.param("guest"))) {
            throw Reply.refuse(403, "the token is another guest's");
        }
        return Reply.json(games(call.header("x-resort-area-code"), game -> guestId));
    }

    /** Joins the device's wearables (its instance) to the guest's player of the game. */
    private Reply mergeWearables(Call call) {
        String guestId = call.guest();
        if (!guestId.equals(call.param("guest"))) {
            throw Reply.refuse(403, "the token is another guest's");
        }
        String gameId = call.param("game");
        if (game(gameId) == null) {
            throw Reply.refuse(404, "no game " + gameId);
        }
        String instanceId = JsonDocs.str(call.json(), "instance_id", call.header("X-Instance-ID"));
        if (instanceId == null || instanceId.isEmpty()) {
            throw Reply.refuse(400, "an instance id is needed");
        }
        String earlier = merged.computeIfAbsent(instanceId, id -> new HashMap<>()).putIfAbsent(gameId, guestId);
        if (earlier != null && !earlier.equals(guestId)) {
            throw Reply.refuse(409, "the wearables are another guest's");
        }
        return Reply.status(204);
    }

    /** The area's games; each game's progress is that of the player the function names (or none). */
    private JsonArray games(String area, java.util.function.Function<String, String> playerOf) {
        JsonArray list = new JsonArray();
        for (JsonObject game : JsonDocs.objects(data.getAsJsonArray("games"))) {
            if (area != null && !area.equalsIgnoreCase(JsonDocs.str(game, "resortArea", area))) {
                continue;
            }
            JsonObject out = game.deepCopy();
            out.remove("resortArea");
            String gameId = JsonDocs.str(game, "game_id");
            String player = playerOf.apply(gameId);
            JsonArray progress = new JsonArray();
            JsonObject players = JsonDocs.obj(data, "progress");
            JsonObject mine = player == null ? null : JsonDocs.obj(JsonDocs.obj(players, player), gameId);
            if (mine != null) {
                for (Map.Entry<String, JsonElement> entry : mine.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("key", entry.getKey());
                    item.addProperty("value", entry.getValue().getAsString());
                    progress.add(item);
                }
            }
            out.add("game_data", progress);
            list.add(out);
        }
        return list;
    }

    private JsonObject game(String gameId) {
        return JsonDocs.find(data.getAsJsonArray("games"), "game_id", gameId);
    }
}
