package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * What a user does in the tests: strokes drawn through corners, taps on keys and settings.
 */
public final class Touch {
    /** A Z: a gesture that is no straight line. */
    public static final float[][] Z = {{40, 40}, {240, 40}, {40, 240}, {240, 240}};
    /** The Z again, as a hand draws it a second time: not to the pixel. */
    public static final float[][] Z2 = {{45, 40}, {235, 45}, {40, 235}, {240, 245}};
    /** A square: a different gesture. */
    public static final float[][] SQUARE = {{60, 60}, {60, 260}, {260, 260}, {260, 60}, {70, 60}};
    public static final float[][] SQUARE2 = {{65, 60}, {60, 255}, {260, 265}, {255, 60}, {70, 65}};
    /** A straight line, as a hand draws it. */
    public static final float[][] LINE = {{40, 150}, {170, 153}, {300, 150}};

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The points of one stroke through the corners, every 10 px. */
    static List<float[]> points(float[][] corners) {
        List<float[]> points = new ArrayList<>();
        points.add(corners[0]);
        for (int c = 1; c < corners.length; c++) {
            float dx = corners[c][0] - corners[c - 1][0], dy = corners[c][1] - corners[c - 1][1];
            int steps = (int) Math.max(1, Math.hypot(dx, dy) / 10);
            for (int s = 1; s <= steps; s++)
                points.add(new float[] {corners[c - 1][0] + dx * s / steps, corners[c - 1][1] + dy * s / steps});
        }
        return points;
    }

    /** A gesture with a stroke through each set of corners. */
    public static Gesture gesture(float[][]... strokes) {
        Gesture gesture = new Gesture();
        for (float[][] stroke : strokes) {
            ArrayList<GesturePoint> points = new ArrayList<>();
            for (float[] p : points(stroke))
                points.add(new GesturePoint(p[0], p[1], points.size() * 10L));
            gesture.addStroke(new GestureStroke(points));
        }
        return gesture;
    }

    /** Drags a finger through the corners on the view, then waits for the gesture to end. */
    public static void draw(View view, float[][] corners) {
        long down = SystemClock.uptimeMillis(), t = down;
        List<float[]> points = points(corners);
        for (int i = 0; i < points.size(); i++, t += 10) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.size() - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(down, t, action, points.get(i)[0], points.get(i)[1], 0));
        }
        idle(2000);
    }

    public static void draw(Activity activity, float[][] corners) {
        draw(activity.findViewById(IdRes.gestures_overlay), corners);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Saves a Z through the gesture screen, as a user sets one. */
    public static void setGesture() {
        GestureActivity activity = Robolectric.buildActivity(GestureActivity.class).setup().get();
        draw(activity, Z);
        draw(activity, Z2);
    }

    /** Taps the keypad keys under the root. */
    public static void type(View root, String keys) {
        for (char key : keys.toCharArray())
            click(root, String.valueOf(key));
    }

    static boolean click(View view, String text) {
        if (view instanceof Button && view.isShown() && text.equals(((Button) view).getText().toString()))
            return view.performClick();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (click(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a settings entry, found by its key. */
    public static void clickPreference(PreferenceActivity activity, String key) {
        ListView list = activity.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (key.equals(((android.preference.Preference) list.getAdapter().getItem(i)).getKey()))
                shadowOf(list).performItemClick(i);
        idle(100);
    }

    /** Switches the lock on in the settings, starts its service and turns the screen off. */
    public static LockService lockScreen() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        clickPreference(settings, "lock_enabled");
        Intent started = shadowOf(settings).getNextStartedService();
        LockService service = Robolectric.buildService(LockService.class, started).create().get();
        context().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        return service;
    }

    /** The lock screen's window, or null when none shows. */
    public static ViewGroup lockWindow() {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(context().getSystemService(WindowManager.class))).getViews();
        for (View view : views)
            if (view.getClass() == android.widget.RelativeLayout.class)
                return (ViewGroup) view;
        return null;
    }
}
