package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoMediaPlayerAudioHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerVideoHandler;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoCanvas;

/**
 * Media player; every call is forwarded to the native layer.
 */
public class ZegoMediaPlayer {

    /**
     * Package-private; players are obtained through createMediaPlayer.
     */
    ZegoMediaPlayer() {}

    /**
     * Create media player instance
     *
     * @return Media player instance
     */
    public static ZegoMediaPlayer createMediaPlayer() {
        return ZegoMediaPlayerJni.createMediaPlayer();
    }

    /**
     * Destroy media player instance
     */
    public void destroyMediaPlayer() {
        // The class has no fields, so passing this is the only way the native layer can tell which
        // player a call addresses; every method below does the same.
        ZegoMediaPlayerJni.destroyMediaPlayer(this);
    }

    /**
     * Set the Canvas that displays the video
     *
     * @param canvas Video display Canvas
     */
    public void setPlayerCanvas(ZegoCanvas canvas) {
        ZegoMediaPlayerJni.setPlayerCanvas(this, canvas);
    }

    /**
     * Load a media resource
     *
     * @param resource Media resource
     * @param callback Resource load callback
     */
    public void loadResource(String resource, IZegoMediaPlayerLoadResourceCallback callback) {
        // The resource string is forwarded unchanged; the load outcome arrives through the
        // callback.
        ZegoMediaPlayerJni.loadResource(this, resource, callback);
    }

    /**
     * The player starts playing audio and video resources
     */
    public void start() {
        ZegoMediaPlayerJni.start(this);
    }

    /**
     * Pause playback
     */
    public void pause() {
        ZegoMediaPlayerJni.pause(this);
    }

    /**
     * Resume playback after pausing
     */
    public void resume() {
        ZegoMediaPlayerJni.resume(this);
    }

    /**
     * Stop playback
     */
    public void stop() {
        ZegoMediaPlayerJni.stop(this);
    }

    /**
     * Set the interval of the playing progress callback
     *
     * @param interval Progress callback interval
     */
    public void setProgressInterval(long interval) {
        ZegoMediaPlayerJni.setProgressInterval(this, interval);
    }

    /**
     * Register with the player instance to listen for player callback
     *
     * @param eventHandler Player event handler
     */
    public void setEventHandler(IZegoMediaPlayerEventHandler eventHandler) {
        ZegoMediaPlayerJni.setEventHandler(this, eventHandler);
    }

    /**
     * Set the video handler and its frame format
     *
     * @param handler Video handler
     * @param format Video frame format
     */
    public void setVideoHandler(IZegoMediaPlayerVideoHandler handler, ZegoVideoFrameFormat format) {
        // The native signature takes the format before the handler, so the two public arguments
        // are swapped here.
        ZegoMediaPlayerJni.setVideoHandler(this, format, handler);
    }

    /**
     * Set the audio handler
     *
     * @param handler Audio handler
     */
    public void setAudioHandler(IZegoMediaPlayerAudioHandler handler) {
        ZegoMediaPlayerJni.setAudioHandler(this, handler);
    }

    /**
     * Enable repeat playback
     *
     * @param enable Whether to repeat
     */
    public void enableRepeat(boolean enable) {
        ZegoMediaPlayerJni.enableRepeat(this, enable);
    }

    /**
     * Enable mixing the player's audio into the published stream
     *
     * @param enable Whether to enable aux
     */
    public void enableAux(boolean enable) {
        ZegoMediaPlayerJni.enableAux(this, enable);
    }

    /**
     * Jump to the specified time
     *
     * @param millisecond Target position in milliseconds
     * @param callback Seek callback
     */
    public void seekTo(long millisecond, IZegoMediaPlayerSeekToCallback callback) {
        // The position is in milliseconds; completion is reported through the callback.
        ZegoMediaPlayerJni.seekTo(this, millisecond, callback);
    }

    /**
     * Get the current state of the player
     *
     * @return State
     */
    public ZegoMediaPlayerState getCurrentState() {
        // Read from the native layer on every call; nothing is cached on the Java side.
        return ZegoMediaPlayerJni.getCurrentState(this);
    }

    /**
     * Obtain current playback progress
     *
     * @return Progress
     */
    public long getCurrentProgress() {
        // Queried on every call; see getTotalDuration for the matching upper bound.
        return ZegoMediaPlayerJni.getCurrentProgress(this);
    }

    /**
     * Obtain the total duration of the current resource
     *
     * @return Duration
     */
    public long getTotalDuration() {
        return ZegoMediaPlayerJni.getTotalDuration(this);
    }

    /**
     * Set player playback volume
     *
     * @param volume Volume
     */
    public void setVolume(int volume) {
        // volume is forwarded without any range check here.
        ZegoMediaPlayerJni.setVolume(this, volume);
    }

    /**
     * Obtain the current player volume
     *
     * @return Volume
     */
    public int getVolume() {
        return ZegoMediaPlayerJni.getVolume(this);
    }

    /**
     * Mute/Resume player's own voice
     *
     * @param mute Whether to mute
     */
    public void muteLocal(boolean mute) {
        ZegoMediaPlayerJni.muteLocal(this, mute);
    }
}
