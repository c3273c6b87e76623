package qlocker.common.passcode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the digits entered so far as dots, and holds them.
 */
public class PasscodeInput extends TextView {
    private final StringBuilder passcode = new StringBuilder();
    private int type = 4;

    public PasscodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the number of digits of a new password, and clears the entry.
     */
    public void setType(int type) {
        this.type = type;
        clear();
    }

    int getType() {
        return type;
    }

    String getPasscode() {
        return passcode.toString();
    }

    void add(CharSequence digit) {
        passcode.append(digit);
        show();
    }

    void removeLast() {
        if (passcode.length() > 0)
            passcode.setLength(passcode.length() - 1);
        show();
    }

    void clear() {
        passcode.setLength(0);
        show();
    }

    private void show() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < passcode.length(); i++)
            dots.append('\u25CF');
        setText(dots);
    }
}
