/*
 * Receives results from the gesture states: onGestureReady gets an accepted gesture, and
 * onStateChanged reports a rejected one, each tagged with the state's type number (0 create, 1
 * reset, 2 redraw).
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture;

import android.gesture.Gesture;

public interface GestureCallback {
    void onGestureReady(Gesture gesture, int state);
    void onStateChanged(int state);
}
