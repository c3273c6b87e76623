package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

/**
 * Preference screen resource IDs, consecutive in declaration order.
 */
public final class XmlRes {
    public static final int settings = 0x7f0a0000;
    public static final int sound_settings = 0x7f0a0001;
}
