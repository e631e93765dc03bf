// Stand-in for the app's server: the calls of the shop and market, goods detail, orders and payment.
package backend;

class ShopRoutes {

    static void install(Backend b) {
    }
}
