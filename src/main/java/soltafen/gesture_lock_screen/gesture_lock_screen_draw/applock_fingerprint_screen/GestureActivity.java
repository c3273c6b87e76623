package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import qlocker.common.passcode.PasscodeCallback;
import qlocker.common.passcode.PasscodeController;
import qlocker.common.passcode.PasscodeMode;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture.GestureCallback;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture.GestureDrawController;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture.ResetGestureState;

/**
 * The gesture screen. Its mode comes in the intent's extra.GESTURE_STATE: 0 (the default) sets a
 * new gesture, asking first for the saved one where there is one; 1 confirms the saved gesture;
 * 2 checks it and returns; 3 checks it again and again. Where a recovery password is set, the
 * modes that ask for the saved gesture bring a passcode panel that stands in for it.
 */
public class GestureActivity extends Activity implements View.OnClickListener, PasscodeCallback {
    SoundPlayer player;
    PasscodeController passcodeHandler;
    int state;
    ImageView previewView;
    ImageView deleteView;
    private GestureCallback callback;
    private GestureDrawController controller;
    private View passcodeView;
    private ImageView toggleIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.gesture);
        player = SoundPlayer.create(this);
        state = getIntent().getIntExtra("extra.GESTURE_STATE", 0);
        if (state == 1)
            callback = new FinishGestureCallback(this);
        else if (state == 2)
            callback = new DefaultGestureCallback(this);
        else if (state == 3)
            callback = new RetryGestureCallback(this);
        else
            callback = new PreviewGestureCallback(this, (byte) 0);
        controller = new GestureDrawController(findViewById(IdRes.fits_system_windows));
        retry();
    }

    /**
     * Starts the mode's first step.
     */
    void retry() {
        if (state != 0)
            controller.setRedrawState(callback);
        else if (SettingsActivity.isRecoveryGestureSet(this))
            controller.state = new ResetGestureState(controller, callback);
        else
            controller.setCreateState(callback);
    }

    /**
     * The saved gesture was drawn: returns RESULT_OK with the mode.
     */
    void handleGesture() {
        Intent intent = new Intent();
        intent.putExtra("extra.GESTURE_STATE", state);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The delete button drops the new gesture and starts its creation over; the toggle icon swaps
     * the gesture overlay and the passcode panel.
     */
    @Override
    public void onClick(View v) {
        if (v == deleteView) {
            ((ViewGroup) previewView.getParent()).removeView(previewView);
            ((ViewGroup) deleteView.getParent()).removeView(deleteView);
            previewView = null;
            deleteView = null;
            controller.setCreateState(callback);
        } else if (passcodeView.getVisibility() == View.VISIBLE) {
            showGestureView();
        } else {
            showPasscodeView();
        }
    }

    /**
     * Adds the recovery passcode panel, hidden, and the toggle icon that shows it.
     */
    static void startPasscodeView(GestureActivity activity) {
        RelativeLayout base = activity.findViewById(IdRes.fits_system_windows);
        View.inflate(activity, LayoutRes.passcode, base);
        activity.passcodeView = base.getChildAt(base.getChildCount() - 1);
        activity.passcodeView.setVisibility(View.GONE);
        activity.passcodeHandler = new PasscodeController(activity.passcodeView.findViewById(IdRes.root));
        activity.passcodeHandler.init(SettingsActivity.getRecoveryPassword(activity), activity,
                new String[] {"Enter recovery password", "Wrong password"});
        activity.toggleIcon = PasswordActivity.addToggleIcon(base, DrawableRes.password);
        activity.toggleIcon.setOnClickListener(activity);
    }

    void showPasscodeView() {
        PasswordActivity.swapViews(passcodeView, findViewById(IdRes.gestures_overlay), toggleIcon, DrawableRes.gesture);
    }

    void showGestureView() {
        PasswordActivity.swapViews(findViewById(IdRes.gestures_overlay), passcodeView, toggleIcon, DrawableRes.password);
    }

    @Override
    public void onFailure() {
        if (SettingsSoundActivity.isVibrateEnabled(this))
            PasscodeController.vibrate(this);
    }

    /**
     * The recovery password stands in for the saved gesture.
     */
    @Override
    public void onPasscodeDone(String password, PasscodeMode mode) {
        showGestureView();
        if (state == 0)
            controller.setCreateState(callback);
        else if (state == 3)
            retry();
        else
            handleGesture();
    }

    @Override
    public void onModeChanged(PasscodeMode mode) {
        if (player != null)
            player.play(SettingsSoundActivity.getSound(this));
    }
}
