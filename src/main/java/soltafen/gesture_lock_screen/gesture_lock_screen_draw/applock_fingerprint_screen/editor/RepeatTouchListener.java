package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Calls onPress on DOWN, then onRepeat once per step, then onRelease on UP or CANCEL.
 */
public abstract class RepeatTouchListener implements View.OnTouchListener {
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
            // 0 is ACTION_DOWN. The first repeat fires only after the long-press timeout.
            case 0:
                this.handler.postDelayed(this.repeatRunnable, (long) ViewConfiguration.getLongPressTimeout());
                this.targetView = view;
                onPress(this.targetView);
                view.setPressed(true);
                // Reset here so a long press from an earlier gesture cannot suppress this tap's
                // step.
                this.longPressed = false;
                break;
            case 1:
            // 1 is ACTION_UP and 3 is ACTION_CANCEL. A cancelled touch also applies the single
            // step.
            case 3:
                this.handler.removeCallbacks(this.repeatRunnable);
                // A short tap still counts as one step
                if (!this.longPressed) {
                    onRepeat(this.targetView);
                }
                onRelease(this.targetView);
                view.setPressed(false);
                break;
        }
        return true;
    }
}
