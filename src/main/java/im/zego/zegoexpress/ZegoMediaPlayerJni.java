/*
 * Connects Java media player objects to native players that are identified by integer indices.
 * createMediaPlayer asks the native side for an index and registers the player in a static map,
 * paired with an IdxAndHandler that holds its callbacks. Each control method looks the player up
 * and forwards its index to a native method; if the player is not registered, the call does
 * nothing or returns -1 or NO_PLAY. The static on... methods receive native events by index, scan
 * the map under the class lock for the matching entry, and post the user's handler onto the main
 * thread. The destroy methods clear an entry's handlers and pending seeks, release the native
 * player and remove the entry, so later events for that index find no match.
 */
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoMediaPlayerAudioHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerVideoHandler;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoMediaPlayerNetworkEvent;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ZegoMediaPlayerJni {

    /**
     * Per-player state shared by the control methods, which write the handlers, and the native
     * callbacks, which read them under the class lock.
     */
    static class IdxAndHandler {

        IdxAndHandler(int idx) {
            kMediaPlayerIdx = idx;
        }

        /**
         * The native index from createMediaPlayerJni. It is assigned only in the constructor and
         * is the value every native call and callback match uses.
         */
        int kMediaPlayerIdx;

        /**
         * Receives state, progress and network events. While it is null, those events are dropped
         * before anything is posted.
         */
        IZegoMediaPlayerEventHandler eventHandler;

        /**
         * Each loadResource call replaces this callback. It is not cleared after it fires, so a
         * later load result for the same index reuses whatever is stored here.
         */
        IZegoMediaPlayerLoadResourceCallback loadResourceCallback;

        /**
         * Pending seek callbacks keyed by the sequence number seekToJni returns. An entry is
         * removed when its result arrives.
         */
        HashMap<Integer, IZegoMediaPlayerSeekToCallback> seekToTimeCallbackHashMap;

        /**
         * Non-null only while video frame delivery has been enabled through setVideoHandler.
         */
        IZegoMediaPlayerVideoHandler videoHandler;

        /**
         * Non-null only while audio frame delivery has been enabled through setAudioHandler.
         */
        IZegoMediaPlayerAudioHandler audioHandler;
    }

    /**
     * A negative native index means creation failed, and the method returns null with nothing
     * registered. The map write is made under the class lock that every callback scan also takes.
     */
    public static ZegoMediaPlayer createMediaPlayer() {
        int idx = ZegoMediaPlayerJni.createMediaPlayerJni();
        if (idx >= 0) {
            ZegoMediaPlayer player = new ZegoMediaPlayer();
            IdxAndHandler idxAndHandler = new IdxAndHandler(idx);
            // The map must exist before the player is published, because seekTo and
            // onSeekToTimeCallback dereference it without a null check.
            idxAndHandler.seekToTimeCallbackHashMap = new HashMap<>();

            synchronized (ZegoMediaPlayerJni.class) {
                mediaplayerToIdxAndEventhandler.put(player, idxAndHandler);
            }
            return player;
        }

        return null;
    }

    /**
     * Entries are matched by reference identity (==). The whole teardown runs under the class
     * lock, so no native callback can scan the map halfway through it.
     */
    static void destroyMediaPlayer(ZegoMediaPlayer player) {
        synchronized (ZegoMediaPlayerJni.class) {

            for (Iterator<HashMap.Entry<ZegoMediaPlayer, IdxAndHandler>> iterator = mediaplayerToIdxAndEventhandler.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry entry = iterator.next();

                if (entry.getKey() == player) {

                    ((IdxAndHandler)entry.getValue()).videoHandler = null;
                    ((IdxAndHandler)entry.getValue()).audioHandler = null;

                    ((IdxAndHandler)entry.getValue()).eventHandler = null;
                    ((IdxAndHandler)entry.getValue()).loadResourceCallback = null;

                    // Empties the pending seek callbacks one at a time, then drops the map. Seeks
                    // still in flight therefore never reach their callbacks.
                    for (Iterator<HashMap.Entry<Integer, IZegoMediaPlayerSeekToCallback>> iterator1 = ((IdxAndHandler)entry.getValue()).seekToTimeCallbackHashMap.entrySet().iterator(); iterator1.hasNext(); ) {
                        iterator1.remove();
                    }
                    ((IdxAndHandler)entry.getValue()).seekToTimeCallbackHashMap = null;

                    ZegoMediaPlayerJni.destroyMediaPlayerJni(((IdxAndHandler)entry.getValue()).kMediaPlayerIdx);
                    // Removing through the iterator keeps the entry-set iteration valid while the
                    // scan continues over the remaining entries.
                    iterator.remove();
                }
            }

        }
    }

    /**
     * Applies the same teardown as destroyMediaPlayer to every registered player and leaves the
     * map empty.
     */
    public static void destroyAllMediaPlayer() {
        synchronized (ZegoMediaPlayerJni.class) {

            for (Iterator<HashMap.Entry<ZegoMediaPlayer, IdxAndHandler>> iterator = mediaplayerToIdxAndEventhandler.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<ZegoMediaPlayer, IdxAndHandler> entry = iterator.next();

                (entry.getValue()).videoHandler = null;
                (entry.getValue()).audioHandler = null;

                (entry.getValue()).eventHandler = null;
                (entry.getValue()).loadResourceCallback = null;

                for (Iterator<HashMap.Entry<Integer, IZegoMediaPlayerSeekToCallback>> iterator1 = entry.getValue().seekToTimeCallbackHashMap.entrySet().iterator(); iterator1.hasNext(); ) {
                    iterator1.remove();
                }
                (entry.getValue()).seekToTimeCallbackHashMap = null;

                ZegoMediaPlayerJni.destroyMediaPlayerJni(entry.getValue().kMediaPlayerIdx);
                iterator.remove();
            }

        }
    }


    /**
     * Maps each live player to its native index and handlers. Writes and the native callback scans
     * happen under the class lock, while the control methods read it with a plain get.
     */
    private static HashMap<ZegoMediaPlayer, IdxAndHandler> mediaplayerToIdxAndEventhandler = new HashMap<>();


    /**
     * Like the control methods after it, this is a no-op for a player that was never registered or
     * has been destroyed.
     */
    static void setProgressInterval(ZegoMediaPlayer player, long millisecond) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
            setProgressIntervalJni(idxAndHandler.kMediaPlayerIdx, millisecond);
        }
    }

    /**
     * Returns -1 for an unregistered player; otherwise it passes the native result through
     * unchanged.
     */
    static long getTotalDuration(ZegoMediaPlayer player) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
            return getTotalDurationJni(idxAndHandler.kMediaPlayerIdx);
        }
        return -1;

    }

    static long getCurrentProgress(ZegoMediaPlayer player) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
            return getCurrentProgressJni(idxAndHandler.kMediaPlayerIdx);
        }
        return -1;

    }

    /**
     * The load callback is stored before loadResourceJni runs, so a result that arrives during the
     * native call can already find it.
     */
    static void loadResource(ZegoMediaPlayer player, String path, IZegoMediaPlayerLoadResourceCallback callback) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
            // The callback is stored before the native load call is made. It replaces any
            // earlier load callback for this player.
            idxAndHandler.loadResourceCallback = callback;
            loadResourceJni(idxAndHandler.kMediaPlayerIdx, path);
        }
    }

    static void start(ZegoMediaPlayer player) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
            startJni(idxAndHandler.kMediaPlayerIdx);
        }
    }

    static void pause(ZegoMediaPlayer player) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
            pauseJni(idxAndHandler.kMediaPlayerIdx);
        }
    }

    static void resume(ZegoMediaPlayer player) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
            resumeJni(idxAndHandler.kMediaPlayerIdx);
        }
    }

    /**
     * The lock is held across the native call and the put. onSeekToTimeCallback takes the same
     * lock, so it cannot look up seq before the callback is stored. If the native side returns a
     * seq that is already pending, the new callback replaces the old one.
     */
    static void seekTo(ZegoMediaPlayer player, long millisecond, IZegoMediaPlayerSeekToCallback callback) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
            synchronized (ZegoMediaPlayerJni.class) {
                int seq = seekToJni(idxAndHandler.kMediaPlayerIdx, millisecond);
                idxAndHandler.seekToTimeCallbackHashMap.put(seq, callback);
            }
        }
    }

    static void stop(ZegoMediaPlayer player) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
            stopJni(idxAndHandler.kMediaPlayerIdx);
        }
    }

    /**
     * The native code is compared with each constant's value(). A code that matches none of the
     * four, or a player that is not registered, yields NO_PLAY.
     */
    static ZegoMediaPlayerState getCurrentState(ZegoMediaPlayer player) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
            int kState =  getCurrentStateJni(idxAndHandler.kMediaPlayerIdx);
            if (kState == ZegoMediaPlayerState.NO_PLAY.value()) {
                return ZegoMediaPlayerState.NO_PLAY;
            } else if (kState == ZegoMediaPlayerState.PLAYING.value()) {
                return ZegoMediaPlayerState.PLAYING;
            } else if (kState == ZegoMediaPlayerState.PAUSING.value()) {
                return ZegoMediaPlayerState.PAUSING;
            } else if (kState == ZegoMediaPlayerState.PLAY_ENDED.value()) {
                return ZegoMediaPlayerState.PLAY_ENDED;
            } else {
                return ZegoMediaPlayerState.NO_PLAY;
            }
        }

        return ZegoMediaPlayerState.NO_PLAY;
    }

    static void setVolume(ZegoMediaPlayer player, int volume) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
            setVolumeJni(idxAndHandler.kMediaPlayerIdx, volume);
        }
    }

    static int getVolume(ZegoMediaPlayer player) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
            return getVolumeJni(idxAndHandler.kMediaPlayerIdx);
        }
        return -1;
    }

    /**
     * A null canvas is sent to native as a null view with view mode 0 and background color 0.
     */
    static void setPlayerCanvas(ZegoMediaPlayer player, ZegoCanvas canvas) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
            if (canvas != null) {
                setPlayerCanvasJni(idxAndHandler.kMediaPlayerIdx, canvas.view, canvas.viewMode.value(), canvas.backgroundColor);
            } else {
                setPlayerCanvasJni(idxAndHandler.kMediaPlayerIdx, null, 0, 0);
            }
        }
    }

    /**
     * Only the stored handler changes, with no native call. It takes effect from the next event
     * the callbacks look up.
     */
    static void setEventHandler(ZegoMediaPlayer player, IZegoMediaPlayerEventHandler eventHandler) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
           idxAndHandler.eventHandler = eventHandler;
        }
    }

    public static void muteLocal(ZegoMediaPlayer player, boolean bMuteLocal) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
            muteLocalJni(idxAndHandler.kMediaPlayerIdx, bMuteLocal);
        }
    }

    static void enableRepeat(ZegoMediaPlayer player, boolean enable) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
            enableRepeatJni(idxAndHandler.kMediaPlayerIdx, enable);
        }
    }

    public static void enableAux(ZegoMediaPlayer player, boolean enable) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
            enableAuxJni(idxAndHandler.kMediaPlayerIdx, enable);
        }
    }

    /**
     * format.value() is read in both branches, so format must be non-null even when disabling. A
     * null handler disables native video data, and any other handler enables it.
     */
    static void setVideoHandler(ZegoMediaPlayer player, ZegoVideoFrameFormat format,IZegoMediaPlayerVideoHandler videoHandler) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
            idxAndHandler.videoHandler = videoHandler;
            if (videoHandler == null) {
                enableVideoDataJni(format.value(), false, idxAndHandler.kMediaPlayerIdx);
            } else {
                enableVideoDataJni(format.value(), true, idxAndHandler.kMediaPlayerIdx);
            }
        }
    }

    /**
     * The stored handler and the native enable flag are changed together; null turns audio data
     * delivery off.
     */
    static void setAudioHandler(ZegoMediaPlayer player, IZegoMediaPlayerAudioHandler audioHandler) {
        IdxAndHandler idxAndHandler = mediaplayerToIdxAndEventhandler.get(player);
        if (idxAndHandler != null) {
            idxAndHandler.audioHandler = audioHandler;
            if (audioHandler == null) {
                enableAudioDataJni(false, idxAndHandler.kMediaPlayerIdx);
            } else {
                enableAudioDataJni(true, idxAndHandler.kMediaPlayerIdx);
            }
        }
    }


    /**
     * Bound to the main looper, so every user callback runs on the main thread, in the order the
     * native callbacks posted them.
     */
    private static Handler mUIHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds the frame parameters once, then posts to the handler of the matching player. The
     * ByteBuffer and length arrays received from native are handed to the posted task as they are.
     */
    static void onMediaPlayerVideoHandlerCallback(int mediaPlayerIdx, ByteBuffer[] byteBuffer, int[] dataLen, int[] dataStrides, int dataformat, int width, int height) {

        ZegoVideoFrameParam videoFrameParam = new ZegoVideoFrameParam();
        videoFrameParam.height = height;

        // Copies every native stride into the existing strides array, which must be at least
        // dataStrides.length long.
        for (int i = 0; i < dataStrides.length; i++) {
            videoFrameParam.strides[i] = dataStrides[i];
        }

        videoFrameParam.width = width;
        // dataformat is used as a position in declaration order, not as a value(). For example, 0
        // selects the first declared constant, and an index past the end throws
        // ArrayIndexOutOfBoundsException.
        videoFrameParam.format = ZegoVideoFrameFormat.values()[dataformat];
        synchronized (ZegoMediaPlayerJni.class) {

            for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == mediaPlayerIdx) {

                    // Returning here leaves the whole method, so a matched player without a
                    // handler ends the scan at once.
                    if (item.getValue().videoHandler == null) {
                        return;
                    }
                    final IZegoMediaPlayerVideoHandler videoHandler = item.getValue().videoHandler;
                    // item.getKey() is read when the task runs on the main thread, not when the
                    // task is posted.
                    mUIHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            videoHandler.onVideoFrame(item.getKey(), byteBuffer, dataLen, videoFrameParam);
                        }
                    });

                }
            }
        }

    }

    /**
     * channel is likewise a position in ZegoAudioChannel.values(); sampleRate is copied straight
     * through.
     */
    static void onMediaPlayerAudioHandlerCallback(int mediaPlayerIdx, final ByteBuffer data, final int dataSize, int channel, int sampleRate) {
        final ZegoAudioFrameParam audioFrame = new ZegoAudioFrameParam();
        audioFrame.channel = ZegoAudioChannel.values()[channel];
        audioFrame.sampleRate = sampleRate;
        synchronized (ZegoMediaPlayerJni.class) {
            for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == mediaPlayerIdx) {

                    if (item.getValue().audioHandler == null) {
                        return;
                    }
                    final IZegoMediaPlayerAudioHandler audioHandler = item.getValue().audioHandler;
                    mUIHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            audioHandler.onAudioFrame(item.getKey(), data, dataSize, audioFrame);
                        }
                    });

                }
            }
        }
    }

    static void onMediaPlayerNetWorkEventCallback(int eventIdx, int mediaPlayerIdx) {
        // eventIdx selects the network event by its position in values().
        final ZegoMediaPlayerNetworkEvent zegoMediaPlayerNetworkEvent = ZegoMediaPlayerNetworkEvent.values()[eventIdx];
        synchronized (ZegoMediaPlayerJni.class) {
            for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == mediaPlayerIdx) {

                    if (item.getValue().eventHandler == null) {
                        return;
                    }
                    final IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                    mUIHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            eventHandler.onMediaPlayerNetworkEvent(item.getKey(), zegoMediaPlayerNetworkEvent);
                        }
                    });

                }
            }
        }
    }

    /**
     * The same lookup and post pattern, carrying the progress value in milliseconds from native.
     */
    static void onMediaPlayerPlayingProgressCallback(int mediaPlayerIdx, final long millisecond) {
        synchronized (ZegoMediaPlayerJni.class) {
            for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == mediaPlayerIdx) {

                    if (item.getValue().eventHandler == null) {
                        return;
                    }
                    final IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                    mUIHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            eventHandler.onMediaPlayerPlayingProgress(item.getKey(), millisecond);
                        }
                    });

                }
            }
        }
    }

    /**
     * The error code is delivered to the stored load callback. The callback stays stored after
     * this, and the player is not passed to it.
     */
    static void onLoadResourceCallback(int mediaPlayerIdx, final int errorCode) {
        synchronized (ZegoMediaPlayerJni.class) {
            for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == mediaPlayerIdx) {

                    if (item.getValue().loadResourceCallback == null) {
                        return;
                    }
                    final IZegoMediaPlayerLoadResourceCallback loadResourceCallback = item.getValue().loadResourceCallback;
                    mUIHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            loadResourceCallback.onLoadResourceCallback(errorCode);
                        }
                    });

                }
            }
        }
    }

    static void onSeekToTimeCallback(final int seq, int mediaPlayerIdx, final int errorcode) {
        synchronized (ZegoMediaPlayerJni.class) {
            for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == mediaPlayerIdx) {
                    // Removing the entry means each seq is delivered at most once. A seq that is
                    // unknown, already delivered or cleared by destroy produces no callback.
                    final IZegoMediaPlayerSeekToCallback seekToTimeCallback = item.getValue().seekToTimeCallbackHashMap.remove(seq);
                    if (seekToTimeCallback == null) {
                        return;
                    }
                    mUIHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            // The entry was removed under the class lock before this task was
                            // posted.
                            seekToTimeCallback.onSeekToTimeCallback(errorcode);
                        }
                    });

                }
            }
        }
    }

    static void onMediaPlayerStateUpdateCallback(int playerStateIdx, final int errorcode, int mediaPlayerIdx) {
        // The native state is used as a position in values(), unlike getCurrentState, which
        // compares against value().
        final ZegoMediaPlayerState zegoMediaPlayerState = ZegoMediaPlayerState.values()[playerStateIdx];

        synchronized (ZegoMediaPlayerJni.class) {
            for (Map.Entry<ZegoMediaPlayer, IdxAndHandler> item : mediaplayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kMediaPlayerIdx == mediaPlayerIdx) {

                    if (item.getValue().eventHandler == null) {
                        return;
                    }
                    final IZegoMediaPlayerEventHandler eventHandler = item.getValue().eventHandler;
                    mUIHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            eventHandler.onMediaPlayerStateUpdate(item.getKey(), zegoMediaPlayerState, errorcode);
                        }
                    });

                }
            }
        }
    }

    /**
     * The index returned here is the key of every later native call; createMediaPlayer treats
     * negative values as failure.
     */
    static native int createMediaPlayerJni();

    static native int destroyMediaPlayerJni(int mediaPlayerIdx);

    static native int setPlayerCanvasJni(int mediaPlayerIdx, Object view, int viewMode, int backgroundColor);

    static native int setProgressIntervalJni(int mediaPlayerIdx, long millisecond);

    static native long getTotalDurationJni(int mediaPlayerIdx);

    static native long getCurrentProgressJni(int mediaPlayerIdx);

    static native int loadResourceJni(int mediaPlayerIdx, String path);

    static native int startJni(int mediaPlayerIdx);

    static native int pauseJni(int mediaPlayerIdx);

    static native int resumeJni(int mediaPlayerIdx);

    /**
     * Returns the sequence number that seekTo stores and onSeekToTimeCallback later looks up.
     */
    static native int seekToJni(int mediaPlayerIdx, long millisecond);

    static native int stopJni(int mediaPlayerIdx);

    static native int getCurrentStateJni(int mediaPlayerIdx);

    static native int setVolumeJni(int mediaPlayerIdx, int volume);

    static native int getVolumeJni(int mediaPlayerIdx);

    static native int enableAuxJni(int mediaPlayerIdx, boolean enable);

    static native int muteLocalJni(int mediaPlayerIdx, boolean bMuteLocal);

    static native int enableRepeatJni(int mediaPlayerIdx, boolean enable);

    /**
     * Unlike the other native methods, the player index is the last parameter here, after the
     * format and the enable flag.
     */
    static native int enableVideoDataJni(int format, boolean bEnable, int mediaPlayerIdx);

    static native int enableAudioDataJni(boolean bEnable, int mediaPlayerIdx);
}
