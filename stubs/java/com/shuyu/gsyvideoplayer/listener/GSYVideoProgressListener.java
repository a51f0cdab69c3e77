package com.shuyu.gsyvideoplayer.listener;

/* Stand-in for GSYVideoPlayer (not served by any registry): the player's progress callback. */
public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
