/*
 * Moves an AnchoredDialog's window vertically so that it follows the finger. Every touch event
 * stores its raw screen Y in lastY, and each move adds the change since the previous event to the
 * window's y offset.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

final class DragListener implements View.OnTouchListener {
    final AnchoredDialog dialog;
    private int lastY;

    private DragListener(AnchoredDialog dialog) {
        this.dialog = dialog;
    }

    DragListener(AnchoredDialog dialog, byte unused) {
        this(dialog);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouch(View v, MotionEvent event) {
        int rawY = (int)event.getRawY();
        switch(event.getAction()) {
            // Only moves reposition the window.
            case MotionEvent.ACTION_MOVE:
                WindowManager.LayoutParams params = this.dialog.getWindow().getAttributes();
                // Example: lastY 500 and rawY 520 move the window down by 20. Raw screen
                // coordinates are used because the touched view moves with the window, so
                // view-relative Y would barely change.
                params.y += rawY - this.lastY;
                this.dialog.getWindow().setAttributes(params);
                break;
            default:
                break;
        }
        // Recording Y on every action, including ACTION_DOWN, gives the first move its baseline.
        this.lastY = rawY;
        return true;
    }
}
