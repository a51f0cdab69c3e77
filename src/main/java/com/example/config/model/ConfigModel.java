package com.example.config.model;

/**
 * App configuration from the backend.
 */
public class ConfigModel {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private Redirection redirection;
        private String termsUrl;
        private java.util.List<String> indexTabList;
        /** Coins per feature ("coinsPerWhatsapp", ...). */
        private java.util.Map<String, Integer> prices;
        private java.util.ArrayList<com.example.config.model.gift.GiftModel> giftList;
        /** The user's coin balance and VIP expiry (ms) on the backend. */
        private int coins;
        private long vipUntil;
        private int likeMeCount;
        private int freeMessages;
        private int dailyHello;
        private int ratingReward;
        /** The audience-network ad slot. */
        private SettingsBean.DataBean.ConfigBean.AdSwitchBean adSwitch;
        /** The store offers the rating reward. */
        private boolean vipFlag;
        /** The video engine's app id and sign. */
        private long launchId;
        private String appSign;
        /** The features ("whatsapp", ...) whose unlock shows the pay alert first. */
        private java.util.List<String> payAlertWindowList;
        /** Buy popup closes before the products reload. */
        private int maxSeconds;
        /** Seconds before a refused match is asked again. */
        private int countdownWindow;
        /** Minutes of call-tab chat history shown. */
        private int maxVideoSeconds;
        /** Seconds the limited offer lasts from each product list. */
        private long lastUpdateTime;
        /** Posts of a locked girl shown before her lock. */
        private int reviewLevel;

        public String getTermsUrl() { return termsUrl; }
        public java.util.List<String> getIndexTabList() { return indexTabList; }
        public java.util.Map<String, Integer> getPrices() { return prices; }
        public java.util.ArrayList<com.example.config.model.gift.GiftModel> getGiftList() { return giftList; }
        public int getCoins() { return coins; }
        public long getVipUntil() { return vipUntil; }
        public int getLikeMeCount() { return likeMeCount; }
        public int getFreeMessages() { return freeMessages; }
        public int getDailyHello() { return dailyHello; }
        public int getRatingReward() { return ratingReward; }
        public SettingsBean.DataBean.ConfigBean.AdSwitchBean getAdSwitch() { return adSwitch; }
        public boolean isVipFlag() { return vipFlag; }
        public long getLaunchId() { return launchId; }
        public String getAppSign() { return appSign; }
        public java.util.List<String> getPayAlertWindowList() { return payAlertWindowList; }
        public int getMaxSeconds() { return maxSeconds; }
        public int getCountdownWindow() { return countdownWindow; }
        public int getMaxVideoSeconds() { return maxVideoSeconds; }
        public long getLastUpdateTime() { return lastUpdateTime; }
        public int getReviewLevel() { return reviewLevel; }

        public Redirection getRedirection() { return redirection; }
        public void setRedirection(Redirection redirection) { this.redirection = redirection; }
    }

    /** The package the app should send its users to. */
    public static class Redirection {
        private String bundleId;

        public String getBundleId() { return bundleId; }
        public void setBundleId(String bundleId) { this.bundleId = bundleId; }
    }
}
