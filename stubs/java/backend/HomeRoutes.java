// Stand-in for the app's server: the calls of the home tab, announcements, search and web pages.
package backend;

import com.google.gson.JsonObject;

import java.util.stream.Collectors;

class HomeRoutes {

    static void install(Backend b) {
        b.route("bulletin/page", r -> Backend.page(r.store.rows("bulletins").stream()
                .sorted(StartRoutes.by("createTime").reversed()).collect(Collectors.toList()), r));
        b.route("bulletin/detail", r -> {
            JsonObject bulletin = r.store.find("bulletins", r.num("id", 0));
            if (bulletin == null) throw new Backend.Fail("公告不存在");
            return bulletin;
        });
    }
}
