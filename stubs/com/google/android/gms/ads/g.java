package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad service's banner view, which can't be had here. It shows no ad and takes no
 * room; destroy (a), pause (b) and resume (c) do nothing.
 */
public class g extends View {

    public g(Context context, String adUnitId) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
