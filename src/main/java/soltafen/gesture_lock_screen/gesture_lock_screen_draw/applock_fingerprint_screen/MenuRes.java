package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

/**
 * Menu resource IDs, consecutive in declaration order.
 */
public final class MenuRes {
    public static final int editor = 0x7f080000;
}
