/*
 * Holds int constants for animations; none of the shown classes read them.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

public final class AnimRes {
    public static final int promotion_push_up_in = 0x7f040000;
    public static final int promotion_push_up_out = 0x7f040001;
    public static final int shake = 0x7f040002;
}
