package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served by any registry): holds the one player
 * that plays at a time; starting another pauses it.
 */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private StandardGSYVideoPlayer current;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Releases the held player. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = INSTANCE.current;
        INSTANCE.current = null;
        if (player != null) {
            player.release();
        }
    }

    public void setCurrent(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            current.onVideoPause();
        }
        current = player;
    }

    /** Nothing is heard here anyway: the flag is only kept. */
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isPlaying() {
        return current != null && current.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING;
    }

    public void pause() {
        if (current != null) {
            current.onVideoPause();
        }
    }
}
