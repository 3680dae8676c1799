/*
 * Part of the API server replacement (stubs/server): the course detail and learning endpoints (detail, play permission and progress, live, favourites, my courses).
 * State: "myCourses" (a user's courses, as PurchaseApi adds them; outDate 1 when the user's time has
 * run out), "courseChapters" (more chapters of catalogue courses), "studyRecords", "studyHistory",
 * "courseFavourites", "lectureFiles" (documents, served under files/); PurchaseApi's "protocols",
 * "protocolAgreements" and "packageFavourites", MeetApi's "meetHours" and "teachers" (their rooms) are read.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class LearnApi {

    /** The fields of a room the app reads from a LiveFace: a live lecture's, or a teacher's for one-to-one hours. */
    static final String[] ROOM = {"liveCompanyType", "liveroomNo", "address", "watchPassword", "serviceType", "blvsParam"};

    private LearnApi() {
    }

    static void register(final ApiServer server) {
        server.route("course/queryCourseDetail", call -> detail(server, call, call.optUser(), course(server, call.num("classTypeId", -1))));
        // The recorded chapters, with this user's progress on each lecture.
        server.route("course/queryCourseVideoListNew", call -> {
            JsonObject user = call.optUser();
            JsonArray chapters = new JsonArray();
            for (JsonObject chapter : chapters(server, course(server, call.num("classTypeId", -1)))) {
                JsonArray lectures = new JsonArray();
                for (JsonElement e : chapter.getAsJsonArray("lectures")) {
                    if (!"live".equals(e.getAsJsonObject().get("fileType").getAsString())) {
                        lectures.add(withStudy(server, user, e.getAsJsonObject()));
                    }
                }
                if (lectures.size() > 0) {
                    JsonObject c = chapter.deepCopy();
                    c.add("lectures", lectures);
                    chapters.add(c);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("flag", 0);
            reply.addProperty("msg", "");
            reply.add("data", chapters);
            reply.addProperty("imgHost", server.base() + "/files");
            JsonObject bjy = new JsonObject();
            bjy.add("partnerId", CompanyApi.setting(server, call, "courseConfig").getAsJsonObject().get("bjyPartnerId"));
            reply.add("bjy", bjy);
            return new ApiServer.RawJson(reply);
        });
        // The live lessons, their state worked out from their times.
        server.route("course/queryCourseLiveAndFaceList", call -> {
            JsonObject user = call.optUser();
            JsonArray list = new JsonArray();
            for (JsonObject chapter : chapters(server, course(server, call.num("classTypeId", -1)))) {
                for (JsonElement e : chapter.getAsJsonArray("lectures")) {
                    if ("live".equals(e.getAsJsonObject().get("fileType").getAsString())) {
                        list.add(liveFace(e.getAsJsonObject(), user));
                    }
                }
            }
            return list;
        });
        // A one-to-one course's teachers, for a user who has not bought it (ten a page).
        server.route("course/queryNotBuyMeetCourseTeachers", call -> {
            call.optUser();
            JsonObject course = course(server, call.num("classTypeId", -1));
            JsonArray ids = course.getAsJsonArray("teacherIds");
            long pageNo = call.num("pageNo", 1);
            JsonArray teachers = new JsonArray();
            for (long i = (pageNo - 1) * 10; i < Math.min(ids.size(), pageNo * 10); i++) {
                JsonObject t = server.find("teachers", ids.get((int) i).getAsLong()).deepCopy();
                t.add("teacherId", t.get("id"));
                t.addProperty("finishedMeetLesson", MeetApi.finished(server, t.get("id").getAsLong()));
                t.add("canMeetCount", course.get("meet_totalClassHour"));
                teachers.add(t);
            }
            JsonObject data = new JsonObject();
            data.addProperty("pageNo", pageNo);
            data.addProperty("totalPage", (ids.size() + 9) / 10);
            data.add("teachers", teachers);
            return data;
        });
        server.route("course/checkVideoPermission", call -> {
            JsonObject user = call.optUser();
            JsonObject[] found = lecture(server, call.num("lectureId", -1));
            return permission(server, user, found[0], found[1], found[1].get("freeFlag").getAsInt() > 0);
        });
        server.route("course/playVideo", call -> {
            JsonObject user = call.optUser();
            JsonObject[] found = lecture(server, call.num("lectureId", -1));
            JsonObject history = new JsonObject();
            history.addProperty("id", server.table("studyHistory").size() + 1);
            history.addProperty("userId", user == null ? -1 : user.get("id").getAsLong());
            history.add("lectureId", found[1].get("id"));
            server.table("studyHistory").add(history);
            JsonObject data = new JsonObject();
            data.add("historyId", history.get("id"));
            data.add("historyAllId", history.get("id"));
            return data;
        });
        // Keeps the furthest progress: the longest study, the highest percentage and status.
        server.route("course/submitStudyProgress", call -> {
            JsonObject history = server.find("studyHistory", call.num("historyId", -1));
            if (history == null) {
                throw new ApiServer.Fail(1, "学习记录不存在");
            }
            JsonObject lecture = lecture(server, history.get("lectureId").getAsLong())[1];
            JsonObject record = study(server, history.get("userId").getAsLong(), lecture.get("id").getAsLong(), true);
            long length = Math.max(call.num("studyLength", 0), record.get("studyLength").getAsLong());
            record.addProperty("studyLength", length);
            record.addProperty("studyStatus", Math.max(call.num("studyStatus", 1), record.get("studyStatus").getAsInt()));
            String[] hms = lecture.has("videoTime") ? lecture.get("videoTime").getAsString().split(":") : new String[]{"0"};
            long total = hms.length == 3 ? Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]) : 0;
            if (total > 0) {
                record.addProperty("videoLeanPercent", String.format("%.2f", Math.min(100.0, length * 100.0 / total)));
            }
            return "";
        });
        for (JsonElement e : server.table("lectureFiles")) {
            final JsonObject file = e.getAsJsonObject();
            server.route("files/" + file.get("path").getAsString(), call -> file.get("content").getAsString().getBytes(StandardCharsets.UTF_8));
        }
        server.route("course/getCourseVideoPath", call -> {
            call.optUser();
            for (JsonElement e : server.table("lectureFiles")) {
                if (e.getAsJsonObject().get("fileId").getAsLong() == call.num("fileId", -1)) {
                    JsonObject data = new JsonObject();
                    data.addProperty("filePath", server.base() + "/files/" + e.getAsJsonObject().get("path").getAsString());
                    return data;
                }
            }
            throw new ApiServer.Fail(1, "文件不存在");
        });
        // May this user enter the lesson's room? With the provider's pass when so. A booked one-to-one hour of
        // the course (MeetApi's) is held in its teacher's room, open to the student who booked it only.
        server.route("course/checkLivePermission", call -> {
            JsonObject user = call.optUser();
            JsonObject hour = server.find("meetHours", call.num("lessonId", -1));
            JsonObject room;
            JsonObject check;
            if (hour != null && hour.has("classTypeId") && hour.get("classTypeId").getAsLong() == call.num("classTypeId", -1)) {
                room = server.find("teachers", hour.get("teacherId").getAsLong());
                boolean booker = user != null && hour.get("stuId").getAsLong() == user.get("stuId").getAsLong();
                check = new JsonObject();
                check.addProperty("flag", booker ? 0 : 1);
                check.addProperty("reason", booker ? "" : "该课时不是您预约的");
            } else {
                JsonObject[] found = lecture(server, call.num("lessonId", -1));
                room = found[1];
                check = permission(server, user, found[0], found[1], found[1].get("freeFlag").getAsInt() == 1);
            }
            if (check.get("flag").getAsInt() == 0) {
                String who = user == null ? "guest" : user.get("id").getAsString();
                check.addProperty("assessToken", room.get("liveCompanyType").getAsString() + "-" + room.get("liveroomNo").getAsString() + "-" + who);
                JsonObject zs = new JsonObject();
                zs.addProperty("uid", user == null ? 0 : user.get("stuId").getAsLong());
                zs.addProperty("k", "zs-" + who);
                zs.addProperty("nickname", user == null ? "游客" : user.get("nickName").getAsString());
                check.add("zsAuth", zs);
            }
            return check;
        });
        server.route("course/collectionCourse", call -> favorite(server, call.user(), courseByComId(server, call.num("comId", -1)), true));
        server.route("course/unCollectionCourse", call -> {
            for (JsonElement id : call.params.getAsJsonArray("comId")) {
                favorite(server, call.user(), courseByComId(server, id.getAsLong()), false);
            }
            return "";
        });
        server.route("user/queryMyCollection", call -> {
            JsonObject user = call.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : favorites(server, user, "courseFavourites", "courseId", "courses")) {
                JsonObject f = new JsonObject();
                f.add("classTypeId", c.get("id"));
                f.add("comId", c.get("comId"));
                f.add("name", c.get("name"));
                f.add("typeName", c.get("typeName"));
                f.add("cover", c.get("cover"));
                f.addProperty("collectCount", collectors(server, c));
                list.add(f);
            }
            return page(list, call);
        });
        server.route("coursePackage/queryMyCollClassPackage", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : favorites(server, call.user(), "packageFavourites", "packageId", "coursePackages")) {
                JsonObject copy = p.deepCopy();
                copy.remove("stages");
                copy.addProperty("hasColl", 1);
                list.add(copy);
            }
            return page(list, call);
        });
        // The user's courses, newest purchase first.
        server.route("user/queryMyCourse", call -> {
            JsonObject user = call.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.table("myCourses")) {
                if (e.getAsJsonObject().get("userId").getAsLong() == user.get("id").getAsLong()) {
                    list.add(0, detail(server, call, user, course(server, e.getAsJsonObject().get("courseId").getAsLong())));
                }
            }
            return page(list, call);
        });
    }

    static JsonObject course(ApiServer server, long id) throws ApiServer.Fail {
        JsonObject course = server.find("courses", id);
        if (course == null) {
            throw new ApiServer.Fail(1, "课程不存在");
        }
        return course;
    }

    private static JsonObject pack(ApiServer server, long id) throws ApiServer.Fail {
        JsonObject pack = server.find("coursePackages", id);
        if (pack == null) {
            throw new ApiServer.Fail(1, "套餐不存在");
        }
        return pack;
    }

    static JsonObject courseByComId(ApiServer server, long comId) throws ApiServer.Fail {
        for (JsonElement e : server.table("courses")) {
            if (e.getAsJsonObject().get("comId").getAsLong() == comId) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.Fail(1, "课程不存在");
    }

    /** The user's record of a course, or of a package (or its stage) that holds it: null when not bought. */
    static JsonObject owned(ApiServer server, JsonObject user, JsonObject course) {
        for (JsonElement e : server.table("myCourses")) {
            JsonObject mine = e.getAsJsonObject();
            if (user != null && mine.get("userId").equals(user.get("id")) && mine.get("courseId").equals(course.get("id"))) {
                return mine;
            }
        }
        for (JsonElement e : server.table("myPackages")) {
            JsonObject mine = e.getAsJsonObject();
            if (user != null && mine.get("userId").equals(user.get("id")) && PurchaseApi.holds(server, mine, course.get("id").getAsLong())) {
                return mine;
            }
        }
        return null;
    }

    /** Ran out: the course has ended, or the user's time with it has. */
    static boolean outDate(JsonObject course, JsonObject mine) {
        return (mine != null && mine.has("outDate") && mine.get("outDate").getAsInt() == 1)
                || LocalDate.parse(course.get("endDate").getAsString()).isBefore(LocalDate.now());
    }

    private static JsonObject detail(ApiServer server, ApiServer.Call call, JsonObject user, JsonObject course) {
        JsonObject c = course.deepCopy();
        c.remove("chapters");
        JsonObject mine = owned(server, user, course);
        boolean out = outDate(course, mine);
        c.addProperty("buyFlag", mine != null && !out ? 1 : 0);
        c.addProperty("isOutDate", out ? 1 : 0);
        c.addProperty("collectFlag", user != null && collected(server, user, course) ? 1 : 0);
        boolean vip = user != null && user.get("vipFlag").getAsInt() == 1;
        JsonObject membership = user == null ? null : PurchaseApi.membership(server, user.get("id").getAsLong());
        c.addProperty("userIsVip", vip ? 1 : 0);
        c.addProperty("userMemberStatus", vip ? 1 : 0);
        c.addProperty("userMemberId", vip && membership != null ? membership.get("memberId").getAsInt() : 0);
        // The school's settings: who may watch free lectures, students' Q&A right, the share of a lecture that finishes it.
        JsonObject config = CompanyApi.setting(server, call, "courseConfig").getAsJsonObject();
        for (String key : new String[]{"user_see_auth", "stuAuth", "studyFinishPercent"}) {
            c.add(key, config.get(key));
        }
        c.add("yxq", course.get("endDate"));
        c.add("relatedTeachers", BrowseApi.relatedTeachers(server, course));
        // The protocol the course is sold under (PurchaseApi's "protocols") and whether the user agreed to it.
        for (JsonElement e : server.table("protocols")) {
            JsonObject p = e.getAsJsonObject();
            if (p.getAsJsonArray("productIds").contains(course.get("id"))) {
                c.addProperty("protocolConfig", 1);
                c.add("protocolId", p.get("id"));
                c.add("courseProtocolConfig", p);
                for (JsonElement a : server.table("protocolAgreements")) {
                    JsonObject agreement = a.getAsJsonObject();
                    if (user != null && agreement.get("userId").equals(user.get("id")) && agreement.get("protocolId").equals(p.get("id"))
                            && agreement.get("productId").equals(course.get("id"))) {
                        c.addProperty("protocolIsAgree", 1);
                    }
                }
            }
        }
        return c;
    }

    /** The catalogue's chapters of a course and those "courseChapters" adds. */
    static List<JsonObject> chapters(ApiServer server, JsonObject course) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : course.getAsJsonArray("chapters")) {
            list.add(e.getAsJsonObject());
        }
        for (JsonElement e : server.table("courseChapters")) {
            if (e.getAsJsonObject().get("courseId").equals(course.get("id"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The course and the lecture of a lecture id. */
    static JsonObject[] lecture(ApiServer server, long id) throws ApiServer.Fail {
        for (JsonElement c : server.table("courses")) {
            for (JsonObject chapter : chapters(server, c.getAsJsonObject())) {
                for (JsonElement e : chapter.getAsJsonArray("lectures")) {
                    if (e.getAsJsonObject().get("id").getAsLong() == id) {
                        return new JsonObject[]{c.getAsJsonObject(), e.getAsJsonObject()};
                    }
                }
            }
        }
        throw new ApiServer.Fail(1, "课时不存在");
    }

    /** Open to whoever owns the course while it runs, and free lessons to all. */
    private static JsonObject permission(ApiServer server, JsonObject user, JsonObject course, JsonObject lecture, boolean free) {
        JsonObject mine = owned(server, user, course);
        JsonObject check = new JsonObject();
        String refused = free ? null : mine == null ? "请购买后观看" : outDate(course, mine) ? "课程已过期" : null;
        check.addProperty("flag", refused == null ? 0 : 1);
        check.addProperty("reason", refused == null ? "" : refused);
        return check;
    }

    static JsonObject study(ApiServer server, long userId, long lectureId, boolean create) {
        for (JsonElement e : server.table("studyRecords")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == userId && e.getAsJsonObject().get("lectureId").getAsLong() == lectureId) {
                return e.getAsJsonObject();
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("lectureId", lectureId);
        record.addProperty("studyStatus", 1);
        record.addProperty("studyLength", 0);
        record.addProperty("videoLeanPercent", "0");
        if (create) {
            server.table("studyRecords").add(record);
        }
        return record;
    }

    private static JsonObject withStudy(ApiServer server, JsonObject user, JsonObject lecture) {
        JsonObject l = lecture.deepCopy();
        JsonObject record = study(server, user == null ? -1 : user.get("id").getAsLong(), lecture.get("id").getAsLong(), false);
        for (String key : new String[]{"studyStatus", "studyLength", "videoLeanPercent"}) {
            l.add(key, record.get(key));
        }
        // The app names storage types in full ("blvs" is VIDEO_STORAGE_TYPE_BLVS).
        if (l.has("storageType") && !l.get("storageType").getAsString().startsWith("VIDEO_")) {
            l.addProperty("storageType", "VIDEO_STORAGE_TYPE_" + l.get("storageType").getAsString().toUpperCase());
        }
        return l;
    }

    /** A live lecture as the app's LiveFace: its day and state from its times ("dayOffset" counts from today). */
    private static JsonObject liveFace(JsonObject lecture, JsonObject user) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm[:ss]");
        LocalDateTime start;
        LocalDateTime end;
        if (lecture.has("dayOffset")) {
            LocalDate day = LocalDate.now().plusDays(lecture.get("dayOffset").getAsLong());
            start = LocalDateTime.parse(day + " " + lecture.get("timeStart").getAsString(), format);
            end = LocalDateTime.parse(day + " " + lecture.get("timeEnd").getAsString(), format);
        } else {
            start = LocalDateTime.parse(lecture.get("startTime").getAsString(), format);
            end = LocalDateTime.parse(lecture.get("endTime").getAsString(), format);
        }
        LocalDateTime now = LocalDateTime.now();
        LocalDate today = now.toLocalDate();
        JsonObject f = new JsonObject();
        f.add("lessonId", lecture.get("id"));
        f.add("lessonName", lecture.get("lectureName"));
        f.addProperty("lessonDate", start.toLocalDate().toString());
        f.addProperty("lessonTimeStart", start.toLocalTime().toString().substring(0, 5));
        f.addProperty("lessonTimeEnd", end.toLocalTime().toString().substring(0, 5));
        f.addProperty("dayStatus", start.toLocalDate().equals(today) ? "today" : start.toLocalDate().isAfter(today) ? "tommorow" : "yestoday");
        f.addProperty("teachType", "TEACH_METHOD_LIVE");
        f.addProperty("status", now.isBefore(start) ? 3 : now.isAfter(end) ? 2 : 1);
        f.addProperty("hasReplay", lecture.has("hasReplay") ? lecture.get("hasReplay").getAsInt() : 0);
        f.add("freeFlag", lecture.get("freeFlag"));
        f.addProperty("delFlag", 0);
        for (String key : ROOM) {
            if (lecture.has(key)) {
                f.add(key, lecture.get(key));
            }
        }
        if (lecture.has("bjy")) {
            JsonObject bjy = lecture.getAsJsonObject("bjy").deepCopy();
            bjy.addProperty("userNumber", user == null ? "0" : user.get("stuId").getAsString());
            f.add("bjy", bjy);
        }
        return f;
    }

    private static boolean collected(ApiServer server, JsonObject user, JsonObject course) {
        for (JsonElement e : server.table("courseFavourites")) {
            if (e.getAsJsonObject().get("userId").equals(user.get("id")) && e.getAsJsonObject().get("courseId").equals(course.get("id"))) {
                return true;
            }
        }
        return false;
    }

    private static String favorite(ApiServer server, JsonObject user, JsonObject course, boolean add) {
        JsonArray all = server.table("courseFavourites");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getAsJsonObject().get("userId").equals(user.get("id")) && all.get(i).getAsJsonObject().get("courseId").equals(course.get("id"))) {
                all.remove(i);
            }
        }
        if (add) {
            JsonObject f = new JsonObject();
            f.add("userId", user.get("id"));
            f.add("courseId", course.get("id"));
            all.add(f);
        }
        return "";
    }

    /** The user's favourites in a (userId, idKey) table, newest first, as their catalogue records. */
    private static List<JsonObject> favorites(ApiServer server, JsonObject user, String favourites, String idKey, String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.table(favourites)) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").equals(user.get("id"))) {
                list.add(0, server.find(table, f.get(idKey).getAsLong()));
            }
        }
        return list;
    }

    private static int collectors(ApiServer server, JsonObject course) {
        int n = 0;
        for (JsonElement e : server.table("courseFavourites")) {
            if (e.getAsJsonObject().get("courseId").equals(course.get("id"))) {
                n++;
            }
        }
        return n;
    }

    private static JsonArray page(List<JsonObject> list, ApiServer.Call call) {
        long size = call.num("pageSize", 12);
        long from = (call.num("page", 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (long i = from; i < Math.min(list.size(), from + size); i++) {
            page.add(list.get((int) i));
        }
        return page;
    }
}
