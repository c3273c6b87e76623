package android.support.v4.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Stand-in for the support library's ViewPager, which can't be had here: a small working pager.
 * It holds the page set with a(int, boolean) and its two neighbours, side by side; a horizontal
 * drag scrolls between them, and on release it settles on the page that shows most, or on the
 * neighbour when the drag went over a third of the width. Each scroll is reported to the listener.
 */
public class ViewPager extends android.view.ViewGroup {
    private final SparseArray<Object> items = new SparseArray<Object>();
    private final int touchSlop;
    private aq adapter;
    private by listener;
    private int current;
    private float downX;
    private int downScroll;
    private boolean dragging;

    public ViewPager(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(aq adapter) {
        this.adapter = adapter;
    }

    public void setOnPageChangeListener(by listener) {
        this.listener = listener;
    }

    /**
     * Shows the page, with its neighbours ready on either side.
     */
    public void a(int item, boolean smoothScroll) {
        for (int i = 0; i < items.size(); i++)
            adapter.a(this, items.valueAt(i));
        items.clear();
        current = item;
        for (int position = Math.max(item - 1, 0); position <= item + 1; position++)
            items.put(position, adapter.a(this, position));
        scrollTo(current * getWidth(), 0);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = positionOf(child);
            child.layout(position * width, 0, (position + 1) * width, b - t);
        }
        if (changed)
            scrollTo(current * width, 0);
    }

    private int positionOf(View child) {
        for (int i = 0; i < items.size(); i++)
            if (adapter.a(child, items.valueAt(i)))
                return items.keyAt(i);
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downScroll = getScrollX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downScroll = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(clamp(downScroll - (int) (event.getX() - downX)), 0);
                report();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (width > 0) {
                    float dx = event.getX() - downX;
                    if (Math.abs(dx) > width / 3f)
                        current = dx < 0 ? current + 1 : current - 1;
                    else
                        current = Math.round(getScrollX() / (float) width);
                    scrollTo(clamp(current * width), 0);
                    current = getScrollX() / width;
                    report();
                }
                return true;
        }
        return false;
    }

    /**
     * Keeps the scroll within the pages that are held.
     */
    private int clamp(int scroll) {
        int width = getWidth();
        return Math.max(items.keyAt(0) * width, Math.min(items.keyAt(items.size() - 1) * width, scroll));
    }

    private void report() {
        int width = getWidth();
        if (listener != null && width > 0)
            listener.a(getScrollX() / width, getScrollX() % width / (float) width);
    }
}
