/*
 * Base for the gesture states: subclasses decide which drawings match and which type number they
 * report. This class forwards accepted gestures and rejections to the callback with that number.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture;

import android.gesture.Gesture;

public abstract class GestureState {
    final GestureDrawController owner;
    /**
     * Protected so subclasses can pass the same callback on to the next state they create.
     */
    protected GestureCallback listener;

    public GestureState(GestureDrawController controller, GestureCallback callback) {
        this.owner = controller;
        this.listener = callback;
    }

    void notifyGesture(Gesture gesture) {
        this.listener.onGestureReady(gesture, getStateType());
    }

    void notifyRejected() {
        this.listener.onStateChanged(getStateType());
    }


    abstract boolean matchesGesture(Gesture gesture);

    abstract int getStateType();
}
