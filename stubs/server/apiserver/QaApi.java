/*
 * Part of the API server replacement (stubs/server): the Q&A endpoints (questions, answers, tags, image upload).
 * State: qaSetting (tag switch, list flags), qaCategories, qaTags, qaQuestions (labels = tag ids, imgUrl = picture paths),
 * qaAnswers (answerLevel 1 under a question; level 2 under the first-level answer parentId, replying to replyTo).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class QaApi {

    private QaApi() {
    }

    static void register(final ApiServer server) {
        server.route("qa/queryQACategory", call -> {
            call.optUser();
            JsonObject data = new JsonObject();
            data.add("qcList", server.table("qaCategories"));
            return data;
        });
        server.route("qa/searchBiaoqian", call -> {
            call.optUser();
            return server.table("qaTags");
        });
        server.route("qa/getLabelStatus", call -> {
            call.optUser();
            JsonObject reply = frame();
            reply.addProperty("status", setting(server, "labelStatus"));
            return new ApiServer.RawJson(reply);
        });
        // The forum (no courseFlag, or 0) or course questions (courseFlag 1, one course's with courseId),
        // narrowed by category, tag (its itemId), course category or a search word; top ones first, then newest.
        server.route("qa/loadQuestionList", call -> {
            JsonObject user = call.optUser();
            boolean course = call.num("courseFlag", 0) == 1;
            long courseId = call.num("courseId", -1);
            long classifyId = call.num("classifyId", -1);
            long tagItem = call.num("biaoSecItemId", -1);
            long itemSecondId = call.num("itemSecondId", -1);
            String key = call.str("searchKey");
            List<JsonObject> found = select(server, "qaQuestions", q -> (q.get("courseFlag").getAsInt() == 1) == course
                    && (!course || courseId <= 0 || q.get("courseId").getAsLong() == courseId)
                    && (classifyId == -1 || q.get("classifyId").getAsLong() == classifyId)
                    && (course || itemSecondId <= 0 || q.get("itemSecondId").getAsLong() == itemSecondId)
                    && (tagItem == -1 || hasTagItem(server, q, tagItem))
                    && (key == null || (q.get("questionTitle").getAsString() + q.get("questionDesc").getAsString()).contains(key)));
            found.sort(Comparator.comparingInt((JsonObject q) -> -q.get("topFlag").getAsInt())
                    .thenComparingLong(q -> -q.get("id").getAsLong()));
            JsonObject reply = frame();
            reply.add("data", listOf(server, page(found, call), user));
            reply.addProperty("ansAuth", user == null ? "nologin" : "canans");
            reply.addProperty("isCorP", setting(server, "isCorP"));
            reply.addProperty("showCourseType", setting(server, "showCourseType"));
            return new ApiServer.RawJson(reply);
        });
        server.route("qa/deleteQuestionById", call -> {
            JsonObject question = question(server, call);
            if (question.get("userId").getAsLong() != call.user().get("id").getAsLong()) {
                throw new ApiServer.Fail(1, "只能删除自己的问答");
            }
            server.table("qaQuestions").remove(question);
            for (Iterator<JsonElement> it = server.table("qaAnswers").iterator(); it.hasNext(); ) {
                if (it.next().getAsJsonObject().get("questionId").equals(question.get("id"))) {
                    it.remove();
                }
            }
            return null;
        });
        // Pictures come as multipart parts "imageStreams"; each is kept and served at the address returned.
        server.route("qa/uploadQuestionImgs", call -> {
            call.user();
            JsonArray urls = new JsonArray();
            JsonArray files = call.params.getAsJsonArray("imageStreams");
            for (int i = 0; files != null && i < files.size(); i++) {
                byte[] bytes = Base64.getDecoder().decode(files.get(i).getAsString());
                String path = "upload/qa/" + System.nanoTime() + ".jpg";
                server.route(path, c -> bytes);
                urls.add(server.base() + "/" + path);
            }
            return urls;
        });
        // The description comes as HTML ("<p>text<img src=...></p>"): its text and its pictures are kept apart.
        server.route("qa/addQuestion", call -> {
            JsonObject user = call.user();
            JsonObject q = new JsonObject();
            q.addProperty("id", nextId(server, "qaQuestions"));
            q.add("userId", user.get("id"));
            q.addProperty("questionTitle", call.str("questionTitle"));
            text(q, "questionDesc", "imgUrl", call.str("questionDesc"));
            q.addProperty("launchTime", now());
            q.addProperty("scanCount", 0);
            q.addProperty("courseFlag", call.num("courseFlag", 0));
            q.addProperty("courseId", call.num("courseId", -1));
            q.addProperty("itemOneId", call.num("itemOneId", -1));
            q.addProperty("itemSecondId", call.num("itemSecondId", -1));
            q.addProperty("courseName", call.str("courseName"));
            q.addProperty("classifyId", call.num("classifyId", -1));
            JsonArray labels = new JsonArray();
            for (String label : String.valueOf(call.str("label")).split(",")) {
                if (label.matches("\\d+")) {
                    labels.add(Long.parseLong(label));
                }
            }
            q.add("labels", labels);
            q.addProperty("topFlag", 0);
            q.addProperty("essenceFlag", 0);
            server.table("qaQuestions").add(q);
            return item(server, q, user);
        });
        server.route("qa/queryQuestAnswerDetail", call -> {
            JsonObject user = call.optUser();
            JsonObject q = question(server, call);
            q.addProperty("scanCount", q.get("scanCount").getAsInt() + 1);
            JsonObject d = item(server, q, user);
            d.add("imgPaths", d.remove("imgUrl"));
            d.add("headPic", d.remove("headimg"));
            d.add("classifyRelations", d.remove("relList"));
            JsonObject reply = frame();
            reply.add("data", d);
            return new ApiServer.RawJson(reply);
        });
        // First-level answers of a question (id), oldest first, each with its first two replies.
        server.route("qa/loadFirstLevelAnswer", call -> {
            call.optUser();
            long id = call.num("id", -1);
            JsonArray data = new JsonArray();
            for (JsonObject a : page(select(server, "qaAnswers", a -> a.get("questionId").getAsLong() == id
                    && a.get("answerLevel").getAsInt() == 1), call)) {
                JsonObject d = answer(server, a);
                d.add("imgPaths", a.get("imgPaths"));
                List<JsonObject> replies = replies(server, a);
                d.addProperty("commentCount", replies.size());
                JsonArray two = new JsonArray();
                for (JsonObject r : replies.subList(0, Math.min(2, replies.size()))) {
                    two.add(answer(server, r));
                }
                d.add("twoAnswers", two);
                data.add(d);
            }
            return data;
        });
        // Second-level replies under a first-level answer (id).
        server.route("qa/loadSecondLevelAnswer", call -> {
            call.optUser();
            JsonObject first = server.find("qaAnswers", call.num("id", -1));
            JsonArray data = new JsonArray();
            for (JsonObject r : first == null ? new ArrayList<JsonObject>() : page(replies(server, first), call)) {
                data.add(answer(server, r));
            }
            return data;
        });
        // answerLevel 1 answers the question; 2 replies to the answer answerId (under its first-level answer).
        server.route("qa/addAnswer", call -> {
            JsonObject user = call.user();
            JsonObject q = question(server, call.num("questionId", -1));
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId(server, "qaAnswers"));
            a.add("questionId", q.get("id"));
            a.add("userId", user.get("id"));
            int level = call.num("answerLevel", 1) == 2 ? 2 : 1;
            a.addProperty("answerLevel", level);
            if (level == 2) {
                JsonObject to = server.find("qaAnswers", call.num("answerId", -1));
                if (to == null || !to.get("questionId").equals(q.get("id"))) {
                    throw new ApiServer.Fail(1, "回答不存在");
                }
                a.add("replyTo", to.get("id"));
                a.addProperty("parentId", to.get("answerLevel").getAsInt() == 1 ? to.get("id").getAsLong() : to.get("parentId").getAsLong());
            }
            text(a, "answerDesc", "imgPaths", call.str("answerDesc"));
            a.addProperty("times", now());
            server.table("qaAnswers").add(a);
            return answer(server, a);
        });
        server.route("qa/queryMyQuestionAnswerCount", call -> {
            JsonElement me = call.user().get("id");
            JsonObject data = new JsonObject();
            data.addProperty("totalMyQuestion", select(server, "qaQuestions", q -> q.get("userId").equals(me)).size());
            data.addProperty("totalMyAnswer", select(server, "qaAnswers", a -> a.get("userId").equals(me)).size());
            return data;
        });
        server.route("qa/queryMyQA", call -> {
            JsonObject user = call.user();
            List<JsonObject> mine = select(server, "qaQuestions", q -> q.get("userId").equals(user.get("id")));
            mine.sort(Comparator.comparingLong(q -> -q.get("id").getAsLong()));
            return listOf(server, page(mine, call), user);
        });
        // The questions I answered, each with my answers to it.
        server.route("qa/findMyAnswers", call -> {
            JsonElement me = call.user().get("id");
            JsonArray data = new JsonArray();
            List<JsonObject> asked = select(server, "qaQuestions", q -> !select(server, "qaAnswers",
                    a -> a.get("questionId").equals(q.get("id")) && a.get("userId").equals(me)).isEmpty());
            for (JsonObject q : page(asked, call)) {
                JsonObject d = new JsonObject();
                d.add("questionId", q.get("id"));
                for (String f : new String[]{"questionTitle", "userId", "courseFlag", "topFlag", "essenceFlag"}) {
                    d.add(f, q.get(f));
                }
                d.addProperty("answerCount", select(server, "qaAnswers", a -> a.get("questionId").equals(q.get("id"))).size());
                JsonArray one = new JsonArray();
                for (JsonObject a : select(server, "qaAnswers", a -> a.get("questionId").equals(q.get("id")) && a.get("userId").equals(me))) {
                    JsonObject o = new JsonObject();
                    o.add("answerDesc", a.get("answerDesc"));
                    o.add("times", a.get("times"));
                    o.add("userId", me);
                    o.addProperty("answerCount", replies(server, a).size());
                    one.add(o);
                }
                d.add("oneAnswers", one);
                data.add(d);
            }
            return data;
        });
    }

    private static JsonObject frame() {
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", 0);
        reply.addProperty("msg", "成功");
        return reply;
    }

    private static String setting(ApiServer server, String name) {
        return server.db.getAsJsonObject("qaSetting").get(name).getAsString();
    }

    private static List<JsonObject> select(ApiServer server, String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.table(table)) {
            if (test.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The request's page (page from 1, pageSize); all rows when it names no page. */
    private static List<JsonObject> page(List<JsonObject> rows, ApiServer.Call call) {
        long page = call.num("page", -1);
        long size = call.num("pageSize", 12);
        if (page < 1) {
            return rows;
        }
        int from = (int) Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, (int) Math.min(rows.size(), from + size));
    }

    private static long nextId(ApiServer server, String table) {
        long id = 0;
        for (JsonElement e : server.table(table)) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
        }
        return id + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** Keeps the HTML's text under textField and its img sources under imgField. */
    private static void text(JsonObject row, String textField, String imgField, String html) {
        html = html == null ? "" : html;
        JsonArray imgs = new JsonArray();
        Matcher m = Pattern.compile("<img[^>]*src\\s*=\\s*\"([^\"]*)\"").matcher(html);
        while (m.find()) {
            imgs.add(m.group(1));
        }
        row.addProperty(textField, html.replaceAll("<[^>]*>", "").trim());
        row.add(imgField, imgs);
    }

    private static JsonObject question(ApiServer server, ApiServer.Call call) throws ApiServer.Fail {
        return question(server, call.num("id", -1));
    }

    private static JsonObject question(ApiServer server, long id) throws ApiServer.Fail {
        JsonObject q = server.find("qaQuestions", id);
        if (q == null) {
            throw new ApiServer.Fail(1, "问题不存在");
        }
        return q;
    }

    private static boolean hasTagItem(ApiServer server, JsonObject q, long itemId) {
        for (JsonElement label : q.getAsJsonArray("labels")) {
            JsonObject tag = server.find("qaTags", label.getAsLong());
            if (tag != null && tag.get("itemId").getAsLong() == itemId) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> replies(ApiServer server, JsonObject first) {
        return select(server, "qaAnswers", a -> a.get("answerLevel").getAsInt() == 2 && a.get("parentId").equals(first.get("id")));
    }

    private static JsonArray listOf(ApiServer server, List<JsonObject> questions, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject q : questions) {
            list.add(item(server, q, user));
        }
        return list;
    }

    /** A question as the list and detail beans read it. */
    static JsonObject item(ApiServer server, JsonObject q, JsonObject user) {
        JsonObject d = new JsonObject();
        for (String f : new String[]{"id", "userId", "launchTime", "questionTitle", "questionDesc", "scanCount", "courseFlag", "topFlag", "essenceFlag"}) {
            d.add(f, q.get(f));
        }
        JsonObject asker = server.find("users", q.get("userId").getAsLong());
        d.add("userName", asker.get("nickName"));
        d.add("headimg", asker.get("headPicMax"));
        JsonArray imgs = new JsonArray();
        for (JsonElement img : q.getAsJsonArray("imgUrl")) {
            imgs.add(img.getAsString().startsWith("http") ? img.getAsString() : server.base() + "/" + img.getAsString());
        }
        d.add("imgUrl", imgs);
        d.addProperty("answerCount", select(server, "qaAnswers", a -> a.get("questionId").equals(q.get("id"))).size());
        d.addProperty("replyPrivilege", user == null ? 0 : 1);
        JsonArray rel = new JsonArray();
        for (JsonElement label : q.getAsJsonArray("labels")) {
            JsonObject tag = server.find("qaTags", label.getAsLong());
            if (tag != null) {
                JsonObject r = new JsonObject();
                r.add("secondeName", tag.get("classifyName"));
                rel.add(r);
            }
        }
        d.add("relList", rel);
        return d;
    }

    /** An answer or reply as the answer beans read it. */
    private static JsonObject answer(ApiServer server, JsonObject a) {
        JsonObject d = new JsonObject();
        for (String f : new String[]{"id", "questionId", "answerLevel", "times", "answerDesc"}) {
            d.add(f, a.get(f));
        }
        JsonObject by = server.find("users", a.get("userId").getAsLong());
        d.add("name", by.get("nickName"));
        d.add("imgurl", by.get("headPicMax"));
        if (a.has("replyTo")) {
            JsonObject to = server.find("qaAnswers", a.get("replyTo").getAsLong());
            d.add("replyUserName", to == null ? null : server.find("users", to.get("userId").getAsLong()).get("nickName"));
        }
        int replies = select(server, "qaAnswers", r -> a.get("id").equals(r.get("replyTo"))).size();
        d.addProperty("secLevelReplyCount", replies);
        d.addProperty("commentCount", replies);
        return d;
    }
}
