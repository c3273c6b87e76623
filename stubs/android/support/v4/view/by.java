package android.support.v4.view;

/**
 * Stand-in for the support library's page change listener, which can't be had here.
 */
public interface by {

    /**
     * The pager scrolled: position is the page at its left edge, offset the part of the next page
     * that shows, from 0 (the page alone) up to 1.
     */
    void a(int position, float offset);
}
