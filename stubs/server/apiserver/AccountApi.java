/*
 * Part of the API server replacement (stubs/server): the account endpoints of jobs J4 to J12 (login, register, SMS codes, passwords, the current user, profile).
 */
package apiserver;

final class AccountApi {

    private AccountApi() {
    }

    static void register(final ApiServer server) {
    }
}
