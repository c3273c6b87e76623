package qlocker.common.bg;

/**
 * The lock screen's background.
 */
public final class BackgroundActivity {

    /**
     * Shows the default background, plain black under the white texts.
     */
    public static void applyBackground(PhotoView view) {
        view.setBackgroundColor(0xFF000000);
    }
}
