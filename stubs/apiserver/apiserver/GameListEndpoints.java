package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static apiserver.ApiServer.num;
import static apiserver.ApiServer.obj;
import static apiserver.ApiServer.objects;
import static apiserver.ApiServer.str;

/**
 * Stands in for the servers' answers to the game lists: the game library (category tabs, its
 * choice page, the category games with their sort and filters, the classify views, tag games),
 * rankings, new games, atlases, search, the recommendation wall, and the user's played, collected
 * and reserved games (with the home tab's popup of those that are out). Data: the games of
 * seed.json and the lists of seed-gamelist.json.
 */
public class GameListEndpoints implements ApiServer.Endpoints {

    @Override
    public void register(ApiServer s) {
        s.get("categorys/{id}/tabs", r -> s.require("categorys", r.param("id")));

        // the choice page of a category: banners and topics (with their games), in order
        s.get("categorys/{id}/choices", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.where("category_choices", "category_id", r.param("id"))) {
                JsonObject choice = c.deepCopy();
                if (c.has("topic_id")) choice.add("topic_data", HomeEndpoints.withGames(s, s.require("topics", str(c, "topic_id"))));
                if (c.has("data")) {
                    for (JsonElement e : choice.getAsJsonArray("data")) {
                        JsonObject d = e.getAsJsonObject();
                        d.add("game", s.game(str(d, "game_id")));
                    }
                }
                out.add(choice);
            }
            return ApiServer.page(r, out);
        });

        // the games of the library: category ids ("all" or comma-joined tag ids), sort and filters
        s.get("category-games", r -> {
            List<JsonObject> games = onGames(s);
            String ids = r.query("category_ids", "all");
            if (!ids.equals("all")) {
                List<String> wanted = Arrays.asList(ids.split(","));
                games.removeIf(g -> tagIds(g).stream().noneMatch(wanted::contains));
            }
            filter(games, r);
            sort(games, r.query("sort", "hot:-1"));
            return ApiServer.page(r, games);
        });

        // a classify view: "choice" holds the cards of the page, "side" the menu of classifies
        s.get("classifys/{id}/{view}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.where("classifys", "parent_id", r.param("id"))) {
                if (r.param("view").equals(str(c, "view"))) out.add(c);
            }
            return out;
        });

        // the older library list: its classify rows with their tags, and the games carrying every
        // chosen tag ("tags" holds "classify:tag" pairs, "all" where none is chosen)
        s.get("classifies", r -> s.list("classifies"));
        s.get("classify-games", r -> {
            List<JsonObject> games = onGames(s);
            for (String pair : r.query("tags", "").split(",")) {
                String tag = pair.substring(pair.indexOf(':') + 1);
                if (!tag.isEmpty() && !tag.equals("all")) games.removeIf(g -> !tagIds(g).contains(tag));
            }
            sort(games, r.query("sort", "online_time:-1"));
            return ApiServer.page(r, games);
        });

        s.get("games-tags-new/{id}/games", r -> {
            List<JsonObject> games = onGames(s);
            games.removeIf(g -> !tagIds(g).contains(r.param("id")));
            filter(games, r);
            sort(games, r.query("sort", "hot:-1"));
            return ApiServer.page(r, games);
        });

        // the ranking tabs are the topics marked as rankings
        s.get("rank-games", r -> {
            List<JsonObject> tabs = new ArrayList<>();
            for (JsonObject t : objects(s.list("topics"))) {
                if (t.has("rank") && t.get("rank").getAsBoolean()) tabs.add(t);
            }
            tabs.sort(Comparator.comparingLong((JsonObject t) -> -num(t, "weight")));
            JsonArray out = new JsonArray();
            tabs.forEach(out::add);
            return out;
        });

        // new games by day, from three days ago to three days ahead (dates and each game's test_time
        // in seconds); test_type picks the test kind and keyword the kind of game ("common" or
        // "welfare")
        s.get("history-new-games", r -> {
            String type = r.query("test_type", "");
            String keyword = r.query("keyword", "");
            LocalDate today = LocalDate.now(ZoneId.systemDefault());
            JsonArray out = new JsonArray();
            for (int offset = -3; offset <= 3; offset++) {
                long date = today.plusDays(offset).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
                JsonArray games = new JsonArray();
                for (JsonObject n : objects(s.list("new_games"))) {
                    if (num(n, "day_offset") != offset) continue;
                    if (!type.isEmpty() && !type.equals("all") && !type.equals(str(n, "test_type"))) continue;
                    if (!keyword.isEmpty() && !keyword.equals(str(n, "kind"))) continue;
                    JsonObject g = s.game(str(n, "game_id"));
                    if (g == null) continue;
                    JsonObject game = g.deepCopy();
                    game.addProperty("test_type", str(n, "test_type"));
                    // the row shows the game's own test time (seconds): 10:00 of its day
                    game.addProperty("test_time", date + 10 * 3600);
                    games.add(game);
                }
                out.add(obj("date", date, "games", games));
            }
            return out;
        });

        s.get("atlases/{id}", r -> s.require("atlases", r.param("id")));

        s.get("atlases/{id}/contents", r -> {
            List<JsonObject> contents = new ArrayList<>();
            for (JsonObject c : s.where("atlas_contents", "atlas_id", r.param("id"))) {
                JsonObject content = c.deepCopy();
                if ("game".equals(str(c, "link_type"))) content.add("game_data", s.game(str(c, "link_id")));
                contents.add(content);
            }
            contents.sort(Comparator.comparingLong((JsonObject c) -> -num(c, "weight")));
            return ApiServer.page(r, contents);
        });

        // games whose name holds the keyword; an empty keyword finds nothing
        s.get("search-games", r -> {
            String keyword = r.query("keyword", "").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> games = onGames(s);
            games.removeIf(g -> keyword.isEmpty() || !(str(g, "name").toLowerCase(Locale.ROOT).contains(keyword)
                    || str(g, "show_name").toLowerCase(Locale.ROOT).contains(keyword)));
            sort(games, "hot:-1");
            return ApiServer.page(r, games);
        });

        // the recommendation wall: the players' recommendations, newest first, with their games
        s.get("app-amways", r -> {
            JsonObject user = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : objects(s.list("amways"))) {
                JsonObject amway = a.deepCopy();
                amway.add("game", s.game(str(a, "game_id")));
                amway.addProperty("is_like", user != null && likedBy(s, a).contains(str(user, "_id")));
                out.add(amway);
            }
            out.sort(Comparator.comparingLong((JsonObject a) -> -num(a, "created_time")));
            return ApiServer.page(r, out);
        });

        // the user's played games, last played first
        s.get("users/games-played", r -> {
            String userId = str(r.requireUser(), "_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : s.where("played_games", "user_id", userId)) {
                JsonObject game = gameOf(s, p);
                if (game == null) continue;
                game.add("last_login_time", p.get("last_login_time"));
                // here online_time is the time the user played (seconds), not the game's launch
                // time the game record holds
                game.addProperty("online_time", p.has("online_time") ? num(p, "online_time") : 0);
                game.add("sub_user_data", p.has("sub_user_data") ? p.get("sub_user_data") : new JsonArray());
                out.add(game);
            }
            out.sort(Comparator.comparingLong((JsonObject g) -> -num(g, "last_login_time")));
            return ApiServer.page(r, out);
        });

        s.post("users/remove-games-played", r -> {
            String userId = str(r.requireUser(), "_id");
            List<String> ids = ids(r.field("game_ids"));
            removeIf(s.list("played_games"), p -> userId.equals(str(p, "user_id"))
                    && ids.contains(str(p, "game_id")));
            return obj();
        });

        // the user's collected games (game_id narrows them to one game: the detail page's
        // collected state)
        s.get("user-game-collections", r -> {
            String gameId = r.query("game_id", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.where("collections", "user_id", str(r.requireUser(), "_id"))) {
                if (!gameId.isEmpty() && !gameId.equals(str(c, "game_id"))) continue;
                JsonObject game = gameOf(s, c);
                if (game == null) continue;
                game.addProperty("collection_id", str(c, "_id"));
                game.addProperty("collected_time", num(c, "collected_time"));
                out.add(game);
            }
            out.sort(Comparator.comparingLong((JsonObject g) -> -num(g, "collected_time")));
            return ApiServer.page(r, out);
        });

        s.put("cancel-game-collections", r -> {
            String userId = str(r.requireUser(), "_id");
            List<String> ids = ids(r.field("ids"));
            removeIf(s.list("collections"), c -> userId.equals(str(c, "user_id"))
                    && ids.contains(str(c, "_id")));
            return obj();
        });

        s.get("user-game-reservations", r -> ApiServer.page(r, reservedGames(s, r)));

        s.get("user-all-reservations", r -> {
            JsonArray out = new JsonArray();
            reservedGames(s, r).forEach(out::add);
            return out;
        });

        s.put("cancel-game-reservations", r -> {
            String userId = str(r.requireUser(), "_id");
            List<String> ids = ids(r.field("reservation_ids"));
            for (JsonObject res : s.where("reservations", "user_id", userId)) {
                if (!ids.contains(str(res, "_id"))) continue;
                JsonObject game = s.game(str(res, "game_id"));
                if (game != null && num(game, "reserved_count") > 0) {
                    game.addProperty("reserved_count", num(game, "reserved_count") - 1);
                }
            }
            removeIf(s.list("reservations"), res -> userId.equals(str(res, "user_id"))
                    && ids.contains(str(res, "_id")));
            return obj();
        });

        // the home tab's popup: the user's reserved games that are out and not yet shown there
        s.get("game-reservation-popups", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject res : s.where("reservations", "user_id", str(r.requireUser(), "_id"))) {
                JsonObject game = gameOf(s, res);
                if (game != null && !"reserved".equals(str(game, "android_status")) && !res.has("popup_shown")) out.add(game);
            }
            return out;
        });

        // the popup showed these games (ids: game ids), which it does not offer again
        s.put("game-reservation-popups", r -> {
            JsonObject body = r.json();
            JsonArray ids = body.has("ids") && body.get("ids").isJsonArray() ? body.getAsJsonArray("ids") : new JsonArray();
            for (JsonObject res : s.where("reservations", "user_id", str(r.requireUser(), "_id"))) {
                if (ids.contains(res.get("game_id"))) res.addProperty("popup_shown", true);
            }
            return obj();
        });
    }

    /**
     * Applies the filters of the game filter (GameFilterView) to a game list: download_status ("on",
     * "reservation": a game whose android_status is "reserved"), size in MB, the score range and
     * publish_time in days (of several, the widest).
     */
    private static void filter(List<JsonObject> games, ApiServer.Request r) {
        String status = r.query("download_status", "all");
        if (!status.equals("all")) {
            List<String> wanted = Arrays.asList(status.split(","));
            games.removeIf(g -> !wanted.contains(str(g, "android_status").equals("reserved") ? "reservation" : "on"));
        }
        String size = r.query("size", "all");
        if (!size.equals("all")) {
            String[] range = size.split("-");
            double min = Double.parseDouble(range[0]);
            double max = range.length > 1 ? Double.parseDouble(range[1]) : Double.MAX_VALUE;
            games.removeIf(g -> {
                double mb = apkSize(g) / 1024.0 / 1024.0;
                return mb < min || mb >= max;
            });
        }
        double start = Double.parseDouble(r.query("official_score_float:start", "0"));
        double end = Double.parseDouble(r.query("official_score_float:end", "10"));
        games.removeIf(g -> score(g) < start || score(g) > end);
        String days = r.query("publish_time", "all");
        if (!days.equals("all")) {
            long widest = Arrays.stream(days.split(",")).mapToLong(Long::parseLong).max().getAsLong();
            long since = System.currentTimeMillis() / 1000 - widest * 24 * 3600;
            games.removeIf(g -> num(g, "online_time") < since);
        }
    }

    /** Removes the items of a collection the test holds for. */
    private static void removeIf(JsonArray list, java.util.function.Predicate<JsonObject> test) {
        synchronized (list) {
            java.util.Iterator<JsonElement> it = list.iterator();
            while (it.hasNext()) {
                if (test.test(it.next().getAsJsonObject())) it.remove();
            }
        }
    }

    /** The games that are on, as copies. */
    private static List<JsonObject> onGames(ApiServer s) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject g : objects(s.list("games"))) {
            if (!"off".equals(str(g, "status"))) games.add(g.deepCopy());
        }
        return games;
    }

    /** A copy of the game an entry (played, collection, reservation) names by game_id. */
    private static JsonObject gameOf(ApiServer s, JsonObject entry) {
        JsonObject game = s.game(str(entry, "game_id"));
        return game == null ? null : game.deepCopy();
    }

    private static List<JsonObject> reservedGames(ApiServer s, ApiServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject res : s.where("reservations", "user_id", str(r.requireUser(), "_id"))) {
            JsonObject game = gameOf(s, res);
            if (game == null) continue;
            game.addProperty("reservation_id", str(res, "_id"));
            game.add("reserve_time", res.get("created_time"));
            out.add(game);
        }
        out.sort(Comparator.comparingLong((JsonObject g) -> -num(g, "reserve_time")));
        return out;
    }

    private static List<String> tagIds(JsonObject game) {
        List<String> ids = new ArrayList<>();
        for (String field : new String[]{"theme_tags", "play_tags", "style_tags"}) {
            if (!game.has(field) || !game.get(field).isJsonArray()) continue;
            for (JsonElement t : game.getAsJsonArray(field)) ids.add(str(t.getAsJsonObject(), "_id"));
        }
        return ids;
    }

    /** The users who liked a recommendation: "comments/{id}:like" (GameDetailEndpoints) records them in comment_likes. */
    private static List<String> likedBy(ApiServer s, JsonObject amway) {
        List<String> ids = new ArrayList<>();
        for (JsonObject like : s.where("comment_likes", "comment_id", str(amway, "_id"))) ids.add(str(like, "user_id"));
        return ids;
    }

    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        if (joined != null) {
            for (String id : joined.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        return ids;
    }

    private static double score(JsonObject game) {
        String score = str(game, "official_score");
        return score.isEmpty() ? 0 : Double.parseDouble(score);
    }

    private static long apkSize(JsonObject game) {
        return game.has("apk") && game.get("apk").isJsonObject() ? num(game.getAsJsonObject("apk"), "size_byte") : 0;
    }

    /** Sorts by "field:-1" (descending) or "field:1": hot (players), online_time, official_score_float. */
    private static void sort(List<JsonObject> games, String sort) {
        String[] parts = sort.split(":");
        Comparator<JsonObject> by;
        switch (parts[0]) {
            case "online_time":
                by = Comparator.comparingLong(g -> num(g, "online_time"));
                break;
            case "official_score_float":
                by = Comparator.comparingDouble(GameListEndpoints::score);
                break;
            default:
                by = Comparator.comparingLong(g -> num(g, "player_count"));
        }
        games.sort(parts.length > 1 && parts[1].equals("1") ? by : by.reversed());
    }
}
