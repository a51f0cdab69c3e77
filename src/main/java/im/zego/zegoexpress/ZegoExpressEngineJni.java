/*
 * Bridges the public engine API to a native library. Each setter or command passes its arguments
 * to a native method and hands the returned code to printDebugInfo, which asks native code for a
 * message and, on failure or when enabled, forwards it to onDebugError. Native code calls the
 * static on* methods from its own threads; each checks mUIHandler under the class lock, posts a
 * Runnable to the main looper, and that Runnable re-checks eventHandler under the same lock before
 * calling it. Calls with a result callback store it in a HashMap keyed by the int the native call
 * returned, and the matching on*Result method looks it up by its seq argument on the main thread.
 * createEngine must run first, because it sets mUIHandler and engine, which dispatch depends on;
 * destroyEngine clears this static state and then starts an asynchronous native teardown that ends
 * in onEngineUninitUpdate.
 */
package im.zego.zegoexpress;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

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
import im.zego.zegoexpress.constants.ZegoDebugLayer;
import im.zego.zegoexpress.constants.ZegoDebugLevel;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPlayerVideoLayer;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoReverbParam;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.entity.ZegoWatermark;
import im.zego.zegoexpress.utils.ZegoLibraryLoadUtil;
import im.zego.zegoexpress.utils.ZegoLogUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static, so the class serves a single engine per process: createEngine returns the
 * existing instance while one is set, and destroyEngine resets every field so the next
 * createEngine starts from defaults.
 */
final class ZegoExpressEngineJni {
    /**
     * Set by createEngine and cleared by release. showToastMsg shows nothing while it is null, so
     * no toast can appear before an engine exists or after it is destroyed.
     */
    private static Application context = null;
    /**
     * Volatile so that getEngine, which reads without the class lock, sees the instance published
     * inside createEngine's synchronized block. A non-null value also lets setEventHandler succeed
     * and makes createEngine return early.
     */
    private static volatile ZegoExpressEngine engine = null;
    /**
     * Picks Chinese or English text for createEngine's exceptions and onDebugError's toast.
     * setDebugVerbose sets it, and release sets it back to ENGLISH.
     */
    private static ZegoLanguage language = ZegoLanguage.ENGLISH;
    /**
     * Receiver of every forwarded native event. setEventHandler writes it under the lock, and only
     * once an engine exists; release clears it. Each posted Runnable reads it inside the lock.
     */
    private static IZegoEventHandler eventHandler = null;
    /**
     * Copied from createEngine's isTestEnvironment. When false, showToastMsg shows nothing. It
     * starts true and release resets it to true.
     */
    private static boolean mIsTestEnv = true;
    /**
     * Posts work to the main looper and also acts as the "engine alive" test: every event method
     * and printDebugInfo's forwarding return early while it is null, which is before createEngine
     * succeeds and after release.
     */
    private static Handler mUIHandler = null;
    /**
     * Only createEngine reads this, so a config set after the engine exists changes nothing until
     * the next creation. When nothing was set, a default ZegoEngineConfig is created there.
     */
    private static ZegoEngineConfig engineConfig = null;
    /**
     * Read with no lock from the native threads that deliver render frames; both render callbacks
     * copy it into a local first.
     */
    private static IZegoCustomVideoRenderHandler mCustomVideoRenderHandler;
    /**
     * Assigned inside a Runnable posted by setCustomVideoCaptureHandler. It is read inside the
     * Runnables posted by the capture start and stop callbacks, so every access happens on the
     * main looper.
     */
    private static IZegoCustomVideoCaptureHandler mCustomVideoCaptureHandler;
    /**
     * Held from destroyEngine until native code reports the end of teardown through
     * onEngineUninitUpdate. release does not clear it.
     */
    private static IZegoDestroyCompletionCallback iZegoDestroyCompletionCallback;


    /**
     * Pending callbacks for addPublishCdnUrl and removePublishCdnUrl, keyed by the int their
     * native call returned and matched against the seq of onPublisherUpdateCdnUrlResult. A
     * repeated key replaces the earlier callback, which then never fires.
     */
    private static HashMap<Integer, IZegoPublisherUpdateCdnUrlCallback> sPublisherUpdateCDNURLHandler = new HashMap<>();
    /**
     * Pending setStreamExtraInfo callbacks. The result method removes an entry only when it found
     * a callback under the seq.
     */
    private static HashMap<Integer, IZegoPublisherSetStreamExtraInfoCallback> sPublisherUpdateStreamExtraInfoHandler = new HashMap<>();
    /**
     * Pending sendBarrageMessage callbacks. onIMSendBarrageMessageResult removes the seq entry
     * whether or not a callback was stored.
     */
    private static HashMap<Integer, IZegoIMSendBarrageMessageCallback> sIMSendBarragetMssageHandler = new HashMap<>();
    /**
     * Pending startMixerTask callbacks, removed by onMixerStartResult after lookup, found or not.
     */
    private static HashMap<Integer, IZegoMixerStartCallback> sMixerStartResultHandler = new HashMap<>();
    /**
     * Pending stopMixerTask callbacks, removed by onMixerStopResult after lookup, found or not.
     */
    private static HashMap<Integer, IZegoMixerStopCallback> sMixerStopResultHandler = new HashMap<>();
    /**
     * Pending sendBroadcastMessage callbacks, matched by the seq of
     * onIMSendBroadcastMessageResult.
     */
    private static HashMap<Integer, IZegoIMSendBroadcastMessageCallback> sIMSendBoradcastMssageHandler = new HashMap<>();
    /**
     * Pending sendCustomCommand callbacks, matched by the seq of onIMSendCustomCommandResult.
     */
    private static HashMap<Integer, IZegoIMSendCustomCommandCallback> sIMSendCustomCommandHandler = new HashMap<>();

    /**
     * When true, printDebugInfo also forwards successful calls (code 0) to onDebugError, which
     * passes them on to the event handler. enableNoErrorCallback sets it and release clears it.
     */
    private static boolean isNoErrorCallback = false;

    /**
     * Base of the SDK error range, 1000000. The codes below are offsets from it.
     */
    private static final int RESERVE_SEGMENT = 1000000;

    /**
     * Gap between error groups inside the reserved range, so engine errors start at 1000000 + 1000
     * = 1001000.
     */
    private static final int ERRCODE_OFFSET = 1000;

    private static final int ZEGO_EXPRESS_MODULE_JNI = 12;
    private static final int MAX_EVENT_HANDLE_COUNT = 16;


    private static final int ZEGO_ERRCODE_SUCCESS = 0;
    /**
     * 1000000 + 1 = 1000001. setEventHandler returns this same literal when no engine exists.
     */
    private static final int ZEGO_ERRCODE_COMMON_ENGINE_NOT_CREATED = RESERVE_SEGMENT + 1;
    /**
     * 1000000 + 1000 = 1001000, the first engine code. The next three follow one apart: 1001001,
     * 1001002 and 1001003.
     */
    private static final int ZEGO_ERRCODE_ENGINE_APPID_ZERO = RESERVE_SEGMENT + ERRCODE_OFFSET;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_LENGTH = ZEGO_ERRCODE_ENGINE_APPID_ZERO + 1;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_CHARACTER = ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_LENGTH + 1;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_NULL = ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_CHARACTER + 1;
    /**
     * 1001003 + 24 = 1001027. The count-exceeded code after it is 1001028.
     */
    private static final int ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_NULL = ZEGO_ERRCODE_ENGINE_APPSIGN_NULL + 24;
    private static final int ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_COUNT_EXCEED = ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_NULL + 1;

    // Load .so
    private static volatile boolean hasSoLoaded = false;

    static {
        // Tries the default library name when the class loads. A link failure is caught so the
        // class still loads; hasSoLoaded stays false, and ensureSoLoaded can try again with other
        // names.
        try {
            System.loadLibrary("ZegoExpressEngine");
            hasSoLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            hasSoLoaded = false;
        }
    }

    /**
     * Module ids passed as the module argument of printDebugInfo and logInfo, so native code can
     * tag each message with the subsystem that produced it.
     */
    public static final class ZegoInnerModule {
        public static final int COMMON = 0;
        public static final int ENGINE = 1;
        public static final int ROOM = 2;
        public static final int PUBLISHER = 3;
        public static final int PLAYER = 4;
        public static final int MIXER = 5;
        public static final int DEVICE = 6;
        public static final int PREPROCESS = 7;
        public static final int MEDIAPLAYER = 8;
        public static final int IM = 9;
        public static final int RECODER = 10;
        public static final int CUSTOM_VIDEO_IO = 11;
    }

    // region Load library
    static boolean ensureSoLoaded(Context context, String soName) {
        // First attempt: when nothing is loaded yet and a name is given, load it through
        // ZegoLibraryLoadUtil.loadSpecialLibrary. Any throw ends the method with false. A false
        // return falls through to the default file below.
        if (!hasSoLoaded && !TextUtils.isEmpty(soName)) {
            try {
                hasSoLoaded = ZegoLibraryLoadUtil.loadSpecialLibrary(soName, context);
            } catch (UnsatisfiedLinkError e) {
                Log.e("ZEGO", String.format("Load library %s failed", soName), e);
                return false;
            } catch (Exception e) {
                Log.e("ZEGO", String.format("Load library %s failed", soName), e);
                return false;
            }
        }

        // Fallback: load libZegoExpressSDK.so and return its result. Only UnsatisfiedLinkError is
        // caught here, so other exceptions reach the caller.
        if (!hasSoLoaded) {
            try {
                hasSoLoaded = ZegoLibraryLoadUtil.loadSoFile("libZegoExpressSDK.so", context);
                return hasSoLoaded;
            } catch (UnsatisfiedLinkError e) {
                Log.e("ZEGO", "Load library libZegoExpressSDK.so failed", e);
                return false;
            }
        }

        // Reached only when a library was already loaded, either by the static block, an earlier
        // call, or the named load just above.
        return true;

    }
    // endregion

    // region Flags/Id/Type
    private static boolean isCustomVideoCapturing = false;
    // endregion


    // region Engine
    public static ZegoExpressEngine getEngine() {
        // Null before createEngine succeeds and after destroyEngine.
        return engine;
    }

    public static ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnvironment, ZegoScenario scenario, Application application, IZegoEventHandler eventHandler) {

        // A second call returns the live instance without initialising again. All of its
        // arguments, including the event handler, are ignored.
        if (engine != null) {
            return engine;
        }

        // A null application is rejected before any native work. The exception text follows the
        // current language.
        if (application == null) {
            switch (language) {
                case ENGLISH: {
                    throw new RuntimeException("Input application parameter abnormal");
                }
                case CHINESE: {
                    throw new RuntimeException("输入application参数异常");
                }
            }
        }

        // Falls back to a default configuration when setEngineConfig was never called, or was
        // called with null.
        if (engineConfig == null) {
            engineConfig = new ZegoEngineConfig();
        }

        // Advanced Config
        boolean hasAdvancedConfig = (engineConfig.advancedConfig != null);
        // Advanced options are flattened into one "key=value;" string; for example {a=1, b=2}
        // becomes "a=1;b=2;" in the map's iteration order. The string stays empty when there are
        // none.
        String configStr = "";
        if (hasAdvancedConfig) {
            for (String key : engineConfig.advancedConfig.keySet()) {
                configStr += key + "=" + engineConfig.advancedConfig.get(key) + ";";
            }
        }

        // Custom Video Render
        boolean hasRenderConfig = false;
        // -1 marks "not set" for each render value. When customVideoRenderConfig is null, native
        // code receives hasRenderConfig false together with these sentinels.
        int frameFormatSeries = -1;
        boolean enableEngineRender = false;
        int bufferType = -1;
        if (engineConfig.customVideoRenderConfig != null) {
            hasRenderConfig = true;
            frameFormatSeries = engineConfig.customVideoRenderConfig.frameFormatSeries.value();
            enableEngineRender = engineConfig.customVideoRenderConfig.enableEngineRender;
            bufferType = engineConfig.customVideoRenderConfig.bufferType.value();
        }

        // Custom Video Capture
        boolean hasMainCaptureConfig = false;
        // The main and aux capture channels are read separately. Each has its own presence flag
        // and -1 for a missing buffer type.
        int mainCaptureBufferType = -1;
        if (engineConfig.customVideoCaptureMainConfig != null) {
            hasMainCaptureConfig = true;
            mainCaptureBufferType = engineConfig.customVideoCaptureMainConfig.bufferType.value();
        }
        boolean hasAuxCaptureConfig = false;
        int auxCaptureBufferType = -1;
        if (engineConfig.customVideoCaptureAuxConfig != null) {
            hasAuxCaptureConfig = true;
            auxCaptureBufferType = engineConfig.customVideoCaptureAuxConfig.bufferType.value();
        }


        // log
        try {
            // An empty log path is replaced by ZegoLogUtil's default path for the application. Any
            // exception in this block, such as a NullPointerException from a null logConfig, is
            // rethrown as the same "application parameter" error.
            if (engineConfig.logConfig.logPath.equals("")) {
                engineConfig.logConfig.logPath = ZegoLogUtil.getLogPath(application);
            }
        } catch (Exception e) {
            switch (language) {
                case ENGLISH: {
                    throw new RuntimeException("Input application parameter abnormal");
                }
                case CHINESE: {
                    throw new RuntimeException("输入application参数异常");
                }
            }
        }

        // The configuration has to reach native code before engineInitJni, because initialisation
        // is the step that uses it.
        setEngineInitConfigToJni(engineConfig, hasRenderConfig,
                frameFormatSeries, enableEngineRender, bufferType,
                hasMainCaptureConfig, mainCaptureBufferType,
                hasAuxCaptureConfig, auxCaptureBufferType,
                engineConfig.logConfig.logPath, engineConfig.logConfig.logSize, configStr);


        // Native init returns 0 on success. Any other code aborts creation with an exception
        // carrying that code.
        int ret = engineInitJni(appID, appSign, isTestEnvironment, scenario.value(), application);

        // mUIHandler is still null at this point, so this report only goes to native logging and
        // never reaches onDebugError, whether init succeeded or failed.
        ZegoExpressEngineJni.printDebugInfo(ret == ZEGO_ERRCODE_SUCCESS ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.COMMON
                , "createEngine", ret);

        if (0 != ret) {
            switch (language) {
                case CHINESE:
                    throw new RuntimeException("创建引擎失败, errorCode = " + ret);
                default:
                    throw new RuntimeException("Create engine failed, errorCode = " + ret);
            }
        }

        // State is published only after init succeeded, so a failed init leaves mUIHandler and
        // engine null and later events return early. mUIHandler, context and mIsTestEnv are set
        // before engine.
        synchronized (ZegoExpressEngineJni.class) {
            mUIHandler = new Handler(Looper.getMainLooper());
            context = application;
            mIsTestEnv = isTestEnvironment;

            engine = new ZegoExpressEngine();
            // This is the method parameter, which hides the static field of the same name. It is
            // handed to the new engine rather than stored here directly.
            if (eventHandler != null) {
                engine.setEventHandler(eventHandler);
            }
        }


        return engine;
    }

    /**
     * Order matters. The completion callback is stored first; release() then clears Java state so
     * new native events are dropped; only then does the asynchronous native teardown start, and it
     * later calls onEngineUninitUpdate. The class lock is held throughout, so locked Runnables
     * never see half-cleared state.
     */
    public static void destroyEngine(IZegoDestroyCompletionCallback iZegoDestroyCompletionCallback) {
        synchronized (ZegoExpressEngineJni.class) {
            ZegoExpressEngineJni.iZegoDestroyCompletionCallback = iZegoDestroyCompletionCallback;
            ZegoExpressEngineJni.release();
            engineUninitAsyncJni();
        }
    }

    private static void release() {
        // Clearing the handler first means Runnables already queued on the main looper find it
        // null and deliver nothing.
        eventHandler = null;

        // Clear callback
        if (sPublisherUpdateCDNURLHandler != null) {
            sPublisherUpdateCDNURLHandler.clear();
        }
        if (sPublisherUpdateStreamExtraInfoHandler != null) {
            sPublisherUpdateStreamExtraInfoHandler.clear();
        }

        if (sMixerStartResultHandler != null) {
            sMixerStartResultHandler.clear();
        }
        if (sMixerStopResultHandler != null) {
            sMixerStopResultHandler.clear();
        }

        if (sIMSendBoradcastMssageHandler != null) {
            sIMSendBoradcastMssageHandler.clear();
        }

        if (sIMSendCustomCommandHandler != null) {
            sIMSendCustomCommandHandler.clear();
        }
        if (sIMSendBarragetMssageHandler != null) {
            sIMSendBarragetMssageHandler.clear();
        }

        mCustomVideoRenderHandler = null;
        mCustomVideoCaptureHandler = null;
        // Clears the configuration held on the public engine class, so the next creation does not
        // reuse it.
        ZegoExpressEngine.setEngineConfig(null);

        context = null;
        // engine and mUIHandler become null together. Until the next createEngine, setEventHandler
        // returns 1000001 and every event method returns early.
        engine = null;
        mIsTestEnv = true;
        mUIHandler = null;
        // Language and the success-callback switch go back to their initial values, so a new
        // engine starts with default reporting.
        language = ZegoLanguage.ENGLISH;
        isNoErrorCallback = false;

        // Destroy all MediaPlayer
        ZegoMediaPlayerJni.destroyAllMediaPlayer();

        // mUIHandler is already null here, so this call returns without posting anything; the
        // capture handler was cleared directly a few lines above.
        ZegoExpressEngineJni.setCustomVideoCaptureHandler(null);
        ZegoExpressEngineJni.setCustomVideoRenderHandler(null);
    }

    /**
     * Returns 1000001 and stores nothing when no engine exists. Otherwise it replaces the handler
     * and returns 0; passing null stops event delivery.
     */
    public static int setEventHandler(IZegoEventHandler eventHandler) {
        int ret = 0;
        synchronized (ZegoExpressEngineJni.class) {
            if (engine == null) {
                ret = 1000001;
            } else {
                ZegoExpressEngineJni.eventHandler = eventHandler;
            }
        }
        // The result is reported before the log line so a failure reaches onDebugError. The
        // logInfo line that follows is always written at INFO.
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.COMMON, "setEventHandler", ret);
        ZegoExpressEngineJni.logInfo(ZegoLogUtil.getFileName(), ZegoLogUtil.getMethodName(), ZegoLogUtil.getLineNumber(), ZegoDebugLevel.INFO
                , ZegoDebugLayer.DEBUG_LAYER_JNI, ZegoInnerModule.ENGINE, "setEventHandler");
        return ret;
    }
    // endregion


    // region log

    public static void showToastMsg(String msg, final int errCode) {
        // Shows nothing for code 0, outside the test environment, or while context is null. Any
        // exception from Toast is swallowed so reporting never breaks the caller.
        if (errCode != 0) {//错误才弹
            if (mIsTestEnv && context != null) {//测试环境弹,正式环境不弹
                try {
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * A single null argument drops the whole log line silently. With no arguments the loop does
     * nothing and the line is logged.
     */
    public static void logInfo(String fileName, String funcName, int lineNumber, ZegoDebugLevel level, ZegoDebugLayer layer, int module, String format, Object... obj) {
        for (Object o : obj) {
            if (o == null) {
                //  Log cannot print null object
                return;
            }
        }
        logInfoJni(fileName, funcName, lineNumber, level.value(), layer.value(), module, format, obj);
    }

    public static void printDebugInfo(final ZegoDebugLevel level, final int module, final String funcName, final int errorCode, Object... obj) {

        // Native code formats the message. An empty string means there is nothing to report, and
        // the method stops there.
        String infoString = printDebugInfoJni(level.value(), module, funcName, errorCode, obj);
        if (infoString.equals("")) {
            return;
        }
        // 成功默认不回调错误信息,但如果设置了Enable,则会回调出去
        if (errorCode != ZEGO_ERRCODE_SUCCESS
                || isNoErrorCallback) {
            if (mUIHandler == null) {
                return;
            }
            onDebugError(errorCode, funcName, infoString);
        }
    }

    /**
     * uploadLogJni returns nothing, so the call is always reported as success with code 0.
     */
    public static void uploadLog() {
        ZegoExpressEngineJni.uploadLogJni();
        ZegoExpressEngineJni.printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "uploadLog", 0);
    }

    /**
     * 返回引擎版本号给上层.
     *
     * @return 版本号字符串.
     */
    public static String getVersion() {
        // Works without an engine: it only queries the native library.
        return getVersionJni();
    }

    public static void enableNoErrorCallback(boolean enable) {
        // Read in two places: by printDebugInfo when deciding whether to forward, and again by
        // onDebugError's Runnable when it runs.
        isNoErrorCallback = enable;
    }

    /**
     * The language is stored before the native call, so the report below and later exceptions and
     * toasts use the new language.
     */
    public static void setDebugVerbose(boolean enable, ZegoLanguage language) {
        ZegoExpressEngineJni.language = language;
        setDebugVerboseJni(enable, language.value());
        ZegoExpressEngineJni.printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "setDebugVerbose", 0);
    }
    // endregion

    // region Configure
    public static void setEngineConfig(ZegoEngineConfig config) {
        // Takes effect only at the next createEngine. null is allowed and is replaced there by a
        // default config.
        engineConfig = config;
    }
    // endregion


    // region  Video Config/Audio Config/Function

    public static void setVideoConfig(ZegoVideoConfig config, ZegoPublishChannel channel) {
        // Pattern shared by the setters that follow: forward to native, then report the returned
        // code as INFO for 0 or ERROR otherwise, so that failures reach onDebugError.
        int ret = setVideoConfigJni(config, channel.value());
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setVideoConfig", ret);
    }

    public static void setAudioConfig(ZegoAudioConfig config) {
        int ret = 0;
        // The config is unpacked into plain ints. A null config is signalled to native code by -1
        // in all three fields.
        if (config != null) {
            int bitrate = config.bitrate;
            int channel = config.channel.value();
            int codecID = config.codecID.value();

            ret = setAudioConfigJni(bitrate, channel, codecID);
        } else {
            //  Send default parameters
            ret = setAudioConfigJni(-1, -1, -1);
        }
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAudioConfig", ret);
    }

    /**
     * 设置是否启用硬编
     *
     * @param enable 是否开启硬编
     */
    public static void enableHardwareEncoder(boolean enable) {
        int ret = enableHardwareEncoderJni(enable);
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableHardwareEncoder", ret);
    }

    /**
     * 设置是否启用硬解
     *
     * @param enable 是否开启硬解
     */
    public static void enableHardwareDecoder(boolean enable) {
        int ret = enableHardwareDecoderJni(enable);
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "enableHardwareDecoder", ret);
    }

    /**
     * @param enable Whether to turn on automatic echo cancellation
     */
    public static void enableAEC(boolean enable) {
        int ret = enableAECJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableAEC", ret);
    }

    /**
     * @param enable 是否开启自动增益 Whether to turn on automatic gain control
     */
    public static void enableAGC(boolean enable) {
        int ret = enableAGCJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableAGC", ret);
    }

    /**
     * Turn on the noise suppression function
     *
     * @param enable 是否开启自动噪音抑制 Whether to enable automatic noise suppression
     */
    public static void enableANS(boolean enable) {
        int ret = enableANSJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableANS", ret);
    }

    /**
     * 设置采集音量
     *
     * @param volume 音量
     */
    public static void setCaptureVolume(int volume) {
        int ret = setCaptureVolumeJni(volume);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setCaptureVolume", ret);
    }

    /**
     * 是否开启语音活动检测
     *
     * @param enable 是否开启语音活动检测 Whether to turn on voice activity detection
     */
    public static void enableVAD(boolean enable) {
        int ret = enableVADJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableVAD", ret);
    }

    /**
     * 开启推流流量控制
     *
     * @param enable   是否开启流量控制
     * @param property 流量控制的控制属性
     */
    public static void enableTrafficControl(boolean enable, int property) {
        int ret = enableTrafficControlJni(enable, property);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableTrafficControl", ret);
    }


    public static void enableCamera(boolean enable, ZegoPublishChannel channel) {
        int ret = enableCameraJni(enable, channel.value());
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableCamera", ret);
    }

    /**
     * 开启/关闭 推流端数据序列号
     */
    public static void enableCheckPoc(boolean enable) {
        int ret = enableCheckPocJni(enable);
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableCheckPoc", ret);
    }

    /**
     * 是否开启不连续传输模式(DTX)
     *
     * @param enable 是否开启不连续传输模式(DTX)
     */
    public static void enableDTX(boolean enable) {
        int ret = enableDTXJni(enable);
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableDTX", ret);
    }

    /**
     * 是否在发布音频流的时候开启采集
     *
     * @param enable 是否开启采集
     */
    public static void enableAudioCaptureDevice(boolean enable) {
        int ret = enableCaptureDeviceJni(enable);
        // Reported under the native method's name, enableCaptureDevice, rather than this method's
        // name.
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableCaptureDevice", ret);
    }

    /**
     * 开启美颜
     *
     * @param feature 美颜特性
     */
    public static void enableBeautify(int feature, ZegoPublishChannel channel) {
        int ret = enableBeautifyJni(feature, channel.value());
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableBeautify", ret);
    }

    /**
     * 设置回声消除的模式
     *
     * @param mode 回声消除的模式，详见 {@link ZegoAECMode}
     */
    public static void setAECMode(ZegoAECMode mode) {
        int ret = setAECModeJni(mode.value());
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAECMode", ret);
    }

    public static void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode) {
        // The native result is discarded, so this call never produces a debug report or
        // onDebugError.
        setMinVideoBitrateForTrafficControlJni(bitrate, mode.value());
    }

    public static void setBeautifyOption(ZegoBeautifyOption option, ZegoPublishChannel channel) {
        int ret = setBeautifyOptionJni(option, channel.value());
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setBeautifyOption", ret);
    }

    public static void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode) {
        int ret = setCapturePipelineScaleModeJni(mode.value());
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setCapturePipelineScaleMode", ret);
    }

    // endregion

    public static void onEngineStateUpdate(int state) {
    }

    // endregion


    //region publish
    public static void sendSEI(byte[] dataContent, ZegoPublishChannel channel) {
        int ret = sendSEIJni(dataContent, channel.value());
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "sendSEI", ret);
    }

    public static void setVideoMirrorMode(ZegoVideoMirrorMode mode, ZegoPublishChannel channel) {
        int ret = 0;
        // A null mode is sent as ONLY_PREVIEW_MIRROR.
        if (mode == null) {
            ret = ZegoVideoMirrorModeJni(ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR.value(), channel.value());
        } else {
            ret = ZegoVideoMirrorModeJni(mode.value(), channel.value());
        }
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setVideoMirrorMode", ret);
    }

    @SuppressWarnings("rawtypes")
    public static void setStreamExtraInfo(String extraInfo, ZegoPublishChannel channel, IZegoPublisherSetStreamExtraInfoCallback callback) {
        // The int returned by setStreamExtraInfoJni becomes the map key, and
        // onPublisherUpdateStreamExtraInfoResult later looks the callback up by its seq. This call
        // makes no debug report, and a null callback is stored as-is.
        int errorCode = setStreamExtraInfoJni(extraInfo, channel.value());
        synchronized (ZegoExpressEngineJni.class) {
            sPublisherUpdateStreamExtraInfoHandler.put(new Integer(errorCode), callback);
        }
    }

    public static int startPublishingStream(String streamID, ZegoPublishChannel channel) {
        int ret = startPublishingStreamJni(streamID, channel.value());
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startPublish", ret);
        return ret;
    }

    public static void stopPublishingStream(ZegoPublishChannel channel) {
        int ret = stopPublishingStreamJni(channel.value());
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopPublishJni", ret);
    }


    public static void startPreview(ZegoCanvas canvas, ZegoPublishChannel channel) {
        int ret = 0;
        // A null canvas sends a null view, ASPECT_FILL and background 0. A canvas without a view
        // mode also gets ASPECT_FILL.
        if (canvas == null) {
            ret = startPreviewJni(null, ZegoViewMode.ASPECT_FILL.value(), 0, channel.value());
        } else {
            if (canvas.viewMode == null) {
                //  default ZegoViewMode.ASPECT_FILL
                ret = startPreviewJni(canvas.view, ZegoViewMode.ASPECT_FILL.value(), canvas.backgroundColor, channel.value());
            } else {
                ret = startPreviewJni(canvas.view, canvas.viewMode.value(), canvas.backgroundColor, channel.value());
            }
        }
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startPreview", ret);
    }

    public static void stopPreview(ZegoPublishChannel channel) {
        int ret = stopPreviewJni(channel.value());
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopPreview", ret);
    }

    public static void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible, ZegoPublishChannel channel) {
        int ret = setPublishWatermarkJni(watermark, isPreviewVisible, channel.value());
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setPublishWatermark", ret);
    }

    public static void setAppOrientation(ZegoOrientation orientation, ZegoPublishChannel channel) {
        int ret = 0;
        // A null orientation is sent as ORIENTATION_0.
        if (orientation == null) {
            ret = setAppOrientationJni(ZegoOrientation.ORIENTATION_0.value(), channel.value());
        } else {
            ret = setAppOrientationJni(orientation.value(), channel.value());
        }
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAppOrientation", ret);
    }

    @SuppressWarnings("rawtypes")
    public static void addPublishCdnUrl(String streamID, String targetUrl, IZegoPublisherUpdateCdnUrlCallback callback) {
        // Add and remove share one map, so both report through onPublisherUpdateCdnUrlResult,
        // matched by the returned key.
        int errorCode = addPublishCdnUrlJni(streamID, targetUrl);
        synchronized (ZegoExpressEngineJni.class) {
            sPublisherUpdateCDNURLHandler.put(new Integer(errorCode), callback);
        }
    }

    @SuppressWarnings("rawtypes")
    public static void removePublishCdnUrl(String streamID, String targetUrl, IZegoPublisherUpdateCdnUrlCallback callback) {
        int errorCode = removePublishCdnUrlJni(streamID, targetUrl);
        synchronized (ZegoExpressEngineJni.class) {
            sPublisherUpdateCDNURLHandler.put(new Integer(errorCode), callback);
        }
    }

    public static void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig config, ZegoPublishChannel channel) {
        // As with the traffic-control bitrate setter, the return value is dropped and nothing is
        // reported.
        enablePublishDirectToCDNJni(enable, config, channel.value());
    }
    //endregion


    //region play
    public static int startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        // Defaults: the AUTO video layer and no CDN config, unless the player config supplies
        // them.
        int videoLayer = ZegoPlayerVideoLayer.AUTO.value();

        //  依赖层默认参数
        if (config != null && config.videoLayer != null) {
            videoLayer = config.videoLayer.value();
        }

        ZegoCDNConfig cdnConfig = null;
        if(config != null && config.cdnConfig != null){
            cdnConfig = config.cdnConfig;
        }

        int errorCode = 0;
        // A null canvas sends no view, view mode 0 and background 0. Otherwise a missing view mode
        // becomes ASPECT_FIT, which differs from startPreview's ASPECT_FILL.
        if (canvas == null) {
            errorCode = startPlayingStreamJni(streamID, null,
                    0, 0, cdnConfig, videoLayer);
        } else {
            //  依赖层默认参数
            ZegoViewMode mode = canvas.viewMode == null ? ZegoViewMode.ASPECT_FIT : canvas.viewMode;
            errorCode = startPlayingStreamJni(streamID, canvas.view,
                    mode.value(), canvas.backgroundColor, cdnConfig, videoLayer);
        }
        ZegoExpressEngineJni.printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "startPlayingStream", errorCode);
        return errorCode;
    }

    public static void stopPlayingStream(String streamID) {
        int errorCode = stopPlayingStreamJni(streamID);
        ZegoExpressEngineJni.printDebugInfo(errorCode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "stopPlayingStream", errorCode);

    }

    public static void setPlayVolume(String streamID, int volume) {
        int ret = setPlayVolumeJni(streamID, volume);
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setPlayVolume", ret);
    }

    public static void mutePlayStreamVideo(String streamID, boolean mute) {
        int ret = mutePlayStreamVideoJni(streamID, mute);
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "mutePlayStreamVideo", ret);
    }

    public static void mutePlayStreamAudio(String streamID, boolean mute) {
        int ret = mutePlayStreamAudioJni(streamID, mute);
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "mutePlayStreamAudio", ret);
    }

    //endregion


    //region room
    public static int loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        //  空对象处理
        int maxMemberCount = 0;
        // These null-safe copies feed only the log line. The native call below still receives the
        // original user and config objects, which may be null.
        int isUserStatusNotify = 0;
        if (config != null) {
            maxMemberCount = config.maxMemberCount;
            isUserStatusNotify = config.isUserStatusNotify ? 1 : 0;
        }

        String userID = "";
        String userName = "";
        if (null != user) {
            userID = user.userID;
            userName = user.userName;
        }
        // A null room ID is replaced by the empty string, and that is the value loginRoomJni
        // receives.
        roomID = roomID == null ? "" : roomID;
        // If the user has a null userID or userName, logInfo drops this whole line.
        logInfo(ZegoLogUtil.getFileName(), ZegoLogUtil.getMethodName(), ZegoLogUtil.getLineNumber(), ZegoDebugLevel.INFO
                , ZegoDebugLayer.DEBUG_LAYER_JNI, ZegoInnerModule.ROOM, "%s, %s, %s, %d, %d", roomID, userID, userName, maxMemberCount, isUserStatusNotify);

        int ret = loginRoomJni(user, roomID, config);
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "loginRoom", ret);

        return ret;
    }

    /**
     * The token overload passes every argument through unchanged, with no null handling and no log
     * line before the call.
     */
    public static int loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, String token) {
        int ret = loginRoomJni(user, roomID, config, token);
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "loginRoom", ret);
        return ret;
    }

    public static void logoutRoom(String roomID) {
        int ret = logoutRoomJni(roomID);
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "logoutRoom", ret);
    }
    //endregion


    //region   Mixer
    @SuppressWarnings("rawtypes")
    public static void stopMixerTask(ZegoMixerTask zegoMixerTask, IZegoMixerStopCallback callback) {
        // The native return value keys the callback. The debug report always says INFO with code
        // 0, whatever stopMixerJni returned.
        int errorCode = stopMixerJni(zegoMixerTask);
        synchronized (ZegoExpressEngineJni.class) {
            sMixerStopResultHandler.put(errorCode, callback);
        }
        ZegoExpressEngineJni.printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.MIXER, "stopMixerTask", 0);

    }

    @SuppressWarnings("rawtypes")
    public static void startMixerTask(ZegoMixerTask zegoMixerTask, IZegoMixerStartCallback callback) {
        // Same scheme as stopMixerTask: the return value keys the callback in its own map, and the
        // report always shows success.
        int errorCode = startMixerJni(zegoMixerTask);
        synchronized (ZegoExpressEngineJni.class) {
            sMixerStartResultHandler.put(errorCode, callback);
        }
        ZegoExpressEngineJni.printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.MIXER, "startMixerTask", 0);
    }
    //endregion


    public static void useFrontCamera(boolean enable, ZegoPublishChannel channel) {
        int ret = useFrontCameraJni(enable, channel.value());
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoExpressEngineJni.ZegoInnerModule.PUBLISHER, "useFrontCamera", ret);
    }

    public static void muteMicrophone(boolean enable) {
        int ret = muteMicrophoneJni(enable);
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoExpressEngineJni.ZegoInnerModule.PUBLISHER, "muteMicrophone", ret);
    }

    public static void muteAudioOutput(boolean enable) {
        int ret = muteAudioOutputJni(enable);
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoExpressEngineJni.ZegoInnerModule.PUBLISHER, "muteAudioOutput", ret);
    }

    public static void muteSpeaker(boolean enable) {
        int ret = muteSpeakerJni(enable);
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoExpressEngineJni.ZegoInnerModule.PUBLISHER, "muteSpeaker", ret);
    }

    public static void mutePublishStreamAudio(boolean mute, ZegoPublishChannel channel) {
        int ret = mutePublishStreamAudioJni(mute, channel.value());
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoExpressEngineJni.ZegoInnerModule.PUBLISHER, "mutePublishStreamAudio", ret);
    }

    public static void mutePublishStreamVideo(boolean mute, ZegoPublishChannel channel) {
        int ret = mutePublishStreamVideoJni(mute, channel.value());
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoExpressEngineJni.ZegoInnerModule.PUBLISHER, "mutePublishStreamVideo", ret);
    }

    public static void setBuiltInSpeakerOn(boolean enable) {
        int ret = setBuiltInSpeakerOnJni(enable);
        // Filed under the DEVICE module, unlike the neighbouring mute calls, which are filed under
        // PUBLISHER.
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoExpressEngineJni.ZegoInnerModule.DEVICE, "setBuiltInSpeakerOn", ret);
    }

    public static void startSoundLevelMonitor() {
        int ret = startSoundLevelMonitorJni();
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoExpressEngineJni.ZegoInnerModule.PUBLISHER, "startSoundLevelMonitor", ret);
    }

    public static void stopSoundLevelMonitor() {
        int ret = stopSoundLevelMonitorJni();
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoExpressEngineJni.ZegoInnerModule.PUBLISHER, "stopSoundLevelMonitor", ret);
    }

    public static void startAudioSpectrumMonitor() {
        int ret = startFrequencySpectrumMonitorJni();
        // Reported under the native name startFrequencySpectrumMonitor, which is also what
        // onDebugError receives as funcName.
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoExpressEngineJni.ZegoInnerModule.PUBLISHER, "startFrequencySpectrumMonitor", ret);
    }

    public static void stopAudioSpectrumMonitor() {
        int ret = stopFrequencySpectrumMonitorJni();
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoExpressEngineJni.ZegoInnerModule.PUBLISHER, "stopFrequencySpectrumMonitor", ret);
    }

    @SuppressWarnings("rawtypes")
    public static void setCustomVideoCaptureHandler(IZegoCustomVideoCaptureHandler handler) {
        // Does nothing before createEngine. Afterwards the assignment is posted, so it runs on the
        // same main-looper thread as the Runnables that call onStart and onStop.
        if (null == mUIHandler) {
            return;
        }
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                mCustomVideoCaptureHandler = handler;
            }
        });
    }

    public static void sendCustomVideoCaptureTextureData(int textureId, int width, int height, double timestamp, ZegoPublishChannel channel) {
        // The texture path takes a double timestamp, while the raw-data path takes a long.
        int ret = sendCustomVideoCaptureTextureDataJni(textureId, width, height, timestamp, channel.value());
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoCaptureTextureData", ret);
    }

    public static void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param, long timstamp, ZegoPublishChannel channel) {
        // The frame parameters are spread into separate native arguments. param must be non-null
        // and its format set, or this line throws before the native call.
        int ret = sendCustomVideoCaptureRawDataJni(data, dataLength, param.format.value(), param.strides, param.width, param.height, timstamp, channel.value(), param.rotation);
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoCaptureRawData", ret);
    }

    public static void setCustomVideoRenderHandler(IZegoCustomVideoRenderHandler handler) {
        // Assigned directly with no posting, unlike the capture handler. The render callbacks read
        // it from native threads through a local copy.
        mCustomVideoRenderHandler = handler;
    }

    // CustomVideoCapture
    public static SurfaceTexture getCustomVideoCaptureSurfaceTexture() {
        // No native error code exists for this call, so a null texture is reported as -1 and a
        // valid one as 0.
        SurfaceTexture ret = getCustomVideoCaptureSurfaceTextureJni();
        ZegoExpressEngineJni.printDebugInfo(ret != null ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "getCustomVideoCaptureSurfaceTexture", ret != null ? 0 : -1);
        return ret;
    }

    public static void setCustomVideoCaptureFillMode(int mode) {
        int ret = setCustomVideoCaptureFillModeJni(mode);
        ZegoExpressEngineJni.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "setCustomVideoCaptureFillMode", ret);
    }
    // endregion


    //region IM
    @SuppressWarnings({"static-access", "rawtypes"})
    public static void sendBarrageMessage(String roomID, String message, IZegoIMSendBarrageMessageCallback callback) {
        // The return value keys the callback in the barrage map. Unlike the broadcast and
        // custom-command sends, this makes no debug report.
        int errorCode = sendBarrageMessageJni(roomID, message);
        synchronized (ZegoExpressEngineJni.class) {
            sIMSendBarragetMssageHandler.put(errorCode, callback);
        }
    }

    @SuppressWarnings("rawtypes")
    public static void sendBroadcastMessage(String roomID, String message, IZegoIMSendBroadcastMessageCallback callback) {
        int errorCode = ZegoExpressEngineJni.sendBroadcastMessageJni(roomID, message);
        synchronized (ZegoExpressEngineJni.class) {
            sIMSendBoradcastMssageHandler.put(errorCode, callback);
        }
        ZegoExpressEngineJni.printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.IM, "sendBroadcastMessage", 0);

    }

    @SuppressWarnings("rawtypes")
    public static void sendCustomCommand(String command, String roomID, ArrayList<ZegoUser> users, IZegoIMSendCustomCommandCallback callback) {
        // users must be non-null, because it is turned into an array before the native call. The
        // debug report always shows success, whatever the native code returned.
        int errorCode = ZegoExpressEngineJni.sendCustomerMessageJni(roomID, users.toArray(new ZegoUser[users.size()]), command);
        synchronized (ZegoExpressEngineJni.class) {
            sIMSendCustomCommandHandler.put(errorCode, callback);
        }
        ZegoExpressEngineJni.printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.IM, "sendCustomCommand", 0);
    }
    //endregion


    // region MediaPlayer
    public static ZegoMediaPlayer createMediaplayer() {
        // Delegates to ZegoMediaPlayerJni, whose players release() destroys all at once.
        return ZegoMediaPlayerJni.createMediaPlayer();
    }
    // endregion


    //region Update
    public static void onRoomStateUpdate(String roomID, int roomState, int errorCode, String extendedData) {

        // Only a disconnect with a nonzero code is reported, at INFO level and under the name
        // "onRoomStreamUpdate".
        if (roomState == ZegoRoomState.DISCONNECTED.value() && errorCode != 0) {
            ZegoExpressEngineJni.printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ROOM, "onRoomStreamUpdate", errorCode);
        }

        // The lock makes the mUIHandler check and the post atomic with respect to release. If the
        // engine is gone, the event is dropped.
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The unlocked check skips locking when no handler is set. The locked re-check
                    // covers a release that happens between the two checks.
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // roomState is used as an index into ZegoRoomState.values(), so an
                                // out-of-range value throws on the main thread. Bad extendedData
                                // JSON becomes an empty object through getJsonObject.
                                ZegoExpressEngineJni.eventHandler.onRoomStateUpdate(roomID, ZegoRoomState.values()[roomState], errorCode, ZegoExpressEngineJni.getJsonObject(extendedData));
                            }
                        }
                    }
                }
            });
        }

    }

    public static void onRoomStreamUpdate(String roomID, final int updateType, final ZegoStream[] streamList) {
        // The array is copied into a list on the native thread before posting, so the Runnable
        // never touches the array. A null array throws here.
        final ArrayList<ZegoStream> list = new ArrayList<ZegoStream>();
        //Conversion arrays to collections
        for (int i = 0; i < streamList.length; i++) {
            list.add(streamList[i]);
        }

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // updateType is used as an index into ZegoUpdateType.values();
                                // native codes must match the enum order.
                                ZegoExpressEngineJni.eventHandler.onRoomStreamUpdate(roomID, ZegoUpdateType.values()[updateType], list);
                            }
                        }
                    }
                }
            });
        }

    }

    public static void onRoomStreamExtraInfoUpdate(String roomID, final ZegoStream[] streamList) {
        final ArrayList<ZegoStream> list = new ArrayList<ZegoStream>();
        // Copied to a list before posting, the same way as the stream-update callback.
        for (int i = 0; i < streamList.length; i++) {
            list.add(streamList[i]);
        }

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                ZegoExpressEngineJni.eventHandler.onRoomStreamExtraInfoUpdate(roomID, list);
                            }
                        }
                    }
                }
            });
        }
    }

    public static void onStreamExtraInfoUpdate(final ZegoStream[] streamList, int type, String jsonData) {

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                    }
                }
            });
        }
    }

    public static void onRoomUserUpdate(String roomID, final int updateType, final ZegoUser[] userList) {
        final ArrayList<ZegoUser> list = new ArrayList<ZegoUser>();
        //Conversion arrays to collections
        for (int i = 0; i < userList.length; i++) {
            list.add(userList[i]);
        }

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // updateType indexes ZegoUpdateType the same way as for stream
                                // updates.
                                ZegoExpressEngineJni.eventHandler.onRoomUserUpdate(roomID, ZegoUpdateType.values()[updateType], list);
                            }
                        }
                    }
                }
            });
        }

    }

    public static void onPublisherStateUpdate(final String streamID, final int state, final int errorCode, final String extendedData) {
        // Only a transition to NO_PUBLISH with a nonzero code is reported, at INFO level.
        if (state == ZegoPublisherState.NO_PUBLISH.value() && errorCode != 0) {
            ZegoExpressEngineJni.printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.PUBLISHER, "onPublisherStateUpdate", errorCode);
        }

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // state indexes ZegoPublisherState.values(). extendedData goes
                                // through getJsonObject.
                                ZegoExpressEngineJni.eventHandler.onPublisherStateUpdate(streamID, ZegoPublisherState.values()[state], errorCode, ZegoExpressEngineJni.getJsonObject(extendedData));
                            }
                        }
                    }
                }
            });
        }

    }

    public static void onPublisherQualityUpdate(final String streamID, final ZegoPublishStreamQuality quality) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // The quality object is passed on as native code built it, with no
                                // copy.
                                ZegoExpressEngineJni.eventHandler.onPublisherQualityUpdate(streamID, quality);
                            }
                        }
                    }
                }
            });
        }
    }

    public static void onPublisherVideoSizeChanged(final int width, final int height, final int channelIndex) {

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // channelIndex indexes ZegoPublishChannel.values(), so 0 is the
                                // first declared channel.
                                ZegoExpressEngineJni.eventHandler.onPublisherVideoSizeChanged(width, height, ZegoPublishChannel.values()[channelIndex]);
                            }
                        }
                    }
                }
            });

        }
    }


    //  net callback from native
    public static void onRemoteCameraStateUpdate(final String streamID, final int state) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // state indexes ZegoRemoteDeviceState.values(). The microphone
                                // callback below uses the same mapping.
                                ZegoExpressEngineJni.eventHandler.onRemoteCameraStateUpdate(streamID, ZegoRemoteDeviceState.values()[state]);
                            }
                        }
                    }
                }
            });
        }
    }

    public static void onRemoteMICStateUpdate(final String streamID, final int state) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // The handler method is named onRemoteMicStateUpdate, although
                                // this native entry point is named onRemoteMICStateUpdate.
                                ZegoExpressEngineJni.eventHandler.onRemoteMicStateUpdate(streamID, ZegoRemoteDeviceState.values()[state]);
                            }
                        }
                    }
                }
            });
        }
    }

    public static void onPublisherMediaEvent(final int type, final int channelIndex, String extendedData) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                        }
                    }
                }
            });
        }
    }


    public static void onPlayerStateUpdate(final String streamID, final int state, final int errorCode, final String extendedData) {
        // Only a stop with a nonzero code is reported, at INFO level, before the event is posted.
        if (state == ZegoPlayerState.NO_PLAY.value() && errorCode != 0) {
            ZegoExpressEngineJni.printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.PLAYER, "onPlayerStateUpdate", errorCode);
        }
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // state indexes ZegoPlayerState.values(). extendedData is parsed
                                // through getJsonObject.
                                ZegoExpressEngineJni.eventHandler.onPlayerStateUpdate(streamID, ZegoPlayerState.values()[state], errorCode, ZegoExpressEngineJni.getJsonObject(extendedData));
                            }
                        }
                    }
                }
            });
        }
    }

    public static void onPlayerQualityUpdate(final String streamID, final ZegoPlayStreamQuality quality) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                ZegoExpressEngineJni.eventHandler.onPlayerQualityUpdate(streamID, quality);
                            }
                        }
                    }
                }
            });
        }
    }

    public static void onPlayerMediaEvent(final String streamID, final int state) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // state indexes ZegoPlayerMediaEvent.values().
                                ZegoExpressEngineJni.eventHandler.onPlayerMediaEvent(streamID, ZegoPlayerMediaEvent.values()[state]);
                            }
                        }
                    }
                }
            });
        }
    }

    public static void onPlayerRecvSEI(final String streamID, final byte[] data, final int dataLength) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // dataLength is not passed on; the handler receives the whole
                                // array as native code supplied it.
                                ZegoExpressEngineJni.eventHandler.onPlayerRecvSEI(streamID, data);
                            }
                        }
                    }
                }
            });
        }
    }

    public static void onPlayerVideoSizeChanged(final String streamID, final int width, final int height) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // Width and height are passed through unchanged from native code.
                                ZegoExpressEngineJni.eventHandler.onPlayerVideoSizeChanged(streamID, width, height);
                            }
                        }
                    }
                }
            });
        }
    }

    public static void onPlayerRecvAudioFirstFrame(final String streamID) {

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // The three first-frame callbacks differ only in which handler
                                // method they call.
                                ZegoExpressEngineJni.eventHandler.onPlayerRecvAudioFirstFrame(streamID);
                            }
                        }
                    }
                }
            });
        }
    }

    public static void onPlayerRecvVideoFirstFrame(final String streamID) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                ZegoExpressEngineJni.eventHandler.onPlayerRecvVideoFirstFrame(streamID);
                            }
                        }
                    }
                }
            });
        }
    }

    public static void onPlayerRenderVideoFirstFrame(final String streamID) {

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                ZegoExpressEngineJni.eventHandler.onPlayerRenderVideoFirstFrame(streamID);

                            }
                        }
                    }
                }
            });
        }
    }

    public static void onDeviceError(final int errorCode, final String deviceName) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // The native code and device name are passed through unchanged; no
                                // debug report is made here.
                                ZegoExpressEngineJni.eventHandler.onDeviceError(errorCode, deviceName);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Called by printDebugInfo. The toast text is built and shown on the main looper, under the
     * lock, so language and isNoErrorCallback are read as they are when the Runnable runs.
     */
    public static void onDebugError(final int errorCode, final String funcName, final String info) {


        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        String infoDescription = info;
                        // Success path: skipped unless isNoErrorCallback is still on when the
                        // Runnable runs. showToastMsg ignores code 0, so only the event handler
                        // learns of the success.
                        if (errorCode == 0) {
                            if (!ZegoExpressEngineJni.isNoErrorCallback) {
                                return;
                            }
                            showToastMsg("调用" + funcName + "接口成功", errorCode);
                        } else {
                            // Failures get a localized toast wrapping funcName, the code and the
                            // native info. CHINESE selects Chinese; any other language uses the
                            // English text.
                            switch (language) {
                                case CHINESE: {
                                    infoDescription = " 温馨提醒：调用" + funcName + "接口失败。\n\r错误码:" + errorCode + "\n\r错误信息：" + info + "\n\r\n\r可以在调试信息控制台中查看更多信息。";
                                    break;
                                }
                                case ENGLISH:
                                default: {
                                    infoDescription = " Kind reminder：Failed to call function: " + funcName + "\n\rError Code:" + errorCode + "\n\rError Info：" + info + "\n\r\n\rYou can see in the debug console for more details.";
                                    break;
                                }
                            }

                            showToastMsg(infoDescription, errorCode);
                        }
                        if (eventHandler == null) {
                            return;
                        }
                        // The handler receives the raw native info, not the localized toast text.
                        ZegoExpressEngineJni.eventHandler.onDebugError(errorCode, funcName, info);
                    }
                }
            });
        }

    }

    public static void onCapturedSoundLevelUpdate(final float soundLevel) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // The level is forwarded as a float exactly as native code
                                // measured it.
                                ZegoExpressEngineJni.eventHandler.onCapturedSoundLevelUpdate(soundLevel);
                            }
                        }
                    }
                }
            });

        }
    }

    public static void onCapturedFrequencySpectrumUpdate(final float[] frequencySpectrum) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // The native frequency-spectrum event is delivered through the
                                // handler's audio-spectrum method.
                                ZegoExpressEngineJni.eventHandler.onCapturedAudioSpectrumUpdate(frequencySpectrum);
                            }
                        }
                    }
                }
            });

        }
    }

    public static void onPlayerSoundLevelUpdate(final HashMap<String, Float> soundLevel) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // The per-stream map is passed through as received from native
                                // code, without a copy.
                                ZegoExpressEngineJni.eventHandler.onRemoteSoundLevelUpdate(soundLevel);
                            }
                        }
                    }
                }
            });

        }
    }

    public static void onPlayerFrequencySpectrumUpdate(final HashMap<String, float[]> frequencySpectrum) {

        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // Maps stream IDs to spectrum arrays, forwarded as received to the
                                // handler's remote-spectrum method.
                                ZegoExpressEngineJni.eventHandler.onRemoteAudioSpectrumUpdate(frequencySpectrum);
                            }
                        }
                    }
                }
            });

        }
    }

    public static void onPublisherRecvVideoFirstFrame(final int channelIndex) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // The native "recv first video frame" event reaches the handler as
                                // a captured-first-frame event for the channel selected by
                                // channelIndex.
                                ZegoExpressEngineJni.eventHandler.onPublisherCapturedVideoFirstFrame(ZegoPublishChannel.values()[channelIndex]);
                            }
                        }
                    }
                }
            });
        }
    }

    public static void onPublisherRecvAudioFirstFrame() {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // Audio has no channel argument, unlike the video first-frame
                                // event above.
                                ZegoExpressEngineJni.eventHandler.onPublisherCapturedAudioFirstFrame();
                            }
                        }
                    }
                }
            });
        }
    }

    public static void onIMRecvBroadcastMessage(final String roomID, final ZegoBroadcastMessageInfo[] messageInfo) {
        final ArrayList<ZegoBroadcastMessageInfo> list = new ArrayList<ZegoBroadcastMessageInfo>();
        //Conversion arrays to collections
        for (int i = 0; i < messageInfo.length; i++) {
            // Copied into a list on the calling thread; a null array throws before anything is
            // posted.
            list.add(messageInfo[i]);
        }
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                ZegoExpressEngineJni.eventHandler.onIMRecvBroadcastMessage(roomID, list);
                            }
                        }
                    }
                }
            });
        }
    }

    public static void onIMRecvBarrageMessage(final String roomID, final ZegoBarrageMessageInfo[] messageInfo) {
        final ArrayList<ZegoBarrageMessageInfo> list = new ArrayList<ZegoBarrageMessageInfo>();
        //Conversion arrays to collections
        list.addAll(Arrays.asList(messageInfo));
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                ZegoExpressEngineJni.eventHandler.onIMRecvBarrageMessage(roomID, list);
                            }
                        }
                    }
                }
            });
        }
    }

    public static void onIMRecvCustomCommand(final String roomID, final ZegoUser fromUser, final String command) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // fromUser and command are passed as native code built them.
                                ZegoExpressEngineJni.eventHandler.onIMRecvCustomCommand(roomID, fromUser, command);
                            }
                        }
                    }
                }
            });
        }
    }

    public static void onMixerRelayCDNStateUpdate(final ZegoStreamRelayCDNInfo[] infoList, final String taskID) {

        final ArrayList<ZegoStreamRelayCDNInfo> list = new ArrayList<ZegoStreamRelayCDNInfo>();
        //一个数组转集合
        for (int i = 0; i < infoList.length; i++) {
            // Copied to a list before posting, like the other array-based events.
            list.add(infoList[i]);
        }
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                // The handler takes taskID first, the reverse of this method's
                                // argument order.
                                ZegoExpressEngineJni.eventHandler.onMixerRelayCDNStateUpdate(taskID, list);
                            }
                        }
                    }
                }
            });
        }
    }

    public static void onPublisherRelayCDNStateUpdate(final String streamID, final ZegoStreamRelayCDNInfo[] infoList) {


        final ArrayList<ZegoStreamRelayCDNInfo> list = new ArrayList<ZegoStreamRelayCDNInfo>();
        //一个数组转集合
        for (int i = 0; i < infoList.length; i++) {
            // The relay info array is copied on the native thread, as for mixer relay updates.
            list.add(infoList[i]);
        }
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null) {
                        synchronized (ZegoExpressEngineJni.class) {
                            if (eventHandler != null) {
                                ZegoExpressEngineJni.eventHandler.onPublisherRelayCDNStateUpdate(streamID, list);
                            }
                        }
                    }
                }
            });
        }
    }

    //  engine callback from native
    public static void onEngineUninitUpdate() {
        // Runs on the native calling thread rather than being posted, because release has already
        // set mUIHandler to null. The stored completion callback stays set after it fires.
        synchronized (ZegoExpressEngineJni.class) {
            if (iZegoDestroyCompletionCallback != null) {
                iZegoDestroyCompletionCallback.onDestroyCompletion();
            }
        }
    }
    //endregion


    //region Callback
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void onPublisherUpdateCdnUrlResult(final String streamID, final int errorCode, final int seq) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        // seq is matched against the key stored by addPublishCdnUrl or
                        // removePublishCdnUrl. The entry is removed only when a callback was
                        // found, and only after it has run.
                        IZegoPublisherUpdateCdnUrlCallback callback = sPublisherUpdateCDNURLHandler.get(seq);
                        if (callback != null) {
                            callback.onPublisherUpdateCdnUrlResult(errorCode);
                            sPublisherUpdateCDNURLHandler.remove(seq);
                        }
                    }
                }
            });
        }
    }

    public static void onPublisherUpdateStreamExtraInfoResult(final int errorCode, final int seq) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        // Same lookup as the CDN result. An unmatched seq leaves the map
                        // unchanged.
                        IZegoPublisherSetStreamExtraInfoCallback callback = sPublisherUpdateStreamExtraInfoHandler.get(seq);
                        if (callback != null) {
                            callback.onPublisherSetStreamExtraInfoResult(errorCode);
                            sPublisherUpdateStreamExtraInfoHandler.remove(seq);
                        }
                    }
                }
            });
        }
    }

    public static void onMixerStartResult(final int seq, final int errorCode, final String jsonData) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        // The entry is removed whether or not a callback was stored under seq.
                        IZegoMixerStartCallback callback = sMixerStartResultHandler.get(seq);
                        if (callback != null) {
                            // Invalid or empty jsonData reaches the callback as an empty
                            // JSONObject.
                            callback.onMixerStartResult(errorCode, ZegoExpressEngineJni.getJsonObject(jsonData));
                        }
                        sMixerStartResultHandler.remove(seq);
                    }
                }
            });
        }
    }

    public static void onMixerStopResult(final int seq, final int errorCode) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        IZegoMixerStopCallback callback = sMixerStopResultHandler.get(seq);
                        if (callback != null) {
                            // Removal follows the call and also runs when seq has no entry.
                            callback.onMixerStopResult(errorCode);
                        }
                        sMixerStopResultHandler.remove(seq);
                    }
                }
            });
        }
    }

    public static void onIMSendBarrageMessageResult(final int seq, final int errorCode, final String messageID) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        IZegoIMSendBarrageMessageCallback callback = sIMSendBarragetMssageHandler.get(seq);
                        if (callback != null) {
                            // messageID is a String here, while the broadcast result passes a
                            // long.
                            callback.onIMSendBarrageMessageResult(errorCode, messageID);
                        }
                        sIMSendBarragetMssageHandler.remove(seq);
                    }
                }
            });
        }
    }

    public static void onIMSendBroadcastMessageResult(final String roomID, final int errorCode, final int seq, final long messageID) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        IZegoIMSendBroadcastMessageCallback callback = sIMSendBoradcastMssageHandler.get(seq);
                        if (callback != null) {
                            // roomID is not passed on; the callback receives only the code and the
                            // message ID.
                            callback.onIMSendBroadcastMessageResult(errorCode, messageID);
                        }
                        sIMSendBoradcastMssageHandler.remove(seq);
                    }
                }
            });
        }
    }

    public static void onIMSendCustomCommandResult(final String roomID, final int errorCode, final int seq) {
        synchronized (ZegoExpressEngineJni.class) {
            if (mUIHandler == null) {
                return;
            }
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZegoExpressEngineJni.class) {
                        IZegoIMSendCustomCommandCallback callback = sIMSendCustomCommandHandler.get(seq);
                        if (callback != null) {
                            // roomID is dropped here too; the callback receives only the error
                            // code.
                            callback.onIMSendCustomCommandResult(errorCode);
                        }
                        sIMSendCustomCommandHandler.remove(seq);
                    }
                }
            });
        }
    }

    public static void onCustomVideoRenderCapturedFrameData(ByteBuffer[] data, int[] dataLength, int[] strides, int width, int height, int format, int flipMode, int channel) {
        // Copied into a local once, so a concurrent setCustomVideoRenderHandler(null) cannot null
        // it between the check and the call. This runs on the native thread and is not posted.
        IZegoCustomVideoRenderHandler renderHandler = mCustomVideoRenderHandler;
        if (renderHandler != null) {
            ZegoVideoFrameParam param = new ZegoVideoFrameParam();
            // Copies as many strides as native code passed, so param.strides must be at least that
            // long.
            for (int i = 0; i < strides.length; ++i) {
                param.strides[i] = strides[i];
            }
            // format, flipMode and channel are enum indexes: they are mapped through values() of
            // ZegoVideoFrameFormat, ZegoVideoFlipMode and ZegoPublishChannel.
            param.format = ZegoVideoFrameFormat.values()[format];
            param.width = width;
            param.height = height;
            renderHandler.onCapturedVideoFrameRawData(data, dataLength, param, ZegoVideoFlipMode.values()[flipMode], ZegoPublishChannel.values()[channel]);
        }
    }

    public static void onCustomVideoRenderRemoteFrameData(ByteBuffer[] data, int[] dataLength, int[] strides, int width, int height, int format, String streamID) {
        IZegoCustomVideoRenderHandler renderHandler = mCustomVideoRenderHandler;
        if (renderHandler != null) {
            // Builds a fresh frame param for each remote frame, the same way as for captured
            // frames, but with no flip mode and with the stream ID in place of a channel.
            ZegoVideoFrameParam param = new ZegoVideoFrameParam();
            for (int i = 0; i < strides.length; ++i) {
                param.strides[i] = strides[i];
            }
            param.format = ZegoVideoFrameFormat.values()[format];
            param.width = width;
            param.height = height;
            renderHandler.onRemoteVideoFrameRawData(data, dataLength, param, streamID);
        }
    }

    static void onCustomVideoCaptureWillStart(int channelIndex) {
        // Copied into a local so a concurrent release cannot null it between the check and the
        // post.
        Handler uiHandler = mUIHandler;
        if (null == uiHandler) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // onStart is delivered only when a capture handler is set, and only then is the
                // capturing flag raised.
                if (mCustomVideoCaptureHandler != null) {
                    mCustomVideoCaptureHandler.onStart(ZegoPublishChannel.values()[channelIndex]);
                    isCustomVideoCapturing = true;
                }
            }
        });
    }

    public static void onCustomVideoCaptureWillStop(int channelIndex) {
        Handler uiHandler = mUIHandler;
        if (null == uiHandler) {
            return;
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // onStop needs an earlier delivered onStart. A stop without a start, or a second
                // stop, is dropped.
                if (mCustomVideoCaptureHandler != null && isCustomVideoCapturing) {
                    mCustomVideoCaptureHandler.onStop(ZegoPublishChannel.values()[channelIndex]);
                    isCustomVideoCapturing = false;
                }
            }
        });
    }

    //endregion


    // region Private Methods
    private static JSONObject getJsonObject(String extraInfo) {
        // Parse failures print a stack trace and return an empty object, so handlers always
        // receive a JSONObject.
        try {
            return new JSONObject(extraInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
    // endregion


    //region Jni

    public static native String printDebugInfoJni(int type, int module, String funcName, int errorCode, Object... obj);

    /**
     * Called only through logInfo, which drops lines with null arguments before they get here.
     */
    public static native void logInfoJni(String fileName, String funcName, int linenumber, int level, int debugLayer, int module, String format, Object... obj);

    private static native void uploadLogJni();

    private static native String getVersionJni();

    /**
     * Returns 0 on success; createEngine throws on any other value.
     */
    private static native int engineInitJni(long appID, String appSign, boolean isTestEnvironment, int scenario, Context application);

    /**
     * Returns at once. Completion arrives later through onEngineUninitUpdate.
     */
    private static native int engineUninitAsyncJni();

    public static native int setTestCase(int flag, int enable, String extraStr, boolean enableFlag);

    public static native int startPreviewJni(Object view, int viewMode,
                                             int backgroundColor, int channel);

    public static native int stopPreviewJni(int channel);

    private static native void setDebugVerboseJni(boolean enable, int language);

    private static native int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config);

    /**
     * Overload with a token, called by the four-argument loginRoom.
     */
    private static native int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config, String token);

    public static native int logoutRoomJni(String roomID);

    public static native int setAppOrientationJni(int orientation, int channel);

    /**
     * Must run before engineInitJni. false flags and -1 values mark absent render and capture
     * settings.
     */
    private static native void setEngineInitConfigToJni(ZegoEngineConfig engineConfig, boolean hasRenderConfig,
                                                        int frameFormatSeries, boolean enableEngineRender, int bufferType,
                                                        boolean hasMainCaptureConfig, int mainCaptureBufferType,
                                                        boolean hasAuxCaptureConfig, int auxCaptureBufferType,
                                                        String logPath, long logSize, String advanceConfig);

    public static native int setWatermarkImagePathJni(String imagePath);

    public static native int setPreviewWatermarkPositionJni(int top, int left, int bottom, int right);

    public static native int setPublishWatermarkPositionJni(int top, int left, int bottom, int right);

    public static native int sendBroadcastMessageJni(String roomID, String message);

    public static native int sendCustomerMessageJni(String roomID, ZegoUser[] toUserList, String message);

    private static native int sendBarrageMessageJni(String roomID, String message);

    //  Publish
    public static native int addPublishCdnUrlJni(String streamID, String targetURL);

    public static native int enableCameraJni(boolean enable, int channel);

    public static native int setVideoConfigJni(ZegoVideoConfig config, int channel);

    public static native int removePublishCdnUrlJni(String streamID, String targetURL);

    public static native int useFrontCameraJni(boolean enable, int channel);

    public static native int muteMicrophoneJni(boolean enable);

    public static native int muteAudioOutputJni(boolean enable);

    public static native int muteSpeakerJni(boolean enable);

    private static native int setBuiltInSpeakerOnJni(boolean enable);

    public static native int enableHardwareEncoderJni(boolean enable);

    public static native int setAudioConfigJni(int bitrate, int channel, int codecID);

    public static native int setCaptureVolumeJni(int volume);

    static native int sendSEIJni(byte[] data, int channel);

    public static native int startPublishingStreamJni(String streamID, int channel);

    public static native int stopPublishingStreamJni(int channel);

    /**
     * Its return value becomes the key in the stream-extra-info callback map.
     */
    public static native int setStreamExtraInfoJni(String extraInfo, int channel);

    public static native int enablePublishDirectToCDNJni(boolean enable, ZegoCDNConfig config, int channel);

    public static native int setPublishWatermarkJni(ZegoWatermark watermark, boolean isPreviewVisible, int channel);

    public static native int mutePublishStreamAudioJni(boolean mute, int channel);

    public static native int mutePublishStreamVideoJni(boolean mute, int channel);

    public static native int setCapturePipelineScaleModeJni(int mode);

    public static native int ZegoVideoMirrorModeJni(int mode, int channelIndex);

    public static native int setAECModeJni(int mode);

    public static native int setMinVideoBitrateForTrafficControlJni(int bitrate, int mode);

    //  Player
    public static native int startPlayingStreamJni(String streamID, Object canvas, int viewMode, int backgroundColor, ZegoCDNConfig cdnConfig, int videoLayer);

    public static native int stopPlayingStreamJni(String streamID);

    public static native int setPlayVolumeJni(String streamID, int volume);

    public static native int mutePlayStreamVideoJni(String streamID, boolean mute);

    public static native int mutePlayStreamAudioJni(String streamID, boolean mute);

    public static native int enableHardwareDecoderJni(boolean enable);

    //  Mixer
    public static native int stopMixerJni(ZegoMixerTask zegoMixerTask);

    public static native int startMixerJni(ZegoMixerTask zegoMixerTask);

    //  PreProcess
    public static native int enableCheckPocJni(boolean enable);

    public static native int enableDTXJni(boolean enable);

    public static native int enableCaptureDeviceJni(boolean enable);

    public static native int enableBeautifyJni(int feature, int channel);

    public static native int enableTrafficControlJni(boolean enable, int property);

    public static native int enableVirtualStereoJni(boolean enable, int inValue);

    public static native int setBeautifyOptionJni(ZegoBeautifyOption option, int channel);

    public static native int enableReverbJni(boolean enable, int mKey);

    public static native int setReverbParamsJni(ZegoReverbParam reverbParams);

    public static native int enableAECJni(boolean enable);

    public static native int enableAGCJni(boolean enable);

    public static native int enableANSJni(boolean enable);

    public static native int enableVADJni(boolean enable);

    public static native int stopSoundLevelMonitorJni();

    public static native int startSoundLevelMonitorJni();

    public static native int stopFrequencySpectrumMonitorJni();

    public static native int startFrequencySpectrumMonitorJni();

    /**
     * The texture variant is reported under the CUSTOM_VIDEO_IO module by its Java wrapper.
     */
    private static native int sendCustomVideoCaptureTextureDataJni(int textureId, int width, int height, double timestamp, int channel);

    private static native int sendCustomVideoCaptureRawDataJni(ByteBuffer data, int dataLength, int format, int[] strides, int width, int height, long timstamp, int channel, int rotation);

    // CustomVideoCapture
    private static native SurfaceTexture getCustomVideoCaptureSurfaceTextureJni();

    private static native int setCustomVideoCaptureFillModeJni(int mode);

    public static native int triggerCallback();
    // endregion
}
