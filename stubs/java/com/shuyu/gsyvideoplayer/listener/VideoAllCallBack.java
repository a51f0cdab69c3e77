package com.shuyu.gsyvideoplayer.listener;

/* Stand-in for GSYVideoPlayer (not served by any registry): the player's state callbacks. */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
