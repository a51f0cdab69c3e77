package im.zego.zegoexpress.entity;

/* Stand-in for the Zego Express video SDK (not served by any registry): a stream of the room, handed to the event handler. */
public class ZegoStream {
    public ZegoUser user;
    public String streamID;
    public String extraInfo;
}
