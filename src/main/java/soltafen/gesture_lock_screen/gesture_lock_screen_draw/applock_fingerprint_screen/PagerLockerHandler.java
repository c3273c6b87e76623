/*
 * Hosts the lock-screen view as the middle page of a ViewPager added to the given container, with
 * LockerPagerAdapter supplying pages and unlocking on a full swipe to either side. setLocked
 * switches between swiping enabled on the center page and a pager whose touches are all consumed.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

final class PagerLockerHandler extends LockerHandler implements
        View.OnTouchListener {
    final Locker locker;
    private ViewPager pager;

    PagerLockerHandler(final Locker locker, final ViewGroup container, final View view)
    {
        super(locker, (byte) 0);
        this.locker = locker;
        pager = new ViewPager(locker.mContext);
        final LockerPagerAdapter adapter = new LockerPagerAdapter(this, view);
        pager.setAdapter(adapter);
        // Starting on page 1 puts the view in the middle with a page on each side; false skips the
        // scroll animation.
        pager.setCurrentItem(1, false);
        pager.setOnPageChangeListener(adapter);
        container.addView(pager);
    }

    @Override
    final void setLocked(final boolean locked) {
        if (locked) {
            // Removing the listener lets swipes through again, and the pager snaps back to the
            // center page.
            pager.setOnTouchListener(null);
            pager.setCurrentItem(1, false);
        } else
            pager.setOnTouchListener(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Returning true consumes every touch, so while this listener is installed the pager
        // cannot be swiped.
        return true;
    }
}
