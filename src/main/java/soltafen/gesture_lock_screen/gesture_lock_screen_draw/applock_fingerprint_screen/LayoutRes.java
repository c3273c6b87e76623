/*
 * Holds the layout IDs that get inflated: editor for the lock screen, gesture and passcode for the
 * two entry screens, and gesture_overlay for the hidden gesture input.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

/**
 * Layout resource IDs, consecutive in declaration order.
 */
public final class LayoutRes {
    public static final int gesture_overlay = 0x7f030000;
    public static final int passcode = 0x7f030001;
    public static final int editor = 0x7f030002;
    public static final int edit_help = 0x7f030003;
    public static final int edit_slider = 0x7f030004;
    public static final int gesture = 0x7f030005;
    public static final int edit_datetime = 0x7f030006;
    public static final int edit_battery = 0x7f030007;
}
