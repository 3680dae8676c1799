/*
 * Part of the API server replacement (stubs/server): the home page and browsing endpoints (home page, teachers, course lists and search, open classes, news, messages).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class BrowseApi {

    private BrowseApi() {
    }

    static void register(final ApiServer server) {
        // The home page: its sections in the configured order, each filled from the catalogue.
        server.route("company/indexNew", call -> {
            JsonObject user = call.optUser();
            JsonObject home = CompanyApi.setting(server, call, "homePage").getAsJsonObject();
            JsonObject page = new JsonObject();
            JsonObject sequences = new JsonObject();
            JsonObject alias = new JsonObject();
            JsonArray modules = new JsonArray();
            int n = 0;
            for (JsonElement e : home.getAsJsonArray("sections")) {
                JsonObject section = e.getAsJsonObject();
                String code = section.get("code").getAsString();
                sequences.addProperty(String.valueOf(++n), code);
                alias.addProperty(code, section.get("alias").getAsString());
                if (code.equals("COURSE")) {
                    for (JsonElement m : home.getAsJsonArray("courseModules")) {
                        if (m.getAsJsonObject().get("moduleId").equals(section.get("moduleId"))) {
                            JsonObject module = m.getAsJsonObject().deepCopy();
                            module.addProperty("sequence", n);
                            module.add("courses", courses(server, module.remove("classTypeIds").getAsJsonArray()));
                            modules.add(module);
                        }
                    }
                }
            }
            page.add("sequences", sequences);
            page.add("alias", alias);
            page.add("cycle", home.get("cycle"));
            for (String list : new String[]{"recomCourse", "hotCourse", "vipCourse"}) {
                page.add(list, courses(server, home.getAsJsonArray(list)));
            }
            page.add("course", new JsonArray());
            page.add("courseModuleList", modules);
            JsonArray items = new JsonArray();
            for (JsonElement id : home.getAsJsonArray("itemList")) {
                items.add(server.find("courseCategories", id.getAsLong()));
            }
            page.add("itemList", items);
            JsonArray packages = new JsonArray();
            for (JsonElement id : home.getAsJsonArray("recomClassPackage")) {
                packages.add(server.find("coursePackages", id.getAsLong()));
            }
            page.add("recomClassPackage", packages);
            page.add("newsList", page(sorted(server.table("news"), e -> true, newest()), 1, home.get("newsCount").getAsInt()));
            page.add("openCourse", page(server.table("openCourses"), 1, home.get("openCourseCount").getAsInt()));
            // The newest forum questions, and the question banks with their subjects.
            List<JsonObject> questions = sorted(server.table("qaQuestions"), q -> q.get("courseFlag").getAsInt() == 0,
                    Comparator.comparing((JsonObject q) -> q.get("id").getAsLong()).reversed());
            JsonArray qa = new JsonArray();
            for (JsonElement q : page(questions, 1, home.get("questionCount").getAsInt())) {
                qa.add(QaApi.item(server, q.getAsJsonObject(), user));
            }
            page.add("questions", qa);
            JsonArray banks = new JsonArray();
            for (JsonElement e : server.table("tikuBanks")) {
                JsonObject bank = e.getAsJsonObject();
                JsonObject tiku = new JsonObject();
                tiku.add("id", bank.get("tikuId"));
                tiku.add("tikuName", bank.get("tikuName"));
                tiku.addProperty("allowUse", bank.get("free").getAsInt() == 1 || user != null && bank.getAsJsonArray("userIds").contains(user.get("id")) ? 1 : 0);
                JsonArray subjects = new JsonArray();
                for (JsonElement id : bank.getAsJsonArray("subjects")) {
                    JsonObject subject = new JsonObject();
                    subject.add("subjectId", id);
                    subject.add("subjectName", TikuApi.subject(server, id.getAsLong()).get("subjectName"));
                    subjects.add(subject);
                }
                tiku.add("subject", subjects);
                banks.add(tiku);
            }
            page.add("tikuList", banks);
            return page;
        });
        // The courses of one home page module (its tabs in mode one).
        server.route("company/queryCourseItem", call -> {
            call.optUser();
            for (JsonElement m : CompanyApi.setting(server, call, "homePage").getAsJsonObject().getAsJsonArray("courseModules")) {
                if (m.getAsJsonObject().get("moduleId").getAsLong() == call.num("moduleId", -1)) {
                    return courses(server, m.getAsJsonObject().getAsJsonArray("classTypeIds"));
                }
            }
            throw new ApiServer.Fail(1, "模块不存在");
        });
        // The course list and search: category, teaching type, keyword, sort and page.
        server.route("course/queryCourseNew", call -> {
            call.optUser();
            String name = call.str("name");
            Predicate<JsonObject> match = c -> (call.num("itemOneId", -1) == -1 || c.get("itemOneId").getAsLong() == call.num("itemOneId", -1))
                    && (call.num("itemSecondId", -1) == -1 || c.get("itemSecondId").getAsLong() == call.num("itemSecondId", -1))
                    && (name == null || c.get("name").getAsString().contains(name.trim()));
            for (String flag : new String[]{"liveFlag", "videoFlag", "remoteFlag", "meetFlag", "memberFlag", "faceFlag"}) {
                if (call.num(flag, 0) == 1) {
                    match = match.and(c -> c.get(flag).getAsInt() == 1);
                }
            }
            if (call.num("mixedFlag", 0) == 1) {
                match = match.and(c -> ways(c) > 1);
            }
            int order = (int) call.num("cusorder", 1);
            Comparator<JsonObject> by = order == 2 || order == 3 ? Comparator.comparingDouble(c -> c.get("realPrice").getAsDouble())
                    : order == 4 ? Comparator.comparingInt(c -> -c.get("buyNum").getAsInt())
                    : Comparator.comparingInt(c -> c.get("sequence").getAsInt());
            List<JsonObject> found = sorted(server.table("courses"), match, order == 3 ? by.reversed() : by);
            JsonArray result = new JsonArray();
            for (JsonElement e : page(found, call.num("page", 1), call.num("pageSize", 20))) {
                JsonObject c = course(server, e.getAsJsonObject());
                c.addProperty("totalRecords", found.size());
                result.add(c);
            }
            return result;
        });
        // Whether a function needs login; the answer is the reply's own flag.
        server.route("company/getStatusByFunctionCode", call -> {
            call.optUser();
            JsonObject reply = new JsonObject();
            JsonElement status = server.db.getAsJsonObject("functionStatus").get(call.str("code"));
            reply.addProperty("flag", status == null ? 0 : status.getAsInt());
            reply.addProperty("msg", "");
            return new ApiServer.RawJson(reply);
        });
        // Open classes, a page at a time, grouped under their day ("day_n" keys).
        server.route("course/getOpenClass", call -> {
            call.optUser();
            JsonObject groups = new JsonObject();
            for (JsonElement e : page(sorted(server.table("openCourses"), c -> true,
                    Comparator.comparing((JsonObject c) -> c.get("startOpenData").getAsString()).reversed()),
                    call.num("page", 1), call.num("pageSize", 12))) {
                String key = e.getAsJsonObject().get("startOpenData").getAsString() + "_1";
                if (!groups.has(key)) {
                    groups.add(key, new JsonArray());
                }
                groups.getAsJsonArray(key).add(e);
            }
            return groups;
        });
        // May this user enter the open class's room (members-only classes need a VIP)?
        server.route("course/checkOpenCoursePermission", call -> {
            JsonObject user = call.optUser();
            JsonObject lesson = server.find("openCourses", call.num("lessonId", -1));
            if (lesson == null) {
                throw new ApiServer.Fail(1, "公开课不存在");
            }
            JsonObject check = new JsonObject();
            if (lesson.has("vipOnly") && (user == null || user.get("vipFlag").getAsInt() != 1)) {
                check.addProperty("flag", 1);
                check.addProperty("reason", "该公开课仅限会员观看");
                return check;
            }
            check.addProperty("flag", 0);
            check.addProperty("assessToken", "ht-" + lesson.get("liveroomNo").getAsString() + "-" + (user == null ? "guest" : user.get("id").getAsString()));
            return check;
        });
        server.route("news/queryNewsType", call -> {
            call.optUser();
            return server.table("newsTypes");
        });
        server.route("news/queryNewsList", call -> {
            call.optUser();
            String type = call.str("newsType");
            JsonArray list = new JsonArray();
            for (JsonElement n : page(sorted(server.table("news"), n -> type == null || type.equals(n.get("newsType").getAsString()), newest()),
                    call.num("page", 1), call.num("pageSize", 10))) {
                list.add(withTimeStr(n.getAsJsonObject()));
            }
            return list;
        });
        // A news item's detail; each reading counts as a click.
        server.route("news/queryNewsDetail", call -> {
            call.optUser();
            JsonObject news = server.find("news", call.num("newsId", -1));
            if (news == null) {
                throw new ApiServer.Fail(1, "新闻不存在");
            }
            JsonObject detail = withTimeStr(news);
            news.addProperty("clickCount", news.get("clickCount").getAsInt() + 1);
            return detail;
        });
        server.route("user/getStudentReadSum", call -> {
            long userId = call.user().get("id").getAsLong();
            int total = 0;
            int unRead = 0;
            for (JsonElement e : server.table("messages")) {
                if (e.getAsJsonObject().get("userId").getAsLong() == userId) {
                    total++;
                    unRead += e.getAsJsonObject().get("readFlag").getAsString().equals("0") ? 1 : 0;
                }
            }
            JsonObject count = new JsonObject();
            count.addProperty("total", total);
            count.addProperty("unRead", unRead);
            count.addProperty("read", total - unRead);
            return count;
        });
        // The user's messages, newest first: searchType 0 all, 1 read, 2 unread.
        server.route("user/getStudentMessage", call -> {
            long userId = call.user().get("id").getAsLong();
            long type = call.num("searchType", 0);
            return page(sorted(server.table("messages"), m -> m.get("userId").getAsLong() == userId
                    && (type == 0 || m.get("readFlag").getAsString().equals(type == 2 ? "0" : "1")),
                    Comparator.comparing((JsonObject m) -> m.get("createTime").getAsString()).reversed()),
                    call.num("page", 1), call.num("pageSize", 20));
        });
        server.route("user/readMessage", call -> {
            message(server, call).addProperty("readFlag", "1");
            return null;
        });
        server.route("user/delMessage", call -> {
            server.table("messages").remove(message(server, call));
            return null;
        });
    }

    private static JsonObject message(ApiServer server, ApiServer.Call call) throws ApiServer.Fail {
        JsonObject user = call.user();
        JsonObject message = server.find("messages", call.num("id", -1));
        if (message == null || !message.get("userId").equals(user.get("id"))) {
            throw new ApiServer.Fail(1, "消息不存在");
        }
        return message;
    }

    /** How many teaching ways (face, live, video, remote, one-to-one) a course has. */
    private static int ways(JsonObject c) {
        int n = 0;
        for (String flag : new String[]{"faceFlag", "liveFlag", "videoFlag", "remoteFlag", "meetFlag"}) {
            n += c.get(flag).getAsInt();
        }
        return n;
    }

    /** A course as the lists carry it: without its chapters, with its teachers' names and pictures. */
    static JsonObject course(ApiServer server, JsonObject stored) {
        JsonObject c = stored.deepCopy();
        c.remove("chapters");
        c.add("relatedTeachers", relatedTeachers(server, c));
        return c;
    }

    /** The course's teachers' names and pictures. */
    static JsonArray relatedTeachers(ApiServer server, JsonObject course) {
        JsonArray teachers = new JsonArray();
        for (JsonElement id : course.getAsJsonArray("teacherIds")) {
            JsonObject t = server.find("teachers", id.getAsLong());
            JsonObject related = new JsonObject();
            related.add("name", t.get("name"));
            related.add("headPic", t.get("headpicUrl"));
            teachers.add(related);
        }
        return teachers;
    }

    private static JsonArray courses(ApiServer server, JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            list.add(course(server, server.find("courses", id.getAsLong())));
        }
        return list;
    }

    /** A copy of a news item with its publishing time as the list and detail show it. */
    private static JsonObject withTimeStr(JsonObject news) {
        JsonObject copy = news.deepCopy();
        copy.addProperty("publishTimeStr", news.get("publishTime").getAsString().substring(0, 16));
        return copy;
    }

    private static Comparator<JsonObject> newest() {
        return Comparator.comparing((JsonObject n) -> n.get("publishTime").getAsString()).reversed();
    }

    private static List<JsonObject> sorted(JsonArray table, Predicate<JsonObject> match, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table) {
            if (match.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(order);
        return list;
    }

    private static JsonArray page(Iterable<? extends JsonElement> all, long page, long size) {
        JsonArray result = new JsonArray();
        long i = 0;
        for (JsonElement e : all) {
            if (i >= (page - 1) * size && i < page * size) {
                result.add(e);
            }
            i++;
        }
        return result;
    }
}
