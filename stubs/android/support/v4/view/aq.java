package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's pager adapter, which can't be had here: the three members
 * that ViewPager calls.
 */
public abstract class aq {

    /**
     * Adds the page at the position to the container and returns the object that stands for it.
     */
    public abstract Object a(View container, int position);

    /**
     * Removes a page's object from the container.
     */
    public abstract void a(ViewGroup container, Object object);

    /**
     * Whether the view is the page that the object stands for.
     */
    public abstract boolean a(View view, Object object);
}
