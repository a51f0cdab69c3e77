package im.zego.zegoexpress.entity;

/* Stand-in for the Zego Express video SDK (not served by any registry): a room member. */
public class ZegoUser {
    public String userID;
    public String userName;

    public ZegoUser(String userID) {
        this(userID, userID);
    }

    public ZegoUser(String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }
}
