// Stand-in for the app's server: the calls of the Mine tab: profile, follows, collection, listings, rights, airdrops.
package backend;

class MineRoutes {

    static void install(Backend b) {
    }
}
