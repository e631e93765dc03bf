// Stand-in for the app's server: the calls of the home tab, announcements, search and web pages.
package backend;

class HomeRoutes {

    static void install(Backend b) {
    }
}
