/*
 * Sends every finished gesture, whatever its state, to GestureActivity.retry. Each state change
 * plays the input sound and, when a recovery password is set and no passcode handler exists yet,
 * starts the passcode view.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import android.gesture.Gesture;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture.GestureCallback;

public final class RetryGestureCallback implements GestureCallback {
    final GestureActivity activity;

    public RetryGestureCallback(final GestureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onGestureReady(final Gesture gesture, final int state) {
        // The state argument is not checked; the activity decides what a retry does.
        activity.retry();
    }

    @Override
    public final void onStateChanged(int state) {
        // A null player skips only the sound; the passcode setup below still runs.
        if (activity.player != null)
            activity.player.play(SettingsSoundActivity.getSound(activity));

        // Set up the recovery passcode view on the first change
        if (activity.passcodeHandler == null && SettingsActivity.getRecoveryPassword(activity) != null)
            GestureActivity.startPasscodeView(activity);
    }
}
