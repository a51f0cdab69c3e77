/*
 * Groups one page of chat messages with the conversation state that the chat screen needs next to
 * it. The fields are plain state with no checks, and the class is Serializable so the whole page
 * can be passed on.
 */
package com.example.config.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of chat history with the free messages left and the newest message of
 * the conversation.
 */
public class HistoryListModel implements Serializable {
    /**
     * Starts as an empty list, so a fresh instance gives an empty page rather than null;
     * setItemList can still store null.
     */
    private List<ChatItem> itemList = new ArrayList<>();
    private int remainingMsgNum;
    private String reason;
    private ChatItem latestContent;

    public List<ChatItem> getItemList() { return itemList; }
    public void setItemList(List<ChatItem> itemList) { this.itemList = itemList; }
    public int getRemainingMsgNum() { return remainingMsgNum; }
    public void setRemainingMsgNum(int remainingMsgNum) { this.remainingMsgNum = remainingMsgNum; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
    public ChatItem getLatestContent() { return latestContent; }
    public void setLatestContent(ChatItem latestContent) { this.latestContent = latestContent; }
}
