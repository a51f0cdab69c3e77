package im.zego.zegoexpress.constants;

/* Stand-in for the Zego Express video SDK (not served by any registry): codes shared with the native layer; value() equals the ordinal, because the Java layer maps native codes with values()[code]. */
public enum ZegoScenario {
    GENERAL, COMMUNICATION, LIVE;

    public int value() {
        return ordinal();
    }
}
