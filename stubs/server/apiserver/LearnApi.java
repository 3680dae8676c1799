/*
 * Part of the API server replacement (stubs/server): the course detail and learning endpoints of jobs J17 to J21 and J25 (detail, play permission and progress, live, favourites, my courses).
 */
package apiserver;

final class LearnApi {

    private LearnApi() {
    }

    static void register(final ApiServer server) {
    }
}
