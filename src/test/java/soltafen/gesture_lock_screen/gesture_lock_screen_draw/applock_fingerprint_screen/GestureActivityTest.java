/*
 * Runs GestureActivity under Robolectric in each mode passed as extra.GESTURE_STATE. It draws
 * strokes through the Touch helper and checks the title, the error subtitle, the finish state, the
 * result code and whether a gesture was saved. Each test starts with no gesture saved. Mode 0
 * creates or changes a gesture, mode 1 confirms the saved one, and modes 2 and 3 check the gesture
 * with a recovery password at hand. The last tests call GestureStore directly: refusing straight
 * lines, matching strokes to a template, and moving a gesture out of legacy storage.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.view.View;
import android.view.ViewGroup;

import com.util.storage.LegacyStorage;
import com.util.storage.Storage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture.GestureStore;

@RunWith(RobolectricTestRunner.class)
public class GestureActivityTest {
    /**
     * The same context reaches GestureStore and SettingsActivity, so the activity and the
     * assertions see one store.
     */
    private final Context context = Touch.context();

    @Before
    public void clearGesture() {
        // Clearing before each test makes isRecoveryGestureSet start false, so mode 0 opens on
        // "Create new gesture" unless a test saves a gesture first.
        GestureStore.clearGesture(context);
    }

    private GestureActivity start(int mode) {
        Intent intent = new Intent(context, GestureActivity.class).putExtra("extra.GESTURE_STATE", mode);
        // setup() runs the activity through its lifecycle until it is visible, so its views exist
        // for drawing.
        return Robolectric.buildActivity(GestureActivity.class, intent).setup().get();
    }

    private static void assertTexts(Activity activity, String title, String subtitle) {
        assertEquals(title, Touch.text(activity.getWindow().getDecorView(), IdRes.title));
        assertEquals(subtitle, Touch.text(activity.getWindow().getDecorView(), IdRes.subtitle));
    }

    /**
     * A finished activity must have set RESULT_OK, and an unfinished one must still hold the
     * default RESULT_CANCELED.
     */
    private static void assertFinishedOk(Activity activity, boolean finished) {
        assertEquals(finished, activity.isFinishing());
        assertEquals(finished ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void setsGesture() {
        // Trace: LINE is refused and no preview appears; Z is taken as the first draw; SQUARE
        // fails the redraw; Z2 is taken as a redraw of Z.
        GestureActivity activity = start(0);
        assertTexts(activity, "Create new gesture", "");
        Touch.draw(activity, Touch.LINE);
        assertTexts(activity, "Create new gesture", "Straight line cannot be gesture");
        assertNull(activity.previewView);

        Touch.draw(activity, Touch.Z);
        assertTexts(activity, "Redraw new gesture", "");
        assertTrue(activity.previewView.isShown() && activity.deleteView.isShown());
        Touch.draw(activity, Touch.SQUARE);
        assertTexts(activity, "Redraw new gesture", "Wrong gesture, please try again");
        // Nothing is saved until a redraw matches.
        assertFalse(SettingsActivity.isRecoveryGestureSet(context));

        Touch.draw(activity, Touch.Z2);
        assertFinishedOk(activity, true);
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("extra.GESTURE_STATE", -1));
        // The result returns the mode it was started in (0), and the gesture is now stored.
        assertTrue(SettingsActivity.isRecoveryGestureSet(context));
    }

    @Test
    public void deleteButtonStartsOver() {
        GestureActivity activity = start(0);
        Touch.draw(activity, Touch.Z);
        View preview = activity.previewView;
        // Deleting removes the preview from its parent and restarts, so SQUARE becomes the new
        // first draw: Z2 then fails and SQUARE2 matches.
        activity.deleteView.performClick();
        assertNull(preview.getParent());
        assertTexts(activity, "Create new gesture", "");

        Touch.draw(activity, Touch.SQUARE);
        Touch.draw(activity, Touch.Z2);
        assertTexts(activity, "Redraw new gesture", "Wrong gesture, please try again");
        Touch.draw(activity, Touch.SQUARE2);
        assertFinishedOk(activity, true);
    }

    @Test
    public void changesGesture() {
        // The saved gesture is one that Z2 matches, so with a gesture set, mode 0 first asks for
        // the current gesture.
        Touch.setGesture();
        SettingsActivity.savePassword(context, "1234");
        GestureActivity activity = start(0);
        assertTexts(activity, "Draw current gesture", "");
        Touch.draw(activity, Touch.SQUARE);
        assertTexts(activity, "Draw current gesture", "Wrong gesture, please try again");
        Touch.draw(activity, Touch.Z2);
        assertTexts(activity, "Create new gesture", "");
        assertTrue(activity.findViewById(IdRes.gestures_overlay).isShown());
        Touch.draw(activity, Touch.SQUARE);
        Touch.draw(activity, Touch.SQUARE2);
        assertFinishedOk(activity, true);

        // After the change, confirm mode refuses the old Z2 and leaves the activity open, then
        // accepts SQUARE2.
        GestureActivity confirm = start(1);
        Touch.draw(confirm, Touch.Z2);
        assertFinishedOk(confirm, false);
        Touch.draw(confirm, Touch.SQUARE2);
        assertFinishedOk(confirm, true);
    }

    @Test
    public void confirmsGesture() {
        Touch.setGesture();
        GestureActivity activity = start(1);
        Touch.draw(activity, Touch.SQUARE);
        assertTexts(activity, "Draw current gesture", "Wrong gesture, please try again");
        assertFinishedOk(activity, false);
        Touch.draw(activity, Touch.Z2);
        assertFinishedOk(activity, true);
    }

    /** Checking with the recovery password at hand returns; checking again and again does not. */
    @Test
    public void checkModesWithRecoveryPassword() {
        Touch.setGesture();
        SettingsActivity.savePassword(context, "1234");
        // In mode 2, a wrong draw sets up the passcode handler. The passcode view is the
        // second-to-last child of fits_system_windows and stays hidden until the last child is
        // clicked.
        GestureActivity check = start(2);
        Touch.draw(check, Touch.SQUARE);
        assertNotNull(check.passcodeHandler);
        ViewGroup base = check.findViewById(IdRes.fits_system_windows);
        View passcode = base.getChildAt(base.getChildCount() - 2);
        assertFalse(passcode.isShown());
        base.getChildAt(base.getChildCount() - 1).performClick();
        assertTrue(passcode.isShown());
        Touch.type(passcode, "1234");
        assertFinishedOk(check, true);
        // The right password finishes with RESULT_OK and returns mode 2.
        assertEquals(2, shadowOf(check).getResultIntent().getIntExtra("extra.GESTURE_STATE", -1));

        GestureActivity again = start(3);
        Touch.draw(again, Touch.SQUARE);
        assertTexts(again, "Draw current gesture", "Wrong gesture, please try again");
        // In mode 3, the right gesture clears the error but does not finish the activity.
        Touch.draw(again, Touch.Z2);
        assertTexts(again, "Draw current gesture", "");
        assertFinishedOk(again, false);
        base = again.findViewById(IdRes.fits_system_windows);
        // Clicking and typing the password twice still leaves the passcode view hidden.
        for (int i = 0; i < 2; i++) {
            base.getChildAt(base.getChildCount() - 1).performClick();
            Touch.type(base, "1234");
        }
        assertFalse(base.getChildAt(base.getChildCount() - 2).isShown());
    }

    /** A straight stroke is refused by its score against the bundled lines; other shapes pass. */
    @Test
    public void straightLineRule() {
        GestureLibrary lines = GestureStore.loadDefaultLibrary(context);
        // A single straight stroke scores as a match against the default library, so it is
        // refused; Z does not match, and two strokes never match.
        assertTrue(GestureStore.isSingleStrokeMatch(lines, Touch.gesture(Touch.LINE)));
        assertFalse(GestureStore.isSingleStrokeMatch(lines, Touch.gesture(Touch.Z)));
        assertFalse(GestureStore.isSingleStrokeMatch(lines, Touch.gesture(Touch.LINE, Touch.LINE)));
    }

    /** The stroke count must match; strokes are merged into one before recognition. */
    @Test
    public void matchesTemplateRules() {
        GestureLibrary library = GestureStore.loadDefaultLibrary(context);
        // Adds a two-stroke template made of Z then SQUARE.
        GestureStore.addToLibrary(library, Touch.gesture(Touch.Z, Touch.SQUARE));
        assertTrue(GestureStore.matchesTemplate(library, 2, Touch.gesture(Touch.Z2, Touch.SQUARE2)));
        // The stroke count passed must equal the drawn count, and the strokes must keep their
        // order, since reversing them fails.
        assertFalse(GestureStore.matchesTemplate(library, 1, Touch.gesture(Touch.Z2, Touch.SQUARE2)));
        assertFalse(GestureStore.matchesTemplate(library, 2, Touch.gesture(Touch.SQUARE2, Touch.Z2)));
        assertFalse(GestureStore.matchesTemplate(library, 2, Touch.gesture(Touch.LINE, Touch.LINE)));
    }

    @Test
    public void movesGestureFromLegacyStorage() {
        GestureLibrary legacy = GestureLibraries.fromFile(LegacyStorage.getFile("gesture", context));
        GestureStore.addToLibrary(legacy, Touch.gesture(Touch.Z));
        // Adding the gesture and then checking with isRecoveryGestureSet finds it, and afterwards
        // the file must be in Storage and no longer in LegacyStorage.
        assertTrue(SettingsActivity.isRecoveryGestureSet(context));
        assertFalse(LegacyStorage.getFile("gesture", context).exists());
        assertTrue(Storage.getFile("gesture", context).exists());
    }
}
