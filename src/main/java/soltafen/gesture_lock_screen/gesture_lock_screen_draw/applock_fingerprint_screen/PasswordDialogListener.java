/*
 * Applies the password type picked in a dialog: it stores the type in settings and switches the
 * active passcode input to it at once.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import android.content.DialogInterface;

/**
 * Password type selection dialog listener
 */
final class PasswordDialogListener implements DialogInterface.OnClickListener {
    final PasswordActivity activity;

    PasswordDialogListener(PasswordActivity _activity) { activity = _activity; }

    @Override
    public final void onClick(DialogInterface dialog, int type) {
        // The dialog index is shifted by 4 before use, so item 0 becomes type 4 and item 1 becomes
        // type 5.
        type += 4;
        SettingsActivity.setPasswordType(type, activity);
        activity.passcode.input.setType(type);
    }
}
