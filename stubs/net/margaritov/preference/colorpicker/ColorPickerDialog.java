package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;

/**
 * Stand-in for the colour picker library's dialog, which can't be had here: a small working
 * picker. Under the title it shows the current colour and a grid of swatches; tapping a swatch
 * hands its colour to the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog implements View.OnClickListener {
    private static final int[] COLORS = {
            0xFFFFFFFF, 0xFFBDBDBD, 0xFF757575, 0xFF000000,
            0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50,
            0xFF00BCD4, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0};

    /**
     * Hears the colour that the user picks.
     */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private OnColorChangedListener listener;
    private final int color;

    public ColorPickerDialog(Context context, int color, String title) {
        super(context);
        this.color = color;
        setTitle(title);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        View current = new View(getContext());
        current.setBackgroundColor(color);
        layout.addView(current, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 48));
        GridLayout swatches = new GridLayout(getContext());
        swatches.setColumnCount(4);
        for (int swatchColor : COLORS) {
            Button swatch = new Button(getContext());
            swatch.setBackgroundColor(swatchColor);
            swatch.setTag(swatchColor);
            swatch.setOnClickListener(this);
            swatches.addView(swatch);
        }
        layout.addView(swatches);
        setContentView(layout);
    }

    @Override
    public void onClick(View swatch) {
        if (listener != null)
            listener.onColorChanged((Integer) swatch.getTag());
        dismiss();
    }
}
