/*
 * Drives the lock screen that LockService shows over other apps and checks
 * service.locker.isLocked() after each user action. Each test stores preferences or a gesture,
 * switches the lock on with Touch.lockScreen and finds its RelativeLayout window with
 * Touch.lockWindow. It then feeds that window strokes, keypad taps or pager swipes. The @Before
 * step wipes the stored gesture so no test sees another's gesture. The last test calls
 * LockerPagerAdapter directly, without a window, to pin down when paging unlocks.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.gesture.GestureOverlayView;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToneGenerator;

import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture.GestureStore;

@RunWith(RobolectricTestRunner.class)
public class LockerTest {
    /**
     * The Robolectric application, so these tests, the Touch helpers and the code under test all
     * share one preferences store and one window manager.
     */
    private final Context context = Touch.context();

    @Before
    public void clearGesture() {
        GestureStore.clearGesture(context);
    }

    /**
     * Drags along y = 200 in ten equal moves 10 ms apart and lifts at 120 ms. It then runs the
     * main looper for 600 ms so the pager can finish settling. For example, swipe(pager, 300, 20)
     * steps x by -28: 272, 244, …, 20.
     */
    private static void swipe(View view, float fromX, float toX) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, toX, 200, 0));
        Touch.idle(600);
        view.computeScroll(); // the frame that ends the pager's settling

    }

    @Test
    public void savedGestureUnlocks() {
        // The saved gesture is a Z. SQUARE is a different shape, so it must fail, while Z2, the Z
        // redrawn off by a few pixels, must still match.
        Touch.setGesture();
        // The sound is stored as the string "24", and the first stroke must play a tone of type
        // 24, so the lock screen reads that string as a number.
        SettingsActivity.getPrefs(context).edit().putString("sound", "24").putInt("slider_color", 0xFF00FF00).commit();
        LockService service = Touch.lockScreen();
        ViewGroup window = Touch.lockWindow();
        assertEquals("Draw gesture to unlock", Touch.text(window, IdRes.slider));
        assertFalse(Touch.text(window, IdRes.time).isEmpty());
        assertNotNull(window.findViewById(IdRes.background));
        GestureOverlayView overlay = window.findViewById(IdRes.gestures_overlay);
        assertTrue(overlay.isGestureVisible());

        // A stroke that does not match still plays the input sound and leaves the lock on.
        Touch.draw(overlay, Touch.SQUARE);
        assertTrue(service.locker.isLocked());
        assertEquals(24, ShadowToneGenerator.getPlayedTones().get(0).type());
        Touch.draw(overlay, Touch.Z2);
        assertFalse(service.locker.isLocked());
        // Unlocking takes the window away, so lockWindow finds no RelativeLayout and returns null.
        assertNull(Touch.lockWindow());
    }

    @Test
    public void recoveryPasswordUnlocks() {
        Touch.setGesture();
        SettingsActivity.savePassword(context, "1234");
        LockService service = Touch.lockScreen();
        ViewGroup window = Touch.lockWindow();
        // Before any stroke the window holds one child. After the wrong SQUARE, the last child is
        // read as the toggle icon and the one before it as the passcode view, so a failed gesture
        // adds both in that order.
        assertEquals(1, window.getChildCount());
        Touch.draw(window.findViewById(IdRes.gestures_overlay), Touch.SQUARE);
        ImageView toggle = (ImageView) window.getChildAt(window.getChildCount() - 1);
        View passcode = window.getChildAt(window.getChildCount() - 2);
        assertFalse(passcode.isShown());

        toggle.performClick();
        assertTrue(passcode.isShown());
        assertFalse(window.findViewById(IdRes.gestures_overlay).isShown());
        // Four taps finish an entry. A wrong code changes the title, starts the vibrator and keeps
        // the lock on.
        Touch.type(passcode, "1111");
        assertEquals("Wrong password", Touch.text(passcode, IdRes.title));
        assertTrue(shadowOf(context.getSystemService(Vibrator.class)).isVibrating());
        assertTrue(service.locker.isLocked());
        Touch.type(passcode, "1234");
        assertFalse(service.locker.isLocked());
    }

    @Test
    public void swipeUnlocksAndNextLockStartsInTheMiddle() {
        // The slide type needs no gesture. Its pager opens on the centre page, index 1.
        SettingsActivity.getPrefs(context).edit().putString("lock_type", "slide").commit();
        LockService service = Touch.lockScreen();
        ViewPager pager = (ViewPager) Touch.lockWindow().getChildAt(0);
        assertEquals("Slide to unlock", Touch.text(pager, IdRes.slider));
        assertEquals(1, pager.getCurrentItem());

        // A 20 px drag never leaves the centre page, so the pager springs back to 1 and stays
        // locked. The 280 px drag that follows moves it off the centre and unlocks.
        swipe(pager, 200, 180);
        assertTrue(service.locker.isLocked());
        assertEquals(1, pager.getCurrentItem());
        swipe(pager, 300, 20);
        assertFalse(service.locker.isLocked());

        // Turning the screen off locks again and shows a new window. The pager is looked up again,
        // and it starts back on the centre page even though the last one ended on a side page. A
        // drag the other way then unlocks as well.
        context.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_SCREEN_OFF));
        Touch.idle(100);
        pager = (ViewPager) Touch.lockWindow().getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        swipe(pager, 20, 300);
        assertFalse(service.locker.isLocked());
    }

    /** Off the centre page, or fully on a side page, unlocks; on the way there it does not. */
    @Test
    public void pagerAdapterUnlockRule() {
        SettingsActivity.getPrefs(context).edit().putString("lock_type", "slide").commit();
        Locker locker = new Locker(context);
        locker.lock();
        // The adapter works through a PagerLockerHandler that holds this locker. Trace: (0, 0.5)
        // is halfway from page 0 to 1 and (1, 0.3) is partway toward 2, so both stay locked. (0,
        // 0f) rests fully on page 0 and unlocks. After the relock, (2, 0f) rests fully on page 2
        // and unlocks too.
        LockerPagerAdapter adapter = new LockerPagerAdapter(
                new PagerLockerHandler(locker, new FrameLayout(context), new View(context)), new View(context));
        adapter.onPageScrolled(0, 0.5f, 0);
        adapter.onPageScrolled(1, 0.3f, 0);
        assertTrue(locker.isLocked());
        adapter.onPageScrolled(0, 0f, 0);
        assertFalse(locker.isLocked());
        locker.lock();
        adapter.onPageScrolled(2, 0f, 0);
        assertFalse(locker.isLocked());
    }
}
