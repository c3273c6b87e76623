/*
 * First step of setting a new gesture. It loads the bundled template library into a temp file and
 * rejects a drawing that strongly matches one of those single-stroke templates. Once a drawing is
 * accepted, it is added to that temp library and the controller is switched to a
 * RedrawGestureState that asks for the same gesture again.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture;

import android.gesture.Gesture;
import android.gesture.GestureLibrary;

final class CreateGestureState extends GestureState {
    final GestureDrawController owner;
    private GestureLibrary library;

    public CreateGestureState(GestureDrawController controller, GestureCallback callback) {
        super(controller, callback);
        this.owner = controller;
        if (this.owner.titleView != null)
            this.owner.titleView.setText("Create new gesture");
        this.owner.showHint("");
        this.library = GestureStore.loadDefaultLibrary(this.owner.overlay.getContext());
    }

    @Override
    final boolean matchesGesture(Gesture gesture) {
        // Accepted unless isSingleStrokeMatch scores it above 5 against the bundled templates;
        // drawings without exactly one stroke always pass.
        return !GestureStore.isSingleStrokeMatch(this.library, gesture);
    }

    @Override
    final void notifyGesture(Gesture gesture) {
        super.notifyGesture(gesture);
        // The accepted drawing is saved into the temp library, and the redraw state checks later
        // drawings against it using this drawing's stroke count.
        GestureStore.addToLibrary(this.library, gesture);
        this.owner.state = new RedrawGestureState(this.owner, this.listener, this.library, gesture.getStrokesCount(), "Redraw new gesture");
    }

    @Override
    final void notifyRejected() {
        super.notifyRejected();
        this.owner.showHint("Straight line cannot be gesture");
    }

    @Override
    final int getStateType() {
        return 0;
    }
}
