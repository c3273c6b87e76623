/*
 * Declares an empty final class with no fields or methods.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

public final class Placeholder {}
