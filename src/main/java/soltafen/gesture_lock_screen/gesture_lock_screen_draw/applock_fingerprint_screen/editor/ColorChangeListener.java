/*
 * Applies each colour chosen in the colour picker straight to the slider text and saves it under
 * "slider_color". There is no separate confirm step.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

final class ColorChangeListener implements ColorPickerDialog.OnColorChangedListener {
    final SliderEditorDialog owner;

    ColorChangeListener(SliderEditorDialog sliderEditorDialog) {
        this.owner = sliderEditorDialog;
    }

    @Override
    public final void onColorChanged(int color) {
        this.owner.sliderText.setTextColor(color);
        EditorPrefs.saveInt(this.owner.activity, "slider_color", color);
    }
}
