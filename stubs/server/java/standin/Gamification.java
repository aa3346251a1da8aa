/*
 * The servers' stand-in: the in-park games' server (GamificationApi under the commerce platform:
 * ride experiences, game menus, trivia, personality quizzes, message-center chats, leaderboards).
 * Not a game server: the content comes from data/gamification.json; it keeps each player's trivia
 * answers' scores (scored against the quiz's correct answers) and display name, and works out the
 * trivia menu's scores and the leaderboards (the seeded players and the kept scores) from them.
 * Players are the externalGuestId the app sends; the calls need a token the sign-in stand-in issued.
 * GamificationApi's paths without a leading slash sit under the commerce platform's base (/commerce/).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Gamification implements Service {

    /** Where GamificationApi's relative paths land: the commerce platform's base. */
    private static final String BASE = "/commerce/";

    /** A player's kept score of one trivia. */
    private static final class Score {
        final int points;
        final LocalDate day;

        Score(int points, LocalDate day) {
            this.points = points;
            this.day = day;
        }
    }

    private final JsonObject data = Data.object("gamification.json");
    /** Title id to player to trivia id to the player's score. */
    private final Map<String, Map<String, Map<String, Score>>> scores = new HashMap<>();
    /** Title id to player to the display name it plays under. */
    private final Map<String, Map<String, String>> names = new HashMap<>();

    @Override
    public void register(Routes routes) {
        routes.get(BASE + "interactive/ixp/{ride}", call -> found(call, "rides", call.param("ride")));
        routes.get(BASE + "interactive/ixpComponent/menu/{component}", call -> found(call, "menus", call.param("component")));
        routes.get(BASE + "interactive/ixpComponent/triviaMenu/{component}", this::triviaMenu);
        routes.get(BASE + "interactive/games/startTrivia/titleId/{title}/triviaId/{trivia}/externalGuestId/{player}", this::startTrivia);
        routes.get(BASE + "interactive/games/startTrivia/titleId/{title}/triviaId/{trivia}/externalGuestId/{player}/displayName/{name}", this::startTrivia);
        routes.post(BASE + "interactive/games/scoreTrivia", this::scoreTrivia);
        routes.get("/interactive/games/startPersonality/{quiz}", call -> found(call, "personalityQuizzes", call.param("quiz")));
        routes.get("/interactive/games/leaderboard/title/{title}/externalGuestId/{player}", this::leaderboard);
        routes.put("/interactive/games/triviaReplay", this::replay);
        routes.get("/interactive/ixpComponent/chatConversation/{component}", this::chat);
    }

    /** A piece of content of the data (a ride's experience, a menu, a quiz) by its id. */
    private Reply found(Call call, String kind, String id) {
        call.appOrGuest();
        JsonObject content = JsonDocs.obj(JsonDocs.obj(data, kind), id);
        if (content == null) {
            throw Reply.refuse(404, "no " + kind + " " + id);
        }
        return Reply.json(envelope(content.deepCopy()));
    }

    /** The trivia home: each quiz with the player's kept score and the most it can score. */
    private Reply triviaMenu(Call call) {
        call.appOrGuest();
        JsonObject menu = JsonDocs.obj(JsonDocs.obj(data, "triviaMenus"), call.param("component"));
        if (menu == null) {
            throw Reply.refuse(404, "no trivia menu " + call.param("component"));
        }
        JsonObject out = menu.deepCopy();
        Map<String, Score> mine = playerScores(call.query("titleId"), call.query("externalGuestId"));
        for (JsonObject section : JsonDocs.objects(JsonDocs.arr(out, "sections"))) {
            for (JsonObject summary : JsonDocs.objects(JsonDocs.arr(section, "contentIds"))) {
                JsonObject quiz = quiz(JsonDocs.str(summary, "contentId"));
                Score score = mine.get(JsonDocs.str(summary, "contentId"));
                summary.addProperty("currentScore", score == null ? 0 : score.points);
                if (quiz != null) {
                    summary.addProperty("maxScore", maxScore(quiz));
                    summary.addProperty("questionsPerRound", String.valueOf(JsonDocs.integer(quiz, "questionsPerRound", 0)));
                }
            }
        }
        return Reply.json(envelope(out));
    }

    /** A quiz for a player; a display name given here is kept as the player's name in that title. */
    private Reply startTrivia(Call call) {
        call.appOrGuest();
        JsonObject quiz = quiz(call.param("trivia"));
        if (quiz == null) {
            throw Reply.refuse(404, "no trivia " + call.param("trivia"));
        }
        String title = call.param("title");
        String player = call.param("player");
        if (call.param("name") != null) {
            String name = call.param("name").trim();
            if (name.isEmpty() || name.length() > 24) {
                throw Reply.refuse(400, "a display name has 1 to 24 characters");
            }
            names.computeIfAbsent(title, t -> new HashMap<>()).put(player, name);
        }
        JsonObject out = quiz.deepCopy();
        out.addProperty("ixpTitleId", title);
        out.addProperty("playerId", player);
        out.addProperty("playerDisplayName", names.getOrDefault(title, new HashMap<>()).get(player));
        return Reply.json(envelope(out));
    }

    /** Scores a round: each question whose chosen answers are exactly its correct ones earns the quiz's points. */
    private Reply scoreTrivia(Call call) {
        call.appOrGuest();
        JsonObject sent = call.json();
        String title = JsonDocs.str(sent, "ixpTitleId");
        String player = JsonDocs.str(sent, "externalGuestId");
        JsonObject quiz = quiz(JsonDocs.str(sent, "ixpTriviaId"));
        if (title == null || player == null || quiz == null) {
            throw Reply.refuse(400, "a title, a player and a known trivia are needed");
        }
        int points = 0;
        for (JsonObject answer : JsonDocs.objects(JsonDocs.arr(sent, "answers"))) {
            JsonObject question = JsonDocs.find(JsonDocs.arr(quiz, "questionLibrary"), "contentId", JsonDocs.str(answer, "ixpQuestionContentId"));
            if (question == null) {
                continue;
            }
            Set<String> correct = new HashSet<>();
            for (JsonObject choice : JsonDocs.objects(JsonDocs.arr(question, "answers"))) {
                if (JsonDocs.bool(choice, "isCorrect", false)) {
                    correct.add(JsonDocs.str(choice, "answerId"));
                }
            }
            Set<String> chosen = new HashSet<>();
            for (JsonElement id : JsonDocs.arr(answer, "ixpAnswerIds")) {
                chosen.add(id.getAsString());
            }
            if (!correct.isEmpty() && correct.equals(chosen)) {
                points += JsonDocs.integer(quiz, "valuePerQuestion", 0);
            }
        }
        points = Math.min(points, maxScore(quiz));
        Map<String, Score> mine = scores.computeIfAbsent(title, t -> new HashMap<>()).computeIfAbsent(player, p -> new HashMap<>());
        Score earlier = mine.get(JsonDocs.str(quiz, "contentId"));
        if (earlier == null || points >= earlier.points) {
            mine.put(JsonDocs.str(quiz, "contentId"), new Score(points, LocalDate.now(StandIn.clock())));
        }
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.addProperty("score", points);
        return Reply.json(body);
    }

    /** Clears the player's scores of the title's leaderboard quizzes (all of them when none are named), to play again. */
    private Reply replay(Call call) {
        call.appOrGuest();
        JsonObject sent = call.json();
        Map<String, Score> mine = playerScores(JsonDocs.str(sent, "ixpTitleId"), JsonDocs.str(sent, "externalGuestId"));
        JsonArray ids = JsonDocs.arr(sent, "triviaContentIdsIncludedInLeaderboard");
        if (ids.size() == 0) {
            mine.clear();
        }
        for (JsonElement id : ids) {
            mine.remove(id.isJsonPrimitive() ? id.getAsString() : JsonDocs.str(id.getAsJsonObject(), "contentId"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        return Reply.json(body);
    }

    /** The title's players ranked by total score, all time and today, the asking player marked. */
    private Reply leaderboard(Call call) {
        call.appOrGuest();
        String title = call.param("title");
        String player = call.param("player");
        Map<String, Integer> allTime = new LinkedHashMap<>();
        Map<String, Integer> today = new LinkedHashMap<>();
        Map<String, String> shownNames = new HashMap<>();
        for (JsonObject seeded : JsonDocs.objects(JsonDocs.obj(data, "leaderboards") == null ? null
                : JsonDocs.obj(data, "leaderboards").getAsJsonArray(title))) {
            String id = "seed:" + JsonDocs.str(seeded, "displayName");
            shownNames.put(id, JsonDocs.str(seeded, "displayName"));
            allTime.put(id, JsonDocs.integer(seeded, "score", 0));
            if (JsonDocs.bool(seeded, "playedToday", false)) {
                today.put(id, JsonDocs.integer(seeded, "score", 0));
            }
        }
        for (Map.Entry<String, Map<String, Score>> entry : scores.getOrDefault(title, new HashMap<>()).entrySet()) {
            String id = entry.getKey();
            shownNames.put(id, names.getOrDefault(title, new HashMap<>()).getOrDefault(id, "Guest"));
            for (Score score : entry.getValue().values()) {
                allTime.merge(id, score.points, Integer::sum);
                if (score.day.equals(LocalDate.now(StandIn.clock()))) {
                    today.merge(id, score.points, Integer::sum);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("ixpTitleId", title);
        result.addProperty("externalGuestId", player);
        result.add("allTimeHigh", ranked(allTime, shownNames, player));
        result.add("dailyHigh", ranked(today, shownNames, player));
        result.addProperty("message", allTime.isEmpty() ? "No scores yet" : null);
        return Reply.json(envelope(result));
    }

    /** Ranked entries (ties share a rank): the top ten, and the asking player's own if lower. */
    private static JsonArray ranked(Map<String, Integer> totals, Map<String, String> shownNames, String player) {
        List<Map.Entry<String, Integer>> list = new ArrayList<>(totals.entrySet());
        list.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray entries = new JsonArray();
        int rank = 0;
        Integer last = null;
        for (int i = 0; i < list.size(); i++) {
            Map.Entry<String, Integer> entry = list.get(i);
            if (!entry.getValue().equals(last)) {
                rank = i + 1;
                last = entry.getValue();
            }
            boolean isPlayer = entry.getKey().equals(player);
            if (i < 10 || isPlayer) {
                JsonObject out = new JsonObject();
                out.addProperty("displayName", shownNames.get(entry.getKey()));
                out.addProperty("score", entry.getValue());
                out.addProperty("rank", rank);
                out.addProperty("isGuest", isPlayer);
                entries.add(out);
            }
        }
        return entries;
    }

    private Reply chat(Call call) {
        call.appOrGuest();
        JsonArray conversation = JsonDocs.obj(data, "chats") == null ? null
                : JsonDocs.obj(data, "chats").getAsJsonArray(call.param("component"));
        if (conversation == null) {
            throw Reply.refuse(404, "no conversation " + call.param("component"));
        }
        JsonObject result = new JsonObject();
        result.add("chatConversationMessagesIds", conversation.deepCopy());
        return Reply.json(envelope(result));
    }

    private JsonObject quiz(String triviaId) {
        return triviaId == null ? null : JsonDocs.obj(JsonDocs.obj(data, "trivia"), triviaId);
    }

    private static int maxScore(JsonObject quiz) {
        int questions = Math.min(JsonDocs.integer(quiz, "questionsPerRound", 0), JsonDocs.arr(quiz, "questionLibrary").size());
        return questions * JsonDocs.integer(quiz, "valuePerQuestion", 0);
    }

    private Map<String, Score> playerScores(String title, String player) {
        if (title == null || player == null) {
            return new HashMap<>();
        }
        return scores.computeIfAbsent(title, t -> new HashMap<>()).computeIfAbsent(player, p -> new HashMap<>());
    }

    private static JsonObject envelope(JsonObject result) {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.addProperty("resultCode", "SUCCESS");
        body.addProperty("message", "OK");
        body.add("result", result);
        return body;
    }
}
