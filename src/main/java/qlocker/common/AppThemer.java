package qlocker.common;

import android.app.Activity;
import android.view.WindowManager;

import qlocker.common.utils.PrefUtils;

/**
 * Applies the look that the settings choose to a screen that shows the lock screen's layout.
 */
public final class AppThemer {

    /**
     * Hides the status bar when show_status_bar is off.
     */
    public static void apply(Activity activity) {
        if (!PrefUtils.getBoolean(activity, "show_status_bar", true))
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
