package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoPlayerVideoLayer;

/* Stand-in for the Zego Express video SDK (not served by any registry): stream playing options. */
public class ZegoPlayerConfig {
    public ZegoPlayerVideoLayer videoLayer = ZegoPlayerVideoLayer.AUTO;
    public ZegoCDNConfig cdnConfig;
}
