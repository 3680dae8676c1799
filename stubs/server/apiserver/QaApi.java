/*
 * Part of the API server replacement (stubs/server): the Q&A endpoints of jobs J41 to J44 (questions, answers, tags, image upload).
 */
package apiserver;

final class QaApi {

    private QaApi() {
    }

    static void register(final ApiServer server) {
    }
}
