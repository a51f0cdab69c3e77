package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioChannel;

/* Stand-in for the Zego Express video SDK (not served by any registry): the shape of a raw audio frame. */
public class ZegoAudioFrameParam {
    public ZegoAudioChannel channel = ZegoAudioChannel.UNKNOWN;
    public int sampleRate;
}
