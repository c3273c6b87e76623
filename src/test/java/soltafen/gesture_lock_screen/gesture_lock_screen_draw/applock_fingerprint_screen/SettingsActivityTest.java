/*
 * Checks SettingsActivity's preference list and the sound screen. Each entry opens its screen or
 * starts or stops LockService. Switches flip their stored flags, the lock type decides gesture
 * mode, and the sound settings pick the tone played while drawing. Touch.clickPreference finds an
 * entry by its key, clicks it and runs the looper for 100 ms. The @Before step wipes the stored
 * gesture, so gesture mode starts off.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToneGenerator;

import qlocker.common.utils.PrefUtils;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor.EditorActivity;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture.GestureStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Context context = Touch.context();

    @Before
    public void clearGesture() {
        GestureStore.clearGesture(context);
    }

    @Test
    public void entriesOpenScreensAndSwitchSettings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Pairs each entry key with the activity class it must start. Each started intent is
        // checked right after its click.
        String[][] screens = {{"gesture", GestureActivity.class.getName()}, {"password", PasswordActivity.class.getName()},
                {"editor", EditorActivity.class.getName()}, {"sound", SettingsSoundActivityFree.class.getName()}};
        for (String[] screen : screens) {
            Touch.clickPreference(settings, screen[0]);
            assertEquals(screen[1], shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }

        // The first click switches the lock on and starts the service; the second switches it off
        // and stops it.
        Touch.clickPreference(settings, "lock_enabled");
        assertEquals(LockService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
        Touch.clickPreference(settings, "lock_enabled");
        assertEquals(LockService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());

        // Both flags read true before any click, and one click on each leaves them false.
        // show_status_bar is read with true as its default, so false proves the click stored it.
        assertTrue(SettingsActivity.isGestureVisible(context) && SettingsActivity.isToggleIconEnabled(context));
        Touch.clickPreference(settings, "gesture_visible");
        Touch.clickPreference(settings, "toggle_icon");
        Touch.clickPreference(settings, "show_status_bar");
        assertFalse(SettingsActivity.isGestureVisible(context));
        assertFalse(SettingsActivity.isToggleIconEnabled(context));
        assertFalse(PrefUtils.getBoolean(context, "show_status_bar", true));
    }

    /** Gesture mode needs the gesture type and a saved gesture. */
    @Test
    public void lockTypeAndGestureMode() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // No gesture is saved yet, so gesture mode is off. Saving one turns it on without any
        // settings change.
        assertFalse(SettingsActivity.isGestureMode(context));
        Touch.setGesture();
        assertTrue(SettingsActivity.isGestureMode(context));
        Touch.clickPreference(settings, "lock_type");
        // Item 1 of the lock type dialog stores "slide", and that turns gesture mode off even with
        // a gesture saved.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Touch.idle(100);
        assertEquals("slide", SettingsActivity.getPrefs(context).getString("lock_type", null));
        assertFalse(SettingsActivity.isGestureMode(context));
    }

    @Test
    public void soundSettingsChooseTheInputSound() {
        SettingsSoundActivityFree sound = Robolectric.buildActivity(SettingsSoundActivityFree.class).setup().get();
        // The list sits first and an AdView second in one LinearLayout. The list must keep a
        // height above zero and show its two entries.
        LinearLayout content = (LinearLayout) sound.getListView().getParent();
        assertSame(sound.getListView(), content.getChildAt(0));
        assertTrue(content.getChildAt(1) instanceof AdView);
        assertTrue(sound.getListView().getHeight() > 0);
        assertEquals(2, sound.getListView().getChildCount());
        // -1 is the sound stored before any choice, and with it a drawn stroke plays no tone.
        assertEquals(-1, SettingsSoundActivity.getSound(context));

        Touch.draw(Robolectric.buildActivity(GestureActivity.class).setup().get(), Touch.LINE);
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());

        Touch.clickPreference(sound, "sound");
        // Item 1 of the sound dialog stores 24, and a single click leaves vibration off.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Touch.clickPreference(sound, "vibrate");
        assertEquals(24, SettingsSoundActivity.getSound(context));
        assertFalse(SettingsSoundActivity.isVibrateEnabled(context));

        // A new gesture screen reads the stored sound, and its stroke plays a tone of type 24.
        Touch.draw(Robolectric.buildActivity(GestureActivity.class).setup().get(), Touch.LINE);
        assertEquals(24, ShadowToneGenerator.getPlayedTones().get(0).type());
    }
}
