/*
 * Exercises PasswordActivity's keypad flows: setting the recovery password, changing it,
 * confirming it, using the saved gesture in place of the current password, and choosing the
 * password length. The "extra.PASSWORD_STATE" intent extra picks the flow: 0 sets or changes, 1
 * confirms the saved password. Each screen is read from its title TextView. Keys are tapped
 * through Touch.type, which finds a shown Button by its label anywhere under the decor view. The
 * @Before step wipes the stored gesture, so the gesture path is offered only where a test saves
 * one.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture.GestureStore;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {
    private final Context context = Touch.context();

    @Before
    public void clearGesture() {
        GestureStore.clearGesture(context);
    }

    /**
     * setup() runs the activity up to resumed, so the keypad is laid out before any tap.
     */
    private PasswordActivity start(int mode) {
        Intent intent = new Intent(context, PasswordActivity.class).putExtra("extra.PASSWORD_STATE", mode);
        return Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
    }

    private static String title(Activity activity) {
        return Touch.text(activity.getWindow().getDecorView(), IdRes.title);
    }

    private static void type(Activity activity, String keys) {
        Touch.type(activity.getWindow().getDecorView(), keys);
    }

    @Test
    public void setsPasswordAfterMatchingConfirmation() {
        // With no saved password, the flow starts straight at the new entry.
        PasswordActivity activity = start(0);
        assertEquals("Enter new password", title(activity));
        type(activity, "1234");
        assertEquals("Confirm new password", title(activity));
        type(activity, "1243");
        assertEquals("Passwords don't match", title(activity));
        assertTrue(shadowOf(context.getSystemService(Vibrator.class)).isVibrating());
        // A mismatch vibrates and saves nothing.
        assertNull(SettingsActivity.getRecoveryPassword(context));

        // After the mismatch the flow starts over: the first "1234" is the new entry and the
        // second confirms it. Only then does the activity finish with RESULT_OK and store the
        // password.
        type(activity, "1234");
        type(activity, "1234");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("1234", SettingsActivity.getRecoveryPassword(context));
    }

    @Test
    public void changesPasswordAfterTheCurrentOne() {
        Touch.setGesture();
        // A saved password makes a start in mode 0 ask for the current password first.
        SettingsActivity.savePassword(context, "1234");
        PasswordActivity activity = start(0);
        assertEquals("Enter current password", title(activity));
        // The root's third child is the keypad. Each key's right edge must lie within the keypad's
        // measured width.
        ViewGroup keypad = (ViewGroup) ((ViewGroup) activity.findViewById(IdRes.root)).getChildAt(2);
        for (int i = 0; i < keypad.getChildCount(); i++)
            assertTrue(keypad.getChildAt(i).getRight() <= keypad.getMeasuredWidth());
        type(activity, "9999");
        assertEquals("Wrong password", title(activity));
        type(activity, "1234");
        assertEquals("Enter new password", title(activity));
        // Under the default length of four, "56785678" fills the new entry with 5678 and then
        // confirms it with 5678.
        type(activity, "56785678");
        assertEquals("5678", SettingsActivity.getRecoveryPassword(context));
    }

    @Test
    public void savedGestureStandsInForTheCurrentPassword() {
        Touch.setGesture();
        SettingsActivity.savePassword(context, "1234");
        PasswordActivity activity = start(0);
        // The gesture handler is created only after a wrong current password.
        assertNull(activity.gestureHandler);
        type(activity, "9999");
        assertNotNull(activity.gestureHandler);
        // The toggle is the last child of the root's parent, and tapping it shows the hidden
        // gesture overlay.
        ViewGroup base = (ViewGroup) activity.findViewById(IdRes.root).getParent();
        View gestureView = activity.findViewById(IdRes.gestures_overlay);
        assertFalse(gestureView.isShown());
        base.getChildAt(base.getChildCount() - 1).performClick();
        assertTrue(gestureView.isShown());

        // Drawing the saved Z counts as the current password: the overlay hides and the flow moves
        // on to the new entry.
        Touch.draw(gestureView, Touch.Z2);
        assertFalse(gestureView.isShown());
        assertEquals("Enter new password", title(activity));
        type(activity, "43214321");
        assertEquals("4321", SettingsActivity.getRecoveryPassword(context));
    }

    @Test
    public void confirmsPassword() {
        SettingsActivity.savePassword(context, "1234");
        // Mode 1 checks the saved password. A wrong code keeps the activity open, and the right
        // one finishes it with RESULT_OK.
        PasswordActivity activity = start(1);
        type(activity, "4321");
        assertEquals("Wrong password", title(activity));
        assertFalse(activity.isFinishing());
        type(activity, "1234");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** The type list starts at 4 digits: picking its third entry asks for 6 digits, now and later. */
    @Test
    public void passwordTypeShiftsByFour() {
        PasswordActivity activity = start(0);
        Touch.click(activity.getWindow().getDecorView(), "Password type");
        // The dialog lists lengths starting at 4, so position 2 stores 2 + 4 = 6. The open
        // activity applies it at once: 1234 alone is not enough, and after 56 the screen asks for
        // confirmation.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        assertEquals(6, SettingsActivity.getPrefs(context).getInt("password_type", 0));
        type(activity, "1234");
        assertEquals("Enter new password", title(activity));
        type(activity, "56");
        assertEquals("Confirm new password", title(activity));

        // A fresh activity reads the stored 6: five digits keep the title, and the sixth moves on.
        PasswordActivity next = start(0);
        type(next, "12345");
        assertEquals("Enter new password", title(next));
        type(next, "6");
        assertEquals("Confirm new password", title(next));
    }
}
