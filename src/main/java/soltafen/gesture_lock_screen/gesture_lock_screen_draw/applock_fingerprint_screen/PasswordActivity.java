package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.gesture.Gesture;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.utils.Dimens;
import com.utils.ViewUtils;

import qlocker.common.passcode.PasscodeController;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture.GestureCallback;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture.GestureDrawController;

/**
 * The password screen. Its mode comes in the intent's extra.PASSWORD_STATE: 0 (the default) sets
 * the recovery password, asking first for the current one where there is one, and 1 confirms it.
 * Where a gesture is saved, it can stand in for the current password.
 */
public class PasswordActivity extends Activity implements View.OnClickListener, GestureCallback {
    private static final String[] TYPES = {"4 digits", "5 digits", "6 digits", "7 digits", "8 digits"};
    private static final String[] CREATE_TEXTS = {"Enter current password", "Wrong password",
            "Enter new password", "Confirm new password", "Passwords don't match"};

    SoundPlayer player;
    GestureDrawController gestureHandler;
    PasscodeController passcode;
    private PasswordCreateCallback createCallback;
    private Button typeButton;
    private View gestureView;
    private ImageView toggleIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.passcode);
        player = SoundPlayer.create(this);
        passcode = new PasscodeController(findViewById(IdRes.root));
        passcode.input.setType(SettingsActivity.getPrefs(this).getInt("password_type", 4));
        if (getIntent().getIntExtra("extra.PASSWORD_STATE", 0) == 1) {
            passcode.init(SettingsActivity.getRecoveryPassword(this), new PasswordConfirmCallback(this, (byte) 0),
                    new String[] {"Enter password", "Wrong password"});
        } else {
            createCallback = new PasswordCreateCallback(this, (byte) 0);
            passcode.init(SettingsActivity.getRecoveryPassword(this), createCallback, CREATE_TEXTS);
        }

        typeButton = new Button(this);
        typeButton.setText("Password type");
        typeButton.setOnClickListener(this);
        RelativeLayout.LayoutParams typeLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        typeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        typeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        getBase().addView(typeButton, typeLayoutParams);
    }

    private RelativeLayout getBase() {
        return (RelativeLayout) findViewById(IdRes.root).getParent();
    }

    /**
     * Adds an icon at the layout's bottom right.
     */
    static ImageView addToggleIcon(RelativeLayout layout, int drawable) {
        ImageView icon = new ImageView(layout.getContext());
        icon.setImageResource(drawable);
        int size = (int) Dimens.toPx(48f, layout.getContext());
        int margin = (int) Dimens.toPx(16f, layout.getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(margin, margin, margin, margin);
        layout.addView(icon, layoutParams);
        return icon;
    }

    /**
     * Adds the gesture overlay, hidden, on which the saved gesture stands in for the current
     * password, and the toggle icon that shows it.
     */
    static void startGestureView(PasswordActivity activity) {
        RelativeLayout base = activity.getBase();
        activity.gestureView = ViewUtils.inflate(LayoutRes.gesture_overlay, activity);
        activity.gestureView.setVisibility(View.GONE);
        base.addView(activity.gestureView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.gestureHandler = new GestureDrawController(activity.gestureView);
        activity.gestureHandler.setRedrawState(activity);
        activity.toggleIcon = addToggleIcon(base, DrawableRes.gesture);
        activity.toggleIcon.setOnClickListener(activity);
    }

    /**
     * Shows one input and hides the other; where the toggle icon setting is on, the icon then names
     * the hidden one.
     */
    static void swapViews(View shown, View hidden, ImageView toggleIcon, int hiddenIcon) {
        shown.setVisibility(View.VISIBLE);
        hidden.setVisibility(View.GONE);
        if (SettingsActivity.isToggleIconEnabled(toggleIcon.getContext()))
            toggleIcon.setImageResource(hiddenIcon);
    }

    void showGestureView() {
        swapViews(gestureView, findViewById(IdRes.root), toggleIcon, DrawableRes.password);
    }

    void showPasscodeView() {
        swapViews(findViewById(IdRes.root), gestureView, toggleIcon, DrawableRes.gesture);
    }

    /**
     * The type button opens the list of password types; the toggle icon swaps the passcode panel
     * and the gesture overlay.
     */
    @Override
    public void onClick(View v) {
        if (v == typeButton)
            new AlertDialog.Builder(this).setTitle("Password type")
                    .setItems(TYPES, new PasswordDialogListener(this)).show();
        else if (gestureView.getVisibility() == View.VISIBLE)
            showPasscodeView();
        else
            showGestureView();
    }

    /**
     * The saved gesture stands in for the current password: the new password comes next.
     */
    @Override
    public void onGestureReady(Gesture gesture, int state) {
        showPasscodeView();
        passcode.init(null, createCallback, CREATE_TEXTS);
    }

    @Override
    public void onStateChanged(int state) {
        if (player != null)
            player.play(SettingsSoundActivity.getSound(this));
    }
}
