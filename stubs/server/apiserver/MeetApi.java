/*
 * Part of the API server replacement (stubs/server): the download and booking endpoints (video bytes, one-to-one lesson hours, timetable).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Registers handlers on the given server that answer from its tables: one-to-one hours in
 * "meetHours", courses, teachers, enrolments in "myCourses" and extra chapters in
 * "courseChapters". Booking turns a free hour (status 0) into status 1 and writes the student and
 * course onto the stored hour object, so the teacher, calendar, timetable and schedule handlers
 * see it on their next call. An hour's "day" is an offset from today that is turned into a date at
 * each request. The timetable and course-detail routes wrap handlers already registered under the
 * same paths, so register must run after those exist.
 */
final class MeetApi {

    private static final int PAGE = 10;

    private MeetApi() {
    }

    static void register(final ApiServer server) {
        videos(server);
        // Teachers of a one-to-one course: by teacher (queryType 2, with their free hours from today on), or
        // those free at one time (queryType 1, timeDateStr + timeBegin; id is then that hour's id).
        server.route("course/findTeacherCanMeet", call -> {
            call.user();
            return teachers(server, call, call.num("queryType", 2) == 1);
        });
        server.route("course/queryMeetConfig", call -> {
            call.optUser();
            return server.db.get("meetConfig");
        });
        // The hours the student has booked in a one-to-one course.
        server.route("course/findStuHasMeetHour", call -> {
            JsonObject data = new JsonObject();
            data.add("hasMeetHour", server.gson.toJsonTree(booked(server, call.num("classTypeId", -1), call.user().get("stuId").getAsLong())));
            return data;
        });
        // The timetable asks for the entry of one lesson (lessonId): the course's list is narrowed to it, or it is
        // one of the student's booked hours of the course.
        ApiServer.Endpoint lives = server.endpoint("course/queryCourseLiveAndFaceList");
        if (lives != null) {
            server.route("course/queryCourseLiveAndFaceList", call -> {
                Object data = lives.call(call);
                if (call.str("lessonId") != null && data instanceof JsonArray) {
                    for (Iterator<JsonElement> it = ((JsonArray) data).iterator(); it.hasNext(); ) {
                        if (it.next().getAsJsonObject().get("lessonId").getAsLong() != call.num("lessonId", -1)) {
                            it.remove();
                        }
                    }
                    JsonObject user = call.optUser();
                    for (JsonObject h : user == null ? new ArrayList<JsonObject>() : booked(server, call.num("classTypeId", -1), user.get("stuId").getAsLong())) {
                        if (h.get("id").getAsLong() == call.num("lessonId", -1)) {
                            ((JsonArray) data).add(meetFace(server.find("meetHours", h.get("id").getAsLong()), course(server, call.num("classTypeId", -1)),
                                    server.find("teachers", h.get("teacherId").getAsLong())));
                        }
                    }
                }
                return data;
            });
        }
        // A one-to-one course's detail counts the hours this user has booked into meet_lessonPlan.
        ApiServer.Endpoint detail = server.endpoint("course/queryCourseDetail");
        if (detail != null) {
            server.route("course/queryCourseDetail", call -> {
                Object data = detail.call(call);
                JsonObject user = call.optUser();
                JsonObject course = server.find("courses", call.num("classTypeId", -1));
                if (user != null && data instanceof JsonObject && course.has("meet_lessonPlan")) {
                    ((JsonObject) data).addProperty("meet_lessonPlan", lessonPlan(server, course, user.get("stuId").getAsLong()));
                }
                return data;
            });
        }
        server.route("course/findMeetHourByTacherId", call -> {
            call.user();
            return calendar(server, hoursOf(server, call.num("teacherId", -1)));
        });
        server.route("course/findMeetHourByOperatTime", call -> {
            call.user();
            List<JsonObject> hours = new ArrayList<>();
            for (JsonElement id : course(server, call.num("classTypeId", -1)).getAsJsonArray("teacherIds")) {
                hours.addAll(hoursOf(server, id.getAsLong()));
            }
            return calendar(server, hours);
        });
        // Books the cart's hours for the student, all or none: refused when one is taken or the course's hours run out.
        server.route("course/saveMeetHour", call -> {
            JsonObject user = call.user();
            long stuId = user.get("stuId").getAsLong();
            JsonObject course = course(server, call.num("classTypeId", -1));
            List<JsonObject> wanted = new ArrayList<>();
            JsonArray taken = new JsonArray();
            for (JsonElement lesson : call.params.getAsJsonArray("lessons")) {
                for (JsonElement id : lesson.getAsJsonObject().getAsJsonArray("meetIdArr")) {
                    JsonObject h = server.find("meetHours", id.getAsLong());
                    if (h == null || h.get("status").getAsInt() != 0) {
                        taken.add(id);
                    } else {
                        wanted.add(h);
                    }
                }
            }
            JsonObject error = new JsonObject();
            int used = lessonPlan(server, course, stuId);
            int total = course.get("meet_totalClassHour").getAsInt();
            if (taken.size() > 0) {
                error.addProperty("errorType", -2);
                error.add("hasMeetedIds", taken);
                return failWith(2, "所选课时已被预约", error);
            }
            if (used + wanted.size() > total) {
                error.addProperty("errorType", -1);
                error.addProperty("totalClassHour", total);
                error.addProperty("used", used);
                return failWith(3, "课时不足", error);
            }
            for (JsonObject h : wanted) {
                h.addProperty("status", 1);
                h.addProperty("stuId", stuId);
                h.addProperty("classTypeId", course.get("id").getAsLong());
            }
            return new JsonObject();
        });
        // The student's lessons from startTime to endTime (days): booked one-to-one hours and live lessons of courses in "timetableCourses".
        server.route("course/schedule", call -> {
            JsonObject user = call.user();
            long stuId = user.get("stuId").getAsLong();
            String from = call.str("startTime");
            String to = call.str("endTime") + " 99";
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.table("meetHours")) {
                JsonObject h = e.getAsJsonObject();
                if (h.get("status").getAsInt() == 1 && h.has("stuId") && h.get("stuId").getAsLong() == stuId) {
                    JsonObject c = server.find("courses", h.get("classTypeId").getAsLong());
                    JsonObject t = server.find("teachers", h.get("teacherId").getAsLong());
                    list.add(lesson(c, h.get("id").getAsLong(), c.get("name").getAsString(), "TEACH_METHOD_MEET",
                            day(h) + " " + h.get("timeBegin").getAsString() + ":00", day(h) + " " + h.get("timeEnd").getAsString() + ":00", t));
                }
            }
            for (JsonElement e : server.table("myCourses")) {
                JsonObject mine = e.getAsJsonObject();
                if (mine.get("userId").getAsLong() != user.get("id").getAsLong() || mine.has("outDate") && mine.get("outDate").getAsInt() == 1) {
                    continue;
                }
                JsonObject c = server.find("courses", mine.get("courseId").getAsLong());
                JsonObject t = server.find("teachers", c.getAsJsonArray("teacherIds").get(0).getAsLong());
                for (JsonElement ch : chapters(server, c)) {
                    for (JsonElement le : ch.getAsJsonObject().getAsJsonArray("lectures")) {
                        JsonObject l = le.getAsJsonObject();
                        if (l.has("startTime")) {
                            list.add(lesson(c, l.get("id").getAsLong(), l.get("lectureName").getAsString(), "TEACH_METHOD_LIVE",
                                    l.get("startTime").getAsString(), l.get("endTime").getAsString(), t));
                        } else if (l.has("dayOffset")) {
                            // A lesson "dayOffset" days from today.
                            String day = LocalDate.now().plusDays(l.get("dayOffset").getAsLong()).toString();
                            list.add(lesson(c, l.get("id").getAsLong(), l.get("lectureName").getAsString(), "TEACH_METHOD_LIVE",
                                    day + " " + l.get("timeStart").getAsString() + ":00", day + " " + l.get("timeEnd").getAsString() + ":00", t));
                        }
                    }
                }
            }
            list.removeIf(l -> l.get("startTime").getAsString().compareTo(from) < 0 || l.get("startTime").getAsString().compareTo(to) > 0);
            list.sort((a, b) -> a.get("startTime").getAsString().compareTo(b.get("startTime").getAsString()));
            return list;
        });
    }

    /**
     * A course's teachers, a page of 10: by teacher (with their free hours from today on), or those free at one
     * time (byTime: timeDateStr + timeBegin; id is then that hour's id).
     */
    private static JsonObject teachers(ApiServer server, ApiServer.Call call, boolean byTime) throws ApiServer.Fail {
        JsonObject course = course(server, call.num("classTypeId", -1));
        List<JsonObject> teachers = new ArrayList<>();
        for (JsonElement id : course.getAsJsonArray("teacherIds")) {
            JsonObject t = server.find("teachers", id.getAsLong());
            JsonObject row = new JsonObject();
            row.addProperty("id", t.get("id").getAsLong());
            int free = 0;
            int done = 0;
            for (JsonObject h : hoursOf(server, t.get("id").getAsLong())) {
                boolean isFree = h.get("status").getAsInt() == 0 && h.get("day").getAsInt() >= 0;
                if (byTime && isFree && day(h).equals(call.str("timeDateStr")) && h.get("timeBegin").getAsString().equals(call.str("timeBegin"))) {
                    row.addProperty("id", h.get("id").getAsLong());
                    free++;
                } else if (!byTime && isFree) {
                    free++;
                }
                done += h.get("status").getAsInt() == 1 && h.get("day").getAsInt() < 0 ? 1 : 0;
            }
            if (byTime && free == 0) {
                continue;
            }
            row.addProperty("teacherId", t.get("id").getAsLong());
            row.add("name", t.get("name"));
            row.add("headpicUrl", t.get("headpicUrl"));
            row.add("resume", t.get("resume"));
            row.add("score", t.get("score"));
            row.addProperty("finishedMeetLesson", done);
            row.addProperty("canMeetCount", free);
            teachers.add(row);
        }
        int pageNo = (int) call.num("pageNo", 1);
        JsonObject data = new JsonObject();
        data.addProperty("pageNo", pageNo);
        data.addProperty("totalPage", Math.max(1, (teachers.size() + PAGE - 1) / PAGE));
        data.add("teachers", server.gson.toJsonTree(teachers.subList(Math.min(teachers.size(), (pageNo - 1) * PAGE),
                Math.min(teachers.size(), pageNo * PAGE))));
        return data;
    }

    /** A booked hour as the app's LiveFace: its state from its times, held in its teacher's room. */
    private static JsonObject meetFace(JsonObject h, JsonObject course, JsonObject teacher) {
        String start = day(h) + " " + h.get("timeBegin").getAsString();
        String end = day(h) + " " + h.get("timeEnd").getAsString();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        JsonObject f = new JsonObject();
        f.add("lessonId", h.get("id"));
        f.add("lessonName", course.get("name"));
        f.addProperty("lessonDate", day(h));
        f.add("lessonTimeStart", h.get("timeBegin"));
        f.add("lessonTimeEnd", h.get("timeEnd"));
        int days = h.get("day").getAsInt();
        f.addProperty("dayStatus", days == 0 ? "today" : days > 0 ? "tommorow" : "yestoday");
        f.addProperty("teachType", "TEACH_METHOD_MEET");
        f.addProperty("status", now.compareTo(start) < 0 ? 3 : now.compareTo(end) >= 0 ? 2 : 1);
        f.addProperty("hasReplay", 0);
        f.addProperty("freeFlag", 0);
        f.addProperty("delFlag", 0);
        for (String key : LearnApi.ROOM) {
            if (teacher.has(key)) {
                f.add(key, teacher.get(key));
            }
        }
        return f;
    }

    /** How many booked hours of a teacher have passed. */
    static int finished(ApiServer server, long teacherId) {
        int done = 0;
        for (JsonObject h : hoursOf(server, teacherId)) {
            done += h.get("status").getAsInt() == 1 && h.get("day").getAsInt() < 0 ? 1 : 0;
        }
        return done;
    }

    /** Hours of a one-to-one course the student has booked (meet_lessonPlan of the catalogue counts as booked before). */
    static int lessonPlan(ApiServer server, JsonObject course, long stuId) {
        return course.has("meet_lessonPlan") ? course.get("meet_lessonPlan").getAsInt() + booked(server, course.get("id").getAsLong(), stuId).size() : 0;
    }

    /** The student's booked hours of a course, as the app's TeacherHourBean reads them. */
    static List<JsonObject> booked(ApiServer server, long courseId, long stuId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.table("meetHours")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("status").getAsInt() == 1 && h.has("stuId") && h.get("stuId").getAsLong() == stuId
                    && h.get("classTypeId").getAsLong() == courseId) {
                list.add(hour(server, h));
            }
        }
        return list;
    }

    private static JsonObject lesson(JsonObject course, long lessonId, String name, String type, String start, String end, JsonObject teacher) {
        JsonObject l = new JsonObject();
        l.add("classTypeId", course.get("id"));
        l.addProperty("lessonId", lessonId);
        l.addProperty("name", name);
        l.addProperty("type", type);
        l.addProperty("startTime", start);
        l.addProperty("endTime", end);
        l.addProperty("classroom", "");
        l.add("teacherName", teacher.get("name"));
        l.add("teacherPic", teacher.get("headpicUrl"));
        return l;
    }

    private static List<JsonObject> hoursOf(ApiServer server, long teacherId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.table("meetHours")) {
            if (e.getAsJsonObject().get("teacherId").getAsLong() == teacherId) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** {"date_teacherHour": {"yyyy-MM-dd": [hours from today on]}}. */
    private static JsonObject calendar(ApiServer server, List<JsonObject> hours) {
        JsonObject days = new JsonObject();
        for (JsonObject h : hours) {
            if (h.get("day").getAsInt() < 0) {
                continue;
            }
            if (!days.has(day(h))) {
                days.add(day(h), new JsonArray());
            }
            days.getAsJsonArray(day(h)).add(hour(server, h));
        }
        JsonObject data = new JsonObject();
        data.add("date_teacherHour", days);
        return data;
    }

    private static JsonObject hour(ApiServer server, JsonObject h) {
        JsonObject t = server.find("teachers", h.get("teacherId").getAsLong());
        JsonObject bean = new JsonObject();
        bean.add("id", h.get("id"));
        bean.add("teacherId", h.get("teacherId"));
        bean.add("teachername", t.get("name"));
        bean.add("headpicUrl", t.get("headpicUrl"));
        bean.addProperty("timeDate", midnight(h).getTime());
        bean.add("timeBegin", h.get("timeBegin"));
        bean.add("timeEnd", h.get("timeEnd"));
        bean.add("timeLenth", h.get("timeLenth"));
        bean.add("status", h.get("status"));
        bean.addProperty("stuId", h.has("stuId") ? h.get("stuId").getAsLong() : 0);
        return bean;
    }

    /** An hour's "day" counts days from today, so the seed's hours stay ahead of the clock. */
    private static Date midnight(JsonObject h) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, h.get("day").getAsInt());
        return c.getTime();
    }

    private static String day(JsonObject h) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(midnight(h));
    }

    /** A course's chapters: the catalogue's and those "courseChapters" adds. */
    private static JsonArray chapters(ApiServer server, JsonObject course) {
        JsonArray list = course.has("chapters") ? course.getAsJsonArray("chapters").deepCopy() : new JsonArray();
        for (JsonElement e : server.table("courseChapters")) {
            if (e.getAsJsonObject().get("courseId").equals(course.get("id"))) {
                list.add(e);
            }
        }
        return list;
    }

    private static JsonObject course(ApiServer server, long id) throws ApiServer.Fail {
        JsonObject course = server.find("courses", id);
        if (course == null) {
            throw new ApiServer.Fail(1, "课程不存在");
        }
        return course;
    }

    private static ApiServer.RawJson failWith(int flag, String msg, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("flag", flag);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        return new ApiServer.RawJson(reply);
    }

    /**
     * The video bytes the downloader stand-ins fetch, for each Polyv (blvs) and CC lecture of the courses, looked up at each request:
     * video/polyv/<vid>/<bitrate> (two bitrates; HEAD gives the size and X-Duration),
     * video/cc/<vid>/definitions and video/cc/<vid>/<definition>.
     */
    private static void videos(ApiServer server) {
        server.route("video/polyv/", call -> {
            String[] part = below(call, "video/polyv/");
            JsonObject l = video(server, "blvs", "webVideoId", part[0]);
            byte[] bytes = bytes(part[0], quality(part[1], 1));
            call.exchange.getResponseHeaders().set("X-Duration", l.has("videoTime") ? l.get("videoTime").getAsString() : "00:00:00");
            if (call.exchange.getRequestMethod().equals("HEAD")) {
                call.exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            }
            return bytes;
        });
        server.route("video/cc/", call -> {
            String[] part = below(call, "video/cc/");
            video(server, "cc", "videoCcId", part[0]);
            if (part[1].equals("definitions")) {
                return "10=清晰\n20=高清\n".getBytes(StandardCharsets.UTF_8);
            }
            return bytes(part[0], quality(part[1], 10));
        });
    }

    /** The parts of the request's path below a route. */
    private static String[] below(ApiServer.Call call, String route) {
        String path = call.exchange.getRequestURI().getPath();
        return path.substring(path.indexOf(route) + route.length()).split("/");
    }

    /** A bitrate (step 1) or CC definition (step 10) as a step of quality: two steps are served. */
    private static int quality(String asked, int step) throws ApiServer.Fail {
        int quality = Integer.parseInt(asked) / step;
        if (quality < 1 || quality > 2 || quality * step != Integer.parseInt(asked)) {
            throw new ApiServer.Fail(404, "no such definition");
        }
        return quality;
    }

    /** The lecture of a video id in a storage, as the courses hold it now. */
    private static JsonObject video(ApiServer server, String storage, String key, String vid) throws ApiServer.Fail {
        for (JsonElement c : server.table("courses")) {
            for (JsonElement ch : chapters(server, c.getAsJsonObject())) {
                for (JsonElement le : ch.getAsJsonObject().getAsJsonArray("lectures")) {
                    JsonObject l = le.getAsJsonObject();
                    if (l.has("storageType") && l.get("storageType").getAsString().equals(storage) && l.get(key).getAsString().equals(vid)) {
                        return l;
                    }
                }
            }
        }
        throw new ApiServer.Fail(404, "no such video");
    }

    /** A video's stand-in content: 160 KB a step of quality, filled with its name. */
    private static byte[] bytes(String vid, int quality) {
        byte[] name = (vid + "/" + quality + ";").getBytes(StandardCharsets.UTF_8);
        // Unlike a real video host, the body is not playable video: it is the text "vid/quality;"
        // repeated to fill 160 KB per quality step, so quality 2 gives 327,680 bytes.
        byte[] bytes = new byte[160 * 1024 * quality];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = name[i % name.length];
        }
        return bytes;
    }
}
