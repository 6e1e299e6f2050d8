package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static apiserver.ApiServer.obj;
import static apiserver.ApiServer.str;

/**
 * Stands in for the servers' answers to downloads, installs and H5 games: the installed games
 * checked for updates, the install guide, the records of finished downloads and of H5 game clicks,
 * an H5 game's page, and a real installable package (data/smallgame.apk, package
 * com.example.smallgame 1.2.0, which the seed's games carry) to download, in ranges when asked.
 */
public class DownloadEndpoints implements ApiServer.Endpoints {

    static final String PACKAGE_TYPE = "application/vnd.android.package-archive";

    @Override
    public void register(ApiServer s) {
        s.get("install-guide-list", r -> s.list("install_guides"));

        // the games among the installed packages the app sends, each with its update switch
        s.post("install-games", r -> {
            Set<String> installed = new HashSet<>();
            JsonElement packages = r.json().get("packages");
            if (packages != null && packages.isJsonArray()) {
                for (JsonElement p : packages.getAsJsonArray()) installed.add(p.getAsString());
            }
            JsonArray out = new JsonArray();
            for (JsonObject g : ApiServer.objects(s.list("games"))) {
                JsonObject apk = g.has("apk") && g.get("apk").isJsonObject() ? g.getAsJsonObject("apk") : null;
                if (apk != null && installed.contains(str(apk, "package"))) out.add(g);
            }
            return out;
        });

        s.post("record-game-download", r -> {
            s.insert("game_downloads", obj("game_id", r.field("game_id"), "user", userName(r)));
            return obj();
        });

        // a limited-time mission's download is done: the mission counts it once
        s.post("apk-download-record", r -> {
            String gameId = r.field("game_id");
            String missionId = r.field("mission_id");
            for (JsonObject done : s.where("mission_downloads", "mission_id", missionId)) {
                if (gameId.equals(str(done, "game_id"))) throw new ApiServer.ApiError(400, 400002, "已记录");
            }
            s.insert("mission_downloads", obj("game_id", gameId, "mission_id", missionId, "user", userName(r)));
            return obj();
        });

        s.post("games:record-h5-click", r -> {
            s.insert("h5_clicks", obj("game_id", r.field("game_id"), "user", userName(r)));
            return obj();
        });

        // an H5 game's page (its h5_url on the app's file host): the game's name and brief
        s.get("h5/{id}", r -> {
            JsonObject game = s.require("games", r.param("id"));
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(game, "name")
                    + "</title></head><body><h1>" + str(game, "name") + "</h1><p>" + str(game, "brief") + "</p></body></html>";
            return ApiServer.Reply.bytes("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });

        s.get("packages/{name}", r -> ranged(r, PACKAGE_TYPE, smallGame()));
    }

    /** The bytes, or the range of them that the request's Range header asks for. */
    static ApiServer.Reply ranged(ApiServer.Request r, String type, byte[] bytes) {
        String range = r.header("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            int from = Integer.parseInt(range.substring(6, range.indexOf('-')));
            String last = range.substring(range.indexOf('-') + 1);
            int to = last.isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Integer.parseInt(last));
            if (from <= to) {
                return ApiServer.Reply.bytes(type, Arrays.copyOfRange(bytes, from, to + 1)).status(206)
                        .header("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length)
                        .header("Accept-Ranges", "bytes");
            }
        }
        return ApiServer.Reply.bytes(type, bytes).header("Accept-Ranges", "bytes");
    }

    private static String userName(ApiServer.Request r) {
        JsonObject user = r.user();
        return user == null ? "" : str(user, "username");
    }

    static byte[] smallGame() throws IOException {
        Path file = Paths.get(ApiServer.DEFAULT_DATA).resolveSibling("smallgame.apk");
        return Files.readAllBytes(file);
    }
}
