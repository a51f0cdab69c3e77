/*
 * Carries a command as a type string plus a nested DataBean with a chat id, a free flag, two
 * string ids and a user type, all exposed through plain getters and setters with no checks. Both
 * classes implement Serializable, so a command can be stored or passed as a single serialized
 * object, and DataBean must stay serializable because the outer class holds it in a field.
 */
package com.example.config.model;

import java.io.Serializable;

public class CommandModel implements Serializable {
    private DataBean data;
    private String type;

    public DataBean getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * When never set, chatId reads 0, free reads false and the string fields read null.
     */
    public static class DataBean implements Serializable {
        private String anotherId;
        private int chatId;
        private boolean free;
        private String girlId;
        private String userType;

        public String getAnotherId() {
            return anotherId;
        }

        public int getChatId() {
            return chatId;
        }

        public String getGirlId() {
            return girlId;
        }

        public String getUserType() {
            return userType;
        }

        public boolean isFree() {
            return free;
        }

        public void setAnotherId(String anotherId) {
            this.anotherId = anotherId;
        }

        public void setChatId(int chatId) {
            this.chatId = chatId;
        }

        public void setFree(boolean free) {
            this.free = free;
        }

        public void setGirlId(String girlId) {
            this.girlId = girlId;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
