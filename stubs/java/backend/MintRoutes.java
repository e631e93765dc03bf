// Stand-in for the app's server: the calls of minting, albums and putting a product on sale.
package backend;

class MintRoutes {

    static void install(Backend b) {
    }
}
