/*
 * Stores per-user chat bookkeeping as lists of strings plus one time value, each read and replaced
 * through its accessors. The getters hand out the stored lists themselves, so adding to a returned
 * list changes this record in memory. Nothing here copies, checks or deduplicates entries.
 */
package com.example.config.model;

import java.util.ArrayList;

/**
 * What the user has used up in chats (fe_data: one author id per free message used, ...);
 * greenDAO entity of table "USER_CHAT_INFO" (see UserChatInfoDao).
 */
public class UserChatInfo {
    /**
     * Boxed so it can be null. None of the lists defaults to empty; each stays null until it is
     * set.
     */
    private Long id;
    private ArrayList<String> fe_data;
    private ArrayList<String> translatedSwitch;
    private ArrayList<String> unlockType3;
    private ArrayList<String> unlockType2;
    private ArrayList<String> le_data;
    private ArrayList<String> like_data;
    private ArrayList<String> video_data;
    /**
     * Boxed Long, so an unset time is null rather than 0.
     */
    private Long lmLikeTime;

    public UserChatInfo() {
    }

    /**
     * Takes every field in declaration order and stores the passed lists as they are, so the
     * caller and this record share the same list objects.
     */
    public UserChatInfo(Long id, ArrayList<String> fe_data, ArrayList<String> translatedSwitch,
            ArrayList<String> unlockType3, ArrayList<String> unlockType2, ArrayList<String> le_data,
            ArrayList<String> like_data, ArrayList<String> video_data, Long lmLikeTime) {
        this.id = id;
        this.fe_data = fe_data;
        this.translatedSwitch = translatedSwitch;
        this.unlockType3 = unlockType3;
        this.unlockType2 = unlockType2;
        this.le_data = le_data;
        this.like_data = like_data;
        this.video_data = video_data;
        this.lmLikeTime = lmLikeTime;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public ArrayList<String> getFe_data() { return fe_data; }
    public void setFe_data(ArrayList<String> fe_data) { this.fe_data = fe_data; }
    public ArrayList<String> getTranslatedSwitch() { return translatedSwitch; }
    public void setTranslatedSwitch(ArrayList<String> translatedSwitch) { this.translatedSwitch = translatedSwitch; }
    public ArrayList<String> getUnlockType3() { return unlockType3; }
    public void setUnlockType3(ArrayList<String> unlockType3) { this.unlockType3 = unlockType3; }
    public ArrayList<String> getUnlockType2() { return unlockType2; }
    public void setUnlockType2(ArrayList<String> unlockType2) { this.unlockType2 = unlockType2; }
    public ArrayList<String> getLe_data() { return le_data; }
    public void setLe_data(ArrayList<String> le_data) { this.le_data = le_data; }
    public ArrayList<String> getLike_data() { return like_data; }
    public void setLike_data(ArrayList<String> like_data) { this.like_data = like_data; }
    public ArrayList<String> getVideo_data() { return video_data; }
    public void setVideo_data(ArrayList<String> video_data) { this.video_data = video_data; }
    public Long getLmLikeTime() { return lmLikeTime; }
    public void setLmLikeTime(Long lmLikeTime) { this.lmLikeTime = lmLikeTime; }
}
