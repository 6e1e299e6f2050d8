package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apiserver.ApiServer.num;
import static apiserver.ApiServer.obj;
import static apiserver.ApiServer.str;

/**
 * Stands in for the servers' answers to a game's detail page and its perks: the detail itself
 * with its comments and articles, collections, the panel's counts, comments and ratings with
 * their replies and likes, history versions, the server-open schedule and its reminders, rebate
 * activities and applications, and the change-game exchange center.
 */
public class GameDetailEndpoints implements ApiServer.Endpoints {

    @Override
    public void register(ApiServer s) {
        registerDetail(s);
        registerComments(s);
        registerServers(s);
        registerRebates(s);
        registerChangeGame(s);
    }

    // ---- the detail page and its panel

    private void registerDetail(ApiServer s) {
        // the app api's detail and the old server's
        s.get("games/{id}/client", r -> detail(s, r, r.param("id")));
        s.get("games/{id}/detail", r -> detail(s, r, r.param("id")));
        s.get("games/{id}", r -> detail(s, r, r.param("id")));

        s.get("games/{id}/history-versions", r -> ApiServer.page(r, s.where("history_versions", "game_id", r.param("id"))));
        s.get("history-versions", r -> ApiServer.page(r, s.where("history_versions", "game_id", r.query("game_id", ""))));

        s.get("install-guide-list", r -> s.list("install_guides"));
        s.get("apks/{id}/permissions", r -> {
            for (JsonObject g : ApiServer.objects(s.list("games"))) {
                JsonObject apk = g.has("apk") ? g.getAsJsonObject("apk") : null;
                if (apk != null && r.param("id").equals(str(apk, "_id")) && apk.has("permissions")) {
                    return apk.getAsJsonArray("permissions");
                }
            }
            return new JsonArray();
        });
        s.get("rules/{id}", r -> s.require("rules", r.param("id")));

        s.post("game-collection", r -> {
            JsonObject user = r.requireUser();
            String game = r.field("game_id");
            s.require("games", game);
            for (JsonObject c : s.where("collections", "user_id", str(user, "_id"))) {
                if (game.equals(str(c, "game_id"))) return c;
            }
            return s.insert("collections", obj("user_id", str(user, "_id"), "game_id", game,
                    "collected_time", System.currentTimeMillis() / 1000));
        });
        s.put("game-collections:cancel", r -> {
            JsonObject user = r.requireUser();
            String game = r.field("game_id");
            s.list("collections").remove(findIn(s.where("collections", "user_id", str(user, "_id")), "game_id", game));
            return obj("game_id", game);
        });

        s.post("suggests:request-update", r -> s.insert("update_requests",
                obj("game_id", r.field("game_id"), "version", r.field("version"), "from", r.field("from"))));

        // the panel's counts
        s.get("games/dorsania-status", r -> {
            String game = r.query("game_id", "");
            int all = s.where("libaos", "game_id", game).size();
            return obj("all_count", all, "usable_count", all);
        });
        s.get("currency-manual-vouchers-total", r -> {
            String game = r.query("game_id", "");
            return obj("voucher_count", String.valueOf(s.where("voucher_offers", "game_id", game).size()));
        });
        // the panel reads rebate-v2/enter's "rebate_num" and rebate-enter's "all_num" (RebateActivityStatusInfo)
        s.get("rebate-v2/enter", r -> obj("rebate_num", activities(s, r.query("game_id", "")).size()));
        s.get("rebate-enter", r -> obj("all_num", activities(s, r.query("game_id", "")).size()));
    }

    /** The game as the detail page reads it: with its latest comments and its articles. */
    private static JsonObject detail(ApiServer s, ApiServer.Request r, String id) {
        JsonObject game = s.require("games", id).deepCopy();
        List<JsonObject> comments = comments(s, id, "created_time:-1", r.user());
        JsonArray latest = new JsonArray();
        for (int i = 0; i < Math.min(3, comments.size()); i++) latest.add(comments.get(i));
        game.add("comments", latest);
        JsonArray articles = new JsonArray();
        s.where("articles", "game_id", id).forEach(articles::add);
        game.add("articles", articles);
        // the game's schedule (GameServerSchedule) reads its times in milliseconds
        List<JsonObject> schedule = serversOf(s, id, null);
        schedule.forEach(o -> o.addProperty("time", num(o, "time") * 1000));
        game.add("server_schedule_list", ApiServer.GSON.toJsonTree(schedule));
        return game;
    }

    // ---- comments and ratings

    private void registerComments(ApiServer s) {
        s.get("games/{id}/comments", r -> {
            JsonObject user = r.user();
            List<JsonObject> list = comments(s, r.param("id"), r.query("sort", "created_time:-1"), user);
            // "mine": the logged-in user's own comments on the game
            if (!r.query("user_id", "").isEmpty()) {
                list.removeIf(c -> !r.query("user_id", "").equals(str(c, "user_id")));
            }
            return ApiServer.page(r, list);
        });

        // a rating with its text (the text may be empty: the score alone is a rating)
        s.post("comments", r -> {
            JsonObject user = r.requireUser();
            String game = r.field("game_id");
            JsonObject g = s.require("games", game);
            double score = 0;
            try {
                score = Double.parseDouble(r.field("score"));
            } catch (Exception e) {
                throw new ApiServer.ApiError(400, 400, "BAD SCORE");
            }
            if (score <= 0 || score > 5) throw new ApiServer.ApiError(400, 400, "BAD SCORE");
            String content = r.field("content") == null ? "" : r.field("content");
            JsonObject comment = obj("user_id", str(user, "_id"), "nickname", str(user, "nickname"),
                    "icon", str(user, "icon"), "game_id", game, "game_name", str(g, "name"),
                    "content", content, "score", score, "status", "show",
                    "created_time", System.currentTimeMillis() / 1000, "like", 0, "reply_count", 0,
                    "zq_version", r.field("version") == null ? "" : r.field("version"));
            return s.insert("comments", comment);
        });

        s.get("comments/{id}/detail", r -> view(s, s.require("comments", r.param("id")), r.user()));

        s.get("comments/{id}/reply-comments", r -> {
            String id = r.param("id");
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject c : s.where("replies", "c_id", id)) replies.add(view(s, c, r.user()));
            boolean descending = r.query("sort", "created_time:1").endsWith("-1");
            replies.sort(Comparator.comparingLong((JsonObject c) -> descending ? -num(c, "created_time") : num(c, "created_time")));
            return ApiServer.page(r, replies);
        });

        s.post("comments/{id}:reply-comments", r -> {
            JsonObject user = r.requireUser();
            JsonObject parent = s.require("comments", r.param("id"));
            String content = r.field("content");
            if (content == null || content.trim().isEmpty()) throw new ApiServer.ApiError(400, 400, "内容不能为空");
            JsonObject replied = r.field("r_id") == null ? parent : s.find("replies", r.field("r_id"));
            JsonObject reply = obj("c_id", str(parent, "_id"), "r_id", r.field("r_id"),
                    "user_id", str(user, "_id"), "nickname", str(user, "nickname"), "icon", str(user, "icon"),
                    "game_id", str(parent, "game_id"), "content", content, "status", "show",
                    "reply_name", replied == null ? "" : str(replied, "nickname"),
                    "reply_comment", replied == null ? "" : str(replied, "content"),
                    "created_time", System.currentTimeMillis() / 1000, "like", 0);
            s.insert("replies", reply);
            parent.addProperty("reply_count", num(parent, "reply_count") + 1);
            return reply;
        });

        s.post("comments/{id}:like", r -> {
            JsonObject user = r.requireUser();
            String id = r.param("id");
            JsonObject c = s.find("comments", id);
            if (c == null) c = s.find("replies", id);
            if (c == null) c = s.require("amways", id);
            String uid = str(user, "_id");
            for (JsonObject like : s.where("comment_likes", "comment_id", id)) {
                if (uid.equals(str(like, "user_id"))) throw new ApiServer.ApiError(400, 4000058, "已点赞");
            }
            s.insert("comment_likes", obj("comment_id", id, "user_id", uid));
            c.addProperty("like", num(c, "like") + 1);
            return obj("like", num(c, "like"));
        });

        s.delete("comments/{id}", r -> {
            JsonObject user = r.requireUser();
            String id = r.param("id");
            JsonObject c = s.find("comments", id);
            String collection = "comments";
            if (c == null) {
                c = s.require("replies", id);
                collection = "replies";
            }
            if (!str(user, "_id").equals(str(c, "user_id"))) throw new ApiServer.ApiError(403, 403, "不能删除他人的评论");
            s.list(collection).remove(c);
            return obj("_id", id);
        });
    }

    /** A game's comments in the order asked, as the logged-in user sees them. */
    private static List<JsonObject> comments(ApiServer s, String game, String sort, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.where("comments", "game_id", game)) {
            if ("show".equals(str(c, "status"))) out.add(view(s, c, user));
        }
        String field = sort.contains(":") ? sort.substring(0, sort.indexOf(':')) : sort;
        boolean descending = sort.endsWith("-1");
        out.sort(Comparator.comparingLong((JsonObject c) -> descending ? -num(c, field) : num(c, field)));
        return out;
    }

    /** A comment or reply with whether the user likes it. */
    private static JsonObject view(ApiServer s, JsonObject c, JsonObject user) {
        JsonObject out = c.deepCopy();
        boolean liked = false;
        if (user != null) {
            for (JsonObject like : s.where("comment_likes", "comment_id", str(c, "_id"))) {
                liked |= str(user, "_id").equals(str(like, "user_id"));
            }
        }
        out.addProperty("is_like", liked);
        JsonObject game = s.game(str(c, "game_id"));
        if (game != null) out.add("game", game);
        return out;
    }

    // ---- the server-open schedule

    private void registerServers(ApiServer s) {
        // one tab of the schedule: opening (today, opened), hasOpen (before today), openSoon
        s.get("all-games-servers", r -> {
            String type = r.query("type", "opening");
            long now = System.currentTimeMillis() / 1000;
            long dayStart = now - now % 86400;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject server : serversOf(s, null, r.user())) {
                long time = num(server, "time");
                boolean keep = type.equals("openSoon") ? time > now
                        : type.equals("hasOpen") ? time < dayStart
                        : time >= dayStart && time <= now;
                if (keep) list.add(server);
            }
            boolean descending = r.query("sort", "time:1").endsWith("-1");
            list.sort(Comparator.comparingLong((JsonObject o) -> descending ? -num(o, "time") : num(o, "time")));
            return ApiServer.page(r, list);
        });

        // one game's table, its times in milliseconds as the table reads them
        s.get("games/{id}/games-servers", r -> {
            List<JsonObject> list = serversOf(s, r.param("id"), r.user());
            list.sort(Comparator.comparingLong((JsonObject o) -> num(o, "time")));
            list.forEach(o -> o.addProperty("time", num(o, "time") * 1000));
            return ApiServer.page(r, list);
        });

        s.get("games-servers-notes", r -> {
            JsonObject game = s.require("games", r.query("game_id", ""));
            return obj("note", game.has("servers_table") ? str(game.getAsJsonObject("servers_table"), "note") : "");
        });

        s.post("games-servers/{id}:subscribe", r -> {
            JsonObject user = r.requireUser();
            JsonObject server = s.require("servers", r.param("id"));
            long time = server.has("time_offset") ? System.currentTimeMillis() / 1000 + num(server, "time_offset") : num(server, "time");
            if (time <= System.currentTimeMillis() / 1000) {
                throw new ApiServer.ApiError(400, 400, "已开服");
            }
            String uid = str(user, "_id");
            for (JsonObject sub : s.where("server_subscribes", "server_id", r.param("id"))) {
                if (uid.equals(str(sub, "user_id"))) return sub;
            }
            return s.insert("server_subscribes", obj("server_id", r.param("id"), "user_id", uid));
        });

        s.delete("games-servers-subscribe/{id}", r -> {
            JsonObject user = r.requireUser();
            JsonObject sub = findIn(s.where("server_subscribes", "server_id", r.param("id")), "user_id", str(user, "_id"));
            if (sub == null) throw new ApiServer.ApiError(404, 404, "未订阅");
            s.list("server_subscribes").remove(sub);
            return obj("server_id", r.param("id"));
        });
    }

    /** The schedules of a game (or of all games), each with its game and the user's reminder. */
    private static List<JsonObject> serversOf(ApiServer s, String game, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject server : ApiServer.objects(s.list("servers"))) {
            if (game != null && !game.equals(str(server, "game_id"))) continue;
            JsonObject view = server.deepCopy();
            // the data file gives opening times relative to now, in seconds
            if (server.has("time_offset")) {
                view.addProperty("time", System.currentTimeMillis() / 1000 + num(server, "time_offset"));
                view.remove("time_offset");
            }
            boolean subscribed = false;
            if (user != null) {
                subscribed = findIn(s.where("server_subscribes", "server_id", str(server, "_id")), "user_id", str(user, "_id")) != null;
            }
            view.addProperty("subscribe", subscribed ? "on" : "off");
            if (game == null && s.game(str(server, "game_id")) != null) view.add("game", s.game(str(server, "game_id")));
            out.add(view);
        }
        return out;
    }

    // ---- rebate activities and applications

    private void registerRebates(ApiServer s) {
        // a game's activities by kind, each with its config and the sub-account's state
        s.get("rebate-list", r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            String sub = r.query("sub_user_id", "");
            for (JsonObject a : activities(s, r.query("game_id", ""))) {
                JsonObject view = a.deepCopy();
                view.addProperty("status", applyStatus(s, str(a, "_id"), sub));
                view.getAsJsonObject("rebate_config").addProperty("game_id", str(a, "game_id"));
                groups.computeIfAbsent(str(a, "act_type_chinese"), k -> new JsonArray()).add(view);
            }
            JsonObject out = new JsonObject();
            groups.forEach(out::add);
            return out;
        });

        // one activity as rebate-list gives it: {_id, status, act_type_chinese, rebate_config}
        s.get("rebate-config/{id}", r -> {
            JsonObject view = s.require("rebate_activities", r.param("id")).deepCopy();
            view.addProperty("status", applyStatus(s, str(view, "_id"), r.query("sub_user_id", "")));
            return view;
        });

        // how much the sub-account paid in the activity's time
        s.get("get-user-pay-count", r -> {
            r.requireUser();
            long paid = 0;
            for (JsonObject o : orders(s, r.query("sub_user_id", ""), r.query("game_id", ""))) paid += num(o, "amount");
            return obj("pay_count", paid);
        });

        // the recharge history's rows (Recharge) read the amount as "money" and the time as "show_time"
        s.get("rebate-user-order", r -> {
            r.requireUser();
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject o : orders(s, r.query("sub_user_id", ""), r.query("game_id", ""))) {
                JsonObject view = o.deepCopy();
                view.add("money", o.get("amount"));
                view.addProperty("show_time", day(num(o, "created_time")));
                orders.add(view);
            }
            return ApiServer.page(r, orders);
        });

        s.get("rebate-server-role-map", r -> {
            JsonObject out = new JsonObject();
            for (JsonObject o : s.where("rebate_orders", "sub_user_id", r.query("sub_user_id", ""))) {
                JsonArray roles = out.has(str(o, "server")) ? out.getAsJsonArray(str(o, "server")) : new JsonArray();
                if (!roles.contains(o.get("role"))) roles.add(o.get("role"));
                out.add(str(o, "server"), roles);
            }
            return out;
        });

        // an application (PostApplyRebate): activity, sub-account, server, role and remark; the amount is
        // what the sub-account paid in the game
        s.post("rebate-user-apply", r -> {
            JsonObject user = r.requireUser();
            JsonObject activity = s.require("rebate_activities", r.field("rebate_config_id"));
            String sub = r.field("sub_user_id");
            if (sub == null || sub.isEmpty()) throw new ApiServer.ApiError(400, 400, "请选择小号");
            if (r.field("server_name") == null || r.field("role_name") == null) throw new ApiServer.ApiError(400, 400, "请填写区服和角色");
            if (!"can_apply".equals(applyStatus(s, str(activity, "_id"), sub))) throw new ApiServer.ApiError(400, 400, "已申请");
            long paid = 0;
            for (JsonObject o : orders(s, sub, str(activity, "game_id"))) paid += num(o, "amount");
            return s.insert("rebate_applies", obj("rebate_id", str(activity, "_id"), "user_id", str(user, "_id"),
                    "sub_user_id", sub, "game_id", str(activity, "game_id"), "server", r.field("server_name"),
                    "role", r.field("role_name"), "role_id", r.field("role_id"), "amount", paid,
                    "remark", r.field("remark"), "status", "applied", "create_time", System.currentTimeMillis() / 1000));
        });

        // the form's recharge time: the days the sub-account paid in the game ("order_date")
        s.get("rebate-user-apply-detail", r -> {
            r.requireUser();
            java.util.Set<String> days = new java.util.TreeSet<>();
            for (JsonObject o : orders(s, r.query("sub_user_id", ""), r.query("game_id", ""))) days.add(day(num(o, "created_time")));
            return obj("order_date", String.join(",", days));
        });
        // one application as the status screen reads it (RebateApplyHistory): the activity's config under
        // rebate_conf, and the application's fields under the names the app reads; a fresh application
        // ("applied" in the activity list's words) is "unprocessed" here
        s.get("rebate-apply-data/{id}", r -> {
            JsonObject a = s.require("rebate_applies", r.param("id"));
            JsonObject activity = s.find("rebate_activities", str(a, "rebate_id"));
            JsonObject conf = activity != null && activity.has("rebate_config")
                    ? activity.getAsJsonObject("rebate_config").deepCopy() : obj("_id", str(a, "rebate_id"));
            conf.addProperty("game_id", str(a, "game_id"));
            if (activity != null) conf.addProperty("__act_type_chinese", str(activity, "act_type_chinese"));
            JsonObject sub = s.find("sub_users", str(a, "sub_user_id"));
            String status = str(a, "status");
            JsonObject view = a.deepCopy();
            view.add("rebate_conf", conf);
            view.addProperty("rebate_name", str(conf, "act_name"));
            view.add("pay_count", a.get("amount"));
            view.addProperty("server_name", str(a, "server"));
            view.addProperty("role_name", str(a, "role"));
            view.addProperty("sub_user_note", sub == null ? "" : str(sub, "name"));
            view.addProperty("status", "applied".equals(status) ? "unprocessed" : status);
            return view;
        });
    }

    /** A sub-account's recharge orders, in one game or (no game given) in all. */
    private static List<JsonObject> orders(ApiServer s, String sub, String game) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.where("rebate_orders", "sub_user_id", sub)) {
            if (game == null || game.isEmpty() || game.equals(str(o, "game_id"))) out.add(o);
        }
        return out;
    }

    /** A time in seconds as its day. */
    private static String day(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(seconds * 1000));
    }

    /** A game's rebate activities. */
    private static List<JsonObject> activities(ApiServer s, String game) {
        return s.where("rebate_activities", "game_id", game);
    }

    /** The state of a sub-account in an activity (RebateActivityStatus's wire values): can_apply, or applied once it applied. */
    private static String applyStatus(ApiServer s, String activity, String sub) {
        for (JsonObject a : s.where("rebate_applies", "rebate_id", activity)) {
            if (sub.equals(str(a, "sub_user_id"))) return str(a, "status");
        }
        return "can_apply";
    }

    // ---- the change-game exchange center

    private void registerChangeGame(ApiServer s) {
        s.get("change-games-exchange-centers", r -> {
            List<JsonObject> list = ApiServer.objects(s.list("change_game_centers"));
            JsonArray page = new JsonArray();
            int p = Math.max(1, r.intQuery("page", 1));
            int size = Math.max(1, r.intQuery("page_size", 20));
            for (int i = (p - 1) * size; i < Math.min(list.size(), p * size); i++) page.add(list.get(i));
            return obj("v8_exchange", s.object("change_game_v8"), "lists", page);
        });

        s.get("change-games-v8-exchange-centers", r -> s.object("change_game_v8"));

        // the user's sub-accounts that can be exchanged, a page of their games (name filters them), each
        // game with its sub-accounts: the days since each was made, whether it may be exchanged (not while
        // on sale, nor with under 10 paid) and the points it is worth (worth())
        s.get("change-games/sub-users-v2", r -> {
            JsonObject user = r.requireUser();
            Map<String, JsonObject> games = new LinkedHashMap<>();
            for (JsonObject sub : s.where("sub_users", "user_id", str(user, "_id"))) {
                JsonObject game = s.game(str(sub, "game_id"));
                if (game == null || !str(game, "name").contains(r.query("name", "")) || "recycled".equals(str(sub, "status"))) continue;
                games.computeIfAbsent(str(sub, "game_id"), id -> obj("_id", id, "name", str(game, "name"),
                        "show_name", str(game, "show_name"), "icon", str(game, "icon"), "original_icon", str(game, "original_icon"),
                        "sub_users", new JsonArray()))
                        .getAsJsonArray("sub_users").add(obj("_id", str(sub, "_id"),
                        "sub_user_id", sub.has("sub_user_id") ? str(sub, "sub_user_id") : str(sub, "_id"), "name", str(sub, "name"),
                        "pay_amount", str(sub, "pay_amount"), "created_day", String.valueOf((System.currentTimeMillis() / 1000
                        - num(sub, "created_time")) / 86400), "exchange_status", "selling".equals(str(sub, "sell_status"))
                        ? "selling" : num(sub, "pay_amount") < 10 ? "pay_less_10" : "on", "change_game_point", worth(sub)));
            }
            return ApiServer.page(r, new ArrayList<>(games.values()));
        });

        // the code an exchange asks for, sent to the user's phone (kept in sms_codes)
        s.post("change-games/sub-users/sms", r -> {
            JsonObject user = r.requireUser();
            return s.insert("sms_codes", obj("user_id", str(user, "_id"), "code", String.valueOf(1000 + new java.util.Random().nextInt(9000))));
        });

        // sub-accounts (their _ids) traded for points with the code last sent; they leave the user's sub-accounts
        s.post("change-games/sub-users/exchange-v2", r -> {
            JsonObject user = r.requireUser();
            List<JsonObject> codes = s.where("sms_codes", "user_id", str(user, "_id"));
            if (codes.isEmpty() || !str(codes.get(codes.size() - 1), "code").equals(r.field("code"))) {
                throw new ApiServer.ApiError(400, 4000063, "验证码错误");
            }
            JsonArray ids = r.json().has("ids") ? r.json().getAsJsonArray("ids") : new JsonArray();
            long total = 0;
            for (JsonElement id : ids) {
                JsonObject sub = s.require("sub_users", id.getAsString());
                if (!str(user, "_id").equals(str(sub, "user_id"))) throw new ApiServer.ApiError(403, 403, "不是你的小号");
                long value = worth(sub);
                s.list("sub_users").remove(sub);
                log(s, user, "income", "change_game_exchange", value, "小号[" + str(sub, "name") + "]兑换").add("sub_user", sub);
                total += value;
            }
            return obj("success_count", ids.size(), "fail_count", 0, "point", total);
        });

        // an exchange (its log's _id) undone: its points go out again and the sub-account comes back (4000539 short of points)
        s.post("change-games/sub-users/redeem", r -> {
            JsonObject user = r.requireUser();
            JsonObject entry = s.require("change_game_logs", r.field("_id"));
            if (!str(user, "_id").equals(str(entry, "user_id")) || !"change_game_exchange".equals(str(entry, "kind"))) {
                throw new ApiServer.ApiError(400, 4000382, "该记录不能赎回");
            }
            if (points(s, user) < num(entry, "point")) throw new ApiServer.ApiError(400, 4000539, "换游币不足");
            JsonObject sub = entry.remove("sub_user").getAsJsonObject();
            s.list("sub_users").add(sub);
            entry.addProperty("kind", "change_game_redeem");
            log(s, user, "outlay", "change_game_redeem", num(entry, "point"), "小号[" + str(sub, "name") + "]赎回");
            return new JsonObject();
        });

        // points spent on vouchers of a game
        s.post("change-games/voucher-exchange", r -> {
            JsonObject user = r.requireUser();
            JsonObject voucher = s.require("change_game_vouchers", r.field("voucher_id"));
            long price = num(voucher, "point");
            if (points(s, user) < price) throw new ApiServer.ApiError(400, 4000539, "换游币不足");
            forGame(log(s, user, "outlay", "voucher", price, "兑换代金券[" + str(voucher, "name") + "]"),
                    str(voucher, "game_id"), num(voucher, "amount"));
            JsonArray out = new JsonArray();
            out.add(voucher);
            return out;
        });

        // a gift the user bought answers "finish" with its code (kept on the outlay entry), which the row shows instead of a new exchange
        s.get("change-games-exchange/{id}/libaos", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject libao : s.where("change_game_libaos", "change_game_id", r.param("id"))) {
                JsonObject bought = findIn(s.where("change_game_logs", "dorsania_id", str(libao, "_id")), "user_id", r.user() == null ? null : str(r.user(), "_id"));
                JsonObject row = libao.deepCopy();
                if (bought != null) {
                    row.addProperty("status", "finish");
                    row.addProperty("code", str(bought, "dorsania_code"));
                }
                out.add(row);
            }
            return out;
        });

        s.post("change-games/dorsania-exchange", r -> {
            JsonObject user = r.requireUser();
            JsonObject libao = s.require("change_game_libaos", r.field("dorsania_id"));
            long price = num(libao, "change_game_point");
            if (points(s, user) < price) throw new ApiServer.ApiError(400, 4000539, "换游币不足");
            // the outlay record keeps the code and the gift's content, which the record's detail shows again (dorsania_code, sub_title)
            String code = "CG-" + s.newId();
            JsonObject entry = log(s, user, "outlay", "dorsania", price, "兑换礼包[" + str(libao, "name") + "]");
            entry.addProperty("dorsania_code", code);
            entry.addProperty("sub_title", str(libao, "content"));
            entry.addProperty("dorsania_id", str(libao, "_id"));
            forGame(entry, libao.has("game_id") ? str(libao, "game_id") : str(libao, "change_game_id"), num(libao, "price"));
            return obj("code", code);
        });

        // the app asks for "add" (what came in) or "reduce" (what went out), each row with its game (the gift row's detail
        // opens the gift with it); with no type, the record page
        // (ChangeGameRecord) asks for one row per game spent on, with the welfare value got for it
        s.get("change-games-logs", r -> {
            JsonObject user = r.requireUser();
            if (r.query("type", "").isEmpty()) {
                Map<String, JsonObject> rows = new LinkedHashMap<>();
                for (JsonObject l : s.where("change_game_logs", "user_id", str(user, "_id"))) {
                    JsonObject game = s.game(str(l, "game_id"));
                    if (!"outlay".equals(str(l, "type")) || game == null) continue;
                    JsonObject row = rows.computeIfAbsent(str(l, "game_id"), id -> obj("game", game, "total_welfare_value", 0));
                    row.addProperty("total_welfare_value", num(row, "total_welfare_value") + num(l, "welfare_value"));
                }
                return ApiServer.page(r, new ArrayList<>(rows.values()));
            }
            String type = Map.of("add", "income", "reduce", "outlay").getOrDefault(r.query("type", ""), r.query("type", ""));
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject l : s.where("change_game_logs", "user_id", str(user, "_id"))) {
                if (!type.isEmpty() && !type.equals(str(l, "type"))) continue;
                logs.add(withGame(s, l));
            }
            logs.sort(Comparator.comparingLong((JsonObject l) -> -num(l, "created_time")));
            return ApiServer.page(r, logs);
        });

        // a game's entries (game_id) of the kinds asked for (kind, comma-separated), newest first, each with its game
        s.get("change-games-records", r -> {
            JsonObject user = r.requireUser();
            String gameId = r.query("game_id", "");
            List<String> kinds = List.of(r.query("kind", "").split(","));
            List<JsonObject> entries = new ArrayList<>();
            for (JsonObject l : s.where("change_game_logs", "user_id", str(user, "_id"))) {
                if (!gameId.isEmpty() && !gameId.equals(str(l, "game_id"))) continue;
                if (!r.query("kind", "").isEmpty() && !kinds.contains(str(l, "kind"))) continue;
                entries.add(withGame(s, l));
            }
            entries.sort(Comparator.comparingLong((JsonObject l) -> -num(l, "created_time")));
            return ApiServer.page(r, entries);
        });
    }

    /** What a sub-account is worth in points: a point for each yuan paid in it (pay_amount). */
    private static long worth(JsonObject sub) {
        return num(sub, "pay_amount");
    }

    /** The user's points: what came in less what went out. */
    private static long points(ApiServer s, JsonObject user) {
        long total = 0;
        for (JsonObject l : s.where("change_game_logs", "user_id", str(user, "_id"))) {
            total += "income".equals(str(l, "type")) ? num(l, "point") : -num(l, "point");
        }
        return total;
    }

    /** A log entry (ChangeGameIncomeOutlay): its type (income or outlay), its kind (ExchangeKind's wire values) and title;
     *  the user keeps the points left (change_game_point, which user-info answers). */
    private static JsonObject log(ApiServer s, JsonObject user, String type, String kind, long point, String title) {
        JsonObject entry = s.insert("change_game_logs", obj("user_id", str(user, "_id"), "type", type, "kind", kind, "point", point,
                "title", title, "created_time", System.currentTimeMillis() / 1000));
        user.addProperty("change_game_point", points(s, user));
        return entry;
    }

    /** An outlay entry keeps the game it was spent on (game_id) and the welfare value it got (welfare_value). */
    private static void forGame(JsonObject entry, String gameId, long welfareValue) {
        entry.addProperty("game_id", gameId);
        entry.addProperty("welfare_value", welfareValue);
    }

    /** A copy of a log entry with the game it names (game), as the ledger's rows read it. */
    private static JsonObject withGame(ApiServer s, JsonObject l) {
        JsonObject entry = l.deepCopy();
        if (s.game(str(l, "game_id")) != null) entry.add("game", s.game(str(l, "game_id")));
        return entry;
    }

    private static JsonObject findIn(List<JsonObject> list, String field, String value) {
        for (JsonObject o : list) {
            if (value != null && value.equals(str(o, field))) return o;
        }
        return null;
    }
}
