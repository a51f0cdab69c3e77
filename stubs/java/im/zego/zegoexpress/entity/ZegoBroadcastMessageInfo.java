package im.zego.zegoexpress.entity;

/* Stand-in for the Zego Express video SDK (not served by any registry): a value the Java layer only hands to the native layer or to the event handler. */
public class ZegoBroadcastMessageInfo {
}
