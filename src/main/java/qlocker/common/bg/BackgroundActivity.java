package qlocker.common.bg;

import android.graphics.Color;

/**
 * The lock screen's background.
 */
public final class BackgroundActivity {

    /**
     * Shows the default background, plain black under the white texts.
     */
    public static void applyBackground(PhotoView view) {
        view.setBackgroundColor(Color.BLACK);
    }
}
