/*
 * Part of the API server replacement (stubs/server): the school and start-up endpoints (company,
 * welcome, token, service config, question-bank config, menu bar, course categories) and the
 * update check with its APK.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class CompanyApi {

    private CompanyApi() {
    }

    static void register(final ApiServer server) {
        // The school a domain (and optional school suffix) belongs to.
        server.route("company/getCurrtCompany", call -> {
            JsonObject company = companyOf(server, call.str("domain"));
            JsonArray schools = new JsonArray();
            long schoolId = 0;
            for (JsonElement e : server.table("schools")) {
                JsonObject school = e.getAsJsonObject();
                if (school.get("companyId").getAsLong() != company.get("id").getAsLong()) {
                    continue;
                }
                schools.add(school);
                String suffix = call.str("schoolSuffix");
                if (suffix != null && suffix.equals(school.get("suffix").getAsString())) {
                    schoolId = school.get("id").getAsLong();
                }
            }
            JsonObject data = new JsonObject();
            data.add("company", company);
            data.add("school", schools);
            data.addProperty("schoolId", schoolId);
            return data;
        });
        server.route("company/welcome", call -> company(server, call.num("companyId", -1)).get("welcome"));
        // A token for the company's app; with a user id, the user's own token.
        server.route("company/getUserToken", call -> {
            company(server, call.num("companyId", -1));
            long userId = call.num("userId", -1);
            if (userId != -1 && server.find("users", userId) == null) {
                throw new ApiServer.Fail(1, "用户不存在");
            }
            return server.newToken(userId);
        });
        server.route("company/querySysConfigService", call -> {
            call.optUser();
            return setting(server, call, "sysConfigService");
        });
        server.route("tiku/getTikuConfig", call -> {
            call.optUser();
            return setting(server, call, "tikuConfig");
        });
        server.route("company/loadMenuBar", call -> {
            call.optUser();
            return setting(server, call, "templateStyle");
        });
        server.route("system/queryConfigItem", call -> {
            call.optUser();
            return setting(server, call, "courseCategories");
        });
        // The update check (GET apps/latest/<package>) and the APK it points at.
        server.route("apps/latest/" + server.db.getAsJsonObject("appVersion").get("package").getAsString(), call -> {
            JsonObject version = server.db.getAsJsonObject("appVersion").deepCopy();
            version.addProperty("install_url", server.base() + "/apps/download.apk");
            return new ApiServer.RawJson(version);
        });
        server.route("apps/download.apk", call -> apk(server.db.getAsJsonObject("appVersion")));
    }

    static JsonObject companyOf(ApiServer server, String domain) throws ApiServer.Fail {
        for (JsonElement e : server.table("companies")) {
            if (e.getAsJsonObject().get("domain").getAsString().equals(domain)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.Fail(1, "网校不存在");
    }

    /**
     * A setting of the company asking (by the domain every request carries; without one, the first company): its
     * own record of that name, or else the top-level record.
     */
    static JsonElement setting(ApiServer server, ApiServer.Call call, String name) {
        JsonObject company = server.table("companies").get(0).getAsJsonObject();
        for (JsonElement e : server.table("companies")) {
            if (e.getAsJsonObject().get("domain").getAsString().equals(call.str("domain"))) {
                company = e.getAsJsonObject();
            }
        }
        return company.has(name) ? company.get(name) : server.db.get(name);
    }

    static JsonObject company(ApiServer server, long id) throws ApiServer.Fail {
        JsonObject company = server.find("companies", id);
        if (company == null) {
            throw new ApiServer.Fail(1, "网校不存在");
        }
        return company;
    }

    /** A zip archive holding the new version's name, as the APK to install. */
    private static byte[] apk(JsonObject version) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(version.get("version").getAsString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
