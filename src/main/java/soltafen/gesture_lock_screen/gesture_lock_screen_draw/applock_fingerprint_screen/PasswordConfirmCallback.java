/*
 * Closes PasswordActivity with RESULT_OK once the passcode controller reports the passcode done;
 * sound and vibration come from PasswordCallbackBase.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import android.app.Activity;

import qlocker.common.passcode.PasscodeMode;

/**
 * Password confirmation callback
 */
final class PasswordConfirmCallback extends PasswordCallbackBase {
    final PasswordActivity host;

    private PasswordConfirmCallback(final PasswordActivity _host)
    {
        super(_host, (byte) 0);
        host = _host;
    }

    // Package-level entry point to the private constructor
    PasswordConfirmCallback(final PasswordActivity _host, final byte ignored)
    {
        this(_host);
    }

    @Override
    public final void onPasscodeDone(String password, PasscodeMode t) {
        // The password and mode arguments are not read, and the result is set before finish so
        // that the caller sees it.
        host.setResult(Activity.RESULT_OK);
        host.finish();
    }
}
