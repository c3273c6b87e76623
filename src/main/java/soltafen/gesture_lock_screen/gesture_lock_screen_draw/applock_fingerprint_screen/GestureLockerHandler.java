/*
 * Builds the gesture unlock layer of the lock screen and, when a recovery password is set, a
 * passcode panel the user can switch to. The constructor places the wallpaper and gesture overlay
 * in the container. The gesture controller then reports back through onStateChanged and
 * onGestureReady, and the passcode controller through the PasscodeCallback methods. Either a
 * finished gesture or a completed passcode calls locker.unlock, and setLocked shows or hides the
 * whole layer.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.utils.ViewUtils;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture.GestureCallback;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture.GestureDrawController;
import qlocker.common.passcode.PasscodeCallback;
import qlocker.common.passcode.PasscodeController;
import qlocker.common.passcode.PasscodeMode;

final class GestureLockerHandler extends LockerHandler implements View.OnClickListener,
        GestureCallback, PasscodeCallback {
    final Locker locker;
    private GestureOverlayView overlay;
    private View passcodeView;
    private ImageView toggleIcon;

    GestureLockerHandler(final Locker locker, final RelativeLayout overlayContainer,
                         final View wallpaperHolder)
    {
        // The byte argument only selects LockerHandler's package-level constructor; its value is
        // not used.
        super(locker, (byte) 0);

        this.locker = locker;

        // Add gesture
        overlay = (GestureOverlayView) ViewUtils.inflate(LayoutRes.gesture_overlay, locker.mContext);
        // Whether the drawn stroke stays visible follows the user setting read once here; a later
        // change in settings does not reach this overlay.
        overlay.setGestureVisible(SettingsActivity.isGestureVisible(locker.mContext));
        // The controller reports through this handler, so state changes and finished gestures
        // arrive at onStateChanged and onGestureReady below.
        new GestureDrawController(overlay).setRedrawState(this);

        final ViewGroup.LayoutParams overlayLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // This choice fixes the view tree the other methods navigate. Without a recovery password,
        // overlay.getParent() is overlayContainer. With one, overlay.getParent() is the
        // FrameLayout, and overlay.getParent().getParent() is overlayContainer.
        if (SettingsActivity.getRecoveryPassword(locker.mContext) == null) {
            overlayContainer.addView(wallpaperHolder, overlayLayoutParams);
            overlayContainer.addView(overlay, overlayLayoutParams);
        } else {
            // With a recovery password, wallpaper and overlay share one extra container
            FrameLayout gestureLayout = new FrameLayout(locker.mContext);
            gestureLayout.addView(wallpaperHolder, overlayLayoutParams);
            gestureLayout.addView(overlay, overlayLayoutParams);
            overlayContainer.addView(gestureLayout, overlayLayoutParams);
        }
    }

    @Override
    final void setLocked(boolean locked) {
        // Given the two layouts built in the constructor, both branches pick overlayContainer.
        // With a recovery password, this also hides or shows the passcode panel added to it later.
        ViewUtils.setVisible(SettingsActivity.getRecoveryPassword(locker.mContext) == null ?
                (View) overlay.getParent() : (View) overlay.getParent().getParent(), locked);
    }

    @Override
    public final void onFailure() {
        // A wrong recovery password only vibrates, and only when the vibrate setting is on; this
        // method counts nothing and locks nothing out.
        if (SettingsSoundActivity.isVibrateEnabled(locker.mContext))
            PasscodeController.vibrate(locker.mContext);
    }

    @Override
    public final void onPasscodeDone(String password, PasscodeMode type) {
        // Unlock, as password verified
        locker.unlock();
    }

    @Override
    public final void onModeChanged(PasscodeMode type) {
        // Play the input sound
        if (locker.mPlayer != null)
            locker.mPlayer.play(SettingsSoundActivity.getSound(locker.mContext));
    }

    /**
     * Any gesture reaching this callback unlocks; state is not checked.
     */
    @Override
    public final void onGestureReady(Gesture gesture, int state) {
        // Unlock, as gesture verified
        locker.unlock();
    }

    @Override
    public final void onStateChanged(int state) {
        // Play the input sound
        if (locker.mPlayer != null)
            locker.mPlayer.play(SettingsSoundActivity.getSound(locker.mContext));

        // Initialize passcode view on first notification if a recovery password is set
        if (passcodeView == null && SettingsActivity.getRecoveryPassword(locker.mContext) != null) {
            // Only reached with a recovery password set, so the overlay sits in the FrameLayout
            // and its grandparent is overlayContainer, a RelativeLayout.
            RelativeLayout baseLayout = (RelativeLayout) overlay.getParent().getParent();
            View.inflate(locker.mContext, LayoutRes.passcode, baseLayout);
            // View.inflate with a root attaches the layout to that root and returns the root, so
            // the new panel is found as the root's last child.
            passcodeView = baseLayout.getChildAt(baseLayout.getChildCount() - 1);
            // The panel starts hidden, so the gesture overlay stays in front until the toggle icon
            // is tapped.
            passcodeView.setVisibility(View.GONE);
            new PasscodeController(passcodeView.findViewById(IdRes.root)).init(
                    SettingsActivity.getRecoveryPassword(locker.mContext), this, new String[] {
                    "Enter recovery password", "Wrong password" });

            // The icon is created only here, after the panel exists, so onClick never runs while
            // passcodeView is still null.
            toggleIcon = PasswordActivity.addToggleIcon(baseLayout, DrawableRes.password);
            toggleIcon.setOnClickListener(this);
        }
    }

    /**
     * Passcode panel toggle handler
     */
    @Override
    public final void onClick(View v) {
        // Shows exactly one of two views: the FrameLayout holding the overlay, or the passcode
        // panel. When the toggle icon setting is enabled, the icon displays the image of the other
        // mode, the one it switches to.
        if (passcodeView.getVisibility() == View.VISIBLE) {
            ((View) overlay.getParent()).setVisibility(View.VISIBLE);
            passcodeView.setVisibility(View.GONE);
            if (SettingsActivity.isToggleIconEnabled(locker.mContext))
                toggleIcon.setImageResource(DrawableRes.password);
        } else {
            ((View) overlay.getParent()).setVisibility(View.GONE);
            passcodeView.setVisibility(View.VISIBLE);
            if (SettingsActivity.isToggleIconEnabled(locker.mContext))
                toggleIcon.setImageResource(DrawableRes.gesture);
        }
    }
}
