// Stand-in for the app's server: the calls of the wallet, top-up and withdrawal, certification and bound accounts.
package backend;

class WalletRoutes {

    static void install(Backend b) {
    }
}
