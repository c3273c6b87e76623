package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.view.View;

/**
 * Saves the place that a drag leaves the view at, under msg_x and msg_y.
 */
final class MessagePositionListener implements ViewCallback {
    final EditorActivity activity;

    private MessagePositionListener(EditorActivity activity) {
        this.activity = activity;
    }

    MessagePositionListener(EditorActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void apply(View view) {
        EditorPrefs.savePosition(this.activity, view, "msg_x", "msg_y");
    }
}
