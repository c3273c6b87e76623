package qlocker.common.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's default preferences, the store that the settings screens write.
 */
public final class PrefUtils {

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }
}
