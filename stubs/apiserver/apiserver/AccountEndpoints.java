/*
 * Each handler that register adds reads the request's fields or JSON body and answers from the
 * collections ApiServer keeps. Failures are thrown as ApiServer.ApiError with an HTTP status and a
 * numeric code. Service tokens, auth codes, deletion tokens and four-digit codes live only in this
 * object's maps, so they last as long as this instance. A token issued by one endpoint passes the
 * service or checkService check of any other.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static apiserver.ApiServer.obj;
import static apiserver.ApiServer.str;

/**
 * Stands in for the servers' answers to the account and me screens: log-in by password, by
 * SMS or voice code (which also registers a new phone) and by refresh token, a game's log-in through
 * the app (auth code), finding and changing the password, the profile, phone binding, real name and
 * undoing a deletion; other users' homepages with follows and fans; messages and notifications;
 * the daily check-in and score missions; feedback, invitations and shares; recharge history and the
 * about page.
 *
 * <p>Codes sent by SMS or voice are made by the core (sendCode) and only written to its log, where a
 * user (or a test) reads them. A service token stands for one phone number and purpose; it is
 * verified once the code sent for it was checked.
 */
public class AccountEndpoints implements ApiServer.Endpoints {

    /** What a service token was issued for. */
    private static final class Service {
        final String mobile;
        final String purpose;
        boolean verified;

        Service(String mobile, String purpose) {
            this.mobile = mobile;
            this.purpose = purpose;
        }
    }

    private final Map<String, Service> services = new HashMap<>();
    private final Map<String, String> authCodes = new HashMap<>();
    private final Map<String, String> deleteTokens = new HashMap<>();
    private final Map<String, String> shortCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(ApiServer s) {
        registerLogin(s);
        registerPassword(s);
        registerProfile(s);
        registerSocial(s);
        registerMessages(s);
        registerMissions(s);
        registerOthers(s);
    }

    // ---- log-in

    private void registerLogin(ApiServer s) {
        s.post("users:login", r -> {
            String username = r.field("username");
            String password = r.field("password");
            JsonObject user = findUser(s, username);
            if (user == null) throw new ApiServer.ApiError(400, 4000005, "账号不存在");
            if (!str(user, "password").equals(password == null ? "" : password)) {
                throw new ApiServer.ApiError(400, 4000006, "密码或账号有误，请重新输入");
            }
            return loginOrRecall(s, user, "password");
        });

        // SMS log-in: step 1 sends the code, step 2 checks it and logs in (a new phone registers)
        s.post("users:login-use-mobile-code", r -> {
            String mobile = r.field("mobile");
            if ("1".equals(r.query("step", "1"))) {
                requireMobile(mobile);
                s.sendCode(mobile, "login");
                return obj("service_token", newService(mobile, "login"));
            }
            Service service = checkService(s, r.field("service_token"), r.field("code"));
            JsonObject user = findByMobile(s, service.mobile);
            if (user == null) {
                user = s.insert("users", obj("username", "zq" + service.mobile.substring(service.mobile.length() - 6) + s.newId().substring(0, 4),
                        "password", "", "mobile", service.mobile, "nickname", "用户" + service.mobile.substring(service.mobile.length() - 4), "icon", "", "score", 0, "fans", 0,
                        "follow", 0, "like", 0, "id_card", "", "real_name", "", "qq", "", "gender", "", "birthday", "",
                        "id_status", "", "introduction", "", "channel", r.field("channel")));
                s.log("registered " + str(user, "_id") + " with " + service.mobile);
                // a new registration says so in its action
                JsonObject login = s.login(user, "mobile");
                login.addProperty("action", "register");
                return login;
            }
            return loginOrRecall(s, user, "mobile");
        });

        // the carrier's one-click log-in needs the carrier's service, which is not here
        s.post("users:login-use-mobile-service", r -> {
            throw new ApiServer.ApiError(400, 4000410, "本机号码一键登录不可用");
        });

        s.post("voice-codes:send", r -> {
            String mobile = r.field("mobile");
            requireMobile(mobile);
            String service = r.field("service");
            String purpose = service == null || service.startsWith("login") ? "login" : service;
            s.sendCode(mobile, purpose);
            s.log("voice call to " + mobile + " (" + purpose + ")");
            return obj("service_token", newService(mobile, purpose));
        });

        // log in again (or keep alive) with a refresh token
        s.post("users:renew", r -> {
            String id = s.refreshUser(r.field("refresh_token"));
            JsonObject user = id == null ? null : s.find("users", id);
            if (user == null) throw new ApiServer.ApiError(401, 4010012, "登录已失效，请重新登录");
            return s.login(user, "token");
        });

        // a game's log-in through the app: the game's client id and key, and the user logged in here
        s.post("users:get-auth-code", r -> {
            JsonObject user = r.requireUser();
            String clientId = r.field("client_id");
            String clientKey = r.field("client_key");
            boolean known = false;
            for (JsonObject client : ApiServer.objects(s.list("sdk_clients"))) {
                if (str(client, "client_id").equals(clientId) && str(client, "client_key").equals(clientKey)) {
                    known = true;
                }
            }
            if (!known) throw new ApiServer.ApiError(400, 4000401, "来源非法无法请求登录");
            String code = token();
            authCodes.put(code, str(user, "_id"));
            s.log("auth code for " + clientId + ": " + code);
            return obj("code", code);
        });
    }

    // ---- passwords

    private void registerPassword(ApiServer s) {
        // 1: phone -> token; 2: token -> code sent, new token; 3: token + code -> verified token;
        // 4: verified token + new password
        s.post("users:find-password", r -> {
            switch (r.query("step", "1")) {
                case "1": {
                    String mobile = r.field("mobile");
                    requireMobile(mobile);
                    if (findByMobile(s, mobile) == null) throw new ApiServer.ApiError(400, 4000009, "该手机号未绑定账号");
                    return obj("service_token", newService(mobile, "find_password"));
                }
                case "2": {
                    Service service = service(r.field("service_token"));
                    s.sendCode(service.mobile, service.purpose);
                    return obj("service_token", newService(service.mobile, service.purpose));
                }
                case "3": {
                    Service service = checkService(s, r.field("service_token"), r.field("code"));
                    String token = newService(service.mobile, service.purpose);
                    services.get(token).verified = true;
                    return obj("service_token", token);
                }
                default: {
                    Service service = service(r.field("service_token"));
                    if (!service.verified) throw new ApiServer.ApiError(400, 4000017, "SERVICE TIMEOUT");
                    setPassword(r.field("password"), r.field("password_again"), findByMobile(s, service.mobile));
                    return obj();
                }
            }
        });

        s.post("users:check-password", r -> {
            JsonObject user = r.requireUser();
            if (!str(user, "password").equals(r.field("password"))) {
                throw new ApiServer.ApiError(400, 4000006, "BAD PASSWORD");
            }
            return obj("msg", "OK");
        });

        // the SDK's form ({username, password}: a Login back) and the account server's form
        // ({original_password, new_password, new_password_again}: {"msg":"OK"})
        s.post("users:modify-password", r -> {
            JsonObject user = r.requireUser();
            if (r.field("original_password") != null) {
                if (!str(user, "password").equals(r.field("original_password"))) {
                    throw new ApiServer.ApiError(400, 4000006, "BAD PASSWORD");
                }
                if (r.field("original_password").equals(r.field("new_password"))) {
                    throw new ApiServer.ApiError(400, 4000018, "PASSWORD NO CHANGE");
                }
                setPassword(r.field("new_password"), r.field("new_password_again"), user);
                return obj("msg", "OK");
            }
            setPassword(r.field("password"), r.field("password"), user);
            return s.login(user, "password");
        });

        s.post("users:modify-password-without-verify", r -> {
            JsonObject user = r.requireUser();
            setPassword(r.field("new_password"), r.field("new_password_again"), user);
            return obj("msg", "OK");
        });

        // 1: a four-digit code (the page has four boxes) sent to the bound phone; 2: code checked, the
        // token verified (the page goes on with the token of step 1); 3: new password
        s.post("users:modify-password-use-mobile", r -> {
            JsonObject user = r.requireUser();
            switch (r.query("step", "1")) {
                case "1": {
                    String mobile = str(user, "mobile");
                    requireMobile(mobile);
                    String code = String.valueOf(1000 + random.nextInt(9000));
                    shortCodes.put(mobile, code);
                    s.log("SMS code for " + mobile + " (modify_password): " + code);
                    return obj("service_token", newService(mobile, "modify_password"));
                }
                case "2": {
                    Service service = service(r.field("service_token"));
                    String kept = shortCodes.get(service.mobile);
                    if (kept == null || !kept.equals(r.field("code"))) {
                        throw new ApiServer.ApiError(400, 4000015, "验证码错误");
                    }
                    shortCodes.remove(service.mobile);
                    service.verified = true;
                    return obj("service_token", r.field("service_token"));
                }
                default: {
                    Service service = service(r.field("service_token"));
                    if (!service.verified) throw new ApiServer.ApiError(400, 4000017, "SERVICE TIMEOUT");
                    setPassword(r.field("password"), r.field("password_again"), user);
                    return obj("msg", "OK");
                }
            }
        });
    }

    // ---- profile, phone, real name, deletion

    private void registerProfile(ApiServer s) {
        s.get("users", r -> s.publicUser(r.requireUser()));

        s.put("users", r -> {
            JsonObject user = r.requireUser();
            JsonObject body = r.json();
            for (String field : new String[] {"nickname", "qq", "gender", "birthday", "icon", "introduction"}) {
                if (!body.has(field)) continue;
                String value = body.get(field).getAsString();
                if (field.equals("nickname") && value.trim().isEmpty()) {
                    throw new ApiServer.ApiError(400, 4000020, "昵称不能为空");
                }
                user.addProperty(field, value);
            }
            return s.publicUser(user);
        });

        // 1: code sent to the new phone; 2: code checked, the phone bound
        s.post("users:bind-mobile", r -> {
            JsonObject user = r.requireUser();
            if ("1".equals(r.query("step", "1"))) {
                String mobile = r.field("mobile");
                requireMobile(mobile);
                JsonObject other = findByMobile(s, mobile);
                if (other != null && other != user) throw new ApiServer.ApiError(400, 4000030, "该手机号已绑定其他账号");
                s.sendCode(mobile, "bind_mobile");
                return obj("service_token", newService(mobile, "bind_mobile"));
            }
            Service service = checkService(s, r.field("service_token"), r.field("code"));
            user.addProperty("mobile", service.mobile);
            return s.publicUser(user);
        });

        // 1: code sent to the bound phone; 2: that code checked, its token good for the change; 3: code
        // sent to the new phone; 4: that code checked, the new phone bound
        s.post("users:modify-mobile", r -> {
            JsonObject user = r.requireUser();
            switch (r.query("step", "1")) {
                case "1": {
                    String mobile = str(user, "mobile");
                    requireMobile(mobile);
                    s.sendCode(mobile, "modify_mobile");
                    return obj("service_token", newService(mobile, "modify_mobile"));
                }
                case "2": {
                    // the page goes on with the token of step 1
                    checkService(s, r.field("service_token"), r.field("code")).verified = true;
                    return obj("service_token", r.field("service_token"));
                }
                case "3": {
                    if (!service(r.field("service_token")).verified) throw new ApiServer.ApiError(400, 4000017, "SERVICE TIMEOUT");
                    String mobile = r.field("mobile");
                    requireMobile(mobile);
                    JsonObject other = findByMobile(s, mobile);
                    if (other != null && other != user) throw new ApiServer.ApiError(400, 4000030, "该手机号已绑定其他账号");
                    s.sendCode(mobile, "bind_mobile");
                    return obj("service_token", newService(mobile, "bind_mobile"));
                }
                default: {
                    Service service = checkService(s, r.field("service_token"), r.field("code"));
                    user.addProperty("mobile", service.mobile);
                    return s.publicUser(user);
                }
            }
        });

        // real name: an 18-character id number whose birthday and gender it carries
        s.post("users:bind-id", r -> {
            JsonObject user = r.requireUser();
            String name = r.field("name");
            String idCard = r.field("id_card");
            if (name == null || name.trim().isEmpty() || idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
                throw new ApiServer.ApiError(400, 4000040, "身份信息有误，请检查后再提交");
            }
            LocalDate born;
            try {
                born = LocalDate.parse(idCard.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            } catch (java.time.DateTimeException e) {
                throw new ApiServer.ApiError(400, 4000040, "身份信息有误，请检查后再提交");
            }
            // the birthday in seconds at midnight of the zone the app runs in, as the personal center
            // formats it and the birthday picker stores it
            String birthday = String.valueOf(born.atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
            String gender = (idCard.charAt(16) - '0') % 2 == 1 ? "male" : "female";
            user.addProperty("real_name", name);
            user.addProperty("id_card", idCard);
            user.addProperty("id_status", "success");
            user.addProperty("gender", gender);
            user.addProperty("birthday", birthday);
            return obj("status", "success", "gender", gender, "birthday", birthday);
        });

        // undo a deletion with the token the refused log-in handed out
        s.post("users/cancel-delete", r -> {
            String id = deleteTokens.remove(r.field("token"));
            JsonObject user = id == null ? null : s.find("users", id);
            if (user == null) throw new ApiServer.ApiError(400, 4000050, "BAD TOKEN");
            user.remove("delete_date");
            return obj();
        });
    }

    // ---- social pages

    private void registerSocial(ApiServer s) {
        s.get("user-socials/{id}", r -> {
            JsonObject user = s.require("users", r.param("id"));
            JsonObject me = r.user();
            JsonObject out = MineEndpoints.userInfo(s, user);
            out.addProperty("fans", fans(s, str(user, "_id")).size());
            out.addProperty("follow", follows(s, str(user, "_id")).size());
            out.addProperty("is_follow", me != null && isFollowing(s, str(me, "_id"), str(user, "_id")));
            return out;
        });
        s.post("user-socials/{id}:follow", r -> {
            JsonObject me = r.requireUser();
            String target = s.require("users", r.param("id")).get("_id").getAsString();
            if (target.equals(str(me, "_id"))) throw new ApiServer.ApiError(400, 4000060, "不能关注自己哦");
            if (!isFollowing(s, str(me, "_id"), target)) {
                s.insert("follows", obj("user_id", str(me, "_id"), "follow_id", target));
            }
            return obj();
        });
        s.post("user-socials/{id}:unfollow", r -> {
            JsonObject me = r.requireUser();
            JsonArray list = s.list("follows");
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject f = list.get(i).getAsJsonObject();
                if (str(f, "user_id").equals(str(me, "_id")) && str(f, "follow_id").equals(r.param("id"))) list.remove(i);
            }
            return obj();
        });
        s.get("user-socials/{id}/fans", r -> fanList(s, r, fans(s, r.param("id"))));
        s.get("user-socials/{id}/follows", r -> fanList(s, r, follows(s, r.param("id"))));
        s.get("user-socials/{id}/comments", r -> ApiServer.page(r, s.where("comments", "user_id", r.param("id"))));
        s.get("user-socials/{id}/played-games", r -> {
            JsonObject user = s.require("users", r.param("id"));
            JsonArray ids = user.has("played_games") ? user.getAsJsonArray("played_games") : new JsonArray();
            return ApiServer.page(r, ApiServer.objects(s.games(ids)));
        });
        s.post("user-socials:update", r -> {
            JsonObject user = r.requireUser();
            String picture = r.field("background_picture");
            if (picture != null) user.addProperty("background_picture", picture);
            return obj();
        });
    }

    // ---- messages and notifications

    private void registerMessages(ApiServer s) {
        s.get("messages", r -> ApiServer.page(r, s.where("messages", "user_id", str(r.requireUser(), "_id"))));
        s.get("notifys", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : s.where("notifys", "user_id", str(r.requireUser(), "_id"))) {
                JsonObject copy = n.deepCopy();
                if (!copy.has("name")) copy.add("name", n.get("title"));
                if (!copy.has("show_time")) copy.add("show_time", n.get("created_time"));
                out.add(copy);
            }
            return ApiServer.page(r, out);
        });
        ApiServer.Handler readMessages = r -> markRead(s, "messages", r.requireUser());
        s.put("messages/read", readMessages);
        s.put("messages:read", readMessages);
        s.put("notifys:read", r -> markRead(s, "notifys", r.requireUser()));
    }

    // ---- check-in and score missions

    private void registerMissions(ApiServer s) {
        s.post("app/earn-score-missions/sign-v2", r -> {
            JsonObject user = r.requireUser();
            // checking in needs a bound phone
            if (str(user, "mobile").isEmpty()) throw new ApiServer.ApiError(400, 4000098, "签到需要绑定手机号");
            if (MineEndpoints.signedToday(s, str(user, "_id"))) throw new ApiServer.ApiError(400, 4000097, "今天已经签到过了");
            int day = continueDays(s, str(user, "_id")) + 1;
            int score = 10 + 5 * Math.min(day - 1, 6);
            s.insert("sign_ups", obj("user_id", str(user, "_id"), "date", today().toString(), "continue_day", day, "score", score));
            user.addProperty("score", ApiServer.num(user, "score") + score);
            return obj("continue_day", day,
                    "today_award", obj("score", score, "exp", 5),
                    "tomorrow_award", obj("score", 10 + 5 * Math.min(day, 6), "exp", 5));
        });
        // the mission page's sections: the check-in (its row comes from today-sign-up-v2) and the daily missions,
        // each with today's progress: "doing", "attain" (done, award to claim) or "finish" (claimed today)
        s.get("app/earn-score-missions-v2", r -> {
            JsonObject user = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : ApiServer.objects(s.list("score_missions"))) {
                JsonObject copy = m.deepCopy();
                boolean done = user != null && finished(s, str(user, "_id"), str(m, "_id"));
                copy.addProperty("status", done ? "finished" : "unfinished");
                int total = total(m);
                int process = user == null ? 0 : Math.min(total, doneToday(s, str(user, "_id"), str(m, "kind")));
                copy.addProperty("total", total);
                copy.addProperty("process", process);
                copy.addProperty("target", done ? "finish" : process >= total ? "attain" : "doing");
                out.add(copy);
            }
            return List.of(obj("type", "sign", "rule", "连续签到，每天多得5积分，第7天起每天40积分", "missions", new ArrayList<>()),
                    obj("type", "daily", "rule", "每日任务每天0点刷新，完成后领取积分", "missions", out));
        });
        s.post("app/earn-score-missions/finish-v2", r -> {
            JsonObject user = r.requireUser();
            String id = r.field("mission_id") != null ? r.field("mission_id") : r.field("_id");
            // the mission page names the mission by its kind
            if (id == null && r.field("kind") != null) {
                List<JsonObject> byKind = s.where("score_missions", "kind", r.field("kind"));
                if (!byKind.isEmpty()) id = str(byKind.get(0), "_id");
            }
            JsonObject mission = s.require("score_missions", id);
            if (finished(s, str(user, "_id"), id)) throw new ApiServer.ApiError(400, 4000099, "奖励已领取");
            // only a mission done today pays (the page reloads on this code)
            if (doneToday(s, str(user, "_id"), str(mission, "kind")) < total(mission)) {
                throw new ApiServer.ApiError(400, 4000237, "任务未完成");
            }
            s.insert("finished_missions", obj("user_id", str(user, "_id"), "mission_id", id, "date", today().toString()));
            long score = ApiServer.num(mission, "score");
            user.addProperty("score", ApiServer.num(user, "score") + score);
            return obj("score", score);
        });
    }

    // ---- feedback, invitations, shares, orders, about

    private void registerOthers(ApiServer s) {
        s.post("suggests", r -> {
            JsonObject body = r.json();
            String content = body.has("content") ? body.get("content").getAsString() : "";
            if (content.trim().isEmpty()) throw new ApiServer.ApiError(400, 4000070, "请输入反馈内容");
            JsonObject user = r.user();
            body.addProperty("user_id", user == null ? "" : str(user, "_id"));
            s.insert("suggests", body);
            s.log("suggestion: " + content);
            return obj();
        });
        ApiServer.Handler image = r -> obj("url", s.baseUrl() + "/files/" + s.newId() + ".png");
        s.post("images", image);
        s.post("user-images", image);

        s.get("invite-code", r -> {
            JsonObject user = r.requireUser();
            if (!user.has("invite_code")) user.addProperty("invite_code", "ZQ" + str(user, "_id").toUpperCase());
            return obj("_id", str(user, "invite_code"), "user_id", str(user, "_id"));
        });
        s.get("invite-info", r -> {
            JsonObject user = r.requireUser();
            int invited = s.where("users", "invited_by", str(user, "_id")).size();
            return obj("score", invited * 100, "invite_user_count", invited);
        });
        s.post("daily-share", r -> {
            JsonObject user = r.requireUser();
            s.insert("shares", obj("user_id", str(user, "_id"), "channel", r.field("channel"), "date", today().toString()));
            return obj();
        });

        // a user's paid orders, newest first, within create_time:start (inclusive) and create_time:end
        s.get("orders", r -> {
            long start = Long.parseLong(r.query("create_time:start", "0"));
            long end = Long.parseLong(r.query("create_time:end", String.valueOf(Long.MAX_VALUE)));
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : s.where("orders", "user_id", str(r.requireUser(), "_id"))) {
                long time = order.get("create_time").getAsLong();
                if (time >= start && time < end) orders.add(order);
            }
            orders.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
            return ApiServer.page(r, orders);
        });
        s.get("about-page", r -> s.object("about_page"));
    }

    // ---- helpers

    /**
     * Logs the user in; an account whose deletion is pending is refused with the date it goes and
     * a token that undoes the deletion (users/cancel-delete), which the app offers to use.
     */
    private Object loginOrRecall(ApiServer s, JsonObject user, String method) {
        if (!str(user, "delete_date").isEmpty()) {
            String token = token();
            deleteTokens.put(token, str(user, "_id"));
            return ApiServer.Reply.json(400, obj("code", 4000488, "desc", "账号注销中",
                    "delete_date", str(user, "delete_date"), "token", token));
        }
        return s.login(user, method);
    }

    private static LocalDate today() {
        return LocalDate.now(ZoneId.of("Asia/Shanghai"));
    }

    private static void requireMobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new ApiServer.ApiError(400, 4000008, "请输入正确手机号码");
    }

    private static JsonObject findUser(ApiServer s, String name) {
        if (name == null) return null;
        for (JsonObject u : ApiServer.objects(s.list("users"))) {
            if (name.equals(str(u, "username")) || name.equals(str(u, "mobile"))) return u;
        }
        return null;
    }

    private static JsonObject findByMobile(ApiServer s, String mobile) {
        List<JsonObject> users = s.where("users", "mobile", mobile);
        return users.isEmpty() ? null : users.get(0);
    }

    private String token() {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private String newService(String mobile, String purpose) {
        String token = token();
        services.put(token, new Service(mobile, purpose));
        return token;
    }

    private Service service(String token) {
        Service service = token == null ? null : services.get(token);
        if (service == null) throw new ApiServer.ApiError(400, 4000016, "SERVICE TIMEOUT");
        return service;
    }

    /** The service of the token, once the code sent for its phone and purpose is right. */
    private Service checkService(ApiServer s, String token, String code) {
        Service service = service(token);
        s.checkCode(service.mobile, service.purpose, code);
        return service;
    }

    private static void setPassword(String password, String again, JsonObject user) {
        if (user == null) throw new ApiServer.ApiError(400, 4000005, "账号不存在");
        if (password == null || password.length() < 6) throw new ApiServer.ApiError(400, 4000019, "密码长度至少6位");
        if (again != null && !password.equals(again)) throw new ApiServer.ApiError(400, 4000021, "PASSWORD NO MATCH");
        user.addProperty("password", password);
    }

    private static boolean isFollowing(ApiServer s, String userId, String followId) {
        for (JsonObject f : s.where("follows", "user_id", userId)) {
            if (str(f, "follow_id").equals(followId)) return true;
        }
        return false;
    }

    private static List<String> fans(ApiServer s, String userId) {
        List<String> out = new ArrayList<>();
        for (JsonObject f : s.where("follows", "follow_id", userId)) out.add(str(f, "user_id"));
        return out;
    }

    private static List<String> follows(ApiServer s, String userId) {
        List<String> out = new ArrayList<>();
        for (JsonObject f : s.where("follows", "user_id", userId)) out.add(str(f, "follow_id"));
        return out;
    }

    /** The users of the ids as the fans list shows them, with whether the viewer follows each. */
    private static ApiServer.Reply fanList(ApiServer s, ApiServer.Request r, List<String> ids) {
        JsonObject me = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject u = s.find("users", id);
            if (u == null) continue;
            out.add(obj("user_id", id, "icon", str(u, "icon"), "nickname", str(u, "nickname"),
                    "introduction", str(u, "introduction"),
                    "is_follow", me != null && isFollowing(s, str(me, "_id"), id)));
        }
        return ApiServer.page(r, out);
    }

    private static JsonObject markRead(ApiServer s, String collection, JsonObject user) {
        for (JsonObject m : s.where(collection, "user_id", str(user, "_id"))) m.addProperty("read", true);
        return obj("msg", "OK");
    }

    static int continueDays(ApiServer s, String userId) {
        String yesterday = today().minusDays(1).toString();
        for (JsonObject sign : s.where("sign_ups", "user_id", userId)) {
            if (yesterday.equals(str(sign, "date"))) return (int) ApiServer.num(sign, "continue_day");
        }
        return 0;
    }

    private static int total(JsonObject mission) {
        return (int) Math.max(1, ApiServer.num(mission, "total"));
    }

    /** How often the user did today what a daily mission of this kind asks (shares, comments). */
    private static int doneToday(ApiServer s, String userId, String kind) {
        String day = today().toString();
        int n = 0;
        if (kind.equals("share")) {
            for (JsonObject x : s.where("shares", "user_id", userId)) if (day.equals(str(x, "date"))) n++;
        } else if (kind.equals("comment")) {
            for (JsonObject x : s.where("comments", "user_id", userId)) {
                LocalDate at = Instant.ofEpochSecond(ApiServer.num(x, "created_time")).atZone(ZoneId.of("Asia/Shanghai")).toLocalDate();
                if (day.equals(at.toString())) n++;
            }
        }
        return n;
    }

    private static boolean finished(ApiServer s, String userId, String missionId) {
        String day = today().toString();
        for (JsonObject f : s.where("finished_missions", "user_id", userId)) {
            if (str(f, "mission_id").equals(missionId) && day.equals(str(f, "date"))) return true;
        }
        return false;
    }
}
