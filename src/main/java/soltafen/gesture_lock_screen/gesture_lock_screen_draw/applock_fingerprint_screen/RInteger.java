/*
 * Integer resource IDs that the battery, time and date size editors pass to SizeTouchListener as
 * the default for a saved size.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

/**
 * Integer resource IDs, consecutive in declaration order.
 */
public final class RInteger {
    public static final int default_time_size = 0x7f070000;
    public static final int default_date_size = 0x7f070001;
    public static final int default_slider_size = 0x7f070002;
    public static final int default_battery_size = 0x7f070003;
}
