/*
 * Tests EditorActivity, where the date/time, message slider and battery views of the lock screen
 * are placed and styled. Dragging a view stores its position. A tap on the slider, or a menu item,
 * opens an editor dialog whose controls write text, colour, alignment, visibility and size
 * preferences and update the view at once. The editor and the lock screen read the same
 * preferences from SettingsActivity.getPrefs, so the drag test also checks that the lock window
 * applies a saved place. The @Before step marks the help as shown, so it appears only in the test
 * that clears the preferences.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.IdRes;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.SettingsActivity;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.Touch;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture.GestureStore;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {
    private final Context context = Touch.context();
    private final SharedPreferences prefs = SettingsActivity.getPrefs(context);

    @Before
    public void helpShown() {
        GestureStore.clearGesture(context);
        // Without this flag the help dialog opens at every start and becomes the latest dialog
        // that other tests read.
        prefs.edit().putBoolean("edit_help_shown", true).commit();
    }

    private static EditorActivity start() {
        return Robolectric.buildActivity(EditorActivity.class).setup().get();
    }

    /** A touch that goes down, moves by (dx, dy) in the given number of steps, and comes up. */
    private static void touch(View view, int dx, int dy, int moves, long heldMillis) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= moves; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i, MotionEvent.ACTION_MOVE, 10 + dx * i / moves, 10 + dy * i / moves, 0));
        Touch.idle(heldMillis);
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + heldMillis, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
        Touch.idle(1000);
    }

    /**
     * Taps the settings button, then calls the popup's click listener with the menu item of the
     * given id. It returns the dialog that this opens.
     */
    private static Dialog openFromMenu(EditorActivity activity, int item) {
        activity.findViewById(IdRes.settings).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        Touch.idle(100);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void helpShowsUntilConfirmed() {
        // Clearing the preferences removes edit_help_shown, so the help shows. Confirming it
        // stores the flag. After ShadowDialog.reset, a null latest dialog proves the second start
        // opened none.
        prefs.edit().clear().commit();
        start();
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Touch.idle(100);
        assertTrue(prefs.getBoolean("edit_help_shown", false));
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void dragMovesAndSavesPlace() {
        EditorActivity activity = start();
        View dateTime = activity.findViewById(IdRes.dt);
        int left = dateTime.getLeft(), top = dateTime.getTop();
        // A drag of (30, 40) opens no dialog and stores the view's old left and top plus those
        // offsets.
        touch(dateTime, 30, 40, 12, 0);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(left + 30, prefs.getInt("dt_x", 0));
        assertEquals(top + 40, prefs.getInt("dt_y", 0));
        touch(activity.findViewById(IdRes.slider), 0, -50, 12, 0);
        assertTrue(prefs.contains("msg_y"));

        // A new editor applies the saved x as leftMargin, and the lock window applies the saved y
        // as topMargin.
        View again = start().findViewById(IdRes.dt);
        assertEquals(left + 30, ((RelativeLayout.LayoutParams) again.getLayoutParams()).leftMargin);
        Touch.lockScreen();
        View locked = Touch.lockWindow().findViewById(IdRes.dt);
        assertEquals(top + 40, ((RelativeLayout.LayoutParams) locked.getLayoutParams()).topMargin);
    }

    @Test
    public void messageDialog() {
        EditorActivity activity = start();
        TextView slider = activity.findViewById(IdRes.slider);
        // A tap with no movement opens the slider dialog instead of moving the view, and marks the
        // slider with a background.
        touch(slider, 0, 0, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SliderEditorDialog && dialog.isShowing());
        assertNotNull(slider.getBackground());

        EditText text = dialog.findViewById(IdRes.slider);
        text.setText("Hello");
        // Done applies the text. Empty text falls back to "Slide to unlock".
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Hello", slider.getText().toString());
        text.setText("");
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Slide to unlock", slider.getText().toString());

        dialog.findViewById(IdRes.msg_color).performClick();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // The first child of the picker's content holds rows of swatches. Item 4 of row 1 must set
        // 0xFFF44336 on both the text colour and slider_color.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) swatches.getChildAt(1)).getChildAt(4).performClick();
        assertEquals(0xFFF44336, slider.getCurrentTextColor());
        assertEquals(0xFFF44336, prefs.getInt("slider_color", 0));

        // Centring horizontally removes any stored msg_x.
        prefs.edit().putInt("msg_x", 5).commit();
        dialog.findViewById(IdRes.msg_center_h).performClick();
        assertFalse(prefs.contains("msg_x"));

        View inc = dialog.findViewById(IdRes.msg_inc);
        // The increment button must have a width and sit inside its parent.
        assertTrue(inc.getWidth() > 0 && inc.getRight() <= ((View) inc.getParent()).getWidth());
        // One tap gives 21. An 800 ms hold keeps stepping, so the size ends above 22.
        touch(inc, 0, 0, 0, 0);
        assertEquals(21f, prefs.getFloat("slider_size", 0), 0);
        touch(dialog.findViewById(IdRes.msg_inc), 0, 0, 0, 800);
        assertTrue(prefs.getFloat("slider_size", 0) > 22f);
    }

    /** A size steps down one at a time, and never to zero. */
    @Test
    public void sizeNeverBelowOneStep() {
        // Trace: slider_size 1 minus a step stays 1. time_size goes 2 → 1, and the second tap
        // leaves it at 1.
        prefs.edit().putFloat("slider_size", 1f).putFloat("time_size", 2f).commit();
        EditorActivity activity = start();
        Dialog slider = openFromMenu(activity, IdRes.slider);
        touch(slider.findViewById(IdRes.msg_dec), 0, 0, 0, 0);
        assertEquals(1f, prefs.getFloat("slider_size", 0), 0);
        Dialog dateTime = openFromMenu(activity, IdRes.dt);
        touch(dateTime.findViewById(IdRes.time_dec), 0, 0, 0, 0);
        touch(dateTime.findViewById(IdRes.time_dec), 0, 0, 0, 0);
        assertEquals(1f, prefs.getFloat("time_size", 0), 0);
    }

    @Test
    public void dateTimeDialog() {
        EditorActivity activity = start();
        TextView time = activity.findViewById(IdRes.time), date = activity.findViewById(IdRes.date);
        Dialog dialog = openFromMenu(activity, IdRes.dt);
        assertTrue(dialog instanceof DateTimeEditor);
        // The default time shows a two-digit hour. After the format switch stores false, the hour
        // may have one digit.
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));
        dialog.findViewById(IdRes.time_format).performClick();
        assertFalse(prefs.getBoolean("time_format", true));
        assertTrue(time.getText().toString().matches("\\d?\\d:\\d\\d"));
        String before = date.getText().toString();
        // Tapping the date format stores "1" in date_format2 and must change the shown date.
        dialog.findViewById(IdRes.date_format).performClick();
        assertEquals("1", prefs.getString("date_format2", null));
        assertNotEquals(before, date.getText().toString());

        dialog.findViewById(IdRes.dt_center_v).performClick();
        assertTrue(prefs.contains("dt_v"));
        // One tap on the date increment gives 19.
        touch(dialog.findViewById(IdRes.date_inc), 0, 0, 0, 0);
        assertEquals(19f, prefs.getFloat("date_size", 0), 0);
        dialog.findViewById(IdRes.time_color).performClick();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        assertEquals(0xFFFFFFFF, prefs.getInt("time_color", 0));
    }

    @Test
    public void batteryDialog() {
        // With show_battery false, no battery view exists. The switch in the dialog creates and
        // shows it, stores true, and a second tap hides it.
        prefs.edit().putBoolean("show_battery", false).commit();
        EditorActivity activity = start();
        assertNull(activity.getBatteryView());
        Dialog dialog = openFromMenu(activity, IdRes.battery);
        assertTrue(dialog instanceof BatteryEditor);
        dialog.findViewById(IdRes.show_battery).performClick();
        assertTrue(activity.getBatteryView().isShown());
        assertTrue(prefs.getBoolean("show_battery", false));
        touch(dialog.findViewById(IdRes.battery_inc), 0, 0, 0, 0);
        // One tap on the battery increment gives 25.
        assertEquals(25f, prefs.getFloat("battery_size", 0), 0);
        dialog.findViewById(IdRes.show_battery).performClick();
        assertFalse(activity.getBatteryView().isShown());
    }
}
