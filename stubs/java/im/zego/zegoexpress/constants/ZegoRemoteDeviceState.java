package im.zego.zegoexpress.constants;

/* Stand-in for the Zego Express video SDK (not served by any registry): codes shared with the native layer; value() equals the ordinal, because the Java layer maps native codes with values()[code]. */
public enum ZegoRemoteDeviceState {
    OPEN, GENERIC_ERROR, INVALID_ID, NO_AUTHORIZATION, ZERO_FPS, IN_USE_BY_OTHER, UNPLUGGED, REBOOT_REQUIRED, SYSTEM_MEDIA_SERVICES_LOST, DISABLE, MUTE, INTERRUPTION, IN_BACKGROUND;

    public int value() {
        return ordinal();
    }
}
