package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;

/* Stand-in for the Zego Express video SDK (not served by any registry): the shape of a raw video frame. */
public class ZegoVideoFrameParam {
    public int width;
    public int height;
    public int[] strides = new int[4];
    public ZegoVideoFrameFormat format = ZegoVideoFrameFormat.UNKNOWN;
    public int rotation;
}
