/*
 * Builds the lock screen from the editor layout, then lock adds it as an overlay window and starts
 * the clock and battery updates, and unlock stops them and removes the window. The locked flag
 * keeps unlock from running twice and tells LockService whether a new Locker is needed.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.utils.ViewUtils;

import qlocker.common.battery.BatteryHolder;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.utils.InfoViews;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor.EditorActivity;

/**
 * The lock screen: a window over the screen that shows the layout that the editor saves, unlocked
 * by the saved gesture in gesture mode, or else by a swipe.
 */
public final class Locker {
    final Context mContext;
    final SoundPlayer mPlayer;
    /**
     * Starts empty here; lock adds it as the window and unlock removes it.
     */
    private final RelativeLayout root;
    private final LockerHandler handler;
    private final InfoViews infoViews;
    /**
     * May be null; lock and unlock then skip it.
     */
    private final BatteryHolder battery;
    private boolean locked;

    public Locker(Context context) {
        mContext = context;
        mPlayer = SoundPlayer.create(context);
        root = new RelativeLayout(context);
        RelativeLayout content = (RelativeLayout) ViewUtils.inflate(LayoutRes.editor, context);
        // The lock screen hides the settings view, as GONE, so it takes no room.
        content.findViewById(IdRes.settings).setVisibility(View.GONE);
        BackgroundActivity.applyBackground(content.findViewById(IdRes.background));
        infoViews = EditorActivity.bindViews(content);
        battery = EditorActivity.addBatteryIfEnabled(content);
        if (SettingsActivity.isGestureMode(context))
            handler = new GestureLockerHandler(this, root, content);
        else
            handler = new PagerLockerHandler(this, root, content);
    }

    public boolean isLocked() {
        return locked;
    }

    public void lock() {
        // A full-screen opaque overlay; TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps
        // permission.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.OPAQUE);
        getWindowManager().addView(root, params);
        handler.setLocked(true);
        infoViews.start();
        if (battery != null)
            battery.start();
        // Set last, so if addView throws, the Locker stays unlocked and the next screen-off builds
        // a new one.
        locked = true;
    }

    /**
     * Removes the lock screen. The swipe reports every scroll, so this may come more than once.
     */
    public void unlock() {
        if (!locked)
            return;
        // Cleared first, so a repeated call returns at the check above.
        locked = false;
        handler.setLocked(false);
        infoViews.stop();
        if (battery != null)
            battery.stop();
        // Removed last, after the receivers are unregistered.
        getWindowManager().removeView(root);
    }

    private WindowManager getWindowManager() {
        return (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }
}
