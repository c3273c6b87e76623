/*
 * Checks drawings against a library and stroke count through GestureStore.matchesTemplate. The
 * short constructor uses the saved gesture and its stored stroke count. The long one lets
 * CreateGestureState pass its temp library and the new drawing's stroke count. A match clears the
 * hint and a miss shows a retry hint, and neither changes owner.state here.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture;

import android.gesture.Gesture;
import android.gesture.GestureLibrary;

class RedrawGestureState extends GestureState {
    final GestureDrawController owner;
    private GestureLibrary library;
    private int strokeCount;

    public RedrawGestureState(GestureDrawController controller, GestureCallback callback) {
        // Gets the library and stroke count through GestureStore's cached loaders.
        this(controller, callback, GestureStore.loadLibrary(controller.overlay.getContext()), GestureStore.getStrokeCount(controller.overlay.getContext()), "Draw current gesture");
    }

    public RedrawGestureState(GestureDrawController controller, GestureCallback callback, GestureLibrary library, int strokeCount, String title) {
        super(controller, callback);
        this.owner = controller;
        if (this.owner.titleView != null)
            this.owner.titleView.setText(title);
        this.library = library;
        this.strokeCount = strokeCount;
    }

    @Override
    final boolean matchesGesture(Gesture gesture) {
        return GestureStore.matchesTemplate(this.library, this.strokeCount, gesture);
    }

    @Override
    void notifyGesture(Gesture gesture) {
        super.notifyGesture(gesture);
        this.owner.showHint("");
    }

    @Override
    final void notifyRejected() {
        super.notifyRejected();
        this.owner.showHint("Wrong gesture, please try again");
    }

    @Override
    int getStateType() {
        // Type 2 is reported to the callback for both accepted and rejected drawings.
        return 2;
    }
}
