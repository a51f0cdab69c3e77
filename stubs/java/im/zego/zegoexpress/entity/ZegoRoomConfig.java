package im.zego.zegoexpress.entity;

/* Stand-in for the Zego Express video SDK (not served by any registry): room login options. */
public class ZegoRoomConfig {
    public int maxMemberCount;
    public boolean isUserStatusNotify;
}
