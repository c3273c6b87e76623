package qlocker.common.passcode;

/**
 * The steps of passcode entry: checking the saved password, checking it before a change, entering
 * a new password, and confirming the new one.
 */
public enum PasscodeMode {
    CHECK, CHANGE, NEW, CONFIRM
}
