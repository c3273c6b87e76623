package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture.GestureStore;

/**
 * The launcher: the app's settings, and the entries that open its other screens. Every setting
 * lives in the default preferences, which getPrefs returns.
 */
public class SettingsActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(XmlRes.settings);
        findPreference("lock_enabled").setOnPreferenceChangeListener(this);
    }

    /**
     * The lock switch starts or stops the service that shows the lock screen.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Intent service = new Intent(this, LockService.class);
        if ((Boolean) newValue)
            startService(service);
        else
            stopService(service);
        return true;
    }

    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns null when no recovery password is set.
     */
    public static String getRecoveryPassword(Context context) {
        return getPrefs(context).getString("recovery_password", null);
    }

    public static void savePassword(Context context, String password) {
        getPrefs(context).edit().putString("recovery_password", password).commit();
    }

    /**
     * Whether a gesture is saved.
     */
    public static boolean isRecoveryGestureSet(Context context) {
        return !GestureStore.loadLibrary(context).getGestureEntries().isEmpty();
    }

    /**
     * @param type the number of digits of a new password
     */
    public static void setPasswordType(int type, Context context) {
        getPrefs(context).edit().putInt("password_type", type).commit();
    }

    public static boolean isGestureVisible(Context context) {
        return getPrefs(context).getBoolean("gesture_visible", true);
    }

    /**
     * Whether the toggle icon changes to show the input that it switches to.
     */
    public static boolean isToggleIconEnabled(Context context) {
        return getPrefs(context).getBoolean("toggle_icon", true);
    }

    public static void saveGesture(Context context, Gesture gesture) {
        GestureStore.saveGesture(context, gesture);
    }

    public static int getGestureColor(Context context) {
        return getPrefs(context).getInt("gesture_color", context.getResources().getColor(ColorRes.default_gesture_color));
    }

    /**
     * The lock asks for a gesture when the gesture type is chosen and a gesture is saved; else it
     * unlocks with a swipe.
     */
    public static boolean isGestureMode(Context context) {
        return "gesture".equals(getPrefs(context).getString("lock_type", "gesture")) && isRecoveryGestureSet(context);
    }
}
