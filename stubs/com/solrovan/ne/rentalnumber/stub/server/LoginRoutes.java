/*
 * Stand-in for the API server's login and account paths (part of ApiServer), besides the password
 * login, SMS code and registration of StartRoutes: the tourist, QQ and WeChat logins, the one-tap
 * login, the login with an SMS code, the password reset, binding a phone to a QQ or WeChat login
 * and to a tourist account. Field names follow the getters of the beans the screens parse the
 * answers into (RegisterBean, BindPhoneBean).
 *
 * Encodings of this stand-in (besides StartRoutes'): users.openid_guest, openid_qq and openid_app
 * are the device, QQ and WeChat ids a user logs in with; a tourist is a user with an empty
 * telephone. Codes: "-8" a QQ or WeChat id bound to no user (the app opens the phone binding),
 * "99" a phone that already has an account (binding it ends the tourist account: the phone's
 * account takes over the tourist's login). An SMS code (DataStore's sendCode and useCode) is good
 * once, for the phone it was sent to.
 *
 * Devices: machines holds the devices each account has used (member_id, model, mac, uniq_id, the
 * app's DeviceIdProvider.getDeviceId2; deleted 1 once removed on the devices screen). A password,
 * QQ or WeChat login that names a uniq_id the account has not used answers "-1" (the app opens
 * LoginVerifiActivity); the login with an SMS code, and registering, record the device. A login
 * that names no device (the tests' direct logins) is not checked. A frozen account (users.frozen
 * 1) is refused at login with "40020" and its users.frozen_reason, which TransparentActivity shows.
 */
package com.solrovan.ne.rentalnumber.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Reply;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Request;

import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.isPhone;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.text;

final class LoginRoutes {
    /** A login from a device the account has not used: the app verifies it by SMS code. */
    private static final String NEW_DEVICE = "-1";
    /** A frozen account: TransparentActivity shows msg, and the app closes once it is confirmed. */
    private static final String FROZEN = "40020";

    private final DataStore store;

    private LoginRoutes(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        LoginRoutes routes = new LoginRoutes(server.store());
        server.route("login/guestlogin", routes::guestLogin);
        server.route("login/qqlogin", request -> routes.openIdLogin(request, "openid_qq"));
        server.route("login/wxlogin", request -> routes.openIdLogin(request, "openid_app"));
        server.route("login/quickLogin", request -> Reply.fail("一键登录暂不可用，请使用其他方式登录"));
        server.route("login/verifyCode", routes::codeLogin);
        server.route("login/forgetpwd", routes::resetPassword);
        server.route("login/qqbindTelephone", request -> routes.bindOpenId(request, "openid_qq"));
        server.route("login/wxbindTelephone", request -> routes.bindOpenId(request, "openid_app"));
        server.route("member/bindTelephoneOne", routes::touristBindCode);
        server.route("member/bindTelephoneTwo", routes::touristBind);
    }

    /** Logs the device's tourist in, making its account on the first visit. */
    private Reply guestLogin(Request request) {
        String missing = request.missing("openid_guest");
        if (missing != null) {
            return Reply.missing(missing);
        }
        String deviceId = request.param("openid_guest");
        JsonObject user = store.find("users", "openid_guest", deviceId);
        if (user == null) {
            user = DataStore.newUser("", "");
            user.addProperty("openid_guest", deviceId);
            user = store.insert("users", user);
            Map<String, JsonElement> name = new HashMap<>();
            name.put("nickname", new JsonPrimitive("游客" + DataStore.text(user, "id")));
            user = store.update("users", user.get("id").getAsLong(), name);
        }
        return Reply.ok("登录成功", store.session(user));
    }

    /** QQ (openid_qq) or WeChat (openid_app) login: "-8" while the id is bound to no user. */
    private Reply openIdLogin(Request request, String idField) {
        String missing = request.missing(idField);
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject user = store.find("users", idField, request.param(idField));
        if (user == null) {
            return Reply.of("-8", "请先绑定手机号", null);
        }
        Reply refused = refusal(store, user, request);
        return refused != null ? refused : Reply.ok("登录成功", store.session(user));
    }

    private Reply codeLogin(Request request) {
        String missing = request.missing("telephone", "code");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject user = store.find("users", "telephone", request.param("telephone"));
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (frozen(user) != null) {
            return frozen(user);
        }
        if (!store.useCode(request.param("telephone"), null, request.param("code"))) {
            return Reply.fail("验证码错误");
        }
        recordDevice(store, user, request);
        return Reply.ok("登录成功", store.session(user));
    }

    /**
     * Sets a new password for the phone's account after its SMS code. With a token (setting the
     * password from the settings) the phone must be the logged-in user's.
     */
    private Reply resetPassword(Request request) {
        String missing = request.missing("telephone", "code", "password");
        if (missing != null) {
            return Reply.missing(missing);
        }
        String telephone = request.param("telephone");
        JsonObject user = store.find("users", "telephone", telephone);
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (request.param("token") != null) {
            JsonObject current = store.user(request);
            if (current == null) {
                return Reply.tokenInvalid();
            }
            if (!DataStore.text(current, "id").equals(DataStore.text(user, "id"))) {
                return Reply.fail("手机号与当前账号不符");
            }
        }
        if (request.param("password").length() < 6) {
            return Reply.fail("密码不能少于6位");
        }
        if (!store.useCode(telephone, null, request.param("code"))) {
            return Reply.fail("验证码错误");
        }
        store.update("users", user.get("id").getAsLong(),
                Collections.singletonMap("password", new JsonPrimitive(request.param("password"))));
        return Reply.ok("密码设置成功", null);
    }

    /**
     * Binds a QQ or WeChat id to the phone after its SMS code, making the phone's account when it
     * has none, and logs that account in.
     */
    private Reply bindOpenId(Request request, String idField) {
        String missing = request.missing("telephone", "code", idField);
        if (missing != null) {
            return Reply.missing(missing);
        }
        String telephone = request.param("telephone");
        if (!isPhone(telephone)) {
            return Reply.fail("手机号格式不正确");
        }
        if (!store.useCode(telephone, null, request.param("code"))) {
            return Reply.fail("验证码错误");
        }
        JsonObject user = store.find("users", "telephone", telephone);
        if (user == null) {
            String nickname = request.param("nickname");
            user = DataStore.newUser(telephone, nickname == null ? "用户" + telephone.substring(telephone.length() - 4) : nickname);
            if (request.param("img_url") != null) {
                user.addProperty("img_url", request.param("img_url"));
            }
            user = store.insert("users", user);
        }
        user = store.update("users", user.get("id").getAsLong(),
                Collections.singletonMap(idField, new JsonPrimitive(request.param(idField))));
        JsonObject session = store.session(user);
        JsonObject data = session.getAsJsonObject("info").deepCopy();
        data.add("token", session.get("token"));
        return Reply.ok("绑定成功", data);
    }

    /**
     * The SMS code for binding a phone to the logged-in tourist; "99" (the code is sent all the
     * same) when the phone already has an account.
     */
    private Reply touristBindCode(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        Reply refused = store.sendCode(request);
        if (refused != null) {
            return refused;
        }
        JsonObject owner = store.find("users", "telephone", request.param("telephone"));
        if (owner != null && !DataStore.text(owner, "id").equals(DataStore.text(user, "id"))) {
            return Reply.of("99", "该手机号已注册账号，绑定后当前游客账号将被销毁，其数据不再保留", null);
        }
        return Reply.ok("验证码已发送", null);
    }

    /**
     * Binds the phone to the logged-in tourist after its SMS code. When the phone has an account
     * already, the tourist account is removed and the phone's account takes over its token.
     */
    private Reply touristBind(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("telephone", "code");
        if (missing != null) {
            return Reply.missing(missing);
        }
        String telephone = request.param("telephone");
        if (!isPhone(telephone)) {
            return Reply.fail("手机号格式不正确");
        }
        if (!store.useCode(telephone, null, request.param("code"))) {
            return Reply.fail("验证码错误");
        }
        JsonObject owner = store.find("users", "telephone", telephone);
        if (owner == null) {
            Map<String, JsonElement> changes = new HashMap<>();
            changes.put("telephone", new JsonPrimitive(telephone));
            changes.put("ini_account", new JsonPrimitive(telephone));
            store.update("users", user.get("id").getAsLong(), changes);
        } else if (!DataStore.text(owner, "id").equals(DataStore.text(user, "id"))) {
            store.remove("users", user.get("id").getAsLong());
            store.update("users", owner.get("id").getAsLong(),
                    Collections.singletonMap("token", user.get("token")));
        }
        return Reply.ok("绑定成功", null);
    }

    /**
     * Why the login of user (its password or id checked) may not go on, or null: a frozen account,
     * or a device (uniq_id) that is none of the account's machines.
     */
    static Reply refusal(DataStore store, JsonObject user, Request request) {
        if (frozen(user) != null) {
            return frozen(user);
        }
        String device = request.param("uniq_id");
        if (device == null || !devices(store, user, device).isEmpty()) {
            return null;
        }
        JsonObject info = new JsonObject();
        info.addProperty("telephone", DataStore.text(user, "telephone"));
        JsonObject data = new JsonObject();
        data.add("info", info);
        return Reply.of(NEW_DEVICE, "检测到新设备登录，请验证手机号", data);
    }

    /** The answer to any login of a frozen account, or null for one that is not frozen. */
    private static Reply frozen(JsonObject user) {
        if (!"1".equals(DataStore.text(user, "frozen"))) {
            return null;
        }
        String reason = DataStore.text(user, "frozen_reason");
        return Reply.of(FROZEN, reason == null || reason.isEmpty() ? "该账号已被冻结" : reason, null);
    }

    /** Adds the request's device to the user's machines, unless it names none or is there already. */
    static void recordDevice(DataStore store, JsonObject user, Request request) {
        String device = request.param("uniq_id");
        if (device == null || !devices(store, user, device).isEmpty()) {
            return;
        }
        JsonObject machine = new JsonObject();
        machine.add("member_id", user.get("id"));
        for (String field : new String[]{"model", "mac", "uniq_id"}) {
            machine.addProperty(field, text(request, field));
        }
        machine.addProperty("deleted", 0);
        store.insert("machines", machine);
    }

    /** The user's machines (not removed) with this uniq_id. */
    private static List<JsonObject> devices(DataStore store, JsonObject user, String device) {
        String memberId = DataStore.text(user, "id");
        return store.select("machines", machine -> memberId.equals(DataStore.text(machine, "member_id"))
                && device.equals(DataStore.text(machine, "uniq_id")) && !"1".equals(DataStore.text(machine, "deleted")));
    }
}
