/*
 * Shows a dialog beside an anchor view, highlights that anchor while the dialog is up, and lets
 * the user drag the dialog up and down. Subclasses supply the body through createContentView.
 * onCreate attaches a DragListener to that body and stretches the window to full width. onShow
 * then places the window below or above the anchor, and onDismiss clears the highlight. The dialog
 * is its own show and dismiss listener, so replacing either listener through the setters would
 * lose the placement or the highlight reset.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.DrawableRes;
import qlocker.common.utils.PrefUtils;

public abstract class AnchoredDialog extends Dialog implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener {
    /**
     * May be null: the dialog then keeps its default position and no view is highlighted.
     */
    View anchor;

    public AnchoredDialog(Context context, View anchor) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With the dim flag cleared, the screen behind stays at full brightness, so edits to the
        // anchor's view can be seen live.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
        setOnShowListener(this);
        setOnDismissListener(this);
        this.anchor = anchor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = createContentView();
        // Touches on the content view itself move the window vertically.
        view.setOnTouchListener(new DragListener(this, (byte) 0));
        setContentView(view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width fills the screen and height wraps the content, so only params.y is left to
        // position the window.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    protected abstract View createContentView();

    @Override
    public void onShow(DialogInterface dialog) {
        setAnchorHighlight(this.anchor, true);
        if (this.anchor != null) {
            WindowManager.LayoutParams params;
            // params.y is an offset from the top of the screen.
            getWindow().setGravity(Gravity.TOP);
            params = getWindow().getAttributes();
            // Show below the anchor when there is room, otherwise above it
            if (((View)this.anchor.getParent()).getHeight() - this.anchor.getBottom() >= this.anchor.getTop()) {
                params.y = this.anchor.getBottom();
            } else {
                params.y = this.anchor.getTop() - getWindow().getDecorView().getHeight();
            }
            // Compensate for the status bar height
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && !PrefUtils.getBoolean(getContext(), "show_status_bar", true)) {
                Resources resources = getContext().getResources();
                int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                // If the platform has no status_bar_height dimension, getIdentifier returns 0 and
                // nothing is subtracted.
                params.y -= (resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0);
            }
            getWindow().setAttributes(params);
        }
    }

    /**
     * Static, so it can be called on an anchor without a dialog instance; a null anchor is
     * ignored.
     */
    public static void setAnchorHighlight(View anchor, boolean highlight) {
        if (anchor != null) {
            if (highlight) {
                anchor.setBackgroundResource(DrawableRes.highlight);
            } else {
                anchor.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        setAnchorHighlight(this.anchor, false);
    }
}
