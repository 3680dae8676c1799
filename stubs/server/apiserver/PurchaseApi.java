/*
 * Part of the API server replacement (stubs/server): the purchase endpoints (protocols, orders, packages, VIP).
 * Payment is an outside billing service: orders stay unpaid; only zero-price orders complete here.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class PurchaseApi {

    private PurchaseApi() {
    }

    static void register(final ApiServer server) {
        // A protocol, whether this user agreed to it for this product, and the agreement.
        server.route("course/getProtocol", call -> {
            JsonObject user = call.user();
            JsonObject protocol = need(server, "protocols", call.num("protocolId", -1), "协议不存在");
            JsonObject data = new JsonObject();
            data.addProperty("agree", agreed(server, user, protocol.get("id").getAsLong(), call.num("productId", -1)) ? 1 : 0);
            data.add("protocal", protocol);
            return data;
        });
        server.route("course/insertProtocol", call -> {
            JsonObject user = call.user();
            JsonObject protocol = need(server, "protocols", call.num("protocolId", -1), "协议不存在");
            if (!agreed(server, user, protocol.get("id").getAsLong(), call.num("productId", -1))) {
                JsonObject row = new JsonObject();
                row.add("userId", user.get("id"));
                row.add("protocolId", protocol.get("id"));
                row.addProperty("productId", call.num("productId", -1));
                row.addProperty("productType", call.str("productType"));
                server.table("protocolAgreements").add(row);
            }
            return null;
        });
        // Pay configuration, orders, zero-price completion, the WeChat parameters.
        server.route("payOrder/appPayConfig", call -> server.db.get("payConfig"));
        server.route("payOrder/checkHasProtocal", call -> {
            JsonObject order = order(server, call.user(), call.num("id", -1));
            JsonObject data = new JsonObject();
            JsonObject protocol = null;
            long productId = order.get("commodityId").getAsLong();
            String type = order.get("commdityType").getAsString();
            if (!type.equals("MEMBER")) {
                protocol = protocolOf(server, productId);
            }
            data.addProperty("hasProtocal", protocol == null ? 0 : 1);
            data.addProperty("productId", productId);
            data.addProperty("productType", type.equals("COMMODITY_PACKAGE") ? 1 : 0);
            data.add("protocol", protocol);
            return data;
        });
        server.route("payOrder/createAppOrder", call -> {
            JsonObject data = new JsonObject();
            data.add("order", newOrder(server, call.user(), call.str("commodityType"), call.num("commodityId", -1), call.num("stageId", -1)));
            return data;
        });
        server.route("payOrder/orderInfo", call -> order(server, call.user(), call.num("orderId", -1)));
        server.route("payOrder/appZeroOrder", call -> {
            JsonObject order = order(server, call.user(), call.num("orderId", -1));
            if (order.get("payPrice").getAsDouble() > 0) {
                throw new ApiServer.Fail(1, "订单需要支付");
            }
            complete(server, order);
            return null;
        });
        server.route("payOrder/makeOrderZero", call -> {
            long packageId = call.num("packageId", -1);
            String type = packageId > 0 ? "COMMODITY_PACKAGE" : "COMMODITY_CLASS";
            JsonObject order = newOrder(server, call.user(), type, packageId > 0 ? packageId : call.num("comId", -1), call.num("stageId", -1));
            if (order.get("payPrice").getAsDouble() > 0) {
                server.table("orders").remove(order);
                throw new ApiServer.Fail(1, "该商品不是免费的");
            }
            complete(server, order);
            return null;
        });
        server.route("payOrder/sdkpay", call -> {
            JsonObject order = order(server, call.user(), call.num("orderId", -1));
            JsonObject config = server.db.getAsJsonObject("payConfig");
            if (!"WX".equals(call.str("paytype"))) {
                return ("<html><body>支付宝支付：" + order.get("orderNum").getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8);
            }
            JsonObject data = new JsonObject();
            data.add("appid", config.get("wxAppId"));
            data.add("partnerid", config.get("wxPartnerId"));
            // WeChat Pay issues prepayid from its unified-order call and expects sign to be an MD5
            // or HMAC-SHA256 digest of the sorted parameters and the merchant key, while this stub
            // builds prepayid from the order number and sets sign to the hex of the order's hash
            // code.
            data.addProperty("prepayid", "wx" + order.get("orderNum").getAsString());
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            data.addProperty("timestamp", "" + System.currentTimeMillis() / 1000);
            data.addProperty("sign", Integer.toHexString(order.hashCode()));
            return data;
        });
        // The user's orders, newest first.
        server.route("order/queryMyOrder", call -> {
            JsonObject user = call.user();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : server.table("orders")) {
                if (e.getAsJsonObject().get("userId").equals(user.get("id"))) {
                    mine.add(e.getAsJsonObject());
                }
            }
            mine.sort(Comparator.comparing((JsonObject o) -> o.get("id").getAsLong()).reversed());
            return mine;
        });
        // Package categories (the course categories' tree) and the package list.
        server.route("coursePackage/queryCategory", call -> categories(server, 0));
        server.route("coursePackage/queryClassPackageNew", call -> {
            call.optUser();
            String code = call.str("categoryCode");
            String name = call.str("name");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.table("coursePackages")) {
                JsonObject p = e.getAsJsonObject();
                if ((code == null || code.isEmpty() || under(server, p.get("categoryCode").getAsLong(), Long.parseLong(code)))
                        && (name == null || p.get("name").getAsString().contains(name))) {
                    found.add(p);
                }
            }
            String order = String.valueOf(call.str("orderBy"));
            if (order.equals("hot")) {
                found.sort(Comparator.comparing((JsonObject p) -> p.get("totalCount").getAsInt()).reversed());
            } else if (order.equals("new")) {
                found.sort(Comparator.comparing((JsonObject p) -> p.get("id").getAsLong()).reversed());
            }
            int size = (int) call.num("pageSize", 12);
            int from = (int) Math.min(found.size(), (call.num("page", 1) - 1) * size);
            JsonArray page = new JsonArray();
            for (JsonObject p : found.subList(from, Math.min(found.size(), from + size))) {
                JsonObject item = p.deepCopy();
                item.remove("stages");
                item.addProperty("totalRecords", found.size());
                item.add("relatedTeachers", teachers(server, p, true));
                page.add(item);
            }
            return page;
        });
        // A package with its stages and courses, for this user; collecting it.
        server.route("coursePackage/classPackageDetail", call -> {
            JsonObject p = need(server, "coursePackages", call.num("classPackageId", -1), "课程包不存在");
            return detail(server, call.optUser(), p);
        });
        server.route("coursePackage/collClassPackage", call -> {
            JsonObject user = call.user();
            need(server, "coursePackages", call.num("cpId", -1), "课程包不存在");
            if (!collected(server, user, call.num("cpId", -1))) {
                JsonObject row = new JsonObject();
                row.add("userId", user.get("id"));
                row.addProperty("packageId", call.num("cpId", -1));
                server.table("packageFavourites").add(row);
            }
            return null;
        });
        server.route("coursePackage/delCollClassPackage", call -> {
            JsonObject user = call.user();
            for (JsonElement id : call.params.getAsJsonArray("cpId")) {
                server.table("packageFavourites").remove(mine(server, "packageFavourites", user, id.getAsLong()));
            }
            return null;
        });
        // The packages the user owns, a page at a time.
        server.route("coursePackage/queryMyClassPackage", call -> {
            JsonObject user = call.user();
            JsonArray list = new JsonArray();
            long size = call.num("pageSize", 12);
            long from = (call.num("page", 1) - 1) * size;
            int i = 0;
            for (JsonElement e : server.table("myPackages")) {
                if (e.getAsJsonObject().get("userId").equals(user.get("id")) && i++ >= from && list.size() < size) {
                    list.add(detail(server, user, server.find("coursePackages", e.getAsJsonObject().get("packageId").getAsLong())));
                }
            }
            return list;
        });
        // The VIP area and the user's membership.
        server.route("vip/vipArea", call -> vip(server, call.optUser()));
        server.route("vip/myVip", call -> vip(server, call.user()));
        // The levels as privilege tabs, and the members' courses.
        server.route("vip/vipPrivilege", call -> {
            call.optUser();
            JsonObject data = new JsonObject();
            JsonArray levels = new JsonArray();
            for (JsonElement e : server.table("vipLevels")) {
                JsonObject level = new JsonObject();
                level.add("id", e.getAsJsonObject().get("id"));
                level.add("name", e.getAsJsonObject().get("vipName"));
                levels.add(level);
            }
            data.add("cmlcs", levels);
            JsonArray courses = new JsonArray();
            for (JsonElement e : server.table("courses")) {
                if (e.getAsJsonObject().get("memberFlag").getAsInt() == 1) {
                    courses.add(BrowseApi.course(server, e.getAsJsonObject()));
                }
            }
            data.add("vipCourses", courses);
            return data;
        });
    }

    private static JsonObject need(ApiServer server, String table, long id, String msg) throws ApiServer.Fail {
        JsonObject row = server.find(table, id);
        if (row == null) {
            throw new ApiServer.Fail(1, msg);
        }
        return row;
    }

    /** The user's row of a (userId, packageId) table for this package, or null. */
    private static JsonObject mine(ApiServer server, String table, JsonObject user, long packageId) {
        for (JsonElement e : server.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userId").equals(user.get("id")) && row.get("packageId").getAsLong() == packageId) {
                return row;
            }
        }
        return null;
    }

    private static boolean collected(ApiServer server, JsonObject user, long packageId) {
        return user != null && mine(server, "packageFavourites", user, packageId) != null;
    }

    private static boolean agreed(ApiServer server, JsonObject user, long protocolId, long productId) {
        for (JsonElement e : server.table("protocolAgreements")) {
            JsonObject a = e.getAsJsonObject();
            if (user != null && a.get("userId").equals(user.get("id")) && a.get("protocolId").getAsLong() == protocolId
                    && a.get("productId").getAsLong() == productId) {
                return true;
            }
        }
        return false;
    }

    /** The protocol a course or package is sold under, or null. */
    private static JsonObject protocolOf(ApiServer server, long productId) {
        for (JsonElement e : server.table("protocols")) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("productIds")) {
                if (id.getAsLong() == productId) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject order(ApiServer server, JsonObject user, long id) throws ApiServer.Fail {
        JsonObject order = server.find("orders", id);
        if (order == null || !order.get("userId").equals(user.get("id"))) {
            throw new ApiServer.Fail(1, "订单不存在");
        }
        return order;
    }

    /** A new unpaid order of the user for a course, a package (or one of its stages) or a membership option. */
    private static JsonObject newOrder(ApiServer server, JsonObject user, String type, long id, long stageId) throws ApiServer.Fail {
        String name = null;
        double price = 0;
        if ("MEMBER".equals(type)) {
            for (JsonElement e : server.table("vipLevels")) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("cmld")) {
                    if (c.getAsJsonObject().get("id").getAsLong() == id) {
                        name = e.getAsJsonObject().get("vipName").getAsString() + c.getAsJsonObject().get("name").getAsString();
                        price = c.getAsJsonObject().get("price").getAsDouble();
                    }
                }
            }
        } else if ("COMMODITY_PACKAGE".equals(type)) {
            JsonObject p = need(server, "coursePackages", id, "课程包不存在");
            name = p.get("name").getAsString();
            price = p.get("realPrice").getAsDouble();
            JsonObject stage = stageId > 0 ? stage(p, stageId) : null;
            if (stage != null) {
                name += "-" + stage.get("title").getAsString();
                price = stage.get("realPrice").getAsDouble();
            }
        } else {
            JsonObject c = LearnApi.courseByComId(server, id);
            name = c.get("name").getAsString();
            price = c.get("realPrice").getAsDouble();
            type = "COMMODITY_CLASS";
        }
        if (name == null) {
            throw new ApiServer.Fail(1, "商品不存在");
        }
        JsonArray orders = server.table("orders");
        long next = 9001;
        for (JsonElement e : orders) {
            next = Math.max(next, e.getAsJsonObject().get("id").getAsLong() + 1);
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", next);
        order.add("userId", user.get("id"));
        order.addProperty("orderNum", new SimpleDateFormat("yyyyMMdd").format(new Date()) + next);
        order.addProperty("commodityId", id);
        if (stageId > 0) {
            order.addProperty("stageId", stageId);
        }
        order.addProperty("commodityName", name);
        order.addProperty("commdityType", type);
        order.addProperty("realPrice", price);
        order.addProperty("payPrice", price);
        order.addProperty("payStatus", "未支付");
        order.addProperty("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        orders.add(order);
        return order;
    }

    /** Marks a zero-price order paid and gives the user what it bought. */
    private static void complete(ApiServer server, JsonObject order) throws ApiServer.Fail {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        order.addProperty("payStatus", "支付成功");
        order.addProperty("payType", "免费");
        order.addProperty("payTime", now);
        order.addProperty("payTimeStr", now);
        String type = order.get("commdityType").getAsString();
        if (type.equals("COMMODITY_PACKAGE")) {
            JsonObject user = server.find("users", order.get("userId").getAsLong());
            long packageId = order.get("commodityId").getAsLong();
            JsonObject row = mine(server, "myPackages", user, packageId);
            if (row == null) {
                row = new JsonObject();
                row.add("userId", user.get("id"));
                row.addProperty("packageId", packageId);
                row.addProperty("learnPercent", "0");
                row.add("stageIds", new JsonArray());
                server.table("myPackages").add(row);
            }
            if (order.has("stageId")) {
                row.getAsJsonArray("stageIds").add(order.get("stageId"));
            } else {
                row.remove("stageIds");
            }
        } else if (type.equals("COMMODITY_CLASS")) {
            JsonObject row = new JsonObject();
            row.add("userId", order.get("userId"));
            row.add("courseId", LearnApi.courseByComId(server, order.get("commodityId").getAsLong()).get("id"));
            server.table("myCourses").add(row);
        } else if (type.equals("MEMBER")) {
            // The level's option grants its months, from now or from the end of the user's running membership.
            for (JsonElement e : server.table("vipLevels")) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("cmld")) {
                    if (c.getAsJsonObject().get("id").getAsLong() == order.get("commodityId").getAsLong()) {
                        JsonObject row = membership(server, order.get("userId").getAsLong());
                        if (row == null) {
                            row = new JsonObject();
                            row.add("userId", order.get("userId"));
                            row.addProperty("endDate", 0L);
                            row.addProperty("buyLength", 0);
                            server.table("memberships").add(row);
                        }
                        Calendar end = Calendar.getInstance();
                        end.setTimeInMillis(Math.max(System.currentTimeMillis(), row.get("endDate").getAsLong()));
                        end.add(Calendar.MONTH, c.getAsJsonObject().get("months").getAsInt());
                        row.add("memberId", e.getAsJsonObject().get("id"));
                        row.addProperty("endDate", end.getTimeInMillis());
                        row.addProperty("buyLength", row.get("buyLength").getAsInt() + c.getAsJsonObject().get("months").getAsInt());
                        server.find("users", order.get("userId").getAsLong()).addProperty("vipFlag", 1);
                    }
                }
            }
        }
    }

    /** The user's membership row (running or run out), or null. */
    static JsonObject membership(ApiServer server, long userId) {
        for (JsonElement e : server.table("memberships")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == userId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether a package the user owns (whole, or the stages in stageIds) holds the course. */
    static boolean holds(ApiServer server, JsonObject owned, long courseId) {
        JsonObject p = server.find("coursePackages", owned.get("packageId").getAsLong());
        JsonArray ids = new JsonArray();
        if (p.has("stages")) {
            for (JsonElement s : p.getAsJsonArray("stages")) {
                if (!owned.has("stageIds") || owned.getAsJsonArray("stageIds").contains(s.getAsJsonObject().get("id"))) {
                    ids.addAll(s.getAsJsonObject().getAsJsonArray("classTypeIds"));
                }
            }
        }
        if (!owned.has("stageIds") && p.has("outStageClassTypeIds")) {
            ids.addAll(p.getAsJsonArray("outStageClassTypeIds"));
        }
        for (JsonElement id : ids) {
            if (id.getAsLong() == courseId) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject stage(JsonObject p, long stageId) {
        if (p.has("stages")) {
            for (JsonElement s : p.getAsJsonArray("stages")) {
                if (s.getAsJsonObject().get("id").getAsLong() == stageId) {
                    return s.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The category tree below a parent, as CategoryBean reads it. */
    private static JsonArray categories(ApiServer server, long parentId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.table("courseCategories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("parentId").getAsLong() == parentId) {
                JsonObject bean = new JsonObject();
                bean.add("id", c.get("id"));
                bean.addProperty("code", c.get("id").getAsString());
                bean.add("name", c.get("itemName"));
                JsonArray next = categories(server, c.get("id").getAsLong());
                if (next.size() > 0) {
                    bean.add("nextLeve", next);
                }
                list.add(bean);
            }
        }
        return list;
    }

    /** Whether a category is the given one or lies below it. */
    private static boolean under(ApiServer server, long category, long ancestor) {
        for (long c = category; c > 0; c = server.find("courseCategories", c).get("parentId").getAsLong()) {
            if (c == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray teachers(ApiServer server, JsonObject item, boolean related) {
        JsonArray list = new JsonArray();
        for (JsonElement id : item.getAsJsonArray("teacherIds")) {
            JsonObject t = server.find("teachers", id.getAsLong()).deepCopy();
            if (related) {
                t.add("headPic", t.get("headpicUrl"));
            }
            list.add(t);
        }
        return list;
    }

    private static JsonArray courses(ApiServer server, JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject c = server.find("courses", id.getAsLong()).deepCopy();
            c.remove("chapters");
            list.add(c);
        }
        return list;
    }

    /** A package as CoursePackageBean reads it, with what this user has bought, collected and agreed to. */
    private static JsonObject detail(ApiServer server, JsonObject user, JsonObject p) {
        JsonObject bean = p.deepCopy();
        bean.remove("stages");
        // The app buys a package under its comId (the commodity id): here the package's own id.
        bean.add("comId", p.get("id"));
        JsonObject owned = user == null ? null : mine(server, "myPackages", user, p.get("id").getAsLong());
        boolean whole = owned != null && !owned.has("stageIds");
        bean.addProperty("hasBuy", whole ? 1 : 0);
        bean.addProperty("hasColl", collected(server, user, p.get("id").getAsLong()) ? 1 : 0);
        bean.addProperty("classPackageLearnPercent", owned == null ? "0" : owned.get("learnPercent").getAsString());
        bean.addProperty("currentVipPrice", p.get("realPrice").getAsDouble());
        bean.addProperty("userIsVip", user != null && user.get("vipFlag").getAsInt() == 1 ? 1 : 0);
        JsonObject protocol = protocolOf(server, p.get("id").getAsLong());
        if (protocol != null) {
            bean.add("protocolId", protocol.get("id"));
            bean.add("courseProtocolConfig", protocol);
            bean.addProperty("protocolIsAgree", agreed(server, user, protocol.get("id").getAsLong(), p.get("id").getAsLong()) ? 1 : 0);
        }
        bean.add("teachers", teachers(server, p, false));
        JsonArray stages = new JsonArray();
        if (p.has("stages")) {
            for (JsonElement e : p.getAsJsonArray("stages")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject stage = new JsonObject();
                stage.add("id", s.get("id"));
                stage.add("title", s.get("title"));
                stage.add("realPrice", s.get("realPrice"));
                stage.addProperty("publishStatus", "ALLOW_SALE");
                stage.addProperty("isBuy", whole || owned != null && owned.getAsJsonArray("stageIds").contains(s.get("id")) ? 1 : 0);
                stage.addProperty("stageLearnPercent", bean.get("classPackageLearnPercent").getAsString());
                stage.add("classTypes", courses(server, s.getAsJsonArray("classTypeIds")));
                stages.add(stage);
            }
        }
        bean.add("stageAndClassTypes", stages);
        bean.add("outStageClasses", courses(server, p.has("outStageClassTypeIds") ? p.getAsJsonArray("outStageClassTypeIds") : new JsonArray()));
        return bean;
    }

    /** The VIP area as VipAreabBean reads it; with a user, that user's membership and spending. */
    private static JsonObject vip(ApiServer server, JsonObject user) {
        JsonObject config = server.db.getAsJsonObject("memberConfig");
        JsonObject data = new JsonObject();
        data.add("memberStatus", config.get("memberStatus"));
        JsonObject companyConfig = new JsonObject();
        companyConfig.add("becomeMember", config.get("becomeMember"));
        companyConfig.add("memberPageBanner", config.get("memberPageBanner"));
        data.add("companyMemberConfig", companyConfig);
        data.add("companyMemberLevelAndLevelDetial", server.table("vipLevels"));
        data.addProperty("isVip", 0);
        if (user == null) {
            return data;
        }
        double spent = 0;
        for (JsonElement e : server.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").equals(user.get("id")) && o.get("payStatus").getAsString().equals("支付成功")) {
                spent += o.get("payPrice").getAsDouble();
            }
        }
        data.addProperty("ljxf", spent);
        JsonObject m = membership(server, user.get("id").getAsLong());
        if (m != null) {
            data.addProperty("isVip", 1);
            data.add("userMemberId", m.get("memberId"));
            data.add("vipEndDate", m.get("endDate"));
            data.add("memberBuyLength", m.get("buyLength"));
            data.addProperty("limitDay", Math.max(0, (m.get("endDate").getAsLong() - System.currentTimeMillis()) / 86400000L));
        }
        return data;
    }
}
