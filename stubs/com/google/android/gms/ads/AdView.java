package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad service's banner view, which can't be had here. It shows no ad and takes no
 * room; destroy, pause and resume do nothing.
 */
public class AdView extends View {

    public AdView(Context context, String adUnitId) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
