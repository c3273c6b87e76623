/*
 * Backs a three-page ViewPager whose middle page is the lock-screen view and whose outer pages are
 * empty Views, and also listens to that pager's scrolling. A full swipe to either side calls
 * locker.unlock through the owning PagerLockerHandler. Page selection and scroll-state events are
 * ignored.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

final class LockerPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    final PagerLockerHandler handler;
    private View[] pages = new View[3];

    public LockerPagerAdapter(final PagerLockerHandler handler, final View center)
    {
        this.handler = handler;
        // The empty side pages give the swipe somewhere to go; they exist only so the center page
        // can be dragged away.
        pages[0] = new View(handler.locker.mContext);
        pages[1] = center;
        pages[2] = new View(handler.locker.mContext);
    }

    @Override
    public final int getCount() {
        return pages.length;
    }

    @Override
    public final Object instantiateItem(final View container, final int position) {
        final View view = pages[position];
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(final View container, final Object object) {
        return container == (View) object;
    }

    /**
     * position is the leftmost visible page and delta is its offset fraction. When dragging toward
     * page 0, position is 0 while delta falls toward 0, and unlock fires once delta reaches 0.
     * When dragging toward page 2, position stays 1 and becomes 2 only when page 2 is fully shown.
     * A partial swipe that springs back meets neither test.
     */
    @Override
    public final void onPageScrolled(final int position, final float delta, final int deltaPixels) {
        // Unlock when swiped off the center page
        if ((position == 0 && delta <= 0) || position == 2)
            handler.locker.unlock();
    }

    @Override
    public final void onPageSelected(final int position) {
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
    }
}
