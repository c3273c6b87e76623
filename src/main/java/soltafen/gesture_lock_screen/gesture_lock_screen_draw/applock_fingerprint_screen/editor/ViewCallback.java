/*
 * One-method callback that applies an action to a given view.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.view.View;

interface ViewCallback {
    void apply(View view);
}
