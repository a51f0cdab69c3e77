/*
 * Turns incoming message and video-call data into in-app pop-ups drawn over the current activity's
 * window: a slide-down banner for a new like or message, and a ringing incoming-call banner for a
 * direct call. postNewData is the entry point; on a background thread it records the newest sender
 * in preferences and on the RxBus, filters the payload against the static girlList and msgList,
 * then posts showCallComing or showBanner to the main thread or calls showMsgBanner directly, and
 * finally reports unread counts. All state is static and shared by every caller: the two history
 * lists, the lastShowTime throttle read by showBanner, and the touch-tracking fields reused by
 * each banner. A banner is attached only after its avatar load reports success or failure, and is
 * removed when its animation ends or the user acts on it.
 */
package com.example.other;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.example.cache.ImageUrlCache;
import com.example.config.AnimatorUtils;
import com.example.config.AppContextHolder;
import com.example.config.AuthorImageLoadListener;
import com.example.config.CommonConfig;
import com.example.config.DebugToast;
import com.example.config.DeviceIdHolder;
import com.example.config.PrefsHelper;
import com.example.config.RegionFlags;
import com.example.config.ThreadUtils;
import com.example.config.base.LiveChatAdapter;
import com.example.config.config.AppPrefs;
import com.example.config.log.umeng.log.SensorsLogConst;
import com.example.config.log.umeng.log.UmengLogger;
import com.example.config.model.Girl;
import com.example.config.model.MsgList;
import com.example.other.chat.detail.ChatDetailActivity;
import com.example.other.play.PlayVideoNewActivity;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Random;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONObject;

public class GirlNotifier {

    /**
     * Every broadcast video-call girl accepted by postNewData, in arrival order; it only grows
     * here. Each new batch is filtered against it with removeAll, which compares by the element
     * type's equals. getGirls hands out this same list rather than a copy, so callers see and can
     * change what postNewData fills.
     */
    public static ArrayList<Girl> girlList = new ArrayList<>();
    /**
     * History of message items. postNewData adds each batch after removing items already present,
     * and showMsgBanner adds its input again. A single item passed to showMessage is added without
     * that filtering. The first showMsgBanner call picks its banner from this whole list.
     */
    public static ArrayList<MsgList.ItemList> msgList = new ArrayList<>();
    /**
     * Time in ms of the last banner or call pop-up. showBanner refuses to show within 10000 ms of
     * it, and showCallComing stamps it too, so an incoming call also silences like and message
     * banners for the next ten seconds.
     */
    public static long lastShowTime = 0;
    /**
     * Touch-gesture state for the banner touch listener: reset on ACTION_DOWN, summed on
     * ACTION_MOVE and read on ACTION_UP. Being static, it is shared by every banner that
     * showBanner creates.
     */
    private static long touchDownTime = 0;
    private static float totalMoveX = 0;
    private static float totalMoveY = 0;
    /**
     * Last pointer position, used to turn each move event into a distance since the previous
     * event.
     */
    private static float touchLastX = 0;
    private static float touchLastY = 0;


    /**
     * Nothing happens when either list is null, so callers must pass empty lists instead.
     * totalGirlCount is read before filtering, so the like-me count covers every girl in this
     * payload, including ones already in girlList; e.g. 3 incoming girls of which 2 were seen
     * before still count as 3. Both lists are changed in place by removeAll, so the caller's lists
     * lose their already-seen entries.
     */
    public static void postNewData(ArrayList<MsgList.ItemList> msgArray, ArrayList<Girl> broadcastVideoCallGirls, Girl directVideoCallGirl, int unReadMsgCount) {
        if (msgArray == null) return;
        if (broadcastVideoCallGirls == null) return;
        int totalGirlCount = broadcastVideoCallGirls.size();
        // Everything below, including the list changes and preference writes, runs off the main
        // thread; view work is handed to the main thread with runOnMainThread.
        ThreadUtils.runInBackground(() -> {
            // The newest sender comes from the first message when there is one, otherwise from the
            // first broadcast girl. Either way it is saved as the new-message girl and posted as
            // NEW_GIRL_INFO.
            if (msgArray != null && msgArray.size() > 0) {
                MsgList.ItemList item = msgArray.get(0);
                if (item.getUser() != null) {
                    // A fresh Girl is built from the message user, so the message item itself is
                    // not changed; the udid and a copy of the avatar list are set only when
                    // present.
                    Girl girl = new Girl(item.getUser().getId(), item.getUser().getNickname());
                    if (item.getUser().getUdid() != null && !TextUtils.isEmpty(item.getUser().getUdid())) {
                        girl.setUdid(item.getUser().getUdid());
                    }
                    if (item.getUser().getAvatarList() != null && item.getUser().getAvatarList().size() > 0) {
                        girl.setAvatarList(new ArrayList<>(item.getUser().getAvatarList()));
                    }
                    // A missing, empty or "0" author id is replaced by the udid, so the saved id
                    // and the posted event carry the udid whenever the author id is unusable.
                    if (girl.getAuthorId() == null || TextUtils.isEmpty(girl.getAuthorId()) || "0".equals(girl.getAuthorId())) {
                        girl.setAuthorId(girl.getUdid());
                    }
                    PrefsHelper.Companion.getInstance().putString(AppPrefs.UserPrefKeys.INSTANCE.getNewMsgGirlIdKey(), girl.getAuthorId());
                    PrefsHelper.Companion.getInstance().putAvatarList(AppPrefs.UserPrefKeys.INSTANCE.getNewMsgGirlAvatarListKey(), girl.getAvatarList());
                    RxBus.get().post("NEW_GIRL_INFO", girl);
                }
            } else if (broadcastVideoCallGirls != null && broadcastVideoCallGirls.size() > 0) {
                // Unlike the message path, this girl object belongs to the caller's list and is
                // modified in place.
                Girl girl0 = broadcastVideoCallGirls.get(0);
                if (girl0.getAuthorId() == null || TextUtils.isEmpty(girl0.getAuthorId()) || "0".equals(girl0.getAuthorId())) {
                    girl0.setAuthorId(girl0.getUdid());
                }
                PrefsHelper.Companion.getInstance().putString(AppPrefs.UserPrefKeys.INSTANCE.getNewMsgGirlIdKey(), girl0.getAuthorId());
                PrefsHelper.Companion.getInstance().putAvatarList(AppPrefs.UserPrefKeys.INSTANCE.getNewMsgGirlAvatarListKey(), girl0.getAvatarList());
                RxBus.get().post("NEW_GIRL_INFO", girl0);
            }
            // Removes girls already recorded, so only unseen ones become newGirlList and are added
            // to girlList. Any error from removeAll is ignored and the list is used as it stands.
            try {
                broadcastVideoCallGirls.removeAll(girlList);
            } catch (Throwable ignore) {
            }
            ArrayList<Girl> newGirlList = new ArrayList<>(broadcastVideoCallGirls);

            girlList.addAll(newGirlList);
            // A direct call takes priority: when present and neither blocked nor skipped by
            // config, only the call pop-up is shown, and msgArray is neither filtered nor added to
            // msgList this round.
            if (directVideoCallGirl != null && !CommonConfig.Companion.getInstance().isCallPopupBlocked() && !CommonConfig.Companion.getInstance().shouldSkipCallFrom(directVideoCallGirl)) {
                DebugToast.PUBLIC.logMessage("received videocall");
                ThreadUtils.runOnMainThread(() -> {
                    // The popup length is config seconds times 1000, computed as a long; e.g. 30
                    // gives 30000 ms.
                    showCallComing(directVideoCallGirl, (long) (CommonConfig.Companion.getInstance().getCallPopupSeconds()) * 1000L);

                });
            } else {
                // With unseen broadcast girls, the first one gets a like banner and the messages
                // are only recorded; with none, the unseen messages go to showMsgBanner, which may
                // show a message banner.
                if (newGirlList.size() > 0) {
                    Girl girl = newGirlList.get(0);
                    // String.valueOf turns a null author id into the text "null" instead of
                    // throwing.
                    String authorId = String.valueOf(girl.getAuthorId());
                    String nickName = TextUtils.isEmpty(girl.getNickname()) ? "" : girl.getNickname();
                    // The avatar url is resolved through ImageUrlCache keyed by the author id;
                    // with no avatar it stays empty.
                    String avatar = girl.getAvatarList() != null && girl.getAvatarList().size() > 0 ? ImageUrlCache.Companion.getInstance().resolveUrl(authorId, girl.getAvatarList().get(0).getUrl()) : "";
                    String finalNickName = nickName;
                    String finalAvatar = avatar;
                    ThreadUtils.runOnMainThread(() -> {
                        // Type "like" makes the banner open the like-me list; userID is passed
                        // empty and chatID 0, values that the tap handlers only read for type
                        // "msg".
                        showBanner(finalNickName, girl.getAvatarList(), authorId, "She liked you, come and chat with her", finalAvatar, "like", "She liked you, come and chat with her", "", (long) (CommonConfig.Companion.getInstance().getBannerSeconds()) * 1000L, 0, girl.getType(), girl.getGender(), girl.getAge(), girl.getDescription(), girl.getLocale());
                    });

                    // Messages are still filtered and recorded here, so the next postNewData
                    // removes them as already seen even though no message banner was shown for
                    // them.
                    try {
                        msgArray.removeAll(msgList);
                    } catch (Throwable ignore) {
                    }
                    ArrayList<MsgList.ItemList> newMsgArray = new ArrayList<>(msgArray);

                    msgList.addAll(newMsgArray);
                } else {
                    try {
                        msgArray.removeAll(msgList);
                    } catch (Throwable ignore) {
                    }
                    // The filtered items are added to msgList inside showMsgBanner, not here.
                    showMsgBanner(msgArray);
                }
            }
            // Unread counts are reported in one of two ways. When like-me unread is excluded, the
            // total is just unReadMsgCount and the like-me badge gets an empty string; otherwise
            // both include totalGirlCount. E.g. 3 unread messages and 2 girls give "3" and "" in
            // the first case, "5" and "2" in the second. The same totals are saved to preferences.
            if (CommonConfig.Companion.getInstance().isLikeUnreadExcluded()) {
                // 添加总未读消息数
                RxBus.get().post("UPDATE_UNREAD", "" + unReadMsgCount);
                // 添加Like me未读消息数
                RxBus.get().post("UPDATE_LKME_UNREAD", "");

                PrefsHelper.Companion.getInstance().putString(AppPrefs.UserPrefKeys.INSTANCE.getUnreadMessageNumKey(), "" + unReadMsgCount);
                PrefsHelper.Companion.getInstance().putString(AppPrefs.UserPrefKeys.INSTANCE.getEmptyKey(), "" + totalGirlCount);
            } else {
                RxBus.get().post("UPDATE_UNREAD", "" + (unReadMsgCount + totalGirlCount));
                RxBus.get().post("UPDATE_LKME_UNREAD", "" + totalGirlCount);

                PrefsHelper.Companion.getInstance().putString(AppPrefs.UserPrefKeys.INSTANCE.getUnreadMessageNumKey(), "" + (unReadMsgCount + totalGirlCount));
                PrefsHelper.Companion.getInstance().putString(AppPrefs.UserPrefKeys.INSTANCE.getEmptyKey(), "" + totalGirlCount);
            }
        });
    }

    /**
     * Shows a slide-down banner over the current activity for a like or message; it builds and
     * attaches views, so it must run on the main thread. It returns without showing anything when
     * called within 10 seconds of the last pop-up, with no current activity, when the current chat
     * author id is "default", when that id equals this author, or when any chat is open and
     * banners in chat are turned off.
     */
    @SuppressLint("InflateParams")
    private static void showBanner(String girlName, ArrayList<Girl.AvatarBean> avatarUrls,
                                   String authorIdStr, String msg, String avatarString, String type, String subtitle
            , String userID, long delay, int chatID, String library, String gender, int age, String desc, String locale) {

        long now = System.currentTimeMillis();
        if (now - lastShowTime < 10000) return;//避免弹出太频繁
        // The stamp is written before the activity and chat checks, so a banner rejected by them
        // still blocks further banners. E.g. a pop-up at time t makes a banner at t+5000 return
        // here, while one at t+10000 passes because 10000 is not below 10000.
        lastShowTime = now;
        Activity activity = AppContextHolder.AppContextHolder.getCurrentActivity();
        if (activity == null) {
            return;
        }
        String currentChatWithAuthorId = CommonConfig.Companion.getInstance().getCurrentChatAuthorId();
        if ("default".equals(currentChatWithAuthorId)) return;
        // An empty chat author id means no chat is open, so neither chat rule applies.
        if (!currentChatWithAuthorId.isEmpty() && authorIdStr.equals(currentChatWithAuthorId))
            return;
        if (!currentChatWithAuthorId.isEmpty() && !CommonConfig.Companion.getInstance().isBannerShownInChat())
            return;
        ViewGroup parentView = (ViewGroup) activity.getWindow().getDecorView();
        // Inflated against the decor view for its layout params but not attached; attachView adds
        // it only after the avatar load reports back.
        @SuppressLint("InflateParams") final View banner = LayoutInflater.from(AppContextHolder.AppContextHolder.getContext()).inflate(R.layout.notification_layout, parentView, false);
        // Top padding equal to the status bar height keeps the content below the status bar, since
        // the banner is drawn over the whole decor view.
        banner.setPadding(0, com.qmuiteam.qmui.util.QMUIStatusBarHelper.getStatusbarHeight(AppContextHolder.AppContextHolder.getContext()), 0, 0);
        AppCompatTextView nickName = (AppCompatTextView) banner.findViewById(R.id.name);
        nickName.setText(girlName);
        AppCompatTextView msgTextView = (AppCompatTextView) banner.findViewById(R.id.msg);
        msgTextView.setText(msg);
        ImageView icon = banner.findViewById(R.id.icon);

        // Ordinary taps reach BannerClickListener; the touch listener below returns false for them
        // so the click still fires.
        banner.setOnClickListener(new BannerClickListener(type, userID, girlName, avatarString, chatID, gender, age, desc, locale, library, banner, authorIdStr));
        // Handles two gestures itself: a vertical swipe dismisses the banner, and a press held
        // over 200 ms with some movement runs the banner's action directly.
        banner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        touchLastX = event.getX();
                        touchLastY = event.getY();
                        totalMoveX = 0;
                        totalMoveY = 0;
                        touchDownTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float moveY = event.getY();
                        // Absolute deltas are summed, so back-and-forth movement counts in full;
                        // e.g. 10 px down and 10 px back up gives totalMoveY 20, not 0.
                        totalMoveX += Math.abs(moveX - touchLastX);
                        totalMoveY += Math.abs(moveY - touchLastY);
                        touchLastX = moveX;
                        touchLastY = moveY;

                        break;
                    case MotionEvent.ACTION_UP:
                        long touchUpTime = System.currentTimeMillis();
                        long touchInterval = touchUpTime - touchDownTime;
                        // Checked first: with more than 25 px of vertical travel the banner is
                        // removed and the event consumed, whatever the hold time.
                        if (totalMoveY > 25) {//纵向移动超过25，取消显示
                            AppContextHolder.AppContextHolder.detachView(banner);
                            return true;
                        }
                        //按下超过200ms且移动超过20时按点击处理
                        if (touchInterval > 200 && (totalMoveX > 20 || totalMoveY > 20)) {
                            // Reached when the press lasted over 200 ms and travel passed 20 px on
                            // either axis while vertical travel stayed at most 25; e.g. 300 ms
                            // with 30 px sideways and 10 px vertical. The action runs here and
                            // true is returned, so no click follows.
                            Activity currentActivity = AppContextHolder.AppContextHolder.getCurrentActivity();
                            if (currentActivity != null && type != null) {
                                switch (type) {
                                    // Opens the chat like onBannerClick does, but passes only id,
                                    // nickname, avatar, chat id and library, and the click event
                                    // below is logged even when userID is empty and no chat opens.
                                    case "msg":
                                        if (userID != null && !TextUtils.isEmpty(userID)) {
                                            Intent intent = new Intent(currentActivity, ChatDetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString(ChatDetailActivity.KEYS.getUserIdKey(), userID);
                                            bundle.putString(ChatDetailActivity.KEYS.getNicknameKey(), girlName);
                                            bundle.putString(ChatDetailActivity.KEYS.getAvatarKey(), avatarString);
                                            bundle.putInt(ChatDetailActivity.KEYS.getChatIdKey(), chatID);
                                            if (library != null && !TextUtils.isEmpty(library)) {
                                                bundle.putString(ChatDetailActivity.KEYS.getLibraryKey(), library);
                                            }
                                            intent.putExtras(bundle);
                                            currentActivity.startActivity(intent);
                                            AppContextHolder.AppContextHolder.detachView(banner);
                                        }
                                        JSONObject clickParams = new JSONObject();
                                        try {
                                            clickParams.put("click_name", "message_banner");
                                            clickParams.put("click_element", "BANNER");
                                            clickParams.put("click_action", "REDIRECT");
                                            clickParams.put("page_url", "" + AppContextHolder.AppContextHolder.getPageName(currentActivity.getClass().getSimpleName()));
                                            clickParams.put("author_id_str", authorIdStr);
                                            // The library field falls back to "mock" when the
                                            // banner has none.
                                            if (library != null && !TextUtils.isEmpty(library)) {
                                                clickParams.put("library", library);
                                            } else {
                                                clickParams.put("library", "mock");
                                            }
                                            UmengLogger.Companion.getTracker().trackEvent(clickParams);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    // A like banner asks for the like-me list over the event bus
                                    // instead of opening a chat, then removes itself.
                                    case "like":
                                        RxBus.get().post("SHOW_MSG_LIST", "msg_lkme");
                                        AppContextHolder.AppContextHolder.detachView(banner);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            return true;
                        }
                        break;
                }
                // Down, move and short or still releases return false so the view's own click
                // handling still runs.
                return false;
            }
        });

        // fadeOut is the entry, moving the banner from 80 dp above down to its resting place;
        // fadeIn is the exit, lifting it back up by 80 dp. Each lasts 500 ms.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(banner, "translationY", 0, -AutoSizeUtils.dp2px(AppContextHolder.AppContextHolder.getContext(), 80)).setDuration(500);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(banner, "translationY", -AutoSizeUtils.dp2px(AppContextHolder.AppContextHolder.getContext(), 80), 0).setDuration(500);
        final AnimatorSet animatorSet = new AnimatorSet();
        // In AnimatorSet terms fadeIn plays after both fadeOut and a pause of delay ms, which
        // start together. E.g. delay 5000: the banner comes in from 0 to 500 ms, rests, and leaves
        // from 5000 to 5500 ms. A delay under 500 makes the exit follow the entry at once.
        animatorSet.play(fadeIn).after(fadeOut).after(delay);  //先滑入，delay毫秒后再滑出
        // When the exit ends the banner is removed from the window.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AppContextHolder.AppContextHolder.detachView(banner);
                    }
                });
            }
        });
        animatorSet.play(fadeIn).after(fadeOut).after(delay);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AppContextHolder.AppContextHolder.detachView(banner);
                    }
                });
            }
        });
        // The banner is attached and animated only from these callbacks, so it appears once the
        // avatar has loaded or failed; if neither callback is called it never shows.
        ImageUrlCache.Companion.getInstance().loadAvatarWithCallback(avatarString, authorIdStr, avatarUrls, icon, new RequestOptions()
                .transform(new CircleCrop())
                .placeholder(R.drawable.girl_blur_round)
                .diskCacheStrategy(DiskCacheStrategy.ALL), new DrawableTransitionOptions().withCrossFade(), new AuthorImageLoadListener.AuthorLoadCallback() {
            @Override
            public void onFailure() {
                // On failure the placeholder drawable is loaded into the icon 100 ms later, and
                // the banner is shown anyway.
                ThreadUtils.postDelayed(() -> {
                    Glide.with(AppContextHolder.AppContextHolder.getContext()).load(R.drawable.girl_blur_round).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).transform(new CircleCrop()).placeholder(R.drawable.girl_blur_round).into(icon);
                }, 100);

                AppContextHolder.AppContextHolder.attachView(banner);
                animatorSet.start();
            }

            @Override
            public void onSuccess() {
                AppContextHolder.AppContextHolder.attachView(banner);
                animatorSet.start();
            }
        });
    }

    /**
     * Counts all recorded broadcast girls, including those from earlier payloads.
     */
    public static int getGirlCount() {
        return girlList.size();
    }

    /**
     * Returns the live static list, not a copy.
     */
    public static ArrayList<Girl> getGirls() {
        return girlList;
    }

    /**
     * Cleared by the first showMsgBanner call; while true, the next message banner is picked from
     * the whole msgList history rather than only the new batch.
     */
    public static boolean isFirstRound = true;

    /**
     * Records the given items in msgList and picks one at random. If its chat is the one currently
     * open, only LOAD_LATEST_MSG is posted. Otherwise a banner is shown unless the last message
     * came from this device, and NEW_MESSAGE_AUTHOR_ID is posted. It may be called from any
     * thread, because showBanner is handed to the main thread.
     */
    private static void showMsgBanner(ArrayList<MsgList.ItemList> msgArray) {
        ArrayList<MsgList.ItemList> newMsgArray = new ArrayList<>(msgArray);
        // Items are added without a duplicate check; postNewData filters before calling,
        // showMessage does not.
        msgList.addAll(newMsgArray);
        ArrayList<MsgList.ItemList> selectedArray = newMsgArray;
        // Only on the first call, the choice is made from the full history, which can include
        // items recorded earlier by postNewData's like-banner path.
        if (isFirstRound) {
            selectedArray = msgList;
            isFirstRound = false;
        }
        // An empty selection shows nothing and posts nothing.
        if (selectedArray.size() > 0) {
            // nextInt(n) already returns 0 to n-1, so the modulo leaves the index unchanged; e.g.
            // with 3 items it picks index 0, 1 or 2.
            MsgList.ItemList item = selectedArray.get(new Random().nextInt(selectedArray.size()) % selectedArray.size());
            String chatId = String.valueOf(item.getChatId());
            String currentChatId = "" + CommonConfig.Companion.getInstance().getCurrentChatId();
            // Both chat ids are compared as strings; String.valueOf turns a null chat id into
            // "null".
            if (chatId.equals(currentChatId)) {
                DebugToast.PUBLIC.logMessage("chat iddddddddd");
                RxBus.get().post("LOAD_LATEST_MSG", "");
            } else {
                // A missing user or message type ends the method with no banner and no author
                // event.
                if (item.getUser() == null) return;
                String hisId = String.valueOf(item.getUser().getUdid());
                String nickName = TextUtils.isEmpty(item.getUser().getNickname()) ? "" : item.getUser().getNickname();
                if (item.getType() == null) return;
                String msg = "";
                // Only text messages show their own content; image, video and any other type show
                // a fixed line.
                switch (item.getType()) {
                    case "image":
                        msg = "You receive a photo";
                        break;
                    case "video":
                        msg = "You receive a video";
                        break;
                    case "text":
                        msg = item.getContent();
                        break;
                    default:
                        msg = "You receive a message";
                        break;
                }
                String avatarUrl = "";
                if (item != null && item.getUser() != null && item.getUser().getAvatarList() != null && item.getUser().getAvatarList().size() > 0) {
                    avatarUrl = item.getUser().getAvatarList().get(0).getUrl();
                }
                // The banner's author id is the user id when non-empty, else the udid, but the
                // chat target is the user id alone; when it is empty, tapping the banner opens no
                // chat.
                String uid = item.getUser().getId() == null ? "" : item.getUser().getId();
                String authorId = uid != null && !TextUtils.isEmpty(uid) ? uid : item.getUser().getUdid();
                // NEW_MESSAGE_AUTHOR_ID below is posted whether or not this check lets a banner
                // through.
                if (!item.getLastMsgFromUid().equals(DeviceIdHolder.INSTANCE.getDeviceId())) {
                    //不是用户自己发的消息
                    String finalMsg = msg;
                    String finalAvatarUrl = avatarUrl;
                    // chatId must parse as an int here; the showBanner throttle and chat checks
                    // still apply, so a message can be recorded yet never shown.
                    ThreadUtils.runOnMainThread(() -> {
                        showBanner(nickName, new ArrayList<>(item.getUser().getAvatarList()), authorId, finalMsg, finalAvatarUrl, "msg", "She liked you, come and chat with her", uid, (long) (CommonConfig.Companion.getInstance().getBannerSeconds()) * 1000L, Integer.parseInt(chatId), item.getUser().getType(), item.getUser().getGender(), item.getUser().getAge(), item.getUser().getDescription(), item.getUser().getLocale());
                    });
                }
                // Joins udid and chat id with an underscore; e.g. udid "u1" and chat 42 give
                // "u1_42".
                RxBus.get().post("NEW_MESSAGE_AUTHOR_ID", hisId + "_" + chatId);
            }
        }
    }

    /**
     * Handles a banner tap. For a "msg" banner with a user id it opens ChatDetailActivity with the
     * full profile extras, removes the banner and logs a redirect event. For "like" it asks for
     * the like-me list and removes the banner. With no current activity, a null type, an empty
     * user id or any other type nothing happens and the banner stays.
     */
    static void onBannerClick(String type, String userID, String girlName, String avatarString, int chatID, String gender,
                              int age, String desc, String locale, String library, View banner, String authorIdStr, View clickedView) {
        Activity currentActivity = AppContextHolder.AppContextHolder.getCurrentActivity();
        if (currentActivity != null && type != null) {
            switch (type) {
                case "msg":
                    if (userID != null && !TextUtils.isEmpty(userID)) {
                        Intent intent = new Intent(currentActivity, ChatDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(ChatDetailActivity.KEYS.getUserIdKey(), userID);
                        bundle.putString(ChatDetailActivity.KEYS.getNicknameKey(), girlName);
                        bundle.putString(ChatDetailActivity.KEYS.getAvatarKey(), avatarString);
                        bundle.putInt(ChatDetailActivity.KEYS.getChatIdKey(), chatID);
                        bundle.putString(ChatDetailActivity.KEYS.getGenderKey(), gender);
                        bundle.putInt(ChatDetailActivity.KEYS.getAgeKey(), age);
                        bundle.putString(ChatDetailActivity.KEYS.getDescKey(), desc);
                        bundle.putString(ChatDetailActivity.KEYS.getLocaleKey(), locale);
                        if (library != null && !TextUtils.isEmpty(library)) {
                            bundle.putString(ChatDetailActivity.KEYS.getLibraryKey(), library);
                        }
                        intent.putExtras(bundle);
                        currentActivity.startActivity(intent);
                        // The banner is removed right after the activity starts, before the event
                        // is logged.
                        AppContextHolder.AppContextHolder.detachView(banner);
                        JSONObject clickParams = new JSONObject();
                        try {
                            clickParams.put("click_name", "message_banner");
                            clickParams.put("click_element", "BANNER");
                            clickParams.put("click_action", "REDIRECT");
                            clickParams.put("page_url", "" + AppContextHolder.AppContextHolder.getPageName(currentActivity.getClass().getSimpleName()));
                            clickParams.put("author_id_str", authorIdStr);
                            if (library != null && !TextUtils.isEmpty(library)) {
                                clickParams.put("library", library);
                            } else {
                                clickParams.put("library", "mock");
                            }
                            UmengLogger.Companion.getTracker().trackEvent(clickParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "like":
                    RxBus.get().post("SHOW_MSG_LIST", "msg_lkme");
                    AppContextHolder.AppContextHolder.detachView(banner);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows a single message by sending it through showMsgBanner on the calling thread; the item
     * joins msgList without filtering. The local list shadows the static msgList.
     */
    public static void showMessage(MsgList.ItemList item) {
        ArrayList<MsgList.ItemList> msgList = new ArrayList<>();
        msgList.add(item);
        showMsgBanner(msgList);
    }


    /**
     * Confirmation shown before hanging up a free call. The ok button answers the call: it logs an
     * answer event, opens PlayVideoNewActivity with this girl, releases the ringtone and removes
     * the call banner. The other button stops the ringtone, logs a hang-up and removes the banner
     * 700 ms later.
     */
    private static void showCancelCallDialog(View view, Girl girl) {
        Activity activity = AppContextHolder.AppContextHolder.getCurrentActivity();
        if (activity != null) {
            Dialog dialog = new Dialog(activity, R.style.custom_dialog);
            View inflate = LayoutInflater.from(activity).inflate(R.layout.popu_cancel_videocall, null);
            TextView tip = inflate.findViewById(R.id.tip);
            // Rendered with Html.fromHtml so the word free appears in bold.
            String s = "This is a <b style=\"font-size:200%;color:yellow\">free</b> call from girl. Are you sure to hungup the call?";
            tip.setText(Html.fromHtml(s));
            TextView ok = inflate.findViewById(R.id.ok);
            TextView cancel = inflate.findViewById(R.id.exit);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("click_name", "answer");
                        jsonObject.put("click_element", "BUTTON");
                        jsonObject.put("if_charge", girl.getShowFree() ? 0 : 1);
                        jsonObject.put("click_action", "REDIRECT");
                        jsonObject.put("task_name", "author_call_pop");
                        jsonObject.put("author_id_str", girl.getAuthorId());
                        if (girl.getType() != null && !TextUtils.isEmpty(girl.getType())) {
                            jsonObject.put("library", girl.getType());
                        } else {
                            jsonObject.put("library", "mock");
                        }
                        UmengLogger.Companion.getTracker().trackEvent(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The activity is looked up again at tap time; with none, no video opens and
                    // the banner stays, but the dialog is still dismissed.
                    Activity activity = AppContextHolder.AppContextHolder.getCurrentActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, PlayVideoNewActivity.class);
                        intent.putExtra(PlayVideoNewActivity.Companion.girlKey(), girl);
                        intent.putExtra(PlayVideoNewActivity.Companion.positionKey(), -1);
                        intent.putExtra(PlayVideoNewActivity.Companion.fromPageKey(), "videoCallGirl");
                        if (girl.getType() != null && !TextUtils.isEmpty(girl.getType())) {
                            intent.putExtra(PlayVideoNewActivity.Companion.typeKey(), girl.getType());
                        } else {
                            intent.putExtra(PlayVideoNewActivity.Companion.typeKey(), "mock");
                        }
                        intent.putExtra(PlayVideoNewActivity.Companion.genderKey(), "female");
                        intent.putExtra(PlayVideoNewActivity.Companion.authorIdKey(), girl.getAuthorId());
                        intent.putExtra(PlayVideoNewActivity.Companion.entryKey(), "pop_up");
                        intent.putExtra(PlayVideoNewActivity.Companion.udidKey(), girl.getUdid());
                        intent.putExtra("tanchuang", true);
                        activity.startActivity(intent);
                        LiveChatAdapter.Companion.getInstance().releaseRingtone();
                        AppContextHolder.AppContextHolder.detachView(view);
                    }
                    dialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //700ms后移除来电横幅
                    LiveChatAdapter.Companion.getInstance().stopRingtone();
                    ThreadUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppContextHolder.AppContextHolder.detachView(view);
                        }
                    }, 700);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("click_name", "hang_up");
                        jsonObject.put("click_element", "BUTTON");
                        jsonObject.put("click_action", "CLOSE");
                        jsonObject.put("if_charge", girl.getShowFree() ? 0 : 1);
                        jsonObject.put("task_name", "author_call_pop");
                        jsonObject.put("author_id_str", girl.getAuthorId());
                        UmengLogger.Companion.getTracker().trackEvent(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });
            // Not cancelable, so back presses and outside touches do not close it; only its two
            // buttons do.
            dialog.setCancelable(false);
            dialog.setContentView(inflate);
            dialog.show();
        }
    }

    /**
     * Shows the ringing incoming-call banner with hang-up, close and answer controls; it must run
     * on the main thread. Unlike showBanner it has no 10-second throttle check and only stamps
     * lastShowTime. It returns early with no current activity, when the current chat author id is
     * "default", when that id equals this girl's udid, or when any chat is open and banners in
     * chat are off.
     */
    static void showCallComing(Girl girl, long delay) {
        // Stamped before any check, so even a call that is then dropped keeps showBanner silent
        // for 10 seconds.
        lastShowTime = System.currentTimeMillis();
        Activity activity = AppContextHolder.AppContextHolder.getCurrentActivity();
        if (activity == null) {
            DebugToast.PUBLIC.logMessage("activity null");
            return;
        }
        // Author id and udid fill each other when one is missing, changing the caller's Girl; when
        // both are empty they stay empty.
        if (girl.getAuthorId() == null || TextUtils.isEmpty(girl.getAuthorId())) {
            girl.setAuthorId(girl.getUdid());
        }
        if (girl.getUdid() == null || TextUtils.isEmpty(girl.getUdid())) {
            girl.setUdid(girl.getAuthorId());
        }
        String currentChatWithAuthorId = CommonConfig.Companion.getInstance().getCurrentChatAuthorId();
        if ("default".equals(currentChatWithAuthorId)) return;
        // The open chat is compared with the udid here, while showBanner compares it with the
        // author id.
        if (!currentChatWithAuthorId.isEmpty() && girl.getUdid().equals(currentChatWithAuthorId))
            return;
        if (!currentChatWithAuthorId.isEmpty() && !CommonConfig.Companion.getInstance().isBannerShownInChat())
            return;
        ViewGroup parentView = (ViewGroup) activity.getWindow().getDecorView();
        @SuppressLint("InflateParams") final View banner = LayoutInflater.from(AppContextHolder.AppContextHolder.getContext()).inflate(R.layout.call_coming, parentView, false);
        LottieAnimationView dotAnimationView = banner.findViewById(R.id.dot_animation);
        ImageView avatarImageView = banner.findViewById(R.id.icon);
        TextView girlNickName = banner.findViewById(R.id.name);
        String girlNickNameStr = girl.getNickname();
        girlNickName.setText(girlNickNameStr);
        TextView girlAge = banner.findViewById(R.id.girl_age);
        String girlAgeStr = String.valueOf(girl.getAge());
        girlAge.setText(girlAgeStr);
        TextView girlArea = banner.findViewById(R.id.girl_area);
        // The area label is the region name looked up from the girl's locale and author id.
        String girlAreaStr = String.valueOf(RegionFlags.INSTANCE.getRegionName(girl.getLocale(), girl.getAuthorId()));
        girlArea.setText(girlAreaStr);
        TextView girlDesc = banner.findViewById(R.id.desc);
        String girlDescStr = girl.getDescription();
        girlDesc.setText(girlDescStr);
        ImageView videoCallImageView = banner.findViewById(R.id.video_call);
        ImageView isFree = banner.findViewById(R.id.isFree);
        // INVISIBLE rather than GONE keeps the badge's space in the layout.
        isFree.setVisibility(girl.getShowFree() ? View.VISIBLE : View.INVISIBLE);
        // Hang-up on a free call asks for confirmation first without stopping the ringtone;
        // otherwise the ringtone stops, the banner is removed after 700 ms and a hang-up event is
        // logged with the library.
        banner.findViewById(R.id.cancel).setOnClickListener(view -> {
            if (girl.getShowFree()) {
                showCancelCallDialog(banner, girl);
            } else {
                //700ms后移除来电横幅
                LiveChatAdapter.Companion.getInstance().stopRingtone();
                ThreadUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppContextHolder.AppContextHolder.detachView(banner);
                    }
                }, 700);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("click_name", "hang_up");
                    jsonObject.put("click_element", "BUTTON");
                    jsonObject.put("click_action", "CLOSE");
                    jsonObject.put("task_name", "author_call_pop");
                    jsonObject.put("if_charge", girl.getShowFree() ? 0 : 1);
                    jsonObject.put("author_id_str", girl.getAuthorId());
                    if (girl.getType() != null && !TextUtils.isEmpty(girl.getType())) {
                        jsonObject.put("library", girl.getType());
                    } else {
                        jsonObject.put("library", "mock");
                    }
                    UmengLogger.Companion.getTracker().trackEvent(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Close stops the ringtone before anything else, even when the free-call dialog then
        // offers to answer; its non-free path matches the hang-up button except that no library is
        // logged.
        banner.findViewById(R.id.close).setOnClickListener(view -> {
            LiveChatAdapter.Companion.getInstance().stopRingtone();
            if (girl.getShowFree()) {
                showCancelCallDialog(banner, girl);
            } else {
                //700ms后移除来电横幅
                ThreadUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppContextHolder.AppContextHolder.detachView(banner);
                    }
                }, 700);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("click_name", "hang_up");
                    jsonObject.put("click_element", "BUTTON");
                    jsonObject.put("click_action", "CLOSE");
                    jsonObject.put("if_charge", girl.getShowFree() ? 0 : 1);
                    jsonObject.put("task_name", "author_call_pop");
                    jsonObject.put("author_id_str", girl.getAuthorId());
                    UmengLogger.Companion.getTracker().trackEvent(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        // Answer logs the event, then opens PlayVideoNewActivity with the girl, position -1,
        // source videoCallGirl, entry pop_up, gender female and the library or "mock", releases
        // the ringtone and removes the banner. With no current activity only the event is logged
        // and the banner stays.
        videoCallImageView.setOnClickListener(view -> {


            JSONObject clickParams = new JSONObject();
            try {
                clickParams.put("click_name", "answer");
                clickParams.put("click_element", "BUTTON");
                clickParams.put("if_charge", girl.getShowFree() ? 0 : 1);
                clickParams.put("click_action", "REDIRECT");
                clickParams.put("task_name", "author_call_pop");
                clickParams.put("author_id_str", girl.getAuthorId());
                if (girl.getType() != null && !TextUtils.isEmpty(girl.getType())) {
                    clickParams.put("library", girl.getType());
                } else {
                    clickParams.put("library", "mock");
                }
                UmengLogger.Companion.getTracker().trackEvent(clickParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Activity currentActivity = AppContextHolder.AppContextHolder.getCurrentActivity();
            if (currentActivity != null) {
                Intent intent = new Intent(currentActivity, PlayVideoNewActivity.class);
                intent.putExtra(PlayVideoNewActivity.Companion.girlKey(), girl);
                intent.putExtra(PlayVideoNewActivity.Companion.positionKey(), -1);
                intent.putExtra(PlayVideoNewActivity.Companion.fromPageKey(), "videoCallGirl");
                if (girl.getType() != null && !TextUtils.isEmpty(girl.getType())) {
                    intent.putExtra(PlayVideoNewActivity.Companion.typeKey(), girl.getType());
                } else {
                    intent.putExtra(PlayVideoNewActivity.Companion.typeKey(), "mock");
                }
                intent.putExtra(PlayVideoNewActivity.Companion.genderKey(), "female");
                intent.putExtra(PlayVideoNewActivity.Companion.authorIdKey(), girl.getAuthorId());
                intent.putExtra(PlayVideoNewActivity.Companion.entryKey(), "pop_up");
                intent.putExtra(PlayVideoNewActivity.Companion.udidKey(), girl.getUdid());
                intent.putExtra("tanchuang", true);
                currentActivity.startActivity(intent);
                LiveChatAdapter.Companion.getInstance().releaseRingtone();
                AppContextHolder.AppContextHolder.detachView(banner);
            }
        });

        // As in showBanner, fadeOut brings the banner down 80 dp into place and fadeIn lifts it
        // away, 500 ms each.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(banner, "translationY", 0, -AutoSizeUtils.dp2px(AppContextHolder.AppContextHolder.getContext(), 80)).setDuration(500);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(banner, "translationY", -AutoSizeUtils.dp2px(AppContextHolder.AppContextHolder.getContext(), 80), 0).setDuration(500);

        ObjectAnimator animatorVideoCall = AnimatorUtils.INSTANCE.createBounceAnimator(videoCallImageView, 1);
        // With a repeat count of 100 the bounce on the answer button plays 101 times.
        animatorVideoCall.setRepeatCount(100);

        final AnimatorSet animatorSet = new AnimatorSet();
        // fadeIn, the exit, waits for the bounce, the entry and the delay pause, which all start
        // together, so the banner stays at least delay ms and longer if the bounces outlast it.
        // E.g. delay 30000 with bounces ending at 40000 runs the exit from 40000 to 40500 ms.
        animatorSet.play(fadeIn).after(animatorVideoCall).after(fadeOut).after(delay);  //滑入后停留delay毫秒再滑出
        // When the exit ends, the ringtone is released and the banner removed, so an unanswered
        // call ends by itself.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LiveChatAdapter.Companion.getInstance().releaseRingtone();
                        AppContextHolder.AppContextHolder.detachView(banner);
                    }
                });
            }
        });

        // A null or empty avatar list loads with an empty url. Any exception here leaves the
        // banner unattached with no ringtone, while lastShowTime is already set.
        String firstAvatarUrl = girl.getAvatarList() != null && girl.getAvatarList().size() > 0 ? girl.getAvatarList().get(0).getUrl() : "";
        try {
            // Ringtone, attach, the dot animation, the slide and an author_call_pop task event all
            // start only from these callbacks, on success and on failure alike.
            ImageUrlCache.Companion.getInstance().loadAvatarWithCallback(firstAvatarUrl, girl.getAuthorId(), girl.getAvatarList(), avatarImageView, new RequestOptions()
                    .transform(new CircleCrop())
                    .placeholder(R.drawable.girl_blur_round)
                    .diskCacheStrategy(DiskCacheStrategy.ALL), new DrawableTransitionOptions().withCrossFade(), new AuthorImageLoadListener.AuthorLoadCallback() {
                @Override
                public void onFailure() {
                    // On failure the placeholder is loaded 100 ms later and the call is still
                    // shown.
                    ThreadUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(AppContextHolder.AppContextHolder.getContext()).load(R.drawable.girl_blur_round).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).transform(new CircleCrop()).placeholder(R.drawable.girl_blur_round).into(avatarImageView);
                        }
                    }, 100);
                    LiveChatAdapter.Companion.getInstance().startRingtone();
                    AppContextHolder.AppContextHolder.attachView(banner);
                    dotAnimationView.setVisibility(View.VISIBLE);
                    animatorSet.start();
                    JSONObject clickParams = new JSONObject();
                    try {
                        clickParams.put("if_charge", girl.getShowFree() ? 0 : 1);
                        clickParams.put("task_name", "author_call_pop");
                        clickParams.put("author_id_str", girl.getAuthorId());
                        if (girl.getType() != null && !TextUtils.isEmpty(girl.getType())) {
                            clickParams.put("library", girl.getType());
                        } else {
                            clickParams.put("library", "mock");
                        }
                        UmengLogger.Companion.getTracker().trackTask(SensorsLogConst.Tasks.AUTHOR_CALL_POP, clickParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess() {
                    LiveChatAdapter.Companion.getInstance().startRingtone();
                    AppContextHolder.AppContextHolder.attachView(banner);
                    dotAnimationView.setVisibility(View.VISIBLE);
                    animatorSet.start();
                    JSONObject clickParams = new JSONObject();
                    try {
                        clickParams.put("if_charge", girl.getShowFree() ? 0 : 1);

                        clickParams.put("task_name", "author_call_pop");
                        clickParams.put("author_id_str", girl.getAuthorId());
                        if (girl.getType() != null && !TextUtils.isEmpty(girl.getType())) {
                            clickParams.put("library", girl.getType());
                        } else {
                            clickParams.put("library", "mock");
                        }
                        UmengLogger.Companion.getTracker().trackTask(SensorsLogConst.Tasks.AUTHOR_CALL_POP, clickParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }
}
