package com.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public final class ViewUtils {

    /**
     * Inflates a layout with no parent, so its root keeps no layout params until it is added.
     */
    public static View inflate(int layout, Context context) {
        return LayoutInflater.from(context).inflate(layout, null);
    }

    /**
     * Hidden views are GONE, so they take no room in their parent.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
