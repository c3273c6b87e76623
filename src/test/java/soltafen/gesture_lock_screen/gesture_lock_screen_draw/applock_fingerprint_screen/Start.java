package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import android.preference.Preference;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does, SettingsActivity under Robolectric, and prints its screen:
 * mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launcher() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        System.out.println(settings.getTitle());
        ListAdapter entries = settings.getListView().getAdapter();
        for (int i = 0; i < entries.getCount(); i++) {
            Preference entry = (Preference) entries.getItem(i);
            System.out.println("  " + entry.getTitle() + (entry.getSummary() != null ? ": " + entry.getSummary() : ""));
        }
    }
}
