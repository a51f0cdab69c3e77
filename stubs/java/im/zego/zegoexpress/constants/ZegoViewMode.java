package im.zego.zegoexpress.constants;

/* Stand-in for the Zego Express video SDK (not served by any registry): codes shared with the native layer; value() equals the ordinal, because the Java layer maps native codes with values()[code]. */
public enum ZegoViewMode {
    ASPECT_FIT, ASPECT_FILL, SCALE_TO_FILL;

    public int value() {
        return ordinal();
    }
}
