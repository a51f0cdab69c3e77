package com.shuyu.gsyvideoplayer.listener;

/* Stand-in for GSYVideoPlayer (not served by any registry): a callback that ignores every state. */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
