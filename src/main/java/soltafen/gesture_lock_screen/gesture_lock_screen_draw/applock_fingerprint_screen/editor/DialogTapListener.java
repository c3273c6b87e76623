/*
 * Opens the activity's dialog with the stored id on any double tap. A confirmed single tap opens
 * it only if the press was short and the activity's counter is below 10.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

final class DialogTapListener extends GestureDetector.SimpleOnGestureListener {
    final EditorActivity activity;
    private final int dialogId;

    public DialogTapListener(EditorActivity activity, int dialogId) {
        this.activity = activity;
        this.dialogId = dialogId;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // Press length is taken from the down time to this event; a press held past the tap
        // timeout does not open the dialog.
        if (e.getEventTime() - e.getDownTime() < ViewConfiguration.getTapTimeout() &&
                this.activity.counter < 10) {
            this.activity.showDialog(this.dialogId);
        }
        // The tap is reported as handled even when no dialog is opened.
        return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        this.activity.showDialog(this.dialogId);
        return true;
    }
}
