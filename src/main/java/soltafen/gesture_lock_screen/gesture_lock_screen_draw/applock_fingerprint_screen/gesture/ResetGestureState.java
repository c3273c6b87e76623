/*
 * Asks for the current saved gesture first. Once it matches, the callback gets type 1 and the
 * controller switches to a CreateGestureState so a new gesture can be drawn.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture;

import android.gesture.Gesture;

public final class ResetGestureState extends RedrawGestureState {
    final GestureDrawController owner;

    public ResetGestureState(GestureDrawController controller, GestureCallback callback) {
        super(controller, callback);
        this.owner = controller;
    }

    @Override
    final void notifyGesture(Gesture gesture) {
        super.notifyGesture(gesture);
        // Runs after super has notified the listener and cleared the hint.
        this.owner.state = new CreateGestureState(this.owner, this.listener);
    }

    @Override
    final int getStateType() {
        return 1;
    }
}
