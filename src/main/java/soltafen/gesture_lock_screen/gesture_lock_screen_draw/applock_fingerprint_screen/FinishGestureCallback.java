/*
 * Ends a GestureActivity with RESULT_OK as soon as any gesture is reported, whatever its state,
 * and plays the input sound on each state change.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import android.app.Activity;
import android.gesture.Gesture;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture.GestureCallback;

public final class FinishGestureCallback implements GestureCallback {
    final GestureActivity activity;

    public FinishGestureCallback(final GestureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onGestureReady(final Gesture gesture, final int state) {
        // The result is set before finish so that the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public final void onStateChanged(int state) {
        // A null player leaves state changes silent; unlike the retry and default callbacks, this
        // one never builds a passcode view.
        if (activity.player != null)
            activity.player.play(SettingsSoundActivity.getSound(activity));
    }
}
