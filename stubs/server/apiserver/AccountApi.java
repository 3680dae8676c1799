/*
 * Part of the API server replacement (stubs/server): the account endpoints (login, register, SMS codes, passwords, the current user, profile),
 * and the socket server that tells a device its account has logged in elsewhere (socket.io event front_logout).
 */
package apiserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * register adds these routes to the ApiServer, and they share the users table, where passwords are
 * kept as the MD5 hex of their UTF-8 text. They also share the smsCodes table, a map from each
 * token issued by company/getUserToken to its device's uuid, and a one-slot array holding the
 * socket server. Only the first api/getdomain call creates that socket server, on a free local
 * port, and it is stopped with the server, so front_logout reaches clients only after that call.
 * company/getUserToken first runs the endpoint it wraps, then revokes each token of the same
 * userId that is recorded for a different device. user/sendSms stores a six-digit code with a
 * fresh uuid, and checkSms accepts any stored entry whose uuid, mobile and code all match the
 * request.
 */
final class AccountApi {

    /** The profile fields user/modifyUser stores: the whole profile comes with each change. */
    private static final String[] PROFILE = {"username", "mobile", "email", "headPicMax", "userSign", "nickName", "name", "sex",
            "identityTypeCode", "identityId", "educationCode"};

    private AccountApi() {
    }

    static void register(final ApiServer server) {
        // token → the device (BasicBean's uuid) it was issued to, for the one-device-per-account rule.
        Map<String, String> devices = new HashMap<>();
        SocketIOServer[] socket = new SocketIOServer[1];
        server.route("user/registerConfig", call -> {
            call.optUser();
            return server.db.get("registerConfig");
        });
        server.route("user/login", call -> {
            call.optUser();
            JsonObject user = account(server, call.str("mobile"));
            if (user == null || !user.get("password").getAsString().equals(md5(call.str("password")))) {
                throw new ApiServer.Fail(1, "账号或密码错误");
            }
            JsonObject data = user.deepCopy();
            data.add("userId", user.get("id"));
            return data;
        });
        // A user's token from a new device: the account's tokens on other devices stop working
        // (flag -2) and those devices are told over the socket.
        ApiServer.Endpoint userToken = server.endpoint("company/getUserToken");
        server.route("company/getUserToken", call -> {
            Object token = userToken.call(call);
            long userId = call.num("userId", -1);
            String device = String.valueOf(call.str("uuid"));
            devices.put((String) token, device);
            for (Map.Entry<String, Long> e : server.tokens.entrySet()) {
                String other = devices.get(e.getKey());
                if (userId != -1 && e.getValue() == userId && other != null && !other.equals(device)) {
                    server.revoked.add(e.getKey());
                    if (socket[0] != null) {
                        for (SocketIOClient client : socket[0].getAllClients()) {
                            if (other.equals(client.getHandshakeData().getSingleUrlParam("yunId"))) {
                                client.sendEvent("front_logout", "您的账号已在其他位置登录");
                            }
                        }
                    }
                }
            }
            return token;
        });
        // The SMS sign-in service: issues a code for the mobile number and keeps it to check.
        server.route("user/sendSms", call -> {
            call.optUser();
            String mobile = call.str("mobile");
            boolean known = account(server, mobile) != null;
            if ("regist".equals(call.str("type")) && known) {
                throw new ApiServer.Fail(1, "该手机号已注册");
            }
            if ("findPwd".equals(call.str("type")) && !known) {
                throw new ApiServer.Fail(1, "该手机号未注册");
            }
            JsonObject sms = new JsonObject();
            sms.addProperty("mobile", mobile);
            sms.addProperty("smsCode", String.format("%06d", new Random().nextInt(1000000)));
            sms.addProperty("uuid", UUID.randomUUID().toString());
            server.table("smsCodes").add(sms);
            return sms;
        });
        server.route("user/register", call -> {
            call.optUser();
            String mobile = call.str("mobile");
            String username = call.str("username");
            if (mobile != null && !mobile.isEmpty()) {
                checkSms(server, call);
            }
            if (account(server, mobile) != null || account(server, username) != null) {
                throw new ApiServer.Fail(1, "账号已存在");
            }
            checkPassword(call.str("password"));
            JsonObject user = new JsonObject();
            long id = 1;
            for (JsonElement e : server.table("users")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
            }
            user.addProperty("id", id);
            user.addProperty("stuId", 5000 + id);
            user.addProperty("username", username);
            user.addProperty("mobile", mobile);
            user.addProperty("password", md5(call.str("password")));
            user.addProperty("nickName", mobile == null || mobile.isEmpty() ? username : mobile);
            user.addProperty("vipFlag", 0);
            server.table("users").add(user);
            return user;
        });
        // type 0: reset by SMS code; type 1: change with the old password.
        server.route("user/changePwd", call -> {
            JsonObject user;
            if (call.num("type", 0) == 0) {
                call.optUser();
                checkSms(server, call);
                user = account(server, call.str("mobile"));
            } else {
                user = call.user();
                if (!user.get("password").getAsString().equals(md5(call.str("oldPwd")))) {
                    throw new ApiServer.Fail(1, "旧密码错误");
                }
            }
            checkPassword(call.str("newPwd"));
            user.addProperty("password", md5(call.str("newPwd")));
            return null;
        });
        // The user with the membership the Me tab's VIP icon reads (memberships, vipLevels, the school's memberStatus);
        // the app shows the icon unless vipIsOverdue is "0".
        server.route("user/getCurrentUser", call -> {
            JsonObject user = call.user().deepCopy();
            JsonObject membership = PurchaseApi.membership(server, user.get("id").getAsLong());
            if (membership != null) {
                user.add("memberId", membership.get("memberId"));
                user.add("memberStatus", server.db.getAsJsonObject("memberConfig").get("memberStatus"));
                user.addProperty("vipIsOverdue", membership.get("endDate").getAsLong() > System.currentTimeMillis() ? "1" : "0");
                user.add("userVipConfigIco", server.find("vipLevels", membership.get("memberId").getAsLong()).get("ico"));
            }
            return user;
        });
        server.route("user/modifyUser", call -> {
            JsonObject user = call.user();
            for (String field : PROFILE) {
                user.addProperty(field, call.str(field));
            }
            user.addProperty("hkAddress", call.str("address_detail"));
            return null;
        });
        // The picture comes as a data URI (Base64, URI-encoded); it is served back from its own address.
        server.route("user/modifyUserHeadPic", call -> {
            JsonObject user = call.user();
            String stream = decode(call.str("imageStream"));
            byte[] picture = Base64.getMimeDecoder().decode(stream.substring(stream.indexOf(',') + 1));
            String path = "head/" + UUID.randomUUID() + ".jpg";
            server.route(path, c -> picture);
            user.addProperty("headPicMax", server.base() + "/" + path);
            JsonObject data = new JsonObject();
            data.add("headPicMax", user.get("headPicMax"));
            return data;
        });
        // The socket server's address (UrlList.getSocketConfigUrl), as plain text.
        server.route("api/getdomain", call -> {
            if (socket[0] == null) {
                Configuration config = new Configuration();
                config.setHostname("127.0.0.1");
                try (ServerSocket free = new ServerSocket(0)) {
                    config.setPort(free.getLocalPort());
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                socket[0] = new SocketIOServer(config);
                // The devices connected (their yunId), as a state tests can wait on.
                socket[0].addConnectListener(client -> {
                    synchronized (server) {
                        server.table("socketClients").add(client.getHandshakeData().getSingleUrlParam("yunId"));
                    }
                });
                socket[0].start();
                server.onStop.add(socket[0]::stop);
            }
            return ("http://127.0.0.1:" + socket[0].getConfiguration().getPort()).getBytes(StandardCharsets.UTF_8);
        });
    }

    /** The user with this mobile number or user name. */
    static JsonObject account(ApiServer server, String name) {
        for (JsonElement e : server.table("users")) {
            JsonObject user = e.getAsJsonObject();
            if (name != null && !name.isEmpty() && (name.equals(str(user, "mobile")) || name.equals(str(user, "username")))) {
                return user;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static void checkSms(ApiServer server, ApiServer.Call call) throws ApiServer.Fail {
        for (JsonElement e : server.table("smsCodes")) {
            JsonObject sms = e.getAsJsonObject();
            if (sms.get("uuid").getAsString().equals(call.str("uuid")) && sms.get("mobile").getAsString().equals(call.str("mobile"))
                    && sms.get("smsCode").getAsString().equals(call.str("smsCode"))) {
                return;
            }
        }
        throw new ApiServer.Fail(1, "验证码错误");
    }

    private static void checkPassword(String password) throws ApiServer.Fail {
        if (password == null || password.length() < 6) {
            throw new ApiServer.Fail(1, "密码最少为6位");
        }
    }

    private static String decode(String text) {
        try {
            return java.net.URLDecoder.decode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
