package com.example.config;

import android.content.Context;
import android.content.res.Resources;

import com.example.config.config.AppPrefs;
import com.google.gson.Gson;
import com.example.config.model.ChatItem;
import com.example.config.model.Girl;
import com.example.config.model.UserChatInfo;
import com.example.config.model.UserChatInfoDao;
import com.example.config.model.gift.GiftModel;
import com.example.config.model.util.GreenDaoManager;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.example.config.api.ApiService;
import com.example.config.model.CoinResponse;
import com.example.config.model.ConfigModel;
import com.example.config.model.SkuModel;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app-wide session and remote config. Values the user must keep across restarts (name,
 * avatar, coin balance, VIP expiry) live in {@link PrefsHelper}; the remote config values are
 * fields that the config fetch sets. Several callers ask for one value under different names;
 * those names are aliases here.
 */
public class CommonConfig {

    public static final CommonConfig instance = new CommonConfig();

    private static final String COIN_BALANCE_KEY = "COIN_BALANCE";
    private static final String VIP_EXPIRE_KEY = "VIP_EXPIRE_TIME";

    /** Feature names whose price is in {@link #featurePrices}. */
    public static final String WHATSAPP = "coinsPerWhatsapp";
    public static final String UNLOCK_PHOTO = "coinsPerUnlockPhoto";
    public static final String CHAT = "coinsPerChat";
    public static final String VIDEO_CALL = "coinsPerVideoCall";
    public static final String VIP = "vip";

    private final Gson gson = new Gson();

    // remote config
    private final Map<String, Integer> featurePrices = new HashMap<>();
    private String termsUrl = "";
    private List<String> indexTabList;
    private List<String> payAlertWindowList;
    private List<String> videoCallUnlockList;
    private List<String> aiQuickReplyLists;
    private List<String> openUnlockList = new ArrayList<>();
    private int countdownWindow;
    private int countForAd;
    private int bannerSeconds;
    private int callPopupSeconds;
    private int pullIntervalSec;
    private int freeChatTimes;
    private int freeMessages;
    private int maxVideoSeconds;
    private int ratingReward;
    private int reviewLevel;
    private int dailyHelloLimit;
    private int likeMeCount;
    private int maxSeconds;
    private int callTimeoutSec;
    private long lastUpdateTime;
    private String msgTag = "";
    private boolean taiChiFlag;
    private boolean vipFlag;
    private boolean canViewLikeMe;
    private boolean freeUnlock;
    private boolean rateShown;
    private boolean bannerShownInChat;
    private boolean callPopupBlocked;
    private boolean likeUnreadExcluded;
    private long launchId;
    private String appSign = "";

    // session state
    private final Set<String> unlocked = new HashSet<>();
    private final List<Girl> girlList = new ArrayList<>();
    private final List<String> history = new ArrayList<>();
    private String currentGirlId;
    private String redirectPackage;
    private String currentChatAuthorId = "";
    private int currentChatId;
    private int chatPosition;
    private int homeTabIndex;
    private int loadLimit;
    private int likeMeUnreadCount;
    private boolean buyPopShowing;
    private boolean matchEnabled;
    private boolean inVerticalPlay;
    private boolean feedbackSent;
    private boolean countingDown;
    private boolean sentFirst;
    private boolean fbAdReady;

    protected CommonConfig() {
        RxBus.get().register(this);
    }

    public static CommonConfig getInstance() {
        return instance;
    }

    public static CommonConfig getIns() {
        return instance;
    }

    public static CommonConfig instance() {
        return instance;
    }

    public static final class Companion {
        private Companion() {
        }

        public static CommonConfig getInstance() {
            return instance;
        }
    }

    /** Firebase failures (token, topics) end here. */
    public static void logError() {
        android.util.Log.w("CommonConfig", "firebase call failed");
    }

    private static PrefsHelper prefs() {
        return PrefsHelper.getInstance();
    }

    public Gson getGson() {
        return gson;
    }

    // ---- user (kept across restarts) ----

    public String getUserName() {
        return prefs().getString(AppPrefs.UserPrefKeys.INSTANCE.getNameKey(), "");
    }

    public void setUserName(String name) {
        prefs().putString(AppPrefs.UserPrefKeys.INSTANCE.getNameKey(), name, true);
    }

    public String getUserIconUri() {
        return prefs().getString(AppPrefs.UserPrefKeys.INSTANCE.getIconUriKey(), null);
    }

    public void setUserIconUri(String uri) {
        prefs().putString(AppPrefs.UserPrefKeys.INSTANCE.getIconUriKey(), uri, true);
    }

    /** The user's avatar: the picked picture, else the icon the server gave. */
    public String resolveUserIcon() {
        String uri = getUserIconUri();
        if (uri != null && !uri.isEmpty()) return uri;
        return prefs().getString(AppPrefs.UserPrefKeys.INSTANCE.getIconUrlKey(), null);
    }

    public String getUserCover() {
        String uri = prefs().getString(AppPrefs.UserPrefKeys.INSTANCE.getBgUriKey(), null);
        if (uri != null && !uri.isEmpty()) return uri;
        return prefs().getString(AppPrefs.UserPrefKeys.INSTANCE.getBgUrlKey(), null);
    }

    /** Logged in once the user has a name (the profile step of the guide sets it). */
    public boolean isLogin() {
        return !getUserName().isEmpty();
    }

    // ---- coins ----

    public int getCoinBalance() {
        return prefs().getInt(COIN_BALANCE_KEY, 0);
    }

    public void setCoinBalance(int coins) {
        prefs().putInt(COIN_BALANCE_KEY, coins, true);
    }

    public int getCoins() {
        return getCoinBalance();
    }

    public int getCoinsBalance() {
        return getCoinBalance();
    }

    /** Price in coins of a feature ("coinsPerWhatsapp", ...), 0 when the config has none. */
    public int getFeaturePrice(String feature) {
        Integer price = featurePrices.get(feature);
        return price == null ? 0 : price;
    }

    public void setFeaturePrice(String feature, int coins) {
        featurePrices.put(feature, coins);
    }

    public int getCoinsPerChat2() {
        return getFeaturePrice(CHAT);
    }

    public int getCoinsValue() {
        return getFeaturePrice(CHAT);
    }

    public int getWhatsappCost() {
        return getFeaturePrice(WHATSAPP);
    }

    public int getWhatsappCoins() {
        return getFeaturePrice(WHATSAPP);
    }

    public int getVideoChatCost() {
        return getFeaturePrice(VIDEO_CALL);
    }

    public int getVideoCallCoins() {
        return getFeaturePrice(VIDEO_CALL);
    }

    public int getVideoCallPrice() {
        return getFeaturePrice(VIDEO_CALL);
    }

    public void setCoinsPerUnlockPhoto(int coins) {
        setFeaturePrice(UNLOCK_PHOTO, coins);
    }

    /** The user may use the feature now: VIP for "vip", else enough coins for its price. */
    public boolean isFeatureEnabled(String feature) {
        if (VIP.equals(feature)) return isVipUser();
        return isCoinsEnough(feature);
    }

    /** A price the config hasn't given yet is not known to be covered. */
    public boolean isCoinsEnough(String feature) {
        return featurePrices.containsKey(feature) && getCoinBalance() >= getFeaturePrice(feature);
    }

    // ---- VIP (expiry kept across restarts) ----

    public long getLastRoomJoinTime() {
        return prefs().getLong(VIP_EXPIRE_KEY, 0L);
    }

    public void setLastRoomJoinTime(long expiryMs) {
        prefs().putLong(VIP_EXPIRE_KEY, expiryMs, true);
    }

    public boolean isVipUser() {
        return getLastRoomJoinTime() > System.currentTimeMillis();
    }

    public boolean isVip() {
        return isVipUser();
    }

    // ---- unlocks ----

    public void setUnlocked(String feature, String authorId) {
        unlocked.add(feature + ":" + authorId);
    }

    public boolean isUnLockWhatsapp(String authorId) {
        return unlocked.contains(WHATSAPP + ":" + authorId);
    }

    /** The config opens the feature for free. */
    public boolean isOpenUnLock(String feature) {
        return openUnlockList != null && openUnlockList.contains(feature);
    }

    public void setOpenUnlockList(List<String> list) {
        openUnlockList = list;
    }

    // ---- screen metrics some callers read under config names ----

    private static Resources res() {
        Context context = AppContextHolder.getContext();
        return context != null ? context.getResources() : Resources.getSystem();
    }

    /** Status-bar height in px. */
    public int getStatusBarHeight() {
        int id = res().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res().getDimensionPixelSize(id) : 0;
    }

    /** Screen height in px. */
    public int getScreenHeight() {
        return res().getDisplayMetrics().heightPixels;
    }

    /** Screen width in px. */
    public int getScreenWidth() {
        return res().getDisplayMetrics().widthPixels;
    }

    // ---- rate us / feedback ----

    /** After a call: ask the home screen to show rate-us (it shows only until the user rated). */
    public void checkRateUs() {
        RxBus.get().post("SHOW_RATE_US", "call_end");
    }

    public boolean getFeedbackSent() {
        return feedbackSent;
    }

    public void setFeedbackSent(boolean sent) {
        feedbackSent = sent;
    }

    /** Feedback was sent in this session, so another one waits. */
    public boolean isRatePending() {
        return feedbackSent;
    }

    public boolean isRateShown() {
        return rateShown;
    }

    public void setRateShown(boolean shown) {
        rateShown = shown;
    }

    // ---- buy popup ----

    public void setBuyPopShowing(boolean showing) {
        buyPopShowing = showing;
    }

    public boolean isBuyPopShowing() {
        return buyPopShowing;
    }

    public boolean canShowBuyPopup() {
        return !buyPopShowing;
    }

    private com.example.config.model.ChatProducts chatProducts;
    private SkuModel lastSku;

    /** The last product list from the backend (null until one arrived). */
    public com.example.config.model.ChatProducts getChatProducts() { return chatProducts; }

    public void setChatProducts(com.example.config.model.ChatProducts products) { chatProducts = products; }

    /** The limited offer: the special SKU of the product list that is still running. */
    public SkuModel getLastSku() { return lastSku; }

    public void setLastSku(SkuModel sku) { lastSku = sku; }

    /** Takes the special offer of a new product list as the last SKU; notify announces it (SPECIAL_UPDATE). */
    public void updateCoinProducts(com.example.config.model.ChatProducts products, boolean notify) {
        SkuModel special = null;
        for (List<SkuModel> list : java.util.Arrays.asList(products.getSUB_VIP(), products.getVIP(), products.getCoins())) {
            if (list == null) continue;
            for (SkuModel sku : list) {
                if (sku.getIfSpecial() && sku.getExpireTime() > System.currentTimeMillis()) special = sku;
            }
        }
        lastSku = special;
        if (notify && special != null) RxBus.get().post("SPECIAL_UPDATE", "s");
    }

    /** Page trail ("B-" + page) of the buy popups. */
    public void appendHistory(String entry) {
        history.add(entry);
    }

    // ---- chat session ----

    public void saveChatId(int chatId) {
        currentChatId = chatId;
    }

    public int getCurrentChatId() {
        return currentChatId;
    }

    /** Author of the open chat; "" when none is open, "default" blocks all banners. */
    public String getCurrentChatAuthorId() {
        return currentChatAuthorId;
    }

    public void setCurrentChatAuthorId(String authorId) {
        currentChatAuthorId = authorId == null ? "" : authorId;
    }

    /** The store package the rate links open: the config's redirection bundle id. */
    @Subscribe(tags = {@Tag("UPDATE_PACKAGE")}, thread = EventThread.TRAMPOLINE)
    public void setRedirectPackage(String bundleId) {
        redirectPackage = bundleId;
    }

    public String getRedirectPackage() {
        return redirectPackage;
    }

    public String getCurrentGirlId() {
        return currentGirlId;
    }

    public void setCurrentGirlId(String id) {
        currentGirlId = id;
    }

    /** The girls of the last list fetch (the match cards). */
    public List<Girl> getGirlList() {
        return girlList;
    }

    /** No incoming-call popup from the girl whose video call is already going on. */
    public boolean shouldSkipCallFrom(Girl girl) {
        return girl.getAuthorId() != null && girl.getAuthorId().equals(currentGirlId);
    }

    public void setChatPosition(int pos) {
        chatPosition = pos;
    }

    public boolean hasSentFirst() {
        return sentFirst;
    }

    public void setSentFirst(boolean sent) {
        sentFirst = sent;
    }

    // ---- plain session values ----

    public void setHomeTabIndex(int tabIndex) {
        homeTabIndex = tabIndex;
    }

    public int getLoadLimit() {
        return loadLimit;
    }

    public void setLoadLimit(int limit) {
        loadLimit = limit;
    }

    public int getLikeMeUnreadCount() {
        return likeMeUnreadCount;
    }

    public void setLikeMeUnreadCount(int count) {
        likeMeUnreadCount = count;
    }

    public boolean isMatchEnabled() {
        return matchEnabled;
    }

    public void setMatchEnabled(boolean enabled) {
        matchEnabled = enabled;
    }

    public boolean getInVerticalPlay() {
        return inVerticalPlay;
    }

    public void setInVerticalPlay(boolean on) {
        inVerticalPlay = on;
    }

    public void setCountingDown(boolean on) {
        countingDown = on;
    }

    public boolean isFbAdReady() {
        return fbAdReady;
    }

    public void setFbAdReady(boolean ready) {
        fbAdReady = ready;
    }

    /** The audience-network ad slot; none until the config's ad switch sets one. */
    private com.example.config.model.AdModel fbAdSwitch;

    public com.example.config.model.AdModel getFbAdSwitch() {
        return fbAdSwitch;
    }

    /** The config's ad switch becomes the slot; its ads manager loads at once. */
    private void loadFbAds(com.example.config.model.AdModel ad) {
        ad.setAdsManager(new com.facebook.ads.NativeAdsManager(AppContextHolder.getContext(), ad.getPlacement(), ad.getAdNum()));
        ad.setListener(new AdsLoadListener());
        ad.getAdsManager().setListener(ad.getListener());
        fbAdSwitch = ad;
        ad.getAdsManager().loadAds();
    }

    /** The next loaded native ad of the slot, or null. */
    public com.facebook.ads.NativeAd nextFbAd() {
        return fbAdSwitch == null || fbAdSwitch.getAdsManager() == null ? null : fbAdSwitch.getAdsManager().nextNativeAd();
    }

    public com.facebook.ads.NativeAd getNextFbAd() {
        return nextFbAd();
    }

    public com.facebook.ads.NativeAd getNativeAd() {
        return nextFbAd();
    }

    // ---- remote config values (set by the config fetch) ----

    public String getTermsUrl() { return termsUrl; }

    public void setTermsUrl(String v) { termsUrl = v; }

    public List<String> getIndexTabList() { return indexTabList; }

    public void setIndexTabList(List<String> v) { indexTabList = v; }

    public List<String> getPayAlertWindowList() { return payAlertWindowList; }

    public void setPayAlertWindowList(List<String> v) { payAlertWindowList = v; }

    /** Features that show the pay dialog first. */
    public List<String> getVideoCallUnlockList() { return videoCallUnlockList; }

    public void setVideoCallUnlockList(List<String> v) { videoCallUnlockList = v; }

    public List<String> getAiQuickReplyLists() { return aiQuickReplyLists; }

    public void setAiQuickReplyLists(List<String> v) { aiQuickReplyLists = v; }

    public int getCountdownWindow() { return countdownWindow; }

    public void setCountdownWindow(int v) { countdownWindow = v; }

    public int getCountForAd() { return countForAd; }

    public void setCountForAd(int v) { countForAd = v; }

    public int getBannerSeconds() { return bannerSeconds; }

    public void setBannerSeconds(int v) { bannerSeconds = v; }

    public int getCallPopupSeconds() { return callPopupSeconds; }

    public void setCallPopupSeconds(int v) { callPopupSeconds = v; }

    public int getPullIntervalSec() { return pullIntervalSec; }

    public void setPullIntervalSec(int v) { pullIntervalSec = v; }

    /** Free messages; the same count for every chat type. */
    public int getFreeChatTimes(String chatType) { return freeChatTimes; }

    public void setFreeChatTimes(int v) { freeChatTimes = v; }

    public int getFreeMessages() { return freeMessages; }

    public void setFreeMessages(int v) { freeMessages = v; }

    public int getMaxVideoSeconds() { return maxVideoSeconds; }

    public void setMaxVideoSeconds(int v) { maxVideoSeconds = v; }

    public int getRatingReward() { return ratingReward; }

    public void setRatingReward(int v) { ratingReward = v; }

    public int getReviewLevel() { return reviewLevel; }

    public void setReviewLevel(int v) { reviewLevel = v; }

    public int getDailyHelloLimit() { return dailyHelloLimit; }

    public void setDailyHelloLimit(int v) { dailyHelloLimit = v; }

    public int getLikeMeCount() { return likeMeCount; }

    public void setLikeMeCount(int v) { likeMeCount = v; }

    public int getMaxSeconds() { return maxSeconds; }

    public void setMaxSeconds(int v) { maxSeconds = v; }

    /** The user's paid count (0 = never paid). */
    public int getCallTimeoutSec() { return callTimeoutSec; }

    public void setCallTimeoutSec(int v) { callTimeoutSec = v; }

    public int getPayCount() { return callTimeoutSec; }

    /** Lifetime of the special offer in seconds. */
    public long getLastUpdateTime() { return lastUpdateTime; }

    public void setLastUpdateTime(long v) { lastUpdateTime = v; }

    public String getMsgTag() { return msgTag; }

    public void setMsgTag(String v) { msgTag = v; }

    public String getAdClickArea() { return msgTag; }

    public boolean isTaiChiFlag() { return taiChiFlag; }

    public void setTaiChiFlag(boolean v) { taiChiFlag = v; }

    public boolean isVipFlag() { return vipFlag; }

    public void setVipFlag(boolean v) { vipFlag = v; }

    public boolean getCanViewLikeMe() { return canViewLikeMe; }

    public void setCanViewLikeMe(boolean v) { canViewLikeMe = v; }

    public boolean isFreeUnlock() { return freeUnlock; }

    public void setFreeUnlock(boolean v) { freeUnlock = v; }

    public boolean isBannerShownInChat() { return bannerShownInChat; }

    public void setBannerShownInChat(boolean v) { bannerShownInChat = v; }

    public boolean isCallPopupBlocked() { return callPopupBlocked; }

    public void setCallPopupBlocked(boolean v) { callPopupBlocked = v; }

    public boolean isLikeUnreadExcluded() { return likeUnreadExcluded; }

    public void setLikeUnreadExcluded(boolean v) { likeUnreadExcluded = v; }

    /** Video SDK app id and sign. */
    public long getLaunchId() { return launchId; }

    public void setLaunchId(long v) { launchId = v; }

    public String getAppSign() { return appSign; }

    public void setAppSign(String v) { appSign = v; }

    // ---- live chat and video calls (Call tab, call screen) ----

    private UserChatInfo userChatInfo;
    private ArrayList<GiftModel> giftList = new ArrayList<>();

    public UserChatInfoDao getUserChatInfoDao() {
        return GreenDaoManager.getInstance().getmDaoSession().getUserChatInfoDao();
    }

    /** The user's chat-info row (which authors' free messages were used); made when missing. */
    public UserChatInfo loadUserChatInfo() {
        List<UserChatInfo> rows = getUserChatInfoDao().loadAll();
        if (rows.isEmpty()) {
            userChatInfo = new UserChatInfo();
            getUserChatInfoDao().insert(userChatInfo);
        } else {
            userChatInfo = rows.get(0);
        }
        return userChatInfo;
    }

    public UserChatInfo getUserChatInfo() {
        return userChatInfo;
    }

    /** The gifts on offer (from the server config). */
    public ArrayList<GiftModel> getGiftList() {
        return giftList;
    }

    public void setGiftList(ArrayList<GiftModel> gifts) {
        giftList = gifts == null ? new ArrayList<>() : gifts;
    }

    /** The free messages to this author are used up: once, the tip that chatting now costs coins. */
    public void sendCoinsMessage(int chatId, String authorId) {
        setSentFirst(true);
        RxBus.get().post("REMAIN_MSG_TIME_TIP", res().getString(R.string.chat_message_free_remain_time_is_over));
    }

    /** The chat list shows the newest message of a conversation. */
    public void updateLatestMessage(ChatItem latest) {
        RxBus.get().post("UPDATE_MSG_LIST_ITEM", latest);
    }

    // ---- backend calls (NetworkHub's ApiService) ----

    private static ApiService api() {
        return NetworkHub.INSTANCE.getApi();
    }

    private static <T> Observable<T> onMain(Observable<T> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Loads the remote config (prices, tabs, gifts, terms, the user's coins and VIP) and the product list. */
    public void fetchConfig() {
        onMain(api().getConfig()).subscribe(this::applyConfig, e -> logError());
        onMain(api().getChatProducts()).subscribe(new ChatProductsObserver());
    }

    private void applyConfig(ConfigModel model) {
        ConfigModel.DataBean d = model.getData();
        if (d == null) return;
        setTermsUrl(d.getTermsUrl());
        setIndexTabList(d.getIndexTabList());
        setGiftList(d.getGiftList());
        if (d.getPrices() != null) {
            for (Map.Entry<String, Integer> price : d.getPrices().entrySet()) setFeaturePrice(price.getKey(), price.getValue());
        }
        setCoinBalance(d.getCoins());
        setLastRoomJoinTime(d.getVipUntil());
        setLikeMeCount(d.getLikeMeCount());
        setFreeMessages(d.getFreeMessages());
        setFreeChatTimes(d.getFreeMessages());
        setDailyHelloLimit(d.getDailyHello());
        setRatingReward(d.getRatingReward());
        setVipFlag(d.isVipFlag());
        setLaunchId(d.getLaunchId());
        setAppSign(d.getAppSign() == null ? "" : d.getAppSign());
        setPayAlertWindowList(d.getPayAlertWindowList());
        setMaxSeconds(d.getMaxSeconds());
        setCountdownWindow(d.getCountdownWindow());
        setMaxVideoSeconds(d.getMaxVideoSeconds());
        setLastUpdateTime(d.getLastUpdateTime());
        setReviewLevel(d.getReviewLevel());
        if (d.getAdSwitch() != null) loadFbAds(new com.example.config.model.AdModel(d.getAdSwitch()));
        new BundleIdPoster(model).run();
        RxBus.get().post("UPDATE_TASK", "s");
    }

    public void fetchGirlList() {
        onMain(api().getGirlList(0)).subscribe(list -> {
            if (list.getItemList() == null) return;
            girlList.clear();
            girlList.addAll(list.getItemList());
        }, e -> logError());
    }

    /** Loads a page of another conversation into the local database. */
    public void fetchChatHistory(String authorId, Integer chatId) {
        if (authorId == null) return;
        api().getChatHistory(0, 20, chatId == null ? 0 : chatId, 0L, authorId).subscribeOn(Schedulers.io())
                .subscribe(page -> {
                    for (ChatItem item : page.getItemList()) {
                        item.setDbAuthorId(authorId);
                        GreenDaoManager.getInstance().getmDaoSession().getChatItemDao().insertOrReplace(item);
                    }
                }, e -> logError());
    }

    public void reportPurchase(String originalJson, String signature, String orderId, String chatId, String type, SkuModel sku) {
        reportPurchaseWithAuthor(originalJson, signature, orderId, chatId, type, sku, "");
    }

    /** A store purchase goes to the backend to verify; only what it credits counts (config reload). */
    public void reportPurchaseWithAuthor(String originalJson, String signature, String orderId, String extra, String type,
            SkuModel sku, String authorId) {
        onMain(api().reportPurchase(originalJson, signature, orderId, extra, type, sku.getGoodsId(), authorId))
                .subscribe(r -> {
                    if (r.getCode() == 0) fetchConfig();
                    else android.util.Log.w("CommonConfig", "purchase " + orderId + " refused: " + r.getMsg());
                }, e -> logError());
    }

    /** Credits a free-coin item (the rating reward) once the backend accepts it. */
    public void addCoins(int num, int id) {
        onMain(api().addCoins(num, id)).subscribe(this::applyBalance, e -> logError());
    }

    public void chargeCoins(int coins, String reason, int chatId, Observer<CoinResponse> observer, String authorId) {
        onMain(api().chargeCoins(coins, reason, chatId, authorId)).doOnNext(this::applyBalance).subscribe(observer);
    }

    /** Unlocks a feature of the open chat on the backend at the feature's price ("coinsPerUnlockPhoto"). */
    public void deductCoinsForPage(String feature) {
        onMain(api().chargeCoins(getFeaturePrice(feature), feature, getCurrentChatId(), getCurrentChatAuthorId()))
                .subscribe(this::applyBalance, e -> logError());
    }

    /** The backend took the feature's price already (the WhatsApp request): mirror it here. */
    public void deductCoinsForPageWithAuthor(String feature, String authorId) {
        if (isUnLockWhatsapp(authorId) && WHATSAPP.equals(feature)) return;
        setCoinBalance(Math.max(0, getCoinBalance() - getFeaturePrice(feature)));
        setUnlocked(feature, authorId);
        RxBus.get().post("UPDATE_TASK", "s");
    }

    private void applyBalance(CoinResponse r) {
        if (r.getCode() != 0) return;
        setCoinBalance(r.getCoins());
        RxBus.get().post("UPDATE_TASK", "s");
    }
}
