package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Moves an item with the finger, and hands the moved item to the callback on release. Every touch
 * also goes to the tap detector; activity.counter counts the moves since the touch went down, so
 * that a drag opens no dialog.
 */
final class DragTouchListener implements View.OnTouchListener {
    final EditorActivity activity;
    private final GestureDetector detector;
    private final ViewCallback callback;
    private float downX;
    private float downY;
    private int startLeft;
    private int startTop;

    DragTouchListener(EditorActivity activity, GestureDetector detector, ViewCallback callback) {
        this.activity = activity;
        this.detector = detector;
        this.callback = callback;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent event) {
        this.detector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.activity.counter = 0;
                this.downX = event.getRawX();
                this.downY = event.getRawY();
                this.startLeft = view.getLeft();
                this.startTop = view.getTop();
                break;
            case MotionEvent.ACTION_MOVE:
                this.activity.counter++;
                // Once moved, the item sits at its margins alone, with no centring or bottom rule.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)view.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                params.leftMargin = this.startLeft + (int)(event.getRawX() - this.downX);
                params.topMargin = this.startTop + (int)(event.getRawY() - this.downY);
                params.bottomMargin = 0;
                view.setLayoutParams(params);
                break;
            case MotionEvent.ACTION_UP:
                if (this.activity.counter > 0)
                    this.callback.apply(view);
                break;
        }
        return true;
    }
}
