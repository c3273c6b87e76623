package qlocker.common.passcode;

/**
 * Hears the outcome of each passcode entry.
 */
public interface PasscodeCallback {
    /**
     * A wrong password, or a confirmation that doesn't match the new password.
     */
    void onFailure();

    /**
     * The password entered in the given step is right: CHECK and CHANGE matched the saved
     * password, CONFIRM matched the new one.
     */
    void onPasscodeDone(String password, PasscodeMode mode);

    /**
     * A step starts again for new input, the same step after a failure or the next one.
     */
    void onModeChanged(PasscodeMode mode);
}
