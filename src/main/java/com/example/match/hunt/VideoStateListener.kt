/*
 * Player callback that keeps one girl's card and the fragment in step with playback. Each of the
 * three events sets fragment.isLoadCompleted, records a task result on the girl and toggles the
 * status text, the connect icon and the cover. Each then starts the fragment's next step before
 * the base callback runs.
 */
package com.example.match.hunt

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.example.cache.NoLoadWithDoubleUrlVideo
import com.example.config.model.Girl
import com.shuyu.gsyvideoplayer.GSYVideoManager

class VideoStateListener(
    val authorStatus:TextView,
    val connect:ImageView,
    val coverIcon:AppCompatImageView,
    val fnwd:NoLoadWithDoubleUrlVideo,
    val girl:Girl,
    val fragment: MatchFragmentNew
):com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack(){

    override fun onPlayError(url: String?, vararg objects: Any?) {
        fragment.isLoadCompleted = false
        //加载失败
        girl.setTaskResult("load_fail")
        authorStatus.setVisibility(View.GONE);
        connect.setVisibility(View.VISIBLE);
        // On a load error the connect icon stays visible, and the fragment starts its timeout for
        // this girl instead of startLoading.
        fragment.startLoadTimeout(girl)
        super.onPlayError(url, *objects)
    }

    /**
     * When her video has played to its end, shows the "left" text instead of the connect icon.
     */
    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        fragment.isLoadCompleted = false
        //播放失败
        girl.setTaskResult("play_fail")
        authorStatus.setText("She has left");
        authorStatus.setVisibility(View.VISIBLE);
        connect.setVisibility(View.GONE);
        fragment.startLoading()
        super.onAutoComplete(url, *objects)
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        fragment.isLoadCompleted = true
        //播放成功
        girl.setTaskResult("success")
        authorStatus.setVisibility(View.GONE);
        coverIcon.setVisibility(View.GONE);
        connect.setVisibility(View.GONE);
        fragment.startLoading()
        // Only a successful prepare mutes the shared player and records fnwd as the fragment's
        // current video.
        val gsyVideoManager = GSYVideoManager.instance();
        gsyVideoManager.setNeedMute(true)
        // 记录当前正在播放的视频
        fragment.currentVideo = fnwd;
        super.onPrepared(url, *objects)
    }

}
