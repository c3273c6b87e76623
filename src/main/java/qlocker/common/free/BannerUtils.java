package qlocker.common.free;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

/**
 * The free version's layout for a settings screen: the settings list with the ad banner below it.
 */
public final class BannerUtils {
    private static final String BANNER_TAG = "banner";

    /**
     * The list takes android's list id, so a PreferenceActivity shows its settings in it.
     */
    public static View createContentView(Activity activity, String adUnitId) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(activity);
        list.setId(android.R.id.list);
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        AdView adView = new AdView(activity, adUnitId);
        adView.setTag(BANNER_TAG);
        layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * Returns null when the activity's content has no banner.
     */
    public static AdView getAdView(Activity activity) {
        return (AdView) activity.getWindow().getDecorView().findViewWithTag(BANNER_TAG);
    }
}
