package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

/**
 * String resource IDs, consecutive in declaration order.
 */
public final class RString {
    public static final int default_slider_message_gesture = 0x7f060000;
    public static final int default_slider_message_slide = 0x7f060001;
    public static final int slider_color = 0x7f060002;
}
