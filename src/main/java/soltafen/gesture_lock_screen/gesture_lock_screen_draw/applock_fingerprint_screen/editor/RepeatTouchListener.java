/*
 * Turns a press-and-hold into repeated steps. A press calls onPress. Holding past the long-press
 * timeout starts onRepeat calls every 150 ms through RepeatRunnable. Releasing calls onRelease.
 * The fields are package-visible because RepeatRunnable reads handler and targetView and sets
 * longPressed.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class RepeatTouchListener implements View.OnTouchListener {
    /**
     * The Handler binds to the Looper of the thread that builds this listener, so the listener
     * must be built on a thread with a Looper, such as the UI thread.
     */
    Handler handler = new Handler();
    boolean longPressed;
    Runnable repeatRunnable = new RepeatRunnable(this);
    View targetView;

    protected abstract void onPress(View view);

    protected abstract void onRelease(View view);

    protected abstract void onRepeat(View view);

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // The first repeat fires only after the long-press timeout.
            case MotionEvent.ACTION_DOWN:
                this.handler.postDelayed(this.repeatRunnable, ViewConfiguration.getLongPressTimeout());
                this.targetView = view;
                onPress(this.targetView);
                view.setPressed(true);
                this.longPressed = false;
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled touch also applies the single step.
            case MotionEvent.ACTION_CANCEL:
                // Removing the callback stops further repeats. Example: with a 500 ms timeout, a
                // one-second hold repeats at 500, 650, 800 and 950 ms, and release adds nothing.
                this.handler.removeCallbacks(this.repeatRunnable);
                // A short tap still counts as one step
                if (!this.longPressed) {
                    onRepeat(this.targetView);
                }
                onRelease(this.targetView);
                view.setPressed(false);
                break;
        }
        // Every event is consumed; moves and any other actions are ignored.
        return true;
    }
}
