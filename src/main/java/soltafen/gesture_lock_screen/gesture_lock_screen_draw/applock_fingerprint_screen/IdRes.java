/*
 * Holds the int IDs that code passes to findViewById to reach views in the inflated layouts,
 * mainly root, fits_system_windows, title, passcode_input, settings and background.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

/**
 * View and menu item IDs, consecutive in declaration order.
 */
public final class IdRes {
    /**
     * PasswordActivity takes this view's parent as the base for its type button, gesture overlay
     * and toggle icon.
     */
    public static final int root = 0x7f090000;
    /**
     * GestureActivity builds its gesture controller on this view and adds the recovery passcode
     * panel to it, so it must be a RelativeLayout.
     */
    public static final int fits_system_windows = 0x7f090001;
    public static final int new_gesture_preview = 0x7f090002;
    /**
     * PasscodeController shows each step's prompt on this view.
     */
    public static final int title = 0x7f090003;
    public static final int subtitle = 0x7f090004;
    public static final int gestures_overlay = 0x7f090005;
    public static final int dt = 0x7f090006;
    public static final int slider = 0x7f090007;
    /**
     * Locker hides this view in its lock screen.
     */
    public static final int settings = 0x7f090008;
    /**
     * Locker hands this view to applyBackground, so it must be a PhotoView.
     */
    public static final int background = 0x7f090009;
    public static final int time = 0x7f09000a;
    public static final int date = 0x7f09000b;
    public static final int battery = 0x7f09000c;
    public static final int help = 0x7f09000d;
    public static final int msg = 0x7f09000e;
    public static final int msg_color = 0x7f09000f;
    public static final int msg_center_h = 0x7f090010;
    public static final int msg_center_v = 0x7f090011;
    public static final int msg_dec = 0x7f090012;
    public static final int msg_inc = 0x7f090013;
    /**
     * PasscodeController takes this view as a PasscodeInput, so the passcode layout must declare
     * it as one.
     */
    public static final int passcode_input = 0x7f090014;
    public static final int time_color = 0x7f090015;
    public static final int date_color = 0x7f090016;
    public static final int time_dec = 0x7f090017;
    public static final int time_inc = 0x7f090018;
    public static final int date_dec = 0x7f090019;
    public static final int date_inc = 0x7f09001a;
    public static final int dt_center_h = 0x7f09001b;
    public static final int dt_center_v = 0x7f09001c;
    public static final int time_format = 0x7f09001d;
    public static final int date_format = 0x7f09001e;
    public static final int show_battery = 0x7f09001f;
    public static final int battery_dec = 0x7f090020;
    public static final int battery_inc = 0x7f090021;
}
