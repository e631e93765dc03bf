// Stand-in for the app's server: the calls of the account screens: login, register, passwords, settings, version, about.
package backend;

class AccountRoutes {

    static void install(Backend b) {
    }
}
