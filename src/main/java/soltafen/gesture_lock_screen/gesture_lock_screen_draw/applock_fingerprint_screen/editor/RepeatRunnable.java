package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

/**
 * Runs one repeat step for RepeatTouchListener, then schedules itself again 150 ms later. It also
 * marks the press as long so that release adds no extra step.
 */
final class RepeatRunnable implements Runnable {
    final RepeatTouchListener owner;

    RepeatRunnable(RepeatTouchListener repeatTouchListener) {
        this.owner = repeatTouchListener;
    }

    @Override
    public final void run() {
        this.owner.onRepeat(this.owner.targetView);
        this.owner.handler.postDelayed(this.owner.repeatRunnable, 150);
        this.owner.longPressed = true;
    }
}
