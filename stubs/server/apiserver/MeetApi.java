/*
 * Part of the API server replacement (stubs/server): the download and booking endpoints of jobs J26 to J29 (video bytes, one-to-one lesson hours, timetable).
 */
package apiserver;

final class MeetApi {

    private MeetApi() {
    }

    static void register(final ApiServer server) {
    }
}
