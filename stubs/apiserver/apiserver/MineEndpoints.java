package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static apiserver.ApiServer.obj;
import static apiserver.ApiServer.str;

/**
 * Stands in for the servers' answers to the Mine tab: the user's info and wealth, red points,
 * the save-money card, the enjoy-play card, the zhiyue member checks, the user's vouchers (and
 * their count and red point, claiming the ones on offer) and today's check-in state.
 */
public class MineEndpoints implements ApiServer.Endpoints {

    @Override
    public void register(ApiServer s) {
        s.get("user-info", r -> userInfo(s, r.requireUser()));

        s.get("user-wealth", r -> {
            JsonObject u = r.requireUser();
            return obj("wealth", u.get("wealth"), "wealth_level", u.get("wealth_level"),
                    "wealth_level_num", u.get("wealth_level_num"), "wealth_color", u.get("wealth_color"));
        });

        s.get("red-point", r -> redPoint(s, r.user()));
        s.get("messages-red-point", r -> redPoint(s, r.user()));
        s.get("notifys-red-point", r -> {
            JsonObject u = r.user();
            int unread = u == null ? 0 : unread(s, "notifys", str(u, "_id"));
            return obj("notify_read_point", unread > 0, "count", unread);
        });
        s.put("rebate-notifys/read", r -> {
            r.requireUser().addProperty("rebate_read_point", false);
            return obj();
        });

        s.get("save-money-card-level", r -> {
            JsonObject card = s.object("save_money_card").deepCopy();
            JsonObject u = r.user();
            if (u != null && u.has("save_money_card")) {
                for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("save_money_card").entrySet()) {
                    card.add(e.getKey(), e.getValue());
                }
            }
            return card;
        });

        s.get("enjoy-play-card-info", r -> {
            JsonObject u = r.requireUser();
            JsonObject card = u.has("enjoy_play_card") ? u.getAsJsonObject("enjoy_play_card") : obj();
            return obj("info", obj("enjoy_play_card", card));
        });

        s.post("zhiyue-member/check", r -> {
            JsonObject u = r.user();
            return u != null && u.has("zhiyue_member") ? u.getAsJsonObject("zhiyue_member") : obj("status", "off");
        });
        s.get("user/zhiyue-member/member-voucher-receive-status", r ->
                obj("status", str(r.requireUser(), "member_voucher_status")));
        s.post("user/zhiyue-member/member-voucher-receive-status/cancel", r -> {
            r.requireUser().addProperty("member_voucher_status", "off");
            return obj();
        });

        // the user's vouchers: by status (unused when none is asked), with the count and a tip
        s.get("vouchers/user-vouchers", r -> {
            JsonObject u = r.requireUser();
            String status = r.query("status", "unused");
            long now = System.currentTimeMillis() / 1000;
            List<JsonObject> mine = new ArrayList<>();
            int expiring = 0;
            for (JsonObject v : s.where("vouchers", "user_id", str(u, "_id"))) {
                String st = str(v, "status");
                if ("unused".equals(st) && v.has("end_time") && v.get("end_time").getAsLong() < now) st = "expired";
                if (!status.equals("all") && !status.equals(st)) continue;
                mine.add(v);
                if ("unused".equals(st) && v.has("end_time") && v.get("end_time").getAsLong() < now + 3 * 86400) expiring++;
            }
            // the tip as the Mine tab reads it: will_expire, else newly_received while the red point is on
            boolean received = u.has("voucher_red_point") && u.get("voucher_red_point").getAsBoolean();
            return ApiServer.page(r, mine).header("X-Voucher-Tip", expiring > 0 ? "will_expire" : received ? "newly_received" : "");
        });
        // one of the user's vouchers (another user's or an unknown one: not found), with its game
        // (by the voucher's game or game_id) as the detail screen reads it: name, suffix and package
        s.get("vouchers/user-vouchers/{id}", r -> {
            JsonObject v = s.require("vouchers", r.param("id"));
            if (!str(r.requireUser(), "_id").equals(str(v, "user_id"))) throw new ApiServer.ApiError(404, 404, "NOT FOUND");
            JsonObject answer = v.deepCopy();
            JsonObject game = s.find("games", v.has("game") ? str(v.getAsJsonObject("game"), "_id") : str(v, "game_id"));
            if (game != null) answer.add("game", obj("_id", str(game, "_id"), "name", str(game, "name"), "show_name",
                    str(game, "show_name"), "version_suffix", str(game, "version_suffix"), "apk", game.get("apk")));
            return answer;
        });
        // the vouchers on offer that the user has not claimed yet become theirs
        s.post("user-vouchers:claim-all", r -> {
            JsonObject u = r.requireUser();
            String userId = str(u, "_id");
            com.google.gson.JsonArray claimed = new com.google.gson.JsonArray();
            for (JsonObject offer : ApiServer.objects(s.list("voucher_offers"))) {
                boolean had = false;
                for (JsonObject v : s.where("vouchers", "user_id", userId)) {
                    if (str(offer, "_id").equals(str(v, "voucher_id"))) had = true;
                }
                if (had) continue;
                JsonObject v = offer.deepCopy();
                v.remove("_id");
                v.addProperty("voucher_id", str(offer, "_id"));
                v.addProperty("user_id", userId);
                v.addProperty("status", "unused");
                claimed.add(s.insert("vouchers", v));
            }
            if (claimed.size() > 0) u.addProperty("voucher_red_point", true);
            return claimed;
        });
        s.get("vouchers/user-vouchers-red-point", r -> {
            JsonObject u = r.user();
            return obj("status", u != null && u.has("voucher_red_point") && u.get("voucher_red_point").getAsBoolean());
        });
        s.post("vouchers/user-vouchers-red-point/read", r -> {
            r.requireUser().addProperty("voucher_red_point", false);
            return obj();
        });

        // today's check-in: signed or not (logged out: not), with what today's check-in gave
        ApiServer.Handler today = r -> {
            JsonObject u = r.user();
            boolean signed = u != null && signedToday(s, str(u, "_id"));
            JsonObject answer = obj("status", signed, "missions", null, "url", "https://static.example/web/entrance/sign-in");
            if (signed) answer.add("sign_info", signInfo(todaysSign(s, str(u, "_id"))));
            // the days in a row: with today's check-in, else the run that ended yesterday
            answer.addProperty("continue_day", u == null ? 0 : signed
                    ? ApiServer.num(todaysSign(s, str(u, "_id")), "continue_day") : AccountEndpoints.continueDays(s, str(u, "_id")));
            // what each day of a week in a row gives (as the check-in counts it)
            List<JsonObject> scores = new ArrayList<>();
            for (int day = 1; day <= 7; day++) scores.add(obj("kind", "common_" + day + "_day_sign", "score", 10 + 5 * (day - 1)));
            answer.add("continue_sign_scores", ApiServer.el(scores));
            return answer;
        };
        s.get("today-sign-up-v2", today);
        s.get("today-sign-up", today);

        // the sign-in page's device checks: this stand-in sees no app running twice; risk reports are kept
        s.get("multiple-run-check", r -> obj());
        s.post("risk-logs", r -> {
            JsonObject report = r.json();
            JsonObject u = r.user();
            report.addProperty("user_id", u == null ? "" : str(u, "_id"));
            s.insert("risk_logs", report);
            s.log("risk report: " + report);
            return obj();
        });

        // time-limited missions: the award of each one whose game (by package) the user has, once
        s.post("user-mission-packages", r -> {
            JsonObject u = r.requireUser();
            JsonObject body = r.json();
            List<JsonObject> out = new ArrayList<>();
            if (!body.has("packages")) return out;
            for (JsonElement p : body.getAsJsonArray("packages")) {
                for (JsonObject m : s.where("score_missions", "type", "time_limit")) {
                    JsonObject apk = m.has("apk") ? m.getAsJsonObject("apk") : obj();
                    if (!p.getAsString().equals(str(apk, "package")) || m.has("done_by_" + str(u, "_id"))) continue;
                    m.addProperty("done_by_" + str(u, "_id"), true);
                    u.addProperty("score", ApiServer.num(u, "score") + ApiServer.num(m, "score"));
                    out.add(obj("game", str(apk, "name"), "score", ApiServer.num(m, "score")));
                }
            }
            return out;
        });

        // the user's prize records, newest first
        s.get("activity-user-records", r -> {
            JsonObject u = r.requireUser();
            List<JsonObject> records = s.where("activity_user_records", "user_id", str(u, "_id"));
            records.sort((x, y) -> Long.compare(ApiServer.num(y, "created_time"), ApiServer.num(x, "created_time")));
            return ApiServer.page(r, records);
        });
    }

    /** The user as UserInfo reads it. */
    static JsonObject userInfo(ApiServer s, JsonObject user) {
        JsonObject u = s.publicUser(user);
        JsonObject member = user.has("member") ? user.getAsJsonObject("member") : obj();
        u.add("is_member", member.has("is_member") ? member.get("is_member") : ApiServer.el(false));
        return u;
    }

    static JsonObject redPoint(ApiServer s, JsonObject user) {
        if (user == null) {
            return obj("message_read_point", false, "notify_read_point", false, "rebate_read_point", false);
        }
        String id = str(user, "_id");
        return obj("message_read_point", unread(s, "messages", id) > 0,
                "notify_read_point", unread(s, "notifys", id) > 0,
                "rebate_read_point", user.has("rebate_read_point") && user.get("rebate_read_point").getAsBoolean());
    }

    static int unread(ApiServer s, String collection, String userId) {
        int n = 0;
        for (JsonObject m : s.where(collection, "user_id", userId)) {
            if (!m.has("read") || !m.get("read").getAsBoolean()) n++;
        }
        return n;
    }

    static boolean signedToday(ApiServer s, String userId) {
        return todaysSign(s, userId) != null;
    }

    static JsonObject todaysSign(ApiServer s, String userId) {
        String today = LocalDate.now(ZoneId.of("Asia/Shanghai")).toString();
        for (JsonObject sign : s.where("sign_ups", "user_id", userId)) {
            if (today.equals(str(sign, "date"))) return sign;
        }
        return null;
    }

    /** The check-in's award as the sign-in answers it: today's score, and tomorrow's for the next day in a row. */
    static JsonObject signInfo(JsonObject sign) {
        int day = (int) ApiServer.num(sign, "continue_day");
        return obj("continue_day", day,
                "today_award", obj("score", ApiServer.num(sign, "score"), "exp", 5),
                "tomorrow_award", obj("score", 10 + 5 * Math.min(day, 6), "exp", 5));
    }
}
