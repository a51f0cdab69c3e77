/*
 * Holds a message list summary: counts (count, unread, remainingChatNum), a list of ItemList
 * entries, a likeMeList and a videoCallGirl of type Girl, all read and written through plain
 * accessors. Each ItemList carries a chat id, message id, content, sender id, send time, type,
 * index, unread count and a User. ItemList defines equality by chat id, message id and user id, so
 * collections using equals treat entries with those three values as the same. User replaces a
 * missing avatar list with a default one when it is read. The classes are Serializable, and
 * serializing an instance also needs the values in its fields to be serializable.
 */
package com.example.config.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MsgList implements Serializable {

    private int count;
    /**
     * No default list is created, so getItemList returns null until setItemList is called.
     */
    private List<MsgList.ItemList> itemList;
    private int unread;
    private int remainingChatNum;
    private List<Girl> likeMeList;
    private Girl videoCallGirl;

    public int getCount() {
        return count;
    }

    public List<ItemList> getItemList() {
        return itemList;
    }

    public List<Girl> getLikeMeList() {
        return likeMeList;
    }

    public int getRemainingChatNum() {
        return remainingChatNum;
    }

    public int getUnread() {
        return unread;
    }

    public Girl getVideoCallGirl() {
        return videoCallGirl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItemList(List<ItemList> itemList) {
        this.itemList = itemList;
    }

    public void setLikeMeList(List<Girl> likeMeList) {
        this.likeMeList = likeMeList;
    }

    public void setRemainingChatNum(int remainingChatNum) {
        this.remainingChatNum = remainingChatNum;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setVideoCallGirl(Girl videoCallGirl) {
        this.videoCallGirl = videoCallGirl;
    }

    public static class ItemList implements Serializable{
        private int chatId;
        private String content;
        private int index;
        private String lastMsgFromUid;
        private long msgId;
        private long sendTime;
        private String type;
        private int unread;
        private User user;

        @Override
        public boolean equals(Object obj) {
            // Both items must be ItemList instances that carry a user. chatId and msgId must then
            // match, and the user ids are compared with String.equals called on this item's user
            // id, so that id must be non-null.
            if (obj != null && obj instanceof ItemList && this.user != null) {
                ItemList compare = ((ItemList) obj);
                if (compare.user != null &&
                        compare.chatId == this.chatId &&
                        compare.msgId == this.msgId &&
                        this.user.id.equals(compare.user.id)) {
                    return true;
                }
            }
            return false;
        }

        public int getChatId() {
            return chatId;
        }

        public String getContent() {
            // Returns an empty string in place of null so callers can use the text without a null
            // check. getLastMsgFromUid and getType do the same, while the User getters return
            // fields as stored.
            return content == null ? "" : content;
        }

        public int getIndex() {
            return index;
        }

        public String getLastMsgFromUid() {
            return lastMsgFromUid == null ? "" : lastMsgFromUid;
        }

        public long getMsgId() {
            return msgId;
        }

        public long getSendTime() {
            return sendTime;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public int getUnread() {
            return unread;
        }

        public User getUser() {
            return user;
        }

        @Override
        public int hashCode() {
            // Hashes on chatId alone, whether or not a user is set. Items equal under equals share
            // a chatId and so share a hash. Two items of chat 7 with msgIds 1 and 2 both hash to 7
            // but are not equal.
            return this.user == null ? this.chatId : this.chatId;
        }

        public void setChatId(int chatId) {
            this.chatId = chatId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setLastMsgFromUid(String lastMsgFromUid) {
            this.lastMsgFromUid = lastMsgFromUid;
        }

        public void setMsgId(long msgId) {
            this.msgId = msgId;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }

        public void setUser(User user) {
            this.user = user;
        }

        /**
         * Fields are returned exactly as stored; getAvatarList is the only getter that substitutes
         * a value.
         */
        public static class User implements Serializable {
            private int age;
            private String avatar;
            private List<Girl.AvatarBean> avatarList;
            private String description;
            private String gender;
            private String id;
            private String locale;
            private String nickname;
            private String type;
            private String udid;
            private boolean unLockWhatsappNum;
            private String whatsAppNum;

            public int getAge() {
                return age;
            }

            public String getAvatar() {
                return avatar;
            }

            public List<Girl.AvatarBean> getAvatarList() {
                // A null or empty list is replaced by a new one-element ArrayList holding a
                // default AvatarBean, and the result is stored back in the field. Callers can
                // therefore always read the first element, and later calls return that same list.
                // An empty list given to setAvatarList is also replaced on its next read.
                if (this.avatarList == null || this.avatarList.size() == 0) {
                    Girl.AvatarBean avatarBean = new Girl.AvatarBean("", 0, 0);
                    this.avatarList = new ArrayList<>();
                    this.avatarList.add(avatarBean);
                }
                return avatarList;
            }

            public String getDescription() {
                return description;
            }

            public String getGender() {
                return gender;
            }

            public String getId() {
                return id;
            }

            public String getLocale() {
                return locale;
            }

            public String getNickname() {
                return nickname;
            }

            public String getType() {
                return type;
            }

            public String getUdid() {
                return udid;
            }

            public String getWhatsAppNum() {
                return whatsAppNum;
            }

            public boolean isUnLockWhatsappNum() {
                return unLockWhatsappNum;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setAvatarList(List<Girl.AvatarBean> avatarList) {
                this.avatarList = avatarList;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLocale(String locale) {
                this.locale = locale;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUdid(String udid) {
                this.udid = udid;
            }

            public void setUnLockWhatsappNum(boolean unLockWhatsappNum) {
                this.unLockWhatsappNum = unLockWhatsappNum;
            }

            public void setWhatsAppNum(String whatsAppNum) {
                this.whatsAppNum = whatsAppNum;
            }
        }

    }
}
