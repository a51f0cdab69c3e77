package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoBufferType;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormatSeries;
import java.util.Map;

/* Stand-in for the Zego Express video SDK (not served by any registry): options read once by createEngine. The log config is
 * always present; an empty logPath means the default folder under the application. */
public class ZegoEngineConfig {
    public Map<String, String> advancedConfig;
    public CustomVideoRenderConfig customVideoRenderConfig;
    public CustomVideoCaptureConfig customVideoCaptureMainConfig;
    public CustomVideoCaptureConfig customVideoCaptureAuxConfig;
    public LogConfig logConfig = new LogConfig();

    public static class CustomVideoRenderConfig {
        public ZegoVideoFrameFormatSeries frameFormatSeries = ZegoVideoFrameFormatSeries.RGB;
        public boolean enableEngineRender;
        public ZegoVideoBufferType bufferType = ZegoVideoBufferType.RAW_DATA;
    }

    public static class CustomVideoCaptureConfig {
        public ZegoVideoBufferType bufferType = ZegoVideoBufferType.RAW_DATA;
    }

    public static class LogConfig {
        public String logPath = "";
        public long logSize = 5 * 1024 * 1024;
    }
}
