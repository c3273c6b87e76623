/*
 * Puts the sound settings screen inside a layout that also carries a banner ad, and ties the ad
 * view's resume, pause and destroy to the activity's own lifecycle.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import qlocker.common.free.BannerUtils;

public class SettingsSoundActivityFree extends SettingsSoundActivity {

    private com.google.android.gms.ads.AdView adView;

    @Override
    protected final void setupLayout() {
        setContentView(BannerUtils.createContentView(this, "ca-app-pub-0000000000000000/0000000000"));
        adView = BannerUtils.getAdView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView can be null, so each lifecycle method checks it before use.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before super.onDestroy runs, while the activity is still alive.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
