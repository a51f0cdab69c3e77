package com.example.config.model.live;

import java.io.Serializable;

/**
 * Answer to a video-call match request; VideoCallInfoBean describes the call room.
 */
public class MatchUserRespModel implements Serializable {

    public static class DataBean implements Serializable {

        public static class VideoCallInfoBean implements Serializable {
        }
    }
}
