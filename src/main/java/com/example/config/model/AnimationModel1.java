package com.example.config.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A batch of news pushed to the app: new messages, girls who liked the user, a girl calling and
 * the unread count.
 */
public class AnimationModel1 implements Serializable {
    private ArrayList<MsgList.ItemList> newMsgList;
    private List<Girl> likeMeList;
    private Girl videoCallGirl;
    private int unread;

    public ArrayList<MsgList.ItemList> getNewMsgList() { return newMsgList; }
    public void setNewMsgList(ArrayList<MsgList.ItemList> newMsgList) { this.newMsgList = newMsgList; }
    public List<Girl> getLikeMeList() { return likeMeList; }
    public void setLikeMeList(List<Girl> likeMeList) { this.likeMeList = likeMeList; }
    public Girl getVideoCallGirl() { return videoCallGirl; }
    public void setVideoCallGirl(Girl videoCallGirl) { this.videoCallGirl = videoCallGirl; }
    public int getUnread() { return unread; }
    public void setUnread(int unread) { this.unread = unread; }
}
