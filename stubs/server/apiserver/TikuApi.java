/*
 * Part of the API server replacement (stubs/server): the question-bank endpoints (banks, subjects, the subject database, papers, records sync).
 * A subject's database is built from seed.json's tikuSubjects as the SQLite file subject<id>.db
 * (the server runs inside the Robolectric sandbox, so its native SQLite builds it) and sent zipped.
 */
package apiserver;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class TikuApi {

    private TikuApi() {
    }

    static void register(final ApiServer server) {
        // The banks with their subjects; "exed" lists only the banks the user may practise in.
        server.route("tiku/queryTikuList", call -> {
            JsonObject user = call.optUser();
            JsonArray banks = new JsonArray();
            for (JsonElement e : server.table("tikuBanks")) {
                JsonObject bank = e.getAsJsonObject();
                boolean allowed = bank.get("free").getAsInt() == 1
                        || user != null && bank.getAsJsonArray("userIds").contains(user.get("id"));
                if ("true".equals(call.str("exed")) && !allowed) {
                    continue;
                }
                JsonObject out = new JsonObject();
                out.add("tikuId", bank.get("tikuId"));
                out.add("tikuName", bank.get("tikuName"));
                out.add("tikuDesc", bank.get("tikuDesc"));
                out.addProperty("allowUse", allowed ? 1 : 0);
                JsonArray subjects = new JsonArray();
                for (JsonElement id : bank.getAsJsonArray("subjects")) {
                    JsonObject subject = new JsonObject();
                    subject.add("subjectId", id);
                    subject.add("subjectName", subject(server, id.getAsLong()).get("subjectName"));
                    subjects.add(subject);
                }
                out.add("subject", subjects);
                banks.add(out);
            }
            return banks;
        });
        server.route("tiku/checkTikuVersion", call -> {
            call.optUser();
            JsonObject subject = subject(server, call.num("subjectId", -1));
            JsonObject data = new JsonObject();
            data.add("timestamp", subject.get("timestamp"));
            data.addProperty("url", server.base() + "/tiku/db/subject" + subject.get("subjectId").getAsLong() + ".zip");
            return data;
        });
        // tiku/db/subject<id>.zip: the subject as the state holds it now.
        server.route("tiku/db/", call -> {
            String name = call.exchange.getRequestURI().getPath().replaceAll(".*/subject", "").replace(".zip", "");
            for (JsonElement e : server.table("tikuSubjects")) {
                if (e.getAsJsonObject().get("subjectId").getAsString().equals(name)) {
                    return zip(e.getAsJsonObject());
                }
            }
            throw new ApiServer.Fail(404, "no such subject");
        });
        // The user's exercise records: one by id, or those after maxId, oldest first, a page at a time.
        server.route("tiku/queryLastExercise", call -> {
            JsonObject user = call.user();
            long id = call.num("id", -1);
            long maxId = call.num("maxId", 0);
            long pageSize = call.num("pageSize", 5);
            JsonArray out = new JsonArray();
            for (JsonElement e : server.table("tikuRecords")) {
                JsonObject exercise = e.getAsJsonObject().getAsJsonObject("tikuUserExercise");
                long exerciseId = exercise.get("id").getAsLong();
                if (exercise.get("userId").equals(user.get("id")) && (id != -1 ? exerciseId == id : exerciseId > maxId)
                        && out.size() < pageSize) {
                    out.add(e);
                }
            }
            return out;
        });
        // Stores a finished local paper (exercise, batch, batch topics, answers) under server ids.
        server.route("tiku/submitPaper", call -> {
            JsonObject user = call.user();
            JsonObject record = call.params.getAsJsonObject("data").deepCopy();
            JsonObject exercise = record.getAsJsonObject("tikuUserExercise");
            long exerciseId = stamp(server, exercise, user);
            JsonElement batch = record.get("tikuUserBatch");
            if (batch != null && batch.isJsonObject()) {
                exercise.addProperty("exerciseId", stamp(server, batch.getAsJsonObject(), user));
            }
            for (JsonElement topic : array(record, "tikuUserBatchTopicList")) {
                stamp(server, topic.getAsJsonObject(), null);
                topic.getAsJsonObject().add("batchId", exercise.get("exerciseId"));
            }
            for (JsonElement answer : array(record, "tikuUserExerciseAnswerList")) {
                stamp(server, answer.getAsJsonObject(), user);
                answer.getAsJsonObject().addProperty("userExerciseId", exerciseId);
            }
            server.table("tikuRecords").add(record);
            return record;
        });
        // The user's newest answer to each of the given topics.
        server.route("tiku/queryLastAnswer", call -> {
            JsonObject user = call.user();
            JsonArray out = new JsonArray();
            for (JsonElement topicId : call.params.getAsJsonArray("topicIdList")) {
                JsonObject last = null;
                for (JsonElement r : server.table("tikuRecords")) {
                    for (JsonElement a : array(r.getAsJsonObject(), "tikuUserExerciseAnswerList")) {
                        JsonObject answer = a.getAsJsonObject();
                        if (answer.get("userId").equals(user.get("id")) && answer.get("topicId").getAsLong() == topicId.getAsLong()) {
                            last = answer;
                        }
                    }
                }
                if (last != null) {
                    out.add(last);
                }
            }
            return out;
        });
        for (String kind : new String[]{"Wrong", "Collect"}) {
            String table = "tiku" + kind + "s";
            server.route("tiku/queryUser" + kind, call -> {
                JsonObject user = call.user();
                long maxId = call.num("maxId", 0);
                JsonArray out = new JsonArray();
                for (JsonElement e : server.table(table)) {
                    JsonObject row = e.getAsJsonObject();
                    if (row.get("userId").equals(user.get("id")) && row.get("id").getAsLong() > maxId) {
                        out.add(row);
                    }
                }
                return out;
            });
            // Each uploaded row replaces the server row it came from (remoteId) or is added; the
            // reply pairs each server id with the client's id.
            server.route("tiku/syncUser" + kind, call -> {
                JsonObject user = call.user();
                JsonArray out = new JsonArray();
                for (JsonElement e : call.params.getAsJsonArray("data")) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    long clientId = row.get("id").getAsLong();
                    JsonElement remoteId = row.remove("remoteId");
                    JsonObject old = remoteId == null || remoteId.isJsonNull() ? null : server.find(table, remoteId.getAsLong());
                    if (old != null) {
                        server.table(table).remove(old);
                        row.add("id", old.get("id"));
                        row.add("userId", user.get("id"));
                    } else {
                        stamp(server, row, user);
                    }
                    row.addProperty("clientId", clientId);
                    row.remove("syncFlag");
                    server.table(table).add(row);
                    JsonObject res = new JsonObject();
                    res.add("id", row.get("id"));
                    res.addProperty("clientId", clientId);
                    out.add(res);
                }
                return out;
            });
        }
    }

    private static long nextId = 90000;

    /** Gives a record uploaded by the app a new server id (keeping its own as clientId) and its owner. */
    private static long stamp(ApiServer server, JsonObject row, JsonObject user) {
        long id;
        synchronized (TikuApi.class) {
            id = ++nextId;
        }
        JsonElement own = row.get("id");
        row.addProperty("clientId", own == null || own.isJsonNull() ? 0 : own.getAsLong());
        row.addProperty("id", id);
        if (user != null) {
            row.add("userId", user.get("id"));
        }
        return id;
    }

    /** The record's list of that name; a record always carries its lists, empty ones too. */
    private static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonArray()) {
            o.add(name, new JsonArray());
        }
        return o.getAsJsonArray(name);
    }

    static JsonObject subject(ApiServer server, long id) throws ApiServer.Fail {
        for (JsonElement e : server.table("tikuSubjects")) {
            if (e.getAsJsonObject().get("subjectId").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.Fail(1, "科目不存在");
    }

    /** The subject's database, as the zip the app downloads and unpacks to subject<id>.db. */
    private static byte[] zip(JsonObject subject) throws ApiServer.Fail {
        long subjectId = subject.get("subjectId").getAsLong();
        try {
            File dir = Files.createTempDirectory("tikudb").toFile();
            File file = new File(dir, "subject" + subjectId + ".db");
            build(file, subject);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry(file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
            file.delete();
            dir.delete();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new ApiServer.Fail(1, "题库生成失败");
        }
    }

    private static final String[] TABLES = {
        "tiku_chapter (id integer primary key autoincrement, remote_id integer, chapter_name text, tiku_category_id integer,"
            + " del_flag text, chapter_order integer, tiku_subject_id integer, company_id integer)",
        "tiku_section (id integer primary key autoincrement, remote_id integer, section_name text, chapter_id integer,"
            + " del_flag integer, section_order integer)",
        "tiku_paper (id integer primary key autoincrement, remote_id integer, paper_name text, paper_type text, paper_status text,"
            + " exam_time integer, total_score real, tiku_subject_id integer, create_time text)",
        "tiku_paper_topic (id integer primary key autoincrement, paper_id integer, topic_id integer, parent_id integer,"
            + " topic_type text, topic_score real)",
        "tiku_topic (id integer primary key autoincrement, remote_id integer, parent_id integer, topic_name text, topic_type text,"
            + " answer text, analyse_word text, status text, paper_flag integer, company_id integer, tiku_subject_id integer)",
        "tiku_topic_option (id integer primary key autoincrement, topic_id integer, option_no text, option_name text)",
        "tiku_topic_exampoint (id integer primary key autoincrement, topic_id integer, chapter_id integer, section_id integer)",
        "tiku_config (id integer primary key autoincrement, config_type text, config_value text, del_flag integer,"
            + " company_id integer, school_id integer)",
    };

    private static final long COMPANY_ID = 1001;

    private static void build(File file, JsonObject subject) {
        long subjectId = subject.get("subjectId").getAsLong();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            for (String table : TABLES) {
                db.execSQL("CREATE TABLE " + table);
            }
            db.insert("tiku_config", null, values("config_type", "TIKU_OBTAIN_TOPIC_RANGE", "config_value", "TOPIC_OF_ALL",
                    "del_flag", 0, "company_id", COMPANY_ID, "school_id", 0));
            int order = 0;
            for (JsonElement c : subject.getAsJsonArray("chapters")) {
                JsonObject chapter = c.getAsJsonObject();
                db.insert("tiku_chapter", null, values("remote_id", chapter.get("id").getAsLong(), "chapter_name",
                        chapter.get("name").getAsString(), "del_flag", "0", "chapter_order", ++order,
                        "tiku_subject_id", subjectId, "company_id", COMPANY_ID));
                int sectionOrder = 0;
                for (JsonElement s : chapter.getAsJsonArray("sections")) {
                    db.insert("tiku_section", null, values("remote_id", s.getAsJsonObject().get("id").getAsLong(), "section_name",
                            s.getAsJsonObject().get("name").getAsString(), "chapter_id", chapter.get("id").getAsLong(),
                            "del_flag", 0, "section_order", ++sectionOrder));
                }
            }
            JsonArray inPapers = new JsonArray();
            for (JsonElement p : subject.getAsJsonArray("papers")) {
                JsonObject paper = p.getAsJsonObject();
                double total = 0;
                for (JsonElement pt : paper.getAsJsonArray("topics")) {
                    JsonArray topic = pt.getAsJsonArray();
                    inPapers.add(topic.get(0));
                    total += topic.get(1).getAsDouble();
                    db.insert("tiku_paper_topic", null, values("paper_id", paper.get("id").getAsLong(), "topic_id",
                            topic.get(0).getAsLong(), "parent_id", 0, "topic_type", type(subject, topic.get(0).getAsLong()),
                            "topic_score", topic.get(1).getAsDouble()));
                }
                db.insert("tiku_paper", null, values("remote_id", paper.get("id").getAsLong(), "paper_name",
                        paper.get("name").getAsString(), "paper_type", paper.get("type").getAsString(), "paper_status",
                        "PAPER_STATUS_PUBLISH", "exam_time", paper.get("examTime").getAsLong(), "total_score", total,
                        "tiku_subject_id", subjectId, "create_time", "2024-01-01 00:00:00"));
            }
            for (JsonElement t : subject.getAsJsonArray("topics")) {
                JsonObject topic = t.getAsJsonObject();
                long id = topic.get("id").getAsLong();
                db.insert("tiku_topic", null, values("remote_id", id, "parent_id", 0, "topic_name", topic.get("name").getAsString(),
                        "topic_type", topic.get("type").getAsString(), "answer", topic.get("answer").getAsString(),
                        "analyse_word", topic.get("analyse").getAsString(), "status", "PAPER_STATUS_PUBLISH",
                        "paper_flag", inPapers.contains(t.getAsJsonObject().get("id")) ? 1 : 0, "company_id", COMPANY_ID,
                        "tiku_subject_id", subjectId));
                char no = 'A';
                for (JsonElement o : topic.getAsJsonArray("options")) {
                    db.insert("tiku_topic_option", null, values("topic_id", id, "option_no", String.valueOf(no++),
                            "option_name", o.getAsString()));
                }
                db.insert("tiku_topic_exampoint", null, values("topic_id", id, "chapter_id", topic.get("chapter").getAsLong(),
                        "section_id", topic.get("section").getAsLong()));
            }
        } finally {
            db.close();
        }
    }

    private static String type(JsonObject subject, long topicId) {
        for (JsonElement t : subject.getAsJsonArray("topics")) {
            if (t.getAsJsonObject().get("id").getAsLong() == topicId) {
                return t.getAsJsonObject().get("type").getAsString();
            }
        }
        return "";
    }

    private static ContentValues values(Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof String) {
                values.put((String) pairs[i], (String) v);
            } else if (v instanceof Double) {
                values.put((String) pairs[i], (Double) v);
            } else {
                values.put((String) pairs[i], ((Number) v).longValue());
            }
        }
        return values;
    }
}
