/*
 * Wraps the gift tally of one girl. Girl keeps a GiftInfoBean whose list holds one entry per gift
 * name with its count.
 */
package com.example.config.model.gift;

import java.io.Serializable;
import java.util.List;

/**
 * The gifts a girl has received.
 */
public class GiftInfo implements Serializable {

    /**
     * Serializable, like its entry class, because it is serialized as part of any Girl that holds
     * it.
     */
    public static class GiftInfoBean implements Serializable {
        private List<GiftInfoListBean> giftInfoList;

        public List<GiftInfoListBean> getGiftInfoList() { return giftInfoList; }
        public void setGiftInfoList(List<GiftInfoListBean> giftInfoList) { this.giftInfoList = giftInfoList; }

        /** One gift kind and how many of it she got. */
        public static class GiftInfoListBean implements Serializable {
            private String name;
            private int num;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public int getNum() { return num; }
            public void setNum(int num) { this.num = num; }
        }
    }
}
