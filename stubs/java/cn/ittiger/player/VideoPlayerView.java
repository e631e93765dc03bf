// Stand-in for ittiger player (cn.ittiger.player, unserved): only what this app calls.
package cn.ittiger.player;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import cn.ittiger.player.factory.ExoPlayerFactory;

/**
 * A thumbnail with a play button over it; a tap plays the bound url in place (through
 * PlayerManager, so only one view plays at a time). A tap on the playing video pauses or resumes it.
 */
public class VideoPlayerView extends FrameLayout {
    private final ImageView thumb;
    private final TextView playButton;
    private VideoView video;
    private String url;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playButton = new TextView(context);
        playButton.setText("▶");
        playButton.setTextSize(40);
        playButton.setTextColor(Color.WHITE);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // A tap only starts, pauses or resumes the video here; this stub shows no playback
        // controls of its own, unlike the library's player view, which draws its own controller
        // with a progress bar and a full-screen button.
        setOnClickListener(v -> {
            if (url == null) return;
            if (video == null) PlayerManager.getInstance().play(this);
            else if (video.isPlaying()) pause();
            else resume();
        });
    }

    public void bind(String url, String title) {
        stop();
        this.url = url;
        setContentDescription(title);
    }

    public ImageView getThumbImageView() {
        return thumb;
    }

    void start() {
        Config config = PlayerManager.getConfig();
        ExoPlayerFactory factory = config != null ? config.getPlayerFactory() : new ExoPlayerFactory(getContext());
        video = factory.createPlayer(getContext());
        addView(video, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        video.setOnPreparedListener(mp -> thumb.setVisibility(GONE));
        video.setOnCompletionListener(mp -> stop());
        video.setVideoURI(Uri.parse(url));
        video.start();
        playButton.setVisibility(GONE);
    }

    void pause() {
        if (video == null) return;
        video.pause();
        playButton.setVisibility(VISIBLE);
    }

    void resume() {
        if (video == null) return;
        video.start();
        playButton.setVisibility(GONE);
    }

    void stop() {
        if (video != null) {
            video.stopPlayback();
            removeView(video);
            video = null;
        }
        thumb.setVisibility(VISIBLE);
        playButton.setVisibility(VISIBLE);
    }
}
