package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Sound settings: the input sound, or none, and vibration on wrong input.
 */
public class SettingsSoundActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupLayout();
        addPreferencesFromResource(XmlRes.sound_settings);
    }

    /**
     * Sets the content view, which must hold android's list for the settings. This one keeps
     * PreferenceActivity's own.
     */
    protected void setupLayout() {
    }

    /**
     * Returns the chosen ToneGenerator tone, or -1 for none.
     */
    public static int getSound(Context context) {
        return Integer.parseInt(SettingsActivity.getPrefs(context).getString("sound", "-1"));
    }

    public static boolean isVibrateEnabled(Context context) {
        return SettingsActivity.getPrefs(context).getBoolean("vibrate", true);
    }
}
