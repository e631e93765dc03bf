// Stand-in for ittiger player (cn.ittiger.player, unserved): only what this app calls.
package cn.ittiger.player;

/** Keeps the one VideoPlayerView that is playing and pauses, resumes or stops it. */
public class PlayerManager {
    private static final PlayerManager INSTANCE = new PlayerManager();
    private static Config config;
    private VideoPlayerView current;

    public static void loadConfig(Config c) {
        config = c;
    }

    static Config getConfig() {
        return config;
    }

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    void play(VideoPlayerView view) {
        if (current != null && current != view) current.stop();
        current = view;
        view.start();
    }

    public void pause() {
        if (current != null) current.pause();
    }

    public void resume() {
        if (current != null) current.resume();
    }

    public void release() {
        if (current != null) current.stop();
        current = null;
    }
}
