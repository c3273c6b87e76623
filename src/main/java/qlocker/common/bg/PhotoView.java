/*
 * An ImageView subtype that adds no state or drawing of its own.
 */
package qlocker.common.bg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The lock screen's background picture.
 */
public class PhotoView extends ImageView {

    /**
     * Layout inflation calls this two-argument constructor.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
