/*
 * Builds the time and date editor dialog and routes each of its controls. The colour buttons open
 * a colour picker whose TextColorListener sets and saves the chosen colour. The centre buttons set
 * layout rules on the dt block and save the centring. The date format button cycles a saved index,
 * and the 24-hour box saves its flag; both then rebuild the activity's InfoViews. bindSize gives
 * the time and the date their own size listeners.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.margaritov.preference.colorpicker.ColorPickerDialog;
import qlocker.common.utils.InfoViews;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.IdRes;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.LayoutRes;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.RInteger;

/**
 * Editor for the time and date block: the colours and sizes of the time and the date, centring,
 * the 24-hour clock and the date format. Changes apply to the activity's views at once and are
 * saved to preferences.
 */
public final class DateTimeEditor extends AnchoredDialog implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    EditorActivity activity;
    /**
     * Both texts are looked up once, in the constructor, in the activity's layout, so they are the
     * activity's views and not the dialog's.
     */
    final TextView time;
    final TextView date;

    public DateTimeEditor(EditorActivity context, View anchor) {
        super(context, anchor);
        this.activity = context;
        this.time = (TextView) this.activity.findViewById(IdRes.time);
        this.date = (TextView) this.activity.findViewById(IdRes.date);
    }

    @Override
    protected final View createContentView() {
        View view = View.inflate(this.activity, LayoutRes.edit_datetime, null);
        view.findViewById(IdRes.time_color).setOnClickListener(this);
        view.findViewById(IdRes.date_color).setOnClickListener(this);
        view.findViewById(IdRes.dt_center_h).setOnClickListener(this);
        view.findViewById(IdRes.dt_center_v).setOnClickListener(this);
        view.findViewById(IdRes.date_format).setOnClickListener(this);
        CheckBox timeFormat = (CheckBox) view.findViewById(IdRes.time_format);
        timeFormat.setChecked(EditorPrefs.getTimeFormat(this.activity));
        timeFormat.setOnCheckedChangeListener(this);

        // Each text gets its own listener, with its own preference key and default resource.
        bindSize(view, this.time, "time_size", RInteger.default_time_size, IdRes.time_dec, IdRes.time_inc);
        bindSize(view, this.date, "date_size", RInteger.default_date_size, IdRes.date_dec, IdRes.date_inc);
        return view;
    }

    /**
     * One listener serves both buttons of a pair: incId steps up and decId steps down, and each
     * step sets the text size in sp.
     */
    private void bindSize(View view, final TextView text, String key, int defaultSize, int decId, int incId) {
        SizeTouchListener listener = new SizeTouchListener(this.activity, key, defaultSize, incId) {
            @Override
            void applySize(float size) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
        };
        view.findViewById(decId).setOnTouchListener(listener);
        view.findViewById(incId).setOnTouchListener(listener);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The dt block is looked up on every click, but only the centring branches use it.
        View dateTime = this.activity.findViewById(IdRes.dt);
        if (id == IdRes.time_color || id == IdRes.date_color) {
            // Both colour buttons share this branch; the clicked id picks the text, the picker
            // title and the key.
            TextView text = id == IdRes.time_color ? this.time : this.date;
            // The picker opens on the colour the text shows now.
            ColorPickerDialog dialog = new ColorPickerDialog(this.activity, text.getCurrentTextColor(),
                    id == IdRes.time_color ? "Time color" : "Date color");
            dialog.setOnColorChangedListener(new TextColorListener(text, id == IdRes.time_color ? "time_color" : "date_color"));
            dialog.show();
        } else if (id == IdRes.dt_center_h) {
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) dateTime.getLayoutParams();
            // With no anchor, addRule turns on horizontal centring; DragTouchListener clears this
            // rule again once the block is dragged.
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);
            dateTime.setLayoutParams(p);
            // Saves the centring through dt_h and dt_x; dt_x is also the key
            // DateTimePositionListener saves a dragged x under.
            EditorPrefs.saveCentered(this.activity, "dt_h", "dt_x");
        } else if (id == IdRes.dt_center_v) {
            EditorPrefs.centerVertically(dateTime);
            EditorPrefs.saveCentered(this.activity, "dt_v", "dt_y");
        } else if (id == IdRes.date_format) {
            // Moves to the next format and wraps at the end: if DATE_FORMATS held three entries, a
            // saved "2" would become (2 + 1) % 3 = 0. A saved value that is not a whole number
            // makes parseInt throw.
            int format = (Integer.parseInt(EditorPrefs.getDateFormat(this.activity)) + 1) % InfoViews.DATE_FORMATS.length;
            EditorPrefs.saveString(this.activity, "date_format2", String.valueOf(format));
            restartInfoViews();
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Saves the box state as time_format, the flag getTimeFormat returns to the rebuilt
        // InfoViews.
        EditorPrefs.saveBoolean(this.activity, "time_format", checked);
        restartInfoViews();
    }

    /**
     * InfoViews takes its formats once, so a new one shows the saved formats.
     */
    private void restartInfoViews() {
        // The old InfoViews is stopped before the field is replaced, because afterwards nothing
        // holds a reference to it that could stop it.
        this.activity.infoView.stop();
        this.activity.infoView = new InfoViews(this.time, EditorPrefs.getTimeFormat(this.activity), this.date,
                EditorPrefs.getDateFormat(this.activity));
        this.activity.infoView.start();
    }
}
