package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static apiserver.ApiServer.obj;
import static apiserver.ApiServer.str;

/**
 * Stands in for the servers' answers to the home tab: the channel, its top tabs and search words,
 * the sections (bankuai) and their contents, topics and their games, floating icons and game
 * reservations.
 */
public class HomeEndpoints implements ApiServer.Endpoints {

    @Override
    public void register(ApiServer s) {
        s.get("homepage-channel-info", r -> s.object("homepage_channel"));

        s.get("homepage-channels/{id}/homepage-tabs", r -> {
            List<JsonObject> tabs = new ArrayList<>();
            for (JsonObject t : ApiServer.objects(s.list("homepage_tabs"))) {
                if (!"off".equals(str(t, "status"))) tabs.add(t);
            }
            tabs.sort(Comparator.comparingLong((JsonObject t) -> -ApiServer.num(t, "weight")));
            JsonArray out = new JsonArray();
            tabs.forEach(out::add);
            return out;
        });

        // the search words of a type (tag, game, default); a game's row carries its game's names and icon
        s.get("homepage-channels/{id}/searchs", r -> {
            String type = r.query("type", "");
            JsonArray out = new JsonArray();
            for (JsonObject w : ApiServer.objects(s.list("searchs"))) {
                if (!type.isEmpty() && !type.equals(str(w, "type"))) continue;
                JsonObject row = w.deepCopy();
                JsonObject game = s.game(str(w, "game_id"));
                if (game != null) {
                    for (String f : new String[] {"name", "show_name", "icon", "original_icon", "corner_mark"}) {
                        if (game.has(f)) row.add(f, game.get(f));
                    }
                }
                out.add(row);
            }
            return out;
        });

        s.get("bankuais/{id}", r -> s.require("bankuais", r.param("id")));

        // a section's contents: its topics by weight, each with its games
        s.get("bankuai-contents", r -> {
            String bankuai = r.query("bankuai_id", "");
            List<JsonObject> contents = new ArrayList<>();
            for (JsonObject t : s.where("topics", "bankuai_id", bankuai)) contents.add(withGames(s, t));
            contents.sort(Comparator.comparingLong((JsonObject t) -> -ApiServer.num(t, "weight")));
            return ApiServer.page(r, contents);
        });

        s.get("topics/{id}", r -> withGames(s, s.require("topics", r.param("id"))));

        s.get("topics/{id}/topic-game", r -> {
            JsonObject topic = s.require("topics", r.param("id"));
            List<JsonObject> games = ApiServer.objects(s.games(topic.getAsJsonArray("game_ids")));
            String status = r.query("game_status", "");
            if (!status.isEmpty()) games.removeIf(g -> !status.equals(str(g, "status")));
            String sort = r.query("sort_type", "");
            if (sort.equals("new") || sort.equals("updated")) {
                games.sort(Comparator.comparingLong((JsonObject g) -> -ApiServer.num(g, "online_time")));
            } else if (sort.equals("hot")) {
                games.sort(Comparator.comparingLong((JsonObject g) -> -ApiServer.num(g, "player_count")));
            } else if (sort.equals("score")) {
                games.sort(Comparator.comparingDouble((JsonObject g) -> str(g, "official_score").isEmpty() ? 0 : -Double.parseDouble(str(g, "official_score"))));
            }
            return ApiServer.page(r, games);
        });

        s.get("floating-icons", r -> {
            String link = r.query("link", "");
            JsonArray out = new JsonArray();
            for (JsonObject icon : ApiServer.objects(s.list("floating_icons"))) {
                if (link.isEmpty() || !icon.has("link") || link.equals(str(icon, "link"))) out.add(icon);
            }
            return out;
        });

        // reserve a game that is not out yet: the user's reservation and the game's count
        s.post("game-reservation", r -> {
            JsonObject user = r.requireUser();
            String gameId = r.field("game_id");
            JsonObject game = s.require("games", gameId == null ? "" : gameId);
            String userId = str(user, "_id");
            boolean had = false;
            for (JsonObject res : s.where("reservations", "game_id", gameId)) {
                if (userId.equals(str(res, "user_id"))) had = true;
            }
            if (!had) {
                s.insert("reservations", obj("user_id", userId, "game_id", gameId,
                        "created_time", System.currentTimeMillis() / 1000));
                game.addProperty("reserved_count", ApiServer.num(game, "reserved_count") + 1);
            }
            return obj("reserved_count", game.get("reserved_count").getAsInt());
        });
    }

    /** A topic with its games (from game_ids) and their count. */
    static JsonObject withGames(ApiServer s, JsonObject topic) {
        JsonObject t = topic.deepCopy();
        JsonArray games = s.games(topic.getAsJsonArray("game_ids"));
        t.add("games", games);
        if (!t.has("topic_game_count")) t.addProperty("topic_game_count", games.size());
        if (t.has("data1")) {
            for (JsonElement e : t.getAsJsonArray("data1")) {
                JsonObject rotation = e.getAsJsonObject();
                JsonObject game = s.game(str(rotation, "game_id"));
                if (game != null) rotation.add("game_data", game);
            }
        }
        return t;
    }
}
