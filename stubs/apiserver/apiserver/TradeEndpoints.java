package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static apiserver.ApiServer.num;
import static apiserver.ApiServer.obj;
import static apiserver.ApiServer.str;

/**
 * Stands in for the servers' answers to these screens: the recycling trade tab's ads, accounts
 * on sale and their orders (paid only through the payment stand-ins, which answer unpaid), selling
 * a sub-account (with the SMS code sent to the seller's phone), recycling a sub-account for coins
 * and buying it back, the user's sub-accounts (a new one made through the SDK api), the gift center (claiming a code changes the gift's
 * state for that user, and the code shows in the user's gifts), the voucher center (claiming puts
 * the voucher among the user's vouchers), a voucher's use logs and the games it can be used in, a game's articles, and the user's rebate plans.
 * Data: seed-trade.json beside seed.json.
 */
public class TradeEndpoints implements ApiServer.Endpoints {

    /** An unpaid order closes this long after it was made, as the app counts down. */
    private static final long ORDER_LIFETIME = 600;

    @Override
    public void register(ApiServer s) {
        s.get("recycle_sell_ads", r -> s.list("recycle_sell_ads"));

        registerTrade(s);
        registerSell(s);
        registerSubAccounts(s);
        registerRecycle(s);
        registerGifts(s);
        registerVouchers(s);
        registerArticles(s);

        // the rebate tiers of the user's top-ups: those reached can be applied for, the others tell what is missing
        s.get("user-plans", r -> ApiServer.page(r, s.where("user_plans", "user_id", str(r.requireUser(), "_id"))));
    }

    // ---- buying accounts and orders

    private void registerTrade(ApiServer s) {
        // the accounts on sale: of a game when one is asked, in a status, newest first
        s.get("buy-accounts", r -> ApiServer.page(r, onSale(s, r)));
        s.get("buy-accounts/{id}", r -> {
            JsonObject account = s.require("sell_accounts", r.param("id"));
            JsonObject user = r.user();
            return detail(s, account, user == null ? "" : str(user, "_id"));
        });
        s.get("no-score-pay-login-games", r -> s.list("no_score_pay_games"));

        // an order for an account on sale: only by another user, one unpaid order at a time
        s.post("account-orders", r -> {
            JsonObject user = r.requireUser();
            String userId = str(user, "_id");
            JsonObject account = s.require("sell_accounts", r.field("sell_account_id"));
            if (!"sale".equals(str(account, "status"))) throw new ApiServer.ApiError(400, 4000418, "商品已下架或已售出");
            if (userId.equals(str(account, "user_id"))) throw new ApiServer.ApiError(400, 4000419, "不能购买自己的商品");
            for (JsonObject order : s.where("account_orders", "user_id", userId)) {
                if ("unprocessed".equals(status(order))) throw new ApiServer.ApiError(400, 4000417, "你还有订单尚未支付");
            }
            JsonObject game = s.game(str(account, "game_id"));
            JsonObject order = s.insert("account_orders", obj(
                    "user_id", userId, "username", str(user, "username"), "game_id", str(account, "game_id"),
                    "amount", num(account, "price"), "status", "unprocessed", "account_status", "",
                    "sell_account_id", str(account, "_id"), "sub_user_id", str(account, "sub_user_id"),
                    "role_server", str(account, "server_name"), "role_title", str(account, "title"),
                    "role_detail", str(account, "desc"), "role_note", "",
                    "created_time", now(), "finish_time", 0, "modified_time", now(),
                    "game_name", game == null ? "" : str(game, "name"), "trade_no", "", "pay_type", "",
                    "corner_mark", "", "game_icon", game == null ? "" : str(game, "icon"),
                    "original_icon", game == null ? "" : str(game, "original_icon"),
                    "show_name", game == null ? "" : str(game, "show_name"), "version_suffix", ""));
            s.log("order " + str(order, "_id") + " for account " + str(account, "_id") + " by " + userId);
            return obj("order_id", str(order, "_id"));
        });
        // paying asks for the payment's data; the order stays unpaid until a payment is confirmed
        s.post("account-orders/{id}/pre-order", r -> {
            JsonObject order = myOrder(s, r);
            if (!"unprocessed".equals(status(order))) throw new ApiServer.ApiError(400, 4000420, "订单状态已变更");
            String type = r.field("pay_type");
            order.addProperty("pay_type", "nowpay_wechat".equals(type) ? "wechat" : "alipay");
            return obj("type", type, "data", "order_id=" + str(order, "_id") + "&total_amount=" + num(order, "amount"),
                    "paytype", type);
        });
        s.post("account-orders:cancel", r -> {
            JsonObject order = myOrder(s, r);
            if (!"unprocessed".equals(status(order))) throw new ApiServer.ApiError(400, 4000420, "订单状态已变更");
            order.addProperty("status", "cancel");
            return obj();
        });
        s.post("account-orders:remove", r -> {
            JsonObject order = myOrder(s, r);
            if ("unprocessed".equals(status(order))) throw new ApiServer.ApiError(400, 4000420, "请先取消订单");
            s.list("account_orders").remove(order);
            return obj();
        });
        s.get("user-account-orders", r -> {
            String userId = str(r.requireUser(), "_id");
            String wanted = r.query("status", "all");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : s.where("account_orders", "user_id", userId)) {
                order.addProperty("status", status(order));
                if ("all".equals(wanted) || Arrays.asList(wanted.split(",")).contains(status(order))) mine.add(order);
            }
            mine.sort(Comparator.comparingLong((JsonObject o) -> num(o, "created_time")).reversed());
            return ApiServer.page(r, mine);
        });
    }

    private List<JsonObject> onSale(ApiServer s, ApiServer.Request r) {
        String gameId = r.query("game_id", "");
        String wanted = r.query("status", "sale");
        String not = r.query("_id:not", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject account : ApiServer.objects(s.list("sell_accounts"))) {
            if (!gameId.isEmpty() && !gameId.equals(str(account, "game_id"))) continue;
            if (!Arrays.asList(wanted.split(",")).contains(str(account, "status"))) continue;
            if (str(account, "_id").equals(not)) continue;
            out.add(entity(s, account));
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> num(o, "created_time")).reversed());
        return out;
    }

    /** An account on sale as the lists read it. */
    private static JsonObject entity(ApiServer s, JsonObject account) {
        JsonObject e = account.deepCopy();
        JsonObject game = s.game(str(account, "game_id"));
        if (game != null) {
            e.addProperty("game_name", str(game, "name"));
            e.addProperty("show_name", str(game, "show_name"));
            e.addProperty("game_icon", str(game, "icon"));
            e.addProperty("original_icon", str(game, "original_icon"));
        }
        return e;
    }

    /** An account's detail with the action its viewer can take: buy it, pay for it, pause or resume it. */
    private static JsonObject detail(ApiServer s, JsonObject account, String viewerId) {
        JsonObject d = entity(s, account);
        JsonObject game = s.game(str(account, "game_id"));
        if (game != null) d.add("game", game);
        String action = str(account, "status");
        if (viewerId.equals(str(account, "user_id"))) {
            action = "sale".equals(action) ? "pause" : "pause".equals(action) ? "sale" : action;
        } else if ("sale".equals(action)) {
            action = "buy";
            for (JsonObject order : s.where("account_orders", "sell_account_id", str(account, "_id"))) {
                if (viewerId.equals(str(order, "user_id")) && "unprocessed".equals(status(order))) {
                    action = "pay";
                    d.addProperty("order_id", str(order, "_id"));
                }
            }
        }
        d.addProperty("button_action", action);
        return d;
    }

    private static JsonObject myOrder(ApiServer s, ApiServer.Request r) {
        String userId = str(r.requireUser(), "_id");
        String id = r.param("id") != null ? r.param("id") : r.field("order_id");
        JsonObject order = s.require("account_orders", id);
        if (!userId.equals(str(order, "user_id"))) throw new ApiServer.ApiError(404, 404, "NOT FOUND");
        order.addProperty("status", status(order));
        return order;
    }

    /** An unpaid order past its lifetime has closed. */
    private static String status(JsonObject order) {
        String status = str(order, "status");
        if ("unprocessed".equals(status) && now() - num(order, "created_time") > ORDER_LIFETIME) return "cancel";
        return status;
    }

    // ---- selling a sub-account

    private void registerSell(ApiServer s) {
        s.get("copywritings", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : ApiServer.objects(s.list("copywritings"))) {
                if (r.query("type", str(c, "type")).equals(str(c, "type")) || str(c, "type").startsWith(r.query("type", ""))) out.add(c);
            }
            return out;
        });
        // the code goes to the seller's bound phone
        s.post("sell-accounts:send-code", r -> {
            JsonObject user = r.requireUser();
            if (str(user, "mobile").isEmpty()) throw new ApiServer.ApiError(400, 4000377, "请先绑定手机");
            s.sendCode(str(user, "mobile"), "sell");
            return obj();
        });
        s.post("account-images", r -> {
            r.requireUser();
            return obj("url", "https://app-static.example/files/account-image-" + s.newId() + ".png");
        });
        // a listing: the user's own sub-account, priced at 6 yuan or more, with at least 3 screenshots and the code
        s.post("sell-accounts", r -> {
            JsonObject user = r.requireUser();
            JsonObject body = r.json();
            JsonObject sub = ownSubUser(s, user, str(body, "sub_user_id"));
            if (num(body, "price") < 6) throw new ApiServer.ApiError(400, 4000380, "售价不能低于6元");
            if (!body.has("images") || body.getAsJsonArray("images").size() < 3) throw new ApiServer.ApiError(400, 4000381, "请至少添加3张游戏截图");
            s.checkCode(str(user, "mobile"), "sell", str(body, "code"));
            if (!"on".equals(str(sub, "sell_status"))) throw new ApiServer.ApiError(400, 4000382, "该小号不能出售");
            sub.addProperty("sell_status", "selling");
            JsonObject listing = s.insert("sell_accounts", obj(
                    "user_id", str(user, "_id"), "username", str(user, "username"), "game_id", str(sub, "game_id"),
                    "sub_user_id", str(sub, "sub_user_id"), "pay_amount", sub.get("pay_amount"),
                    "real_pay_amount", sub.get("real_pay_amount"), "price", num(body, "price"),
                    "server_name", str(body, "server_name"), "title", str(body, "title"), "desc", str(body, "desc"),
                    "note", str(body, "note"), "images", body.get("images"), "platform", "android",
                    "sub_user_number", num(sub, "number"), "sub_user_created_time", num(sub, "created_time"),
                    "status", "review", "expire_day", 30, "customer_note", "", "created_time", now(),
                    "reviewed_time", 0, "finish_time", 0));
            s.log("sell account " + str(listing, "_id") + " by " + str(user, "_id"));
            return obj("_id", str(listing, "_id"));
        });
        s.get("sell-accounts", r -> {
            String userId = str(r.requireUser(), "_id");
            String wanted = r.query("status", "all");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject listing : s.where("sell_accounts", "user_id", userId)) {
                if ("all".equals(wanted) || Arrays.asList(wanted.split(",")).contains(str(listing, "status"))) {
                    JsonObject l = listing.deepCopy();
                    JsonObject game = s.game(str(listing, "game_id"));
                    if (game != null) l.add("game", gameIcon(game));
                    mine.add(l);
                }
            }
            mine.sort(Comparator.comparingLong((JsonObject o) -> num(o, "created_time")).reversed());
            return ApiServer.page(r, mine);
        });
        s.post("sell-accounts/{id}/change-status", r -> {
            JsonObject listing = myListing(s, r);
            String to = r.field("status");
            String from = str(listing, "status");
            boolean allowed = ("pause".equals(to) && "sale".equals(from)) || ("sale".equals(to) && "pause".equals(from))
                    || ("unavailable".equals(to) && !"sell_out".equals(from) && !"buying".equals(from));
            if (!allowed) throw new ApiServer.ApiError(400, 4000383, "当前状态不能操作");
            listing.addProperty("status", to);
            if ("unavailable".equals(to)) releaseSubUser(s, listing);
            return obj();
        });
        s.post("sell-accounts/{id}/change-price", r -> {
            JsonObject listing = myListing(s, r);
            long price = Long.parseLong(r.field("price"));
            if (price < 6) throw new ApiServer.ApiError(400, 4000380, "售价不能低于6元");
            listing.addProperty("price", price);
            return obj();
        });
        s.delete("sell-accounts/{id}", r -> {
            JsonObject listing = myListing(s, r);
            String status = str(listing, "status");
            if (!status.endsWith("unavailable") && !"sell_out".equals(status) && !"not_pass".equals(status)) {
                throw new ApiServer.ApiError(400, 4000383, "当前状态不能删除");
            }
            s.list("sell_accounts").remove(listing);
            return obj();
        });
    }

    private static JsonObject myListing(ApiServer s, ApiServer.Request r) {
        String userId = str(r.requireUser(), "_id");
        JsonObject listing = s.require("sell_accounts", r.param("id"));
        if (!userId.equals(str(listing, "user_id"))) throw new ApiServer.ApiError(404, 404, "NOT FOUND");
        return listing;
    }

    private static void releaseSubUser(ApiServer s, JsonObject listing) {
        for (JsonObject sub : s.where("sub_users", "sub_user_id", str(listing, "sub_user_id"))) {
            sub.addProperty("sell_status", "on");
        }
    }

    // ---- the user's sub-accounts

    private void registerSubAccounts(ApiServer s) {
        // by game, each with its sub-accounts; a name keeps the games whose name holds it
        ApiServer.Handler byGame = r -> ApiServer.page(r, subUsersByGame(s, r.requireUser(), r.query("name", "")));
        s.get("sub-user-accounts", byGame);
        s.get("sub-user-recycle-accounts-v2", byGame);
        s.get("sub-user-list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sub : s.where("sub_users", "user_id", str(r.requireUser(), "_id"))) {
                if (r.query("game_id", str(sub, "game_id")).equals(str(sub, "game_id"))) out.add(sub);
            }
            return out;
        });
        // creating a sub-account (the SDK api): the user's next one of the game, named by its note
        s.post("sub-users", r -> {
            JsonObject user = r.requireUser();
            String gameId = str(s.require("games", r.field("game_id")), "_id");
            String note = r.field("note") == null ? "" : r.field("note");
            long number = 1;
            for (JsonObject sub : s.where("sub_users", "user_id", str(user, "_id"))) {
                if (gameId.equals(str(sub, "game_id"))) number = Math.max(number, num(sub, "number") + 1);
            }
            return s.insert("sub_users", obj("game_id", gameId, "user_id", str(user, "_id"), "sub_user_id", "s" + s.newId(),
                    "number", number, "status", "normal", "time_created", java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).toString(),
                    "created_time", now(), "note", note, "type", "normal", "time_login", 0, "pay_amount", 0.0,
                    "real_pay_amount", 0.0, "created_day", 0, "sell_status", "on", "name", note.isEmpty() ? "小号" + number : note));
        });
        s.get("get-user-default-sub-user-id", r -> {
            JsonObject user = r.requireUser();
            String id = defaultSubUser(user, r.query("game_id", ""));
            for (JsonObject sub : s.where("sub_users", "sub_user_id", id)) return sub;
            return obj("sub_user_id", "");
        });
        s.post("set-user-default-sub-user-id", r -> {
            JsonObject user = r.requireUser();
            JsonObject sub = ownSubUser(s, user, r.field("sub_user_id"));
            if (!user.has("default_sub_users")) user.add("default_sub_users", obj());
            user.getAsJsonObject("default_sub_users").addProperty(str(sub, "game_id"), str(sub, "sub_user_id"));
            return obj();
        });
    }

    /** The user's default sub-account of a game (set-user-default-sub-user-id), or "". */
    private static String defaultSubUser(JsonObject user, String gameId) {
        JsonObject defaults = user.has("default_sub_users") ? user.getAsJsonObject("default_sub_users") : obj();
        return defaults.has(gameId) ? defaults.get(gameId).getAsString() : "";
    }

    private static List<JsonObject> subUsersByGame(ApiServer s, JsonObject user, String name) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> mine = s.where("sub_users", "user_id", str(user, "_id"));
        for (JsonObject game : ApiServer.objects(s.list("games"))) {
            JsonArray subs = new JsonArray();
            for (JsonObject sub : mine) {
                if (!str(sub, "game_id").equals(str(game, "_id")) || "recycled".equals(str(sub, "status"))) continue;
                // its days since created_time, counted as the change-game sub-accounts count them
                JsonObject row = sub.deepCopy();
                row.addProperty("created_day", (now() - num(sub, "created_time")) / 86400);
                subs.add(row);
            }
            if (subs.size() == 0 || (!name.isEmpty() && !str(game, "name").contains(name))) continue;
            out.add(obj("_id", str(game, "_id"), "name", str(game, "name"), "show_name", str(game, "show_name"),
                    "version_suffix", "", "icon", str(game, "icon"), "sub_users", subs));
        }
        return out;
    }

    private static JsonObject ownSubUser(ApiServer s, JsonObject user, String subUserId) {
        for (JsonObject sub : s.where("sub_users", "sub_user_id", subUserId)) {
            if (str(user, "_id").equals(str(sub, "user_id"))) return sub;
        }
        throw new ApiServer.ApiError(400, 4000384, "小号不存在");
    }

    // ---- recycling a sub-account, buying it back

    private void registerRecycle(ApiServer s) {
        s.post("recycle-accounts:send-code", r -> {
            JsonObject user = r.requireUser();
            if (str(user, "mobile").isEmpty()) throw new ApiServer.ApiError(400, 4000377, "请先绑定手机");
            s.sendCode(str(user, "mobile"), "recycle");
            return obj();
        });
        // the sub-account leaves the user for coins: 5% of what was paid in it, with the code sent
        s.post("recycle-accounts-v2", r -> {
            JsonObject user = r.requireUser();
            JsonObject sub = ownSubUser(s, user, r.field("sub_user_id"));
            // a wrong code is 4000063, on which the page asks for the code again
            s.checkCode(str(user, "mobile"), "recycle", r.field("code"), 4000063);
            if (!"on".equals(str(sub, "sell_status"))) throw new ApiServer.ApiError(400, 4000382, "该小号不能回收");
            long coin = Math.round(sub.get("pay_amount").getAsDouble() * 100 * 0.05);
            sub.addProperty("status", "recycled");
            sub.addProperty("sell_status", "recycled");
            user.addProperty("coin", num(user, "coin") + coin);
            JsonObject game = s.game(str(sub, "game_id"));
            JsonObject record = s.insert("recycle_accounts", obj(
                    "user_id", str(user, "_id"), "username", str(user, "username"), "game_id", str(sub, "game_id"),
                    "sub_user_id", str(sub, "sub_user_id"), "sub_user_type", str(sub, "type"),
                    "sub_user_number", num(sub, "number"), "sub_user_name", str(sub, "name"),
                    "role_server", r.field("server_name") == null ? "" : r.field("server_name"),
                    "amount", sub.get("pay_amount"), "status", "can_redeem", "redeem_type", "", "coin", coin, "score", 0,
                    "created_time", now(), "game_name", game == null ? "" : str(game, "name"),
                    "game_icon", game == null ? "" : str(game, "icon"),
                    "original_icon", game == null ? "" : str(game, "original_icon"), "corner_mark", "",
                    "show_name", game == null ? "" : str(game, "show_name"), "version_suffix", ""));
            s.log("recycle " + str(sub, "sub_user_id") + " for " + coin + " coins");
            return obj("_id", str(record, "_id"), "coin", coin);
        });
        s.get("user-recycle-accounts", r -> {
            // a row reads what buying it back costs (its coins and the fee), in the coins it is bought back with
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject record : s.where("recycle_accounts", "user_id", str(r.requireUser(), "_id"))) {
                JsonObject row = record.deepCopy();
                row.addProperty("redeem_type", "coin");
                row.addProperty("coin", num(record, "coin") + fee(record));
                mine.add(row);
            }
            mine.sort(Comparator.comparingLong((JsonObject o) -> num(o, "created_time")).reversed());
            return ApiServer.page(r, mine);
        });
        // buying back costs the coins it gave plus a fee of 1 coin per 10
        s.get("redeem-system-fee/{id}", r -> {
            JsonObject record = myRecycled(s, r, r.param("id"));
            return obj("redeem_coin", num(record, "coin"), "system_fee_coin", fee(record), "redeem_score", 0,
                    "system_fee_score", 0, "redeem_type", "coin");
        });
        s.post("recycle-accounts:redeem", r -> {
            JsonObject user = r.requireUser();
            JsonObject record = myRecycled(s, r, r.field("id") != null ? r.field("id") : r.field("recycle_account_id"));
            long cost = num(record, "coin") + fee(record);
            if (num(user, "coin") < cost) throw new ApiServer.ApiError(400, 4000399, "指趣币不足");
            user.addProperty("coin", num(user, "coin") - cost);
            record.addProperty("status", "redeem");
            record.addProperty("redeem_type", "coin");
            for (JsonObject sub : s.where("sub_users", "sub_user_id", str(record, "sub_user_id"))) {
                sub.addProperty("status", "normal");
                sub.addProperty("sell_status", "on");
            }
            return obj();
        });
    }

    private static JsonObject myRecycled(ApiServer s, ApiServer.Request r, String id) {
        JsonObject record = s.require("recycle_accounts", id);
        if (!str(r.requireUser(), "_id").equals(str(record, "user_id"))) throw new ApiServer.ApiError(404, 404, "NOT FOUND");
        if (!"can_redeem".equals(str(record, "status"))) throw new ApiServer.ApiError(400, 4000391, "该小号已赎回");
        return record;
    }

    private static long fee(JsonObject record) {
        return (num(record, "coin") + 9) / 10;
    }

    // ---- gift packs

    private void registerGifts(ApiServer s) {
        // the gift center by game: one row per game with gifts (its _id is the game's, a row opens the game),
        // with how many gifts it has; the keyword keeps the games whose name holds it
        s.get("dorsania-center-game", r -> {
            String keyword = r.query("keyword", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject game : ApiServer.objects(s.list("games"))) {
                List<JsonObject> gifts = s.where("libaos", "game_id", str(game, "_id"));
                if (gifts.isEmpty()) continue;
                if (!keyword.isEmpty() && !"all".equals(keyword) && !str(game, "name").contains(keyword)) continue;
                // the row's time is its newest gift's start
                long newest = 0;
                for (JsonObject gift : gifts) newest = Math.max(newest, num(gift, "start_time"));
                out.add(obj("_id", str(game, "_id"), "game_id", str(game, "_id"), "game_name", str(game, "name"),
                        "show_name", str(game, "show_name"), "version_suffix", "", "game_icon", str(game, "icon"),
                        "original_icon", str(game, "original_icon"), "corner_mark", "", "dorsania_count", gifts.size(),
                        "show_time", newest));
            }
            return ApiServer.page(r, out);
        });
        s.get("dorsania-center-time", r -> {
            List<JsonObject> out = gifts(s, r.user());
            out.sort(Comparator.comparingLong((JsonObject o) -> num(o, "start_time")).reversed());
            return ApiServer.page(r, out);
        });
        // a game's gifts grouped by their type, as the game's gift list reads them (type -> gifts)
        s.get("games/libaos", r -> {
            JsonObject out = new JsonObject();
            for (JsonObject gift : gifts(s, r.user())) {
                if (!r.query("game_id", "").equals(str(gift, "game_id"))) continue;
                if (!out.has(str(gift, "type"))) out.add(str(gift, "type"), new JsonArray());
                out.getAsJsonArray(str(gift, "type")).add(gift);
            }
            return out;
        });
        s.get("libaos/{id}/details", r -> gift(s, s.require("libaos", r.param("id")), r.user()));
        // claiming takes one of the gift's codes for the user
        s.post("libaos/{id}/codes:ling", r -> {
            JsonObject user = r.requireUser();
            JsonObject gift = s.require("libaos", r.param("id"));
            String state = giftStatus(s, gift, user);
            if ("not_started".equals(state) || "over".equals(state)) throw new ApiServer.ApiError(400, 4000201, "礼包不在领取时间内");
            // a gift already claimed answers its code again (the gift center's copy button asks so)
            if ("used".equals(state)) {
                for (JsonObject got : s.where("user_libaos", "user_id", str(user, "_id"))) {
                    if (str(got, "libao_id").equals(str(gift, "_id"))) {
                        JsonObject again = gift(s, gift, user);
                        again.addProperty("code", str(got, "code"));
                        return again;
                    }
                }
            }
            JsonArray codes = gift.getAsJsonArray("codes");
            if (codes == null || codes.size() == 0) throw new ApiServer.ApiError(400, 4000381, "礼包已领完");
            String code = codes.remove(0).getAsString();
            s.insert("user_libaos", obj("user_id", str(user, "_id"), "libao_id", str(gift, "_id"), "code", code,
                    "created_time", now()));
            s.log("gift " + str(gift, "_id") + " code " + code + " to " + str(user, "_id"));
            JsonObject claimed = gift(s, gift, user);
            claimed.addProperty("code", code);
            return claimed;
        });
        // the user's gifts, newest first, with their codes
        s.get("user-libaos", r -> {
            JsonObject user = r.requireUser();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject got : s.where("user_libaos", "user_id", str(user, "_id"))) {
                JsonObject gift = gift(s, s.require("libaos", str(got, "libao_id")), user);
                gift.addProperty("code", str(got, "code"));
                gift.addProperty("dorsania_created_time", num(got, "created_time"));
                mine.add(0, gift);
            }
            return ApiServer.page(r, mine);
        });
        // a gift as the user now stands with it, as a game's gift list refreshes a row after a claim
        s.get("user-dorsania", r -> gift(s, s.require("libaos", r.query("dorsania_id", "")), r.requireUser()));
        s.get("user-libaos/{id}", r -> {
            JsonObject user = r.requireUser();
            for (JsonObject got : s.where("user_libaos", "user_id", str(user, "_id"))) {
                if (str(got, "libao_id").equals(r.param("id"))) {
                    JsonObject gift = gift(s, s.require("libaos", r.param("id")), user);
                    gift.addProperty("code", str(got, "code"));
                    return gift;
                }
            }
            throw new ApiServer.ApiError(404, 404, "NOT FOUND");
        });
    }

    private static List<JsonObject> gifts(ApiServer s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject gift : ApiServer.objects(s.list("libaos"))) out.add(gift(s, gift, user));
        return out;
    }

    /** A gift as the lists read it: its game and, for the user, whether it can be claimed. */
    private static JsonObject gift(ApiServer s, JsonObject gift, JsonObject user) {
        JsonObject g = gift.deepCopy();
        g.remove("codes");
        JsonObject game = s.game(str(gift, "game_id"));
        if (game != null) {
            g.addProperty("game_name", str(game, "name"));
            g.addProperty("show_name", str(game, "show_name"));
            g.addProperty("game_icon", str(game, "icon"));
            g.addProperty("original_icon", str(game, "original_icon"));
        }
        JsonArray codes = gift.getAsJsonArray("codes");
        g.addProperty("count", codes == null ? 0 : codes.size());
        g.addProperty("dorsania_status", giftStatus(s, gift, user));
        return g;
    }

    private static String giftStatus(ApiServer s, JsonObject gift, JsonObject user) {
        long now = now();
        if (num(gift, "start_time") > now) return "not_started";
        if (num(gift, "end_time") != 0 && num(gift, "end_time") < now) return "over";
        if (user != null) {
            for (JsonObject got : s.where("user_libaos", "user_id", str(user, "_id"))) {
                if (str(got, "libao_id").equals(str(gift, "_id"))) return "used";
            }
        }
        JsonArray codes = gift.getAsJsonArray("codes");
        return codes == null || codes.size() == 0 ? "complete" : "processing";
    }

    // ---- vouchers

    private void registerVouchers(ApiServer s) {
        s.get("app-voucher-center-banners", r -> s.list("voucher_center_banners"));
        // the games with vouchers on offer, each with its vouchers and whether the user has them
        s.get("voucher-center", r -> {
            JsonObject user = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject game : ApiServer.objects(s.list("games"))) {
                JsonArray vouchers = new JsonArray();
                for (JsonObject offer : s.where("voucher_offers", "game_id", str(game, "_id"))) vouchers.add(offer(s, offer, user));
                if (vouchers.size() == 0) continue;
                JsonObject entry = gameIcon(game);
                entry.add("vouchers", vouchers);
                out.add(entry);
            }
            return ApiServer.page(r, out);
        });
        s.get("games/{id}/currency-manual-vouchers", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject offer : s.where("voucher_offers", "game_id", r.param("id"))) out.add(offer(s, offer, r.user()));
            return out;
        });
        // one voucher on offer, as the game's voucher list opens it
        s.get("vouchers/{id}/info", r -> offer(s, s.require("voucher_offers", r.param("id")), r.user()));
        // claiming a voucher on offer makes it one of the user's unused vouchers, once, for the sub-account
        // sent or else the user's default one of the game
        s.post("manual-currency-vouchers/sub-user-claim", r -> {
            JsonObject user = r.requireUser();
            JsonObject offer = s.require("voucher_offers", r.field("voucher_id"));
            if (claimed(s, offer, user) != null) throw new ApiServer.ApiError(400, 4000541, "你已领取过该代金券");
            JsonObject v = offer.deepCopy();
            v.remove("_id");
            v.addProperty("voucher_id", str(offer, "_id"));
            v.addProperty("user_id", str(user, "_id"));
            v.addProperty("status", "unused");
            v.addProperty("sub_user_id", r.field("sub_user_id") != null ? r.field("sub_user_id")
                    : defaultSubUser(user, r.field("game_id")));
            s.insert("vouchers", v);
            user.addProperty("voucher_red_point", true);
            return obj("expiry_time", num(v, "expiry_time"), "effective_time", num(v, "effective_time"),
                    "voucher_count", 1, "user_count", 1);
        });
        // the games a voucher (the user's or one on offer) can be used in: its game, or every game not off
        // for a voucher of none; with the keyword in the name when one is given
        s.get("currency-vouchers-scope", r -> {
            JsonObject voucher = s.find("vouchers", r.query("voucher_id", ""));
            if (voucher == null) voucher = s.require("voucher_offers", r.query("voucher_id", ""));
            String gameId = voucher.has("game") ? str(voucher.getAsJsonObject("game"), "_id") : str(voucher, "game_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject game : ApiServer.objects(s.list("games"))) {
                if ("off".equals(str(game, "status")) || !gameId.isEmpty() && !gameId.equals(str(game, "_id"))) continue;
                if (str(game, "name").contains(r.query("keyword", ""))) out.add(obj("_id", str(game, "_id"), "name", str(game, "name")));
            }
            return ApiServer.page(r, out);
        });
        s.get("repeat-use-voucher-logs", r -> {
            String id = r.query("user_voucher_id", "");
            JsonObject v = s.require("vouchers", id);
            if (!str(r.requireUser(), "_id").equals(str(v, "user_id"))) throw new ApiServer.ApiError(404, 404, "NOT FOUND");
            return s.where("voucher_use_logs", "user_voucher_id", id);
        });
    }

    private static JsonObject offer(ApiServer s, JsonObject offer, JsonObject user) {
        JsonObject o = offer.deepCopy();
        o.addProperty("status", user != null && claimed(s, offer, user) != null ? "claimed" : "unclaimed");
        // the share of the offer's vouchers still left (all of them when it sets no total)
        long total = num(offer, "total");
        int taken = s.where("vouchers", "voucher_id", str(offer, "_id")).size();
        o.addProperty("get_rate", total > 0 ? Math.max(0, total - taken) / (double) total : 1.0);
        return o;
    }

    private static JsonObject claimed(ApiServer s, JsonObject offer, JsonObject user) {
        for (JsonObject v : s.where("vouchers", "user_id", str(user, "_id"))) {
            if (str(offer, "_id").equals(str(v, "voucher_id"))) return v;
        }
        return null;
    }

    // ---- articles

    private void registerArticles(ApiServer s) {
        s.get("articles/{id}/classifys", r -> s.where("article_classifys", "game_id", r.param("id")));
        // a game's articles of a classify, with the keyword in the title when one is given
        s.get("games/{id}/articles", r -> {
            String classify = r.query("classify", "");
            String keyword = r.query("keyword", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject article : s.where("articles", "game_id", r.param("id"))) {
                if (!classify.isEmpty() && !"all".equals(classify) && !classify.equals(str(article, "classify"))) continue;
                if (!keyword.isEmpty() && !str(article, "title").contains(keyword)) continue;
                out.add(article);
            }
            return ApiServer.page(r, out);
        });
        // reading an article counts a click
        s.get("articles/{id}/view/web", r -> {
            JsonObject article = s.require("articles", r.param("id"));
            article.addProperty("click", num(article, "click") + 1);
            JsonObject a = article.deepCopy();
            JsonObject game = s.game(str(article, "game_id"));
            if (game != null) a.add("game", game);
            return a;
        });
    }

    // ---- helpers

    private static JsonObject gameIcon(JsonObject game) {
        return obj("game_id", str(game, "_id"), "icon", str(game, "icon"), "original_icon", str(game, "original_icon"),
                "corner_mark", "", "name", str(game, "name"), "show_name", str(game, "show_name"), "version_suffix", "");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
