/*
 * Edits the slider message view's text, colour, size and centring. Each change is applied at once
 * to the activity's slider TextView and saved to preferences, so there is no apply step. Text is
 * saved on the keyboard's Done action, colour through ColorChangeListener, size through
 * TextSizeTouchListener while msg_inc or msg_dec is held, and centring through onClick.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.IdRes;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.LayoutRes;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.RString;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.SettingsActivity;
import net.margaritov.preference.colorpicker.ColorPickerDialog;

public final class SliderEditorDialog extends AnchoredDialog implements View.OnClickListener, TextView.OnEditorActionListener {
    EditorActivity activity;
    TextView sliderText;

    public SliderEditorDialog(EditorActivity context, View anchor) {
        super(context, anchor);
        this.activity = context;
        // Looked up in the activity's layout, not the dialog's. The dialog's EditText with the
        // same id is found separately in createContentView.
        this.sliderText = (TextView) this.activity.findViewById(IdRes.slider);
        // The keyboard starts hidden, and the window resizes when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected final View createContentView() {
        View view = View.inflate(this.activity, LayoutRes.edit_slider, null);
        EditText msgEdit = (EditText) view.findViewById(IdRes.slider);
        // The hint shows the default message for the current mode, so an empty field previews what
        // the slider will display.
        if (SettingsActivity.isGestureMode(this.activity)) {
            msgEdit.setHint(RString.default_slider_message_gesture);
        } else {
            msgEdit.setHint(RString.default_slider_message_slide);
        }
        // Loads the raw stored message, which may be null, rather than the default.
        msgEdit.setText(EditorPrefs.getSliderMessage(this.activity));
        msgEdit.setOnEditorActionListener(this);
        view.findViewById(IdRes.msg_color).setOnClickListener(this);
        view.findViewById(IdRes.msg_center_h).setOnClickListener(this);
        view.findViewById(IdRes.msg_center_v).setOnClickListener(this);
        // One listener serves both buttons and tells them apart by view id.
        TextSizeTouchListener textSizeListener = new TextSizeTouchListener(this, (byte) 0);
        view.findViewById(IdRes.msg_dec).setOnTouchListener(textSizeListener);
        view.findViewById(IdRes.msg_inc).setOnTouchListener(textSizeListener);
        return view;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // An empty entry is saved as is, and the view shows the default text.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            EditorPrefs.saveString(this.activity, "slider_message", v.getText().toString());
            this.sliderText.setText(EditorPrefs.getSliderMessageOrDefault(this.activity));
        }
        // Returning false leaves the Done action to default handling as well.
        return false;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences.Editor edit;
        int id = v.getId();
        if (id == IdRes.msg_color) {
            // The picker starts from the slider text's current colour.
            ColorPickerDialog dialog = new ColorPickerDialog(this.activity, this.sliderText.getCurrentTextColor(),
                    this.activity.getString(RString.slider_color));
            dialog.setOnColorChangedListener(new ColorChangeListener(this));
            dialog.show();
        } else if (id == IdRes.msg_center_h) {
            // Only the horizontal centring rule is added here; no other rule is removed, unlike
            // centerVertically.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) this.sliderText.getLayoutParams();
            // Setting msg_h also removes the stored msg_x.
            p.addRule(RelativeLayout.CENTER_HORIZONTAL);
            this.sliderText.setLayoutParams(p);
            // Has the same effect as EditorPrefs.saveCentered with the keys msg_h and msg_x.
            edit = SettingsActivity.getPrefs(this.activity).edit();
            edit.putBoolean("msg_h", true);
            edit.remove("msg_x");
            edit.commit();
        } else if (id == IdRes.msg_center_v) {
            // centerVertically also drops ALIGN_PARENT_BOTTOM, so the two rules do not compete.
            EditorPrefs.centerVertically(this.sliderText);
            edit = SettingsActivity.getPrefs(this.activity).edit();
            edit.putBoolean("msg_v", true);
            edit.remove("msg_y");
            edit.commit();
        }
    }
}
