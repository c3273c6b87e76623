/*
 * Static helpers that read and write the editor's settings in the preferences returned by
 * SettingsActivity.getPrefs. All size getters go through getFloatPref, which falls back to an
 * integer resource when no size is stored. The position helpers link a view's RelativeLayout
 * margins or centring rules to preference keys. Every writer uses commit, so the value is written
 * synchronously before the method returns.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.RInteger;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.RString;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.SettingsActivity;

final class EditorPrefs {
    public static boolean getTimeFormat(Context context) {
        return SettingsActivity.getPrefs(context).getBoolean("time_format", true);
    }

    public static float getTimeSize(Context context) {
        return getFloatPref(context, "time_size", RInteger.default_time_size);
    }

    /**
     * A missing key returns the -1 sentinel, and so does any stored negative value, so both fall
     * back to the resource default. A stored 0.0 is returned as is.
     */
    static float getFloatPref(Context context, String key, int defaultResourceId) {
        float size = SettingsActivity.getPrefs(context).getFloat(key, -1.0f);
        if (size < 0.0f) {
            return context.getResources().getInteger(defaultResourceId);
        }
        return size;
    }

    /**
     * Example: 5 becomes 4, but 1 would become 0, which is not above zero, so 1 is kept. Any size
     * of 1 or less stays unchanged.
     */
    public static float decrementSize(float originalSize) {
        float newSize = originalSize - 1.0f;
        return newSize > 0.0f ? newSize : originalSize;
    }

    public static String getDateFormat(Context context) {
        // Falls back to the string "0" when nothing is stored.
        return SettingsActivity.getPrefs(context).getString("date_format2", "0");
    }

    public static float getDateSize(Context context) {
        return getFloatPref(context, "date_size", RInteger.default_date_size);
    }

    /**
     * A null or empty stored message is replaced by one of two resource strings, chosen by whether
     * gesture mode is on.
     */
    public static String getSliderMessageOrDefault(Context context) {
        String msg = getSliderMessage(context);
        if (msg == null || msg.isEmpty()) {
            msg = context.getString(SettingsActivity.isGestureMode(context) ? RString.default_slider_message_gesture : RString.default_slider_message_slide);
        }
        return msg;
    }

    public static String getSliderMessage(Context context) {
        // Returns null when no message has been saved, unlike getSliderMessageOrDefault.
        return SettingsActivity.getPrefs(context).getString("slider_message", null);
    }

    public static float getSliderSize(Context context) {
        return getFloatPref(context, "slider_size", RInteger.default_slider_size);
    }

    public static boolean getShowBattery(Context context) {
        return SettingsActivity.getPrefs(context).getBoolean("show_battery", true);
    }

    public static float getBatterySize(Context context) {
        return getFloatPref(context, "battery_size", RInteger.default_battery_size);
    }

    static void centerVertically(View view) {
        // Throws ClassCastException unless the view's layout params are RelativeLayout params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)view.getLayoutParams();
        // Passing 0 for ALIGN_PARENT_BOTTOM removes that rule, so the two do not conflict.
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        view.setLayoutParams(params);
    }

    /**
     * Saves a dragged view's place: its margins, which hold it once no centring rule does.
     */
    static void savePosition(Context context, View view, String xKey, String yKey) {
        // Only leftMargin and topMargin are stored, as ints under the given keys.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)view.getLayoutParams();
        SharedPreferences.Editor edit = SettingsActivity.getPrefs(context).edit();
        edit.putInt(xKey, params.leftMargin);
        edit.putInt(yKey, params.topMargin);
        edit.commit();
    }

    /**
     * Stores that a view is centred along one axis, which drops its saved place on that axis.
     */
    static void saveCentered(Context context, String centerKey, String positionKey) {
        // The flag and the removal go into one commit, so they are written together.
        SharedPreferences.Editor edit = SettingsActivity.getPrefs(context).edit();
        edit.putBoolean(centerKey, true);
        edit.remove(positionKey);
        edit.commit();
    }

    static void saveBoolean(Context context, String key, boolean val) {
        SharedPreferences.Editor edit = SettingsActivity.getPrefs(context).edit();
        edit.putBoolean(key, val);
        edit.commit();
    }

    static void saveInt(Context context, String key, int val) {
        SharedPreferences.Editor edit = SettingsActivity.getPrefs(context).edit();
        edit.putInt(key, val);
        edit.commit();
    }

    static void saveFloat(Context context, String key, float val) {
        SharedPreferences.Editor edit = SettingsActivity.getPrefs(context).edit();
        edit.putFloat(key, val);
        edit.commit();
    }

    static void saveString(Context context, String key, String val) {
        SharedPreferences.Editor edit = SettingsActivity.getPrefs(context).edit();
        edit.putString(key, val);
        edit.commit();
    }
}
