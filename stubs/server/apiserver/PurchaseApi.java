/*
 * Part of the API server replacement (stubs/server): the purchase endpoints of jobs J22 to J24 and J31 to J35 (protocols, orders, packages, VIP).
 */
package apiserver;

final class PurchaseApi {

    private PurchaseApi() {
    }

    static void register(final ApiServer server) {
    }
}
