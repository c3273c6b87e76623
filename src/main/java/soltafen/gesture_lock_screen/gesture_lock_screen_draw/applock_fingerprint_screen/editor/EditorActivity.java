/*
 * Runs an editor screen that shows the time/date block, the slider message and an optional battery
 * indicator, placed as saved in preferences, and lets the user drag them or tap them to open their
 * settings dialogs. onCreate applies the theme and inflates the layout. The static bindViews and
 * addBatteryIfEnabled then style and place the views. Each movable view gets a DragTouchListener
 * that pairs a tap detector, which opens a dialog, with a position listener. The dialog ids are
 * shared by the tap listeners, showDialogFor and onCreateDialog, so each id must mean the same
 * editor in all three. The clock and battery views are started in onResume and stopped in onPause.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.LayoutRes;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.MenuRes;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.IdRes;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.SettingsActivity;

import qlocker.common.AppThemer;
import qlocker.common.battery.BatteryHolder;
import qlocker.common.battery.BatteryView;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.bg.PhotoView;
import qlocker.common.utils.InfoViews;

public class EditorActivity extends Activity implements View.OnClickListener {
    /**
     * Clock views returned by bindViews; they are started and stopped with the activity's
     * lifecycle.
     */
    InfoViews infoView;
    /**
     * Null when the battery display is turned off in the editor preferences, so every use checks
     * for null first.
     */
    BatteryHolder batteryView;
    int counter = 0;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppThemer.apply(this);
        setContentView(LayoutRes.editor);
        RelativeLayout root = (RelativeLayout)findViewById(IdRes.root);
        this.infoView = bindViews(root);
        View dateTimeHolder = root.findViewById(IdRes.dt);
        // A tap on the date/time block shows dialog 601241, which onCreateDialog builds as a
        // DateTimeEditor; a drag goes to the position listener.
        dateTimeHolder.setOnTouchListener(new DragTouchListener(this, new GestureDetector(this, new DialogTapListener(this, 601241)), new DateTimePositionListener(this, (byte)0)));
        View slider = root.findViewById(IdRes.slider);
        slider.setOnTouchListener(new DragTouchListener(this, new GestureDetector(this, new DialogTapListener(this, 601242)), new MessagePositionListener(this, (byte)0)));
        this.batteryView = addBatteryIfEnabled(root);
        // The battery touch listener is attached only when addBatteryIfEnabled actually built a
        // view.
        if (this.batteryView != null)
            this.batteryView.view.setOnTouchListener(new DragTouchListener(this, new GestureDetector(this, new DialogTapListener(this, 60323)), new BatteryPositionListener(this, (byte)0)));
        root.findViewById(IdRes.settings).setOnClickListener(this);
        BackgroundActivity.applyBackground((PhotoView)root.findViewById(IdRes.background));

        // The help dialog opens on entry whenever "edit_help_shown" is absent or false.
        if (!SettingsActivity.getPrefs(this).getBoolean("edit_help_shown", false))
            showDialog(60128);
    }

    /**
     * Public and static so any view tree with these ids can be laid out the same way; it reads
     * colors, text sizes and positions from the settings preferences. The views must be
     * RelativeLayout children, because their layout params are cast to
     * RelativeLayout.LayoutParams.
     */
    public static InfoViews bindViews(View view) {
        Context context = view.getContext();

        TextView timeView = (TextView)view.findViewById(IdRes.time);
        SharedPreferences temp = SettingsActivity.getPrefs(context);
        timeView.setTextColor(temp.getInt("time_color", Color.WHITE));
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorPrefs.getTimeSize(context));

        TextView dateView = (TextView)view.findViewById(IdRes.date);
        temp = SettingsActivity.getPrefs(context);
        dateView.setTextColor(temp.getInt("date_color", Color.WHITE));
        dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorPrefs.getDateSize(context));


        // Position date and time
        View dateTime = view.findViewById(IdRes.dt);
        resetRightMargin(dateTime);
        RelativeLayout.LayoutParams dateTimeLp = (RelativeLayout.LayoutParams)dateTime.getLayoutParams();
        temp = SettingsActivity.getPrefs(dateTime.getContext());
        // A saved x offset wins; without one, the block is centered horizontally.
        if (temp.contains("dt_x"))
            dateTimeLp.leftMargin = temp.getInt("dt_x", 0);
        else
            dateTimeLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Vertical order of precedence: a saved "dt_y" top margin, else centered when the "dt_v"
        // key exists (its value is not read), else 80dp from the top.
        if (temp.contains("dt_y"))
            dateTimeLp.topMargin = temp.getInt("dt_y", 0);
        else if (temp.contains("dt_v"))
            dateTimeLp.addRule(RelativeLayout.CENTER_VERTICAL);
        else
            dateTimeLp.topMargin = (int)com.utils.Dimens.toPx(80, dateTime.getContext());

        // Display slider text
        TextView slider = (TextView)view.findViewById(IdRes.slider);
        slider.setText(EditorPrefs.getSliderMessageOrDefault(context));
        temp = SettingsActivity.getPrefs(context);
        slider.setTextColor(temp.getInt("slider_color", Color.WHITE));
        slider.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorPrefs.getSliderSize(context));


        // Position slider
        resetRightMargin(slider);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)slider.getLayoutParams();
        SharedPreferences prefs = SettingsActivity.getPrefs(slider.getContext());
        // Same scheme as the date/time block, but the default vertical place is aligned to the
        // parent bottom with an 80dp bottom margin.
        if (prefs.contains("msg_x"))
            lp.leftMargin = prefs.getInt("msg_x", 0);
        else
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        if (prefs.contains("msg_y"))
            lp.topMargin = prefs.getInt("msg_y", 0);
        else if (prefs.contains("msg_v"))
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
        else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.bottomMargin = (int)com.utils.Dimens.toPx(80, slider.getContext());
        }

        // The returned InfoViews carries the saved time and date formats along with the two text
        // views.
        return new InfoViews(timeView, EditorPrefs.getTimeFormat(context), dateView, EditorPrefs.getDateFormat(context));
    }

    /**
     * Sets the right margin to Integer.MIN_VALUE and reapplies the params; callers do this before
     * setting left and top margins from preferences.
     */
    private static void resetRightMargin(View view) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
        lp.rightMargin = Integer.MIN_VALUE;
        view.setLayoutParams(lp);
    }

    /**
     * Returns null when the battery display is off, so callers must check the result.
     */
    public static BatteryHolder addBatteryIfEnabled(RelativeLayout container) {
        if (EditorPrefs.getShowBattery(container.getContext()))
            return createBatteryView(container);
        return null;
    }
    /**
     * Inserts a new BatteryView at child index 1, so it is drawn after the container's first child
     * and before the rest.
     */
    static BatteryHolder createBatteryView(RelativeLayout container) {
        BatteryView batteryView = new BatteryView(container.getContext());
        int padding = (int)com.utils.Dimens.toPx(8, container.getContext());
        batteryView.setPadding(padding, padding, padding, padding);
        // addView without params gives the view the container's default RelativeLayout params,
        // which the cast below relies on.
        container.addView(batteryView, 1);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)batteryView.getLayoutParams();
        SharedPreferences prefs = SettingsActivity.getPrefs(batteryView.getContext());
        // The left margin falls back to 0; without a saved y, the battery is aligned to the parent
        // bottom.
        lp.leftMargin = prefs.getInt("battery_x", 0);
        if (prefs.contains("battery_y"))
            lp.topMargin = prefs.getInt("battery_y", 0);
        else
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        batteryView.setBatterySize(EditorPrefs.getBatterySize(batteryView.getContext()));

        return new BatteryHolder(batteryView);
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        // On Honeycomb and later, the settings button opens a PopupMenu anchored to it; on older
        // devices it falls back to the options menu that onCreateOptionsMenu inflates there.
        if (v.getId() == IdRes.settings)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                PopupMenu popup = new PopupMenu(this, v);
                getMenuInflater().inflate(MenuRes.editor, popup.getMenu());
                popup.setOnMenuItemClickListener(new MenuItemListener(this,(byte)0));
                popup.show();
            } else {
                openOptionsMenu();
            }
    }

    /**
     * Maps menu item ids to the same dialog ids the tap listeners use; any other item does
     * nothing.
     */
    private void showDialogFor(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == IdRes.dt)
            showDialog(601241);
        else if (itemId == IdRes.slider)
            showDialog(601242);
        else if (itemId == IdRes.battery)
            showDialog(60323);
        else if (itemId == IdRes.help)
            showDialog(60128);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The editor menu is inflated into the options menu only before Honeycomb, where it stands
        // in for the popup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            super.onCreateOptionsMenu(menu);
            getMenuInflater().inflate(MenuRes.editor, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        showDialogFor(item);
        // Returns true for every item, including ones showDialogFor ignores.
        return true;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog result = null;
        switch (id) {
            case 601241:
                result = new DateTimeEditor(this, findViewById(IdRes.dt));
                break;
            case 601242:
                result = new SliderEditorDialog(this, findViewById(IdRes.slider));
                break;
            case 60323:
                // getBatteryView returns null when the battery is off, so BatteryEditor then
                // receives null.
                result = new BatteryEditor(this, getBatteryView());
                break;
            case 60128:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View layout = View.inflate(this, LayoutRes.edit_help, null);
                ((TextView)layout.findViewById(IdRes.msg)).setText(Html.fromHtml(
                        "<b><font color='red'>Drag to move</font></b> date, time, message, battery" +
                                "<br/><b><font color='red'>Tap item to show</font></b> settings panel" +
                                "<br/><b><font color='red'>Drag to move</font></b> settings panel"));
                builder.setView(layout);
                builder.setPositiveButton("OK, got it", new HelpDialogListener(this));
                result = builder.create();
                break;
        }
        return result;
    }

    @Override
    protected void onResume() {
        // The clock views are started before super.onResume, and only a visible battery view is
        // started.
        this.infoView.start();
        if (isBatteryVisible())
            this.batteryView.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.infoView.stop();
        if (isBatteryVisible())
            this.batteryView.stop();
    }

    /**
     * True only when the battery view exists and is VISIBLE; both INVISIBLE and GONE count as
     * hidden.
     */
    private boolean isBatteryVisible() {
        return (this.batteryView != null) && (this.batteryView.view.getVisibility() == View.VISIBLE);
    }

    public final BatteryView getBatteryView() {
        return this.batteryView != null ? this.batteryView.view : null;
    }
}
