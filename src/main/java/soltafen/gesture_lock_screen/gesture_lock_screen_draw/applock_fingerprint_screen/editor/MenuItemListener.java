package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.editor;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * The settings button's popup menu: each item opens its dialog as the options menu does.
 */
final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final EditorActivity activity;

    private MenuItemListener(EditorActivity activity) {
        this.activity = activity;
    }

    MenuItemListener(EditorActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return this.activity.onOptionsItemSelected(item);
    }
}
