/*
 * Part of the API server replacement (stubs/server): the home page and browsing endpoints of jobs J13 to J16, J30, J45 and J46 (home page, teachers, course lists and search, open classes, news, messages).
 */
package apiserver;

final class BrowseApi {

    private BrowseApi() {
    }

    static void register(final ApiServer server) {
    }
}
