/*
 * Builds the battery editor dialog: a check box that shows or hides the battery, and two buttons
 * that step its size. The check box saves show_battery and, if the activity has no battery view
 * yet, creates one and makes it draggable, then shows and starts it or hides and stops it. Both
 * size buttons share one SizeTouchListener, which reloads battery_size on press, applies each step
 * to the activity's battery view and saves on release.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.view.GestureDetector;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.utils.ViewUtils;

import qlocker.common.battery.BatteryView;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.IdRes;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.LayoutRes;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.RInteger;

/**
 * Editor for the battery: shown or hidden, and its size. Showing it when none was added creates it.
 */
public final class BatteryEditor extends AnchoredDialog implements CompoundButton.OnCheckedChangeListener {
    EditorActivity activity;

    public BatteryEditor(EditorActivity context, View anchor) {
        super(context, anchor);
        this.activity = context;
    }

    @Override
    protected final View createContentView() {
        View view = View.inflate(this.activity, LayoutRes.edit_battery, null);
        CheckBox show = (CheckBox) view.findViewById(IdRes.show_battery);
        show.setChecked(EditorPrefs.getShowBattery(this.activity));
        show.setOnCheckedChangeListener(this);
        // Passing battery_inc as incId makes that button step up, so battery_dec steps down.
        SizeTouchListener size = new SizeTouchListener(this.activity, "battery_size", RInteger.default_battery_size, IdRes.battery_inc) {
            @Override
            void applySize(float size) {
                BatteryView battery = activity.getBatteryView();
                // No battery view exists until the battery is first shown, so steps then change
                // only the size saved on release.
                if (battery != null)
                    battery.setBatterySize(size);
            }
        };
        view.findViewById(IdRes.battery_dec).setOnTouchListener(size);
        view.findViewById(IdRes.battery_inc).setOnTouchListener(size);
        return view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        EditorPrefs.saveBoolean(this.activity, "show_battery", checked);
        // The view is created once; later toggles reuse it and only change its visibility and
        // updates.
        if (this.activity.batteryView == null) {
            this.activity.batteryView = EditorActivity.createBatteryView((RelativeLayout) this.activity.findViewById(IdRes.root));
            // Drags move the new battery and save its place under battery_x and battery_y through
            // BatteryPositionListener, while taps go to a DialogTapListener.
            this.activity.batteryView.view.setOnTouchListener(new DragTouchListener(this.activity,
                    new GestureDetector(this.activity, new DialogTapListener(this.activity, 60323)),
                    new BatteryPositionListener(this.activity, (byte) 0)));
        }
        // The battery follows its level only while it shows.
        ViewUtils.setVisible(this.activity.batteryView.view, checked);
        if (checked)
            this.activity.batteryView.start();
        else
            this.activity.batteryView.stop();
    }
}
