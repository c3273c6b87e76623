package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.view.View;

/**
 * Saves the place that a drag leaves the view at, under battery_x and battery_y.
 */
final class BatteryPositionListener implements ViewCallback {
    final EditorActivity activity;

    private BatteryPositionListener(EditorActivity activity) {
        this.activity = activity;
    }

    BatteryPositionListener(EditorActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void apply(View view) {
        EditorPrefs.savePosition(this.activity, view, "battery_x", "battery_y");
    }
}
