package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.constants.*;
import im.zego.zegoexpress.entity.*;
import java.nio.ByteBuffer;

/* Stand-in for the Zego Express video SDK (not served by any registry): result/event callback the Java layer calls. */
public interface IZegoMediaPlayerSeekToCallback {
    void onSeekToTimeCallback(int errorCode);
}
