package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static apiserver.ApiServer.obj;
import static apiserver.ApiServer.str;

/**
 * Stands in for the servers' answers to the app's start: app-open and start records, server time,
 * device ids, the common settings, launch screen, update checks, start popups, minor protection,
 * log uploads and the old main screen's checks.
 */
public class StartEndpoints implements ApiServer.Endpoints {

    @Override
    public void register(ApiServer s) {
        s.post("apps:open", r -> obj());
        s.post("users:record-start", r -> obj());
        s.post("active", r -> obj());
        s.post("active-register", r -> obj());
        s.get("behavior-monitor", r -> obj());
        s.post("sls-log-upload", r -> obj());

        s.get("time", r -> obj("current", System.currentTimeMillis() / 1000));

        // device ids (device-api v1)
        s.post("get-gid", r -> obj("gid", deviceGid(s, r)));
        s.post("merge-gid", r -> obj("gid", deviceGid(s, r)));
        s.post("supplement-gid", r -> obj());
        s.post("deviceId", r -> obj("id", deviceGid(s, r)));

        s.post("game-settings:check", r -> obj("minor_protect", s.object("settings").has("minor_protect")
                && s.object("settings").get("minor_protect").getAsBoolean()));
        s.post("side/game/set", r -> obj("minor_protect", s.object("settings").has("minor_protect")
                && s.object("settings").get("minor_protect").getAsBoolean()));

        s.get("common-set", r -> s.object("common_set"));
        s.get("app-image-set", r -> s.object("image_set"));
        // the old splash's mode check: "armour" only when the settings say so
        s.post("app-button-status", r -> obj("armour_mode", str(s.object("settings"), "armour_mode")));
        s.get("platform-score-setting", r -> s.object("platform_score_setting"));
        s.get("guide-download-popup", r -> {
            JsonObject popup = s.object("guide_download_popup").deepCopy();
            JsonObject game = s.game(str(popup, "game_id"));
            if (game != null) popup.add("game", game);
            return popup;
        });
        s.get("app-start-popups", r -> s.list("start_popups"));
        s.get("launch-screen/{id}", r -> s.require("launch_screens", r.param("id")));

        // self-update: the rules whose new_version is above the app's version
        ApiServer.Handler updates = r -> {
            JsonArray out = new JsonArray();
            String version = r.query("app_version", "0");
            for (JsonObject rule : ApiServer.objects(s.list("app_updates"))) {
                if (!"off".equals(str(rule, "status")) && compareVersions(str(rule, "new_version"), version) > 0) {
                    out.add(rule);
                }
            }
            return out;
        };
        s.get("app-updating", updates);
        s.get("app-updating-setting", updates);

        // the novice gift offer of this device (old main screen)
        s.get("devices-sign-up-status", r -> s.object("settings").has("novice_gift")
                ? s.object("settings").getAsJsonObject("novice_gift") : obj("status", "off"));

        // the files the app downloads: a PNG, or under any other name the small installable package
        // that packages/ serves (data/smallgame.apk)
        s.get("files/{name}", r -> r.param("name").endsWith(".png") ? DownloadEndpoints.ranged(r, "image/png", PNG)
                : DownloadEndpoints.ranged(r, DownloadEndpoints.PACKAGE_TYPE, DownloadEndpoints.smallGame()));

        s.post("users:logout", r -> {
            s.logout(r);
            return obj();
        });
    }

    /** A 1x1 PNG. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private static String deviceGid(ApiServer s, ApiServer.Request r) {
        JsonObject body = r.json();
        String key = body.has("android_id") ? body.get("android_id").getAsString()
                : body.has("androidId") ? body.get("androidId").getAsString() : "";
        JsonObject gids = s.object("device_gids");
        if (!key.isEmpty() && gids.has(key)) return gids.get(key).getAsString();
        String gid = "gid" + s.newId();
        if (!key.isEmpty()) gids.addProperty(key, gid);
        return gid;
    }

    /** Compares dotted versions ("1.10.2" > "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
