package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

/**
 * Raw resource IDs, consecutive in declaration order.
 */
public final class RawRes {
    public static final int sl = 0x7f050000;
}
