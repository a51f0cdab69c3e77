package im.zego.zegoexpress;

import android.app.Application;
import android.graphics.SurfaceTexture;

import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBarrageMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.callback.IZegoMixerStopCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.entity.ZegoWatermark;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Audio and video engine; every call is forwarded to the native layer.
 */
public class ZegoExpressEngine {

    /**
     * Package-private, so code outside this package cannot construct an engine directly; instances
     * come back from createEngine or getEngine.
     */
    ZegoExpressEngine() {}

    /**
     * Create Express Video SDK engine
     *
     * @param appID App ID
     * @param appSign App Sign
     * @param enablePlatformView Reserved parameter
     * @param scenario Scenario
     * @param application global Context
     * @param eventHandler Event handler instance
     */
    public static ZegoExpressEngine createEngine(long appID, String appSign, boolean enablePlatformView, ZegoScenario scenario, Application application, IZegoEventHandler eventHandler) {
        // All six arguments reach the native layer unchanged; nothing here checks for a null
        // appSign or a zero appID.
        return ZegoExpressEngineJni.createEngine(appID, appSign, enablePlatformView, scenario, application, eventHandler);
    }

    /**
     * Destroy Express Video SDK engine
     *
     * @param callback Destruction callback
     */
    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        ZegoExpressEngineJni.destroyEngine(callback);
    }

    /**
     * Destroy Express Video SDK engine
     *
     * @deprecated use destroyEngine(IZegoDestroyCompletionCallback callback) instead
     */
    @Deprecated
    public static void destroyEngine() {
        // Passes a null callback, so no completion callback is supplied for this destruction.
        ZegoExpressEngineJni.destroyEngine(null);
    }

    /**
     * Get engine instance of Express Video SDK
     */
    public static ZegoExpressEngine getEngine() {
        // Returns whatever the native layer reports; this class keeps no reference of its own.
        return ZegoExpressEngineJni.getEngine();
    }

    /**
     * Get the current version number of the SDK
     */
    public static String getVersion() {
        return ZegoExpressEngineJni.getVersion();
    }

    /**
     * Set engine configurations
     *
     * @param config Engine configurations
     */
    public static void setEngineConfig(ZegoEngineConfig config) {
        // Static like createEngine, so it can be called before any engine instance exists.
        ZegoExpressEngineJni.setEngineConfig(config);
    }

    /**
     * Set event callback
     *
     * @param eventHandler Event callback instance
     */
    public void setEventHandler(IZegoEventHandler eventHandler) {
        // No instance method passes this to the native layer; every call acts on the engine the
        // native side holds, whichever Java object receives it.
        ZegoExpressEngineJni.setEventHandler(eventHandler);
    }

    /**
     * Set debug verbose mode and language
     *
     * @param enable Whether to enable debug verbose mode
     * @param language Language
     */
    public void setDebugVerbose(boolean enable, ZegoLanguage language) {
        ZegoExpressEngineJni.setDebugVerbose(enable, language);
    }

    /**
     * Enable/disable the hardware encoder
     *
     * @param enable Whether to enable hardware encoder
     */
    public void enableHardwareEncoder(boolean enable) {
        ZegoExpressEngineJni.enableHardwareEncoder(enable);
    }

    /**
     * Turn on/off hardware decoder
     *
     * @param enable Whether to enable hardware decoder
     */
    public void enableHardwareDecoder(boolean enable) {
        ZegoExpressEngineJni.enableHardwareDecoder(enable);
    }

    /**
     * Enable/disable the AEC
     *
     * @param enable Whether to turn on echo cancellation
     */
    public void enableAEC(boolean enable) {
        ZegoExpressEngineJni.enableAEC(enable);
    }

    /**
     * Set the AEC mode
     *
     * @param mode AEC mode
     */
    public void setAECMode(ZegoAECMode mode) {
        ZegoExpressEngineJni.setAECMode(mode);
    }

    /**
     * Enable/disable the AGC
     *
     * @param enable Whether to enable Automatic Gain Control
     */
    public void enableAGC(boolean enable) {
        ZegoExpressEngineJni.enableAGC(enable);
    }

    /**
     * Enable/disable the ANS
     *
     * @param enable Whether to turn on ANS
     */
    public void enableANS(boolean enable) {
        ZegoExpressEngineJni.enableANS(enable);
    }

    /**
     * Enable/disable the POC check
     *
     * @param enable Whether to enable the POC check
     */
    public void enableCheckPoc(boolean enable) {
        ZegoExpressEngineJni.enableCheckPoc(enable);
    }

    /**
     * Turn on/off the audio capture device
     *
     * @param enable Whether to turn on the audio capture device
     */
    public void enableAudioCaptureDevice(boolean enable) {
        ZegoExpressEngineJni.enableAudioCaptureDevice(enable);
    }

    /**
     * Mute user audio output
     *
     * @param mute Whether to mute the audio output
     * @deprecated use muteSpeaker instead.
     */
    @Deprecated
    public void muteAudioOutput(boolean mute) {
        ZegoExpressEngineJni.muteAudioOutput(mute);
    }

    /**
     * Mute the speakers
     *
     * @param mute Whether to mute speakers
     */
    public void muteSpeaker(boolean mute) {
        ZegoExpressEngineJni.muteSpeaker(mute);
    }

    /**
     * Set audio loudspeaker device
     *
     * @param speakerOn Whether to turn on the built-in loudspeaker
     */
    public void setBuiltInSpeakerOn(boolean speakerOn) {
        ZegoExpressEngineJni.setBuiltInSpeakerOn(speakerOn);
    }

    /**
     * Mute the microphone
     *
     * @param mute Whether to mute the microphone
     */
    public void muteMicrophone(boolean mute) {
        ZegoExpressEngineJni.muteMicrophone(mute);
    }

    /**
     * Turn on the sound level monitor
     */
    public void startSoundLevelMonitor() {
        ZegoExpressEngineJni.startSoundLevelMonitor();
    }

    /**
     * Turn off the sound level monitor
     */
    public void stopSoundLevelMonitor() {
        ZegoExpressEngineJni.stopSoundLevelMonitor();
    }

    /**
     * Turn on the audio spectrum monitor
     */
    public void startAudioSpectrumMonitor() {
        ZegoExpressEngineJni.startAudioSpectrumMonitor();
    }

    /**
     * Close the audio spectrum monitor
     */
    public void stopAudioSpectrumMonitor() {
        ZegoExpressEngineJni.stopAudioSpectrumMonitor();
    }

    /**
     * Set audio configurations
     *
     * @param param Audio configuration parameters
     */
    public void setAudioConfig(ZegoAudioConfig param) {
        ZegoExpressEngineJni.setAudioConfig(param);
    }

    /**
     * Switch local preview mirror mode
     *
     * @param mode Preview mirror mode
     */
    public void setVideoMirrorMode(ZegoVideoMirrorMode mode) {
        // Always applies to MAIN; the two-argument overload below takes the channel explicitly.
        ZegoExpressEngineJni.setVideoMirrorMode(mode, ZegoPublishChannel.MAIN);
    }

    /**
     * Set the orientation mode of the App
     *
     * @param mode App orientation
     */
    public void setAppOrientation(ZegoOrientation mode) {
        // Fixed to MAIN; use setAppOrientation(mode, channel) for another channel.
        ZegoExpressEngineJni.setAppOrientation(mode, ZegoPublishChannel.MAIN);
    }

    /**
     * Set video configurations
     *
     * @param config Video configuration parameters
     */
    public void setVideoConfig(ZegoVideoConfig config) {
        // Fixed to MAIN; the channel overload sets the configuration per channel.
        ZegoExpressEngineJni.setVideoConfig(config, ZegoPublishChannel.MAIN);
    }

    /**
     * Set capture pipeline scale mode
     */
    public void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode) {
        ZegoExpressEngineJni.setCapturePipelineScaleMode(mode);
    }

    /**
     * Set the volume of the stream playback
     *
     * @param streamID Stream ID
     * @param volume Playback volume
     */
    public void setPlayVolume(String streamID, int volume) {
        // volume is forwarded without any range check here.
        ZegoExpressEngineJni.setPlayVolume(streamID, volume);
    }

    /**
     * Set capture volume
     *
     * @param volume Capture volume
     */
    public void setCaptureVolume(int volume) {
        ZegoExpressEngineJni.setCaptureVolume(volume);
    }

    /**
     * Enable/Disable traffic control
     *
     * @param enable Whether to turn on traffic control
     * @param property Traffic control property
     */
    public void enableTrafficControl(boolean enable, int property) {
        // property is a plain int forwarded unchanged, unlike the enum-typed parameters elsewhere
        // in this class.
        ZegoExpressEngineJni.enableTrafficControl(enable, property);
    }

    /**
     * Set the minimum video bitrate for traffic control
     *
     * @param bitrate Minimum video bitrate
     * @param mode Traffic control minimum video bitrate mode.
     */
    public void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode) {
        ZegoExpressEngineJni.setMinVideoBitrateForTrafficControl(bitrate, mode);
    }

    /**
     * Set the watermark for publishing preview
     *
     * @param watermark Watermark
     * @param isPreviewVisible Whether the watermark is displayed on the preview
     */
    public void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible) {
        // Watermark goes to MAIN only.
        ZegoExpressEngineJni.setPublishWatermark(watermark, isPreviewVisible, ZegoPublishChannel.MAIN);
    }

    /**
     * Set streaming additional information
     *
     * @param extraInfo User-defined additional information
     * @param callback  Setting stream additional information callback
     */
    public void setStreamExtraInfo(String extraInfo, IZegoPublisherSetStreamExtraInfoCallback callback) {
        // The native signature puts the channel before the callback, so MAIN is inserted between
        // the two public arguments.
        ZegoExpressEngineJni.setStreamExtraInfo(extraInfo, ZegoPublishChannel.MAIN, callback);
    }

    /**
     * Set the custom video capture handler
     *
     * @param handler The callback object for custom video capture
     */
    public void setCustomVideoCaptureHandler(IZegoCustomVideoCaptureHandler handler) {
        ZegoExpressEngineJni.setCustomVideoCaptureHandler(handler);
    }

    /**
     * Get the video texture created by the SDK internally during custom video capture
     *
     * @return {@link SurfaceTexture}
     */
    public SurfaceTexture getCustomVideoCaptureSurfaceTexture() {
        return ZegoExpressEngineJni.getCustomVideoCaptureSurfaceTexture();
    }

    /**
     * Set custom video capture fill mode
     *
     * @param viewMode Display mode
     */
    public void setCustomVideoCaptureFillMode(ZegoViewMode viewMode) {
        // Only the enum's value() reaches native code; a null viewMode throws NullPointerException
        // before any native call.
        ZegoExpressEngineJni.setCustomVideoCaptureFillMode(viewMode.value());
    }

    /**
     * Start publishing audio and video stream
     * <p>
     * Related API: {@link #stopPublishingStream}
     *
     * @param streamID Stream ID
     */
    public void startPublishingStream(String streamID) {
        // Publishes on MAIN; stopPublishingStream() stops MAIN too, so the no-channel start and
        // stop forms always address the same channel.
        ZegoExpressEngineJni.startPublishingStream(streamID, ZegoPublishChannel.MAIN);
    }

    /**
     * Stop publishing audio and video stream
     */
    public void stopPublishingStream() {
        ZegoExpressEngineJni.stopPublishingStream(ZegoPublishChannel.MAIN);
    }

    /**
     * Custom video capture, pass a one-frame video data for SDK Render
     *
     * @param data  Video frame data
     * @param dataLength  Data length
     * @param param Video frame parameters
     * @param referenceTimeMillisecond The reference time of the video frame in milliseconds
     */
    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength,
                                              ZegoVideoFrameParam param, long referenceTimeMillisecond) {
        // The timestamp is a long in milliseconds here, while the texture variant takes a double.
        ZegoExpressEngineJni.sendCustomVideoCaptureRawData(data, dataLength, param, referenceTimeMillisecond, ZegoPublishChannel.MAIN);
    }

    /**
     * Custom video capture, pass a one-frame video data texture for SDK Render
     *
     * @param textureID OpenGL texture ID
     * @param width Video width
     * @param height Video height
     * @param referenceTimeMillisecond The reference time of the video frame in milliseconds
     */
    public void sendCustomVideoCaptureTextureData(int textureID, int width, int height,
                                                  double referenceTimeMillisecond) {
        // textureID, width and height are passed as given, on the MAIN channel.
        ZegoExpressEngineJni.sendCustomVideoCaptureTextureData(textureID, width, height, referenceTimeMillisecond, ZegoPublishChannel.MAIN);
    }

    /**
     * Setting custom video rendering callbacks
     *
     * @param handler The callback object for custom video rendering
     */
    public void setCustomVideoRenderHandler(IZegoCustomVideoRenderHandler handler) {
        ZegoExpressEngineJni.setCustomVideoRenderHandler(handler);
    }

    /**
     * Send Real-time Message
     *
     * @param roomID Room ID
     * @param message Message content
     * @param callback Send broadcast message callback
     */
    public void sendBroadcastMessage(String roomID, String message, final IZegoIMSendBroadcastMessageCallback callback) {
        ZegoExpressEngineJni.sendBroadcastMessage(roomID, message, callback);
    }

    /**
     * Send the barrage message
     *
     * @param roomID Room ID
     * @param message Message content
     * @param callback Send barrage message callback
     */
    public void sendBarrageMessage(String roomID, String message, final IZegoIMSendBarrageMessageCallback callback) {
        ZegoExpressEngineJni.sendBarrageMessage(roomID, message, callback);
    }

    /**
     * Send Custom Signaling
     *
     * @param roomID Room ID
     * @param command Command content
     * @param toUserList The list of users to send custom signaling to
     * @param callback Send custom signaling callback
     */
    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList, IZegoIMSendCustomCommandCallback callback) {
        // toUserList is forwarded unchanged.
        ZegoExpressEngineJni.sendCustomCommand(command, roomID, toUserList, callback);
    }

    /**
     * Use front camera
     *
     * @param enable Whether to use the front camera
     */
    public void useFrontCamera(boolean enable) {
        ZegoExpressEngineJni.useFrontCamera(enable, ZegoPublishChannel.MAIN);
    }

    /**
     * Enable/Disable camera
     *
     * @param enable Whether to turn on the camera
     */
    public void enableCamera(boolean enable) {
        ZegoExpressEngineJni.enableCamera(enable, ZegoPublishChannel.MAIN);
    }

    /**
     * Play stream
     *
     * @param streamID Stream ID
     * @param canvas Canvas used to display the playing screen
     * @param config Stream playing configuration parameters
     */
    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        // config may be null; the two-argument overload passes exactly that.
        ZegoExpressEngineJni.startPlayingStream(streamID, canvas, config);
    }

    /**
     * Play stream
     * <p>
     * Related APIs： {@link #stopPlayingStream}
     *
     * @param streamID Stream ID
     * @param canvas Canvas used to display the playing screen
     */
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        // Passes a null player config.
        ZegoExpressEngineJni.startPlayingStream(streamID, canvas, null);
    }

    /**
     * End playing stream
     *
     * @param streamID Stream ID
     */
    public void stopPlayingStream(String streamID) {
        ZegoExpressEngineJni.stopPlayingStream(streamID);
    }

    /**
     * Mute/Resume the playback of the audio stream of specified stream
     *
     * @param streamID The stream ID
     * @param mute True, mute audio stream, false, resume playing audio stream
     */
    public void mutePlayStreamAudio(String streamID, boolean mute) {
        ZegoExpressEngineJni.mutePlayStreamAudio(streamID, mute);
    }

    /**
     * Mute/Resume the playback of video stream
     *
     * @param streamID The stream ID of playback
     * @param mute True, mute video stream, false, resume playing video stream
     */
    public void mutePlayStreamVideo(String streamID, boolean mute) {
        ZegoExpressEngineJni.mutePlayStreamVideo(streamID, mute);
    }

    /**
     * Log in to the room
     *
     * @param roomID Room ID
     * @param user User
     * @param config Room Configuration
     */
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        // config may be null; the two-argument overload passes exactly that.
        ZegoExpressEngineJni.loginRoom(roomID, user, config);
    }

    /**
     * Log in to room
     *
     * @param roomID Room ID
     * @param user User
     */
    public void loginRoom(String roomID, ZegoUser user) {
        // Passes a null room config.
        ZegoExpressEngineJni.loginRoom(roomID, user, null);
    }

    /**
     * Log out of the room
     *
     * @param roomID Room ID
     */
    public void logoutRoom(String roomID) {
        ZegoExpressEngineJni.logoutRoom(roomID);
    }

    /**
     * Upload log
     */
    public void uploadLog() {
        ZegoExpressEngineJni.uploadLog();
    }

    /**
     * Add a CDN address to the published stream
     *
     * @param streamID Stream ID
     * @param targetURL CDN address
     * @param callback Update CDN address callback
     */
    public void addPublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback) {
        ZegoExpressEngineJni.addPublishCdnUrl(streamID, targetURL, callback);
    }

    /**
     * Remove a CDN address from the published stream
     *
     * @param streamID Stream ID
     * @param targetURL CDN address
     * @param callback Update CDN address callback
     */
    public void removePublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback) {
        ZegoExpressEngineJni.removePublishCdnUrl(streamID, targetURL, callback);
    }

    /**
     * Enable beautify on the main channel
     *
     * @param feature Beautify feature
     */
    public void enableBeautify(int feature) {
        // feature is forwarded as a plain int, on the MAIN channel.
        ZegoExpressEngineJni.enableBeautify(feature, ZegoPublishChannel.MAIN);
    }

    /**
     * Set beautify option on the main channel
     *
     * @param option Beautify option
     */
    public void setBeautifyOption(ZegoBeautifyOption option) {
        ZegoExpressEngineJni.setBeautifyOption(option, ZegoPublishChannel.MAIN);
    }

    /**
     * Enable/disable publishing directly to CDN on the main channel
     *
     * @param enable Whether to publish directly to CDN
     * @param config CDN configuration
     */
    public void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig config) {
        ZegoExpressEngineJni.enablePublishDirectToCDN(enable, config, ZegoPublishChannel.MAIN);
    }

    /**
     * Mute/resume the audio of the published stream on the main channel
     *
     * @param mute Whether to mute
     */
    public void mutePublishStreamAudio(boolean mute) {
        ZegoExpressEngineJni.mutePublishStreamAudio(mute, ZegoPublishChannel.MAIN);
    }

    /**
     * Mute/resume the video of the published stream on the main channel
     *
     * @param mute Whether to mute
     */
    public void mutePublishStreamVideo(boolean mute) {
        ZegoExpressEngineJni.mutePublishStreamVideo(mute, ZegoPublishChannel.MAIN);
    }

    /**
     * Send SEI data on the main channel
     *
     * @param data SEI data
     */
    public void sendSEI(byte[] data) {
        // The array is forwarded unchanged, on the MAIN channel.
        ZegoExpressEngineJni.sendSEI(data, ZegoPublishChannel.MAIN);
    }

    /**
     * Start a mixer task
     *
     * @param task Mixer task
     * @param callback Start mixer task callback
     */
    public void startMixerTask(ZegoMixerTask task, IZegoMixerStartCallback callback) {
        ZegoExpressEngineJni.startMixerTask(task, callback);
    }

    /**
     * Stop a mixer task
     *
     * @param task Mixer task
     * @param callback Stop mixer task callback
     */
    public void stopMixerTask(ZegoMixerTask task, IZegoMixerStopCallback callback) {
        ZegoExpressEngineJni.stopMixerTask(task, callback);
    }

    /**
     * Start the local preview on the main channel
     *
     * @param canvas Preview canvas
     */
    public void startPreview(ZegoCanvas canvas) {
        // Preview starts on MAIN; stopPreview() stops the same channel.
        ZegoExpressEngineJni.startPreview(canvas, ZegoPublishChannel.MAIN);
    }

    /**
     * Stop the local preview on the main channel
     */
    public void stopPreview() {
        ZegoExpressEngineJni.stopPreview(ZegoPublishChannel.MAIN);
    }

    /**
     * Explicit-channel form; enableBeautify(feature) is this call with MAIN.
     */
    public void enableBeautify(int feature, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.enableBeautify(feature, channel);
    }

    /**
     * enableCamera(enable) is this call with MAIN.
     */
    public void enableCamera(boolean enable, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.enableCamera(enable, channel);
    }

    /**
     * The no-channel form fixes the channel to MAIN; this one lets the caller choose.
     */
    public void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig config, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.enablePublishDirectToCDN(enable, config, channel);
    }

    /**
     * mutePublishStreamAudio(mute) is this call with MAIN.
     */
    public void mutePublishStreamAudio(boolean mute, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.mutePublishStreamAudio(mute, channel);
    }

    /**
     * mutePublishStreamVideo(mute) is this call with MAIN.
     */
    public void mutePublishStreamVideo(boolean mute, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.mutePublishStreamVideo(mute, channel);
    }

    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param,
                                              long referenceTimeMillisecond, ZegoPublishChannel channel) {
        // Same argument order as the native call, with the channel last.
        ZegoExpressEngineJni.sendCustomVideoCaptureRawData(data, dataLength, param, referenceTimeMillisecond, channel);
    }

    public void sendCustomVideoCaptureTextureData(int textureID, int width, int height,
                                                  double referenceTimeMillisecond, ZegoPublishChannel channel) {
        // Same as the four-argument form apart from the caller-chosen channel.
        ZegoExpressEngineJni.sendCustomVideoCaptureTextureData(textureID, width, height, referenceTimeMillisecond, channel);
    }

    /**
     * sendSEI(data) is this call with MAIN.
     */
    public void sendSEI(byte[] data, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.sendSEI(data, channel);
    }

    /**
     * setAppOrientation(mode) is this call with MAIN.
     */
    public void setAppOrientation(ZegoOrientation mode, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.setAppOrientation(mode, channel);
    }

    /**
     * setBeautifyOption(option) is this call with MAIN.
     */
    public void setBeautifyOption(ZegoBeautifyOption option, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.setBeautifyOption(option, channel);
    }

    /**
     * Set custom video capture fill mode; the channel is not passed on
     */
    public void setCustomVideoCaptureFillMode(ZegoViewMode viewMode, ZegoPublishChannel channel) {
        // The outcome is the same for every channel value, MAIN included.
        ZegoExpressEngineJni.setCustomVideoCaptureFillMode(viewMode.value());
    }

    /**
     * setPublishWatermark(watermark, isPreviewVisible) is this call with MAIN.
     */
    public void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.setPublishWatermark(watermark, isPreviewVisible, channel);
    }

    /**
     * Here the channel already sits before the callback, matching the native order.
     */
    public void setStreamExtraInfo(String extraInfo, ZegoPublishChannel channel,
                                   IZegoPublisherSetStreamExtraInfoCallback callback) {
        ZegoExpressEngineJni.setStreamExtraInfo(extraInfo, channel, callback);
    }

    /**
     * setVideoConfig(config) is this call with MAIN.
     */
    public void setVideoConfig(ZegoVideoConfig config, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.setVideoConfig(config, channel);
    }

    /**
     * setVideoMirrorMode(mode) is this call with MAIN.
     */
    public void setVideoMirrorMode(ZegoVideoMirrorMode mode, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.setVideoMirrorMode(mode, channel);
    }

    /**
     * Pair with stopPreview(channel) on the same channel.
     */
    public void startPreview(ZegoCanvas canvas, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.startPreview(canvas, channel);
    }

    /**
     * Pair with stopPublishingStream(channel) on the same channel.
     */
    public void startPublishingStream(String streamID, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.startPublishingStream(streamID, channel);
    }

    public void stopPreview(ZegoPublishChannel channel) {
        ZegoExpressEngineJni.stopPreview(channel);
    }

    public void stopPublishingStream(ZegoPublishChannel channel) {
        ZegoExpressEngineJni.stopPublishingStream(channel);
    }

    /**
     * useFrontCamera(enable) is this call with MAIN.
     */
    public void useFrontCamera(boolean enable, ZegoPublishChannel channel) {
        ZegoExpressEngineJni.useFrontCamera(enable, channel);
    }

}
