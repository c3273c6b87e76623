/*
 * Holds the passcode callback behavior shared by PasswordActivity's flows: the input sound on each
 * mode change and a vibration on failure. Subclasses supply onPasscodeDone and may extend
 * onModeChanged.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import qlocker.common.passcode.PasscodeCallback;
import qlocker.common.passcode.PasscodeController;
import qlocker.common.passcode.PasscodeMode;

/**
 * Base password callback
 */
abstract class PasswordCallbackBase implements PasscodeCallback {
    final PasswordActivity activity;

    private PasswordCallbackBase(PasswordActivity _activity) { activity = _activity; }

    // Package-level entry point to the private constructor
    PasswordCallbackBase(PasswordActivity _activity, byte ignored) { this(_activity); }

    @Override
    public void onModeChanged(PasscodeMode t) {
        // Play the input sound
        if (activity.player != null)
            activity.player.play(SettingsSoundActivity.getSound(activity));
    }

    @Override
    public final void onFailure() {
        // onFailure is final, so every subclass vibrates the same way, and only when the vibrate
        // setting allows it.
        if (SettingsSoundActivity.isVibrateEnabled(activity))
            PasscodeController.vibrate(activity);
    }
}
