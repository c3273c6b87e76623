package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.view.View;

/**
 * Saves the place that a drag leaves the view at, under dt_x and dt_y.
 */
final class DateTimePositionListener implements ViewCallback {
    final EditorActivity activity;

    private DateTimePositionListener(EditorActivity activity) {
        this.activity = activity;
    }

    DateTimePositionListener(EditorActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void apply(View view) {
        EditorPrefs.savePosition(this.activity, view, "dt_x", "dt_y");
    }
}
