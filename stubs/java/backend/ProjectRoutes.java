// Stand-in for the app's server: the calls of projects, blind boxes and synthesis.
package backend;

class ProjectRoutes {

    static void install(Backend b) {
    }
}
