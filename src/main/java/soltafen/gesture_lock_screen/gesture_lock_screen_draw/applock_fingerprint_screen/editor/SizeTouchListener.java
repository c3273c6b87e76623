package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.content.Context;
import android.view.View;

/**
 * Steps a saved size down or up, as TextSizeTouchListener does for the message: reloaded on each
 * press, applied on each step, saved on release. The button with incId steps up, any other down.
 */
abstract class SizeTouchListener extends RepeatTouchListener {
    private final Context context;
    private final String key;
    private final int defaultSize;
    private final int incId;
    private float size;

    SizeTouchListener(Context context, String key, int defaultSize, int incId) {
        this.context = context;
        this.key = key;
        this.defaultSize = defaultSize;
        this.incId = incId;
    }

    abstract void applySize(float size);

    @Override
    protected final void onPress(View view) {
        this.size = EditorPrefs.getFloatPref(this.context, this.key, this.defaultSize);
    }

    @Override
    protected final void onRepeat(View view) {
        this.size = view.getId() == this.incId ? this.size + 1.0f : EditorPrefs.decrementSize(this.size);
        applySize(this.size);
    }

    @Override
    protected final void onRelease(View view) {
        EditorPrefs.saveFloat(this.context, this.key, this.size);
    }
}
