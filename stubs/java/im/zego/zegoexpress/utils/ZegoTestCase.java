package im.zego.zegoexpress.utils;

/* Stand-in for the Zego Express video SDK (not served by any registry): a test switch handed to the native layer. */
public class ZegoTestCase {
    public int group;
    public int testcaseID;
    public String testcaseDesc;
    public boolean enableStub;
}
