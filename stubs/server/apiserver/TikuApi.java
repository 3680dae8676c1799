/*
 * Part of the API server replacement (stubs/server): the question-bank endpoints of jobs J36 to J40 (banks, subjects, the subject database, papers, records sync).
 */
package apiserver;

final class TikuApi {

    private TikuApi() {
    }

    static void register(final ApiServer server) {
    }
}
