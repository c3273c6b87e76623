package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.content.DialogInterface;

/**
 * "OK, got it" on the help dialog: it shows no more.
 */
final class HelpDialogListener implements DialogInterface.OnClickListener {
    final EditorActivity activity;

    HelpDialogListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditorPrefs.saveBoolean(this.activity, "edit_help_shown", true);
    }
}
