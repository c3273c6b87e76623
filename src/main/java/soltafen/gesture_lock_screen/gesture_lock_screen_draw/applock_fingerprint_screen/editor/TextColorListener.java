package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.widget.TextView;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

/**
 * Gives a text the picked colour and saves it under the key, as ColorChangeListener does for the
 * message.
 */
final class TextColorListener implements ColorPickerDialog.OnColorChangedListener {
    final TextView text;
    private final String key;

    TextColorListener(TextView text, String key) {
        this.text = text;
        this.key = key;
    }

    @Override
    public final void onColorChanged(int color) {
        this.text.setTextColor(color);
        EditorPrefs.saveInt(this.text.getContext(), this.key, color);
    }
}
