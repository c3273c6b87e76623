package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import android.app.Activity;

import qlocker.common.passcode.PasscodeMode;

/**
 * Password creation callback
 */
final class PasswordCreateCallback extends PasswordCallbackBase {
    /**
     * host refers to the same activity as the inherited activity field.
     */
    final PasswordActivity host;

    private PasswordCreateCallback(PasswordActivity _host)
    {
        super(_host, (byte) 0);
        host = _host;
    }

    // Package-level entry point to the private constructor
    PasswordCreateCallback(PasswordActivity _host, byte ignored)
    {
        this(_host);
    }

    @Override
    public final void onPasscodeDone(String password, PasscodeMode t) {
        // Only the CONFIRM step saves the password and closes with RESULT_OK. After CHANGE the
        // passcode panel stays shown for the new password, where startGestureView has made the
        // gesture view its alternative.
        if (t == PasscodeMode.CONFIRM) {
            SettingsActivity.savePassword(host, password);
            host.setResult(Activity.RESULT_OK);
            host.finish();
        } else if (t == PasscodeMode.CHANGE && host.gestureHandler != null) {
            host.showPasscodeView();
        }
    }

    @Override
    public final void onModeChanged(PasscodeMode t) {
        // Play the input sound
        super.onModeChanged(t);
        // Set up the gesture view on the first change
        if (t == PasscodeMode.CHANGE && host.gestureHandler == null &&
                SettingsActivity.isRecoveryGestureSet(host))
            PasswordActivity.startGestureView(host);
    }
}
