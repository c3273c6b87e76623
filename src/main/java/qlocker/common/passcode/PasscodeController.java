package qlocker.common.passcode;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.IdRes;

/**
 * Runs passcode entry on the passcode layout: a keypad under the title and the input. An entry is
 * done when it has as many digits as the saved password, or, for a new password, as the input's
 * type.
 */
public final class PasscodeController implements View.OnClickListener {
    private static final String DELETE = "Del";
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", DELETE};

    public final PasscodeInput input;
    private final TextView title;
    private String password;
    private PasscodeCallback callback;
    private String[] texts;
    private PasscodeMode mode;

    public PasscodeController(View root) {
        title = root.findViewById(IdRes.title);
        input = root.findViewById(IdRes.passcode_input);
        GridLayout keypad = new GridLayout(root.getContext());
        keypad.setColumnCount(3);
        for (String key : KEYS) {
            Button button = new Button(root.getContext());
            button.setText(key);
            button.setOnClickListener(this);
            keypad.addView(button);
        }
        ((ViewGroup) root).addView(keypad, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Starts entry. With no password a new one is entered and confirmed. With a password and only
     * the two texts of a check, the password is checked; with the texts of a new password too, it
     * is checked and then changed.
     *
     * @param texts the prompt for the saved password and the wrong-password message; for a new
     *              password then its prompt, the confirmation prompt and the mismatch message
     */
    public void init(String password, PasscodeCallback callback, String[] texts) {
        this.password = password;
        this.callback = callback;
        this.texts = texts;
        mode = password == null ? PasscodeMode.NEW : texts.length > 2 ? PasscodeMode.CHANGE : PasscodeMode.CHECK;
        title.setText(texts[mode == PasscodeMode.NEW ? 2 : 0]);
        input.clear();
    }

    @Override
    public void onClick(View v) {
        String key = ((Button) v).getText().toString();
        if (DELETE.equals(key)) {
            input.removeLast();
            return;
        }
        input.add(key);
        String entered = input.getPasscode();
        boolean newPassword = mode == PasscodeMode.NEW || mode == PasscodeMode.CONFIRM;
        if (entered.length() == (newPassword ? input.getType() : password.length()))
            onEntered(entered);
    }

    private void onEntered(String entered) {
        switch (mode) {
            case NEW:
                password = entered;
                next(PasscodeMode.CONFIRM, texts[3]);
                break;
            case CONFIRM:
                if (entered.equals(password)) {
                    callback.onPasscodeDone(entered, mode);
                } else {
                    password = null;
                    callback.onFailure();
                    next(PasscodeMode.NEW, texts[4]);
                }
                break;
            default:
                if (!entered.equals(password)) {
                    callback.onFailure();
                    next(mode, texts[1]);
                } else {
                    callback.onPasscodeDone(entered, mode);
                    if (mode == PasscodeMode.CHANGE)
                        next(PasscodeMode.NEW, texts[2]);
                    else
                        input.clear();
                }
        }
    }

    private void next(PasscodeMode mode, String text) {
        this.mode = mode;
        title.setText(text);
        input.clear();
        callback.onModeChanged(mode);
    }

    public static void vibrate(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
    }
}
