/*
 * Carries a flat set of profile, counter and media fields, together with a nested video
 * description, as a plain Serializable bean. Each field has a getter that returns it as stored and
 * a setter that replaces it, with no validation or derived values. The nested VideoBean holds
 * cover, size, URL and image-list fields in the same style and is reached through the video field.
 * Girl, Girl.AvatarBean and MatchUserRespModel types supply the avatar list, busy list and room
 * info, so serializing this bean also walks into those objects.
 */
package com.example.config.model;

import com.example.config.model.live.MatchUserRespModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or removing a
 * field changes it, and instances serialized before the change then fail to deserialize with
 * InvalidClassException.
 */
public class VideoCallBean implements Serializable {
    /**
     * Primitive int fields such as age, blurSec, coins, playSec and remainTimes read as 0 when
     * never set, so an unset value cannot be told apart from a real 0.
     */
    private int age;
    private String avatar;
    /**
     * Serializing the bean also serializes this list and the other object fields, so every
     * non-null object reached here must itself be Serializable or writeObject throws
     * NotSerializableException.
     */
    private ArrayList<Girl.AvatarBean> avatarList;
    private String blurBtnDesc;
    private int blurSec;
    private List<Girl> busyGirlList;
    private int coins;
    private String desc;
    private String gender;
    private String girlId;
    /**
     * Kept as a String, not a number, so it is stored exactly as given and any arithmetic needs
     * the caller to parse it first.
     */
    private String likeCount;
    private String locale;
    private String nickname;
    private int playSec;
    private int remainTimes;
    private MatchUserRespModel.DataBean.VideoCallInfoBean roomInfo;
    /**
     * Boxed Boolean, so it is null when never set; unboxing it in a condition without a null check
     * throws NullPointerException.
     */
    private Boolean showAppMsg;
    private String userType;
    private VideoBean video;
    private String videoCallType;

    public int getAge() {
        return this.age;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public ArrayList<Girl.AvatarBean> getAvatarList() {
        return this.avatarList;
    }

    public String getBlurBtnDesc() {
        return this.blurBtnDesc;
    }

    public int getBlurSec() {
        return this.blurSec;
    }

    public List<Girl> getBusyGirlList() {
        return this.busyGirlList;
    }

    public int getCoins() {
        return this.coins;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getGender() {
        return this.gender;
    }

    public String getGirlId() {
        return this.girlId;
    }

    public String getLikeCount() {
        return this.likeCount;
    }

    public String getLocale() {
        return this.locale;
    }

    public String getNickname() {
        return this.nickname;
    }

    public int getPlaySec() {
        return this.playSec;
    }

    public int getRemainTimes() {
        return this.remainTimes;
    }

    public MatchUserRespModel.DataBean.VideoCallInfoBean getRoomInfo() {
        return this.roomInfo;
    }

    public Boolean getShowAppMsg() {
        return this.showAppMsg;
    }

    public String getUserType() {
        return this.userType;
    }

    public VideoBean getVideo() {
        return this.video;
    }

    public String getVideoCallType() {
        return this.videoCallType;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * bean and in what getAvatarList returns; the other list setters behave the same way.
     */
    public void setAvatarList(ArrayList<Girl.AvatarBean> avatarList) {
        this.avatarList = avatarList;
    }

    public void setBlurBtnDesc(String blurBtnDesc) {
        this.blurBtnDesc = blurBtnDesc;
    }

    public void setBlurSec(int blurSec) {
        this.blurSec = blurSec;
    }

    public void setBusyGirlList(List<Girl> busyGirlList) {
        this.busyGirlList = busyGirlList;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGirlId(String girlId) {
        this.girlId = girlId;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlaySec(int playSec) {
        this.playSec = playSec;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }

    public void setRoomInfo(MatchUserRespModel.DataBean.VideoCallInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setShowAppMsg(Boolean showAppMsg) {
        this.showAppMsg = showAppMsg;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public void setVideoCallType(String videoCallType) {
        this.videoCallType = videoCallType;
    }

    /**
     * Static nested class, so it holds no reference to an outer VideoCallBean and can be created
     * and serialized on its own. Implementing Serializable keeps the outer bean's video field
     * serializable.
     */
    public static class VideoBean implements Serializable {
        private String cover;
        private List<String> coverList;
        /**
         * duration, height, id, limitSec and width are primitives that default to 0 when not set.
         */
        private int duration;
        private int height;
        private int id;
        private List<String> imageList;
        private int limitSec;
        private String link;
        private String originPlayUrl;
        private List<String> playUrlList;
        private String type;
        private int width;

        public String getCover() {
            return this.cover;
        }

        public List<String> getCoverList() {
            return this.coverList;
        }

        public int getDuration() {
            return this.duration;
        }

        public int getHeight() {
            return this.height;
        }

        public int getId() {
            return this.id;
        }

        public List<String> getImageList() {
            return this.imageList;
        }

        public int getLimitSec() {
            return this.limitSec;
        }

        public String getLink() {
            return this.link;
        }

        public String getOriginPlayUrl() {
            return this.originPlayUrl;
        }

        public List<String> getPlayUrlList() {
            return this.playUrlList;
        }

        public String getType() {
            return this.type;
        }

        public int getWidth() {
            return this.width;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCoverList(List<String> coverList) {
            this.coverList = coverList;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setLimitSec(int limitSec) {
            this.limitSec = limitSec;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setOriginPlayUrl(String originPlayUrl) {
            this.originPlayUrl = originPlayUrl;
        }

        /**
         * Like the outer list setters, this keeps the given list reference rather than copying it,
         * so the caller and this bean share one list.
         */
        public void setPlayUrlList(List<String> playUrlList) {
            this.playUrlList = playUrlList;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
