package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import android.gesture.Gesture;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture.GestureCallback;

/**
 * Hands every finished gesture to the activity, and plays the input sound on each state change.
 */
public final class DefaultGestureCallback implements GestureCallback {

    final GestureActivity activity;

    public DefaultGestureCallback(final GestureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onGestureReady(Gesture gesture, int state) {
        activity.handleGesture();
    }

    @Override
    public final void onStateChanged(int state) {
        // A null player keeps changes silent. Unlike PreviewGestureCallback, any state here
        // starts the passcode view, not only state 1.
        if (activity.player != null)
            activity.player.play(SettingsSoundActivity.getSound(activity));

        // Set up the recovery passcode view on the first change
        if (activity.passcodeHandler == null && SettingsActivity.getRecoveryPassword(activity) != null)
            GestureActivity.startPasscodeView(activity);
    }
}
