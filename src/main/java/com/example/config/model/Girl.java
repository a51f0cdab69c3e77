/*
 * Holds one girl's profile as read from the backend and passed between screens. It is
 * Serializable, so every nested type it holds (AvatarBean, Resource, Voice, GiftInfo.GiftInfoBean)
 * is Serializable too; otherwise Java serialization of a Girl would fail. Identity rests on the
 * author id alone: equals and hashCode compare only authorId, so two copies loaded at different
 * times count as the same girl in lists and hash sets. The other fields are plain state set
 * through the bean accessors, with no checks and no defaults beyond the Java zero values.
 */
package com.example.config.model;

import com.example.config.model.gift.GiftInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A girl (author) as the backend lists her: profile, avatars, resources and chat flags.
 */
public class Girl implements Serializable {

    /**
     * Key for equals and hashCode; while it is null a Girl equals only itself.
     */
    private String authorId;
    private String udid;
    private String nickname;
    private String avatar;
    /**
     * ArrayList is Serializable, so this list goes along when the Girl is serialized, as long as
     * its items are AvatarBeans; it is null until set.
     */
    private ArrayList<AvatarBean> avatarList;
    private int age;
    private String locale;
    private String description;
    private String gender;
    private String type;
    private boolean showFree;
    private boolean locked;
    private boolean liked;
    private String whatsAppNum;
    private boolean unLockWhatsappNum;
    private boolean video;
    private ArrayList<Resource> resourceList;
    private Voice voice;
    private long activeTime;
    private int replyRate;
    private int level;
    private int likeCount;
    private GiftInfo.GiftInfoBean giftInfo;
    /** How loading her video ended ("load_fail", "play_fail", ...). */
    private String taskResult;

    /**
     * Leaves every field at its Java default (null, 0 or false).
     */
    public Girl() {
    }

    /**
     * Minimal girl with only id and name, which is enough for equals and hashCode; all other
     * fields stay at their defaults.
     */
    public Girl(String authorId, String nickname) {
        this.authorId = authorId;
        this.nickname = nickname;
    }

    /**
     * Sets the fields of a profile card; avatarList, resources, voice, gifts and all flags stay
     * unset.
     */
    public Girl(String authorId, String avatar, String nickname, int age, String locale, String description) {
        this.authorId = authorId;
        this.avatar = avatar;
        this.nickname = nickname;
        this.age = age;
        this.locale = locale;
        this.description = description;
    }

    /** The same girl when the author ids match. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any other object is unequal when the own authorId is null, even another Girl with a null
        // id, which keeps equals in step with the identity hash below. instanceof also accepts
        // subclasses. Example: new Girl("a1", "Ann") equals new Girl("a1", "Bo") because only the
        // ids are compared.
        if (!(o instanceof Girl) || authorId == null) return false;
        return authorId.equals(((Girl) o).authorId);
    }

    @Override
    public int hashCode() {
        // With an id, the hash is the id's String hash, matching equals. Without one, it falls
        // back to the identity hash, which fits an equals that matches an id-less girl only to
        // herself. Setting authorId after the girl is put into a hash set changes her hash there.
        return authorId != null ? authorId.hashCode() : System.identityHashCode(this);
    }

    public String getAuthorId() { return authorId; }
    public void setAuthorId(String authorId) { this.authorId = authorId; }
    public String getUdid() { return udid; }
    public void setUdid(String udid) { this.udid = udid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public ArrayList<AvatarBean> getAvatarList() { return avatarList; }
    public void setAvatarList(ArrayList<AvatarBean> avatarList) { this.avatarList = avatarList; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public String getLocale() { return locale; }
    public void setLocale(String locale) { this.locale = locale; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    /**
     * Both get and is forms read the same flag, so code and tools using either bean naming style
     * find it.
     */
    public boolean getShowFree() { return showFree; }
    public boolean isShowFree() { return showFree; }
    public void setShowFree(boolean showFree) { this.showFree = showFree; }
    public boolean getLocked() { return locked; }
    public void setLocked(boolean locked) { this.locked = locked; }
    public boolean getLiked() { return liked; }
    public void setLiked(boolean liked) { this.liked = liked; }
    public String getWhatsAppNum() { return whatsAppNum; }
    public void setWhatsAppNum(String whatsAppNum) { this.whatsAppNum = whatsAppNum; }
    public boolean getUnLockWhatsappNum() { return unLockWhatsappNum; }
    public void setUnLockWhatsappNum(boolean unLockWhatsappNum) { this.unLockWhatsappNum = unLockWhatsappNum; }
    public boolean getVideo() { return video; }
    public void setVideo(boolean video) { this.video = video; }
    public ArrayList<Resource> getResourceList() { return resourceList; }
    public void setResourceList(ArrayList<Resource> resourceList) { this.resourceList = resourceList; }
    public Voice getVoice() { return voice; }
    public void setVoice(Voice voice) { this.voice = voice; }
    public long getActiveTime() { return activeTime; }
    public void setActiveTime(long activeTime) { this.activeTime = activeTime; }
    public int getReplyRate() { return replyRate; }
    public void setReplyRate(int replyRate) { this.replyRate = replyRate; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public int getLikeCount() { return likeCount; }
    public void setLikeCount(int likeCount) { this.likeCount = likeCount; }
    public GiftInfo.GiftInfoBean getGiftInfo() { return giftInfo; }
    public void setGiftInfo(GiftInfo.GiftInfoBean giftInfo) { this.giftInfo = giftInfo; }
    public void setTaskResult(String taskResult) { this.taskResult = taskResult; }

    /**
     * The only constructor needs the address, width and height together, so there is no
     * no-argument constructor.
     */
    public static class AvatarBean implements Serializable {
        private String url;
        private int w;
        private int h;

        public AvatarBean(String url, int w, int h) {
            this.url = url;
            this.w = w;
            this.h = h;
        }

        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }

    /** One of her posts: cover images, play addresses and the source link. */
    public static class Resource implements Serializable {
        private List<String> coverList;
        private ArrayList<String> playUrlList;
        private String link;

        public List<String> getCoverList() { return coverList; }
        public void setCoverList(List<String> coverList) { this.coverList = coverList; }
        public ArrayList<String> getPlayUrlList() { return playUrlList; }
        public void setPlayUrlList(ArrayList<String> playUrlList) { this.playUrlList = playUrlList; }
        public String getLink() { return link; }
        public void setLink(String link) { this.link = link; }
    }

    /** Her voice greeting; duration in seconds. */
    public static class Voice implements Serializable {
        private String voiceUrl;
        private long duration;

        public String getVoiceUrl() { return voiceUrl; }
        public void setVoiceUrl(String voiceUrl) { this.voiceUrl = voiceUrl; }
        public long getDuration() { return duration; }
        public void setDuration(long duration) { this.duration = duration; }
    }
}
