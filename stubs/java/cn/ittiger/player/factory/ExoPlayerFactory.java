// Stand-in for ittiger player (cn.ittiger.player, unserved): only what this app calls.
package cn.ittiger.player.factory;

import android.content.Context;
import android.widget.VideoView;

/** Makes the view that plays the video; this stand-in plays with the platform VideoView, not ExoPlayer. */
public class ExoPlayerFactory {
    public ExoPlayerFactory(Context context) {
    }

    public VideoView createPlayer(Context viewContext) {
        return new VideoView(viewContext);
    }
}
