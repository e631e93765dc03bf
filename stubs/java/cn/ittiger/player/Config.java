// Stand-in for ittiger player (cn.ittiger.player, unserved): only what this app calls.
package cn.ittiger.player;

import android.content.Context;

import cn.ittiger.player.factory.ExoPlayerFactory;

/** Player settings handed to PlayerManager.loadConfig. */
public class Config {
    private final ExoPlayerFactory playerFactory;

    private Config(Builder builder) {
        playerFactory = builder.playerFactory != null ? builder.playerFactory : new ExoPlayerFactory(builder.context);
    }

    ExoPlayerFactory getPlayerFactory() {
        return playerFactory;
    }

    public static class Builder {
        private final Context context;
        private ExoPlayerFactory playerFactory;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder buildPlayerFactory(ExoPlayerFactory factory) {
            playerFactory = factory;
            return this;
        }

        /** Small-window playback is not offered by this stand-in: videos play in place. */
        public Builder enableSmallWindowPlay() {
            return this;
        }

        /** This stand-in streams without a cache. */
        public Builder cache(boolean cache) {
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
