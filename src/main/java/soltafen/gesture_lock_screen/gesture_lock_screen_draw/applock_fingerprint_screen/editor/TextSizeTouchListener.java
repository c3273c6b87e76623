/*
 * Changes the slider text size for both size buttons. A press loads the stored size, each step
 * changes it by one sp and applies it to the slider text at once, and release saves the result
 * under "slider_size".
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.util.TypedValue;
import android.view.View;

import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.IdRes;

final class TextSizeTouchListener extends RepeatTouchListener {
    /**
     * Working size between press and release; only meaningful after onPress has loaded it.
     */
    private float size;
    final SliderEditorDialog owner;

    private TextSizeTouchListener(SliderEditorDialog sliderEditorDialog) {
        this.owner = sliderEditorDialog;
    }

    TextSizeTouchListener(SliderEditorDialog sliderEditorDialog, byte unused) {
        this(sliderEditorDialog);
    }

    @Override
    protected final void onRepeat(View view) {
        int id = view.getId();
        if (id == IdRes.msg_inc) {
            this.size += 1.0f;
            this.owner.sliderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.size);
        } else if (id == IdRes.msg_dec) {
            // Example: 2 becomes 1, and 1 stays 1, because decrementSize never returns zero or
            // less.
            this.size = EditorPrefs.decrementSize(this.size);
            this.owner.sliderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.size);
        }
    }

    @Override
    protected final void onPress(View view) {
        this.size = EditorPrefs.getSliderSize(this.owner.activity);
    }

    @Override
    protected final void onRelease(View view) {
        EditorPrefs.saveFloat(this.owner.activity, "slider_size", this.size);
    }
}
