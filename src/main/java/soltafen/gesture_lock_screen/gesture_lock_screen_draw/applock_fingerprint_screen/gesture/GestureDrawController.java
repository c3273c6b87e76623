/*
 * Connects a GestureOverlayView to the current GestureState: each finished gesture is checked with
 * state.matchesGesture, then passed to notifyGesture or notifyRejected. States move the flow
 * forward by replacing the public state field. That field must therefore be set, through
 * setCreateState, setRedrawState or directly, before the first gesture is performed. The subtitle
 * hint is cleared when drawing starts and shakes whenever non-empty text is shown.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.widget.TextView;

import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.AnimRes;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.IdRes;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.SettingsActivity;

public final class GestureDrawController implements GestureOverlayView.OnGesturePerformedListener, GestureOverlayView.OnGesturingListener {
    public GestureState state;
    /**
     * May be null when the layout lacks a title view; the states check for null before setting
     * text.
     */
    TextView titleView;
    private TextView subtitleView;
    /**
     * Package-visible so the states can get a Context from it for storage access.
     */
    GestureOverlayView overlay;

    public GestureDrawController(View view) {
        this.titleView = (TextView) view.findViewById(IdRes.title);
        this.subtitleView = (TextView) view.findViewById(IdRes.subtitle);
        this.overlay = (GestureOverlayView) view.findViewById(IdRes.gestures_overlay);
        this.overlay.setGestureColor(SettingsActivity.getGestureColor(this.overlay.getContext()));
        this.overlay.addOnGesturingListener(this);
        this.overlay.addOnGesturePerformedListener(this);
    }

    @Override
    public final void onGesturingStarted(GestureOverlayView overlayView) {
        showHint("");
    }

    @Override
    public final void onGesturingEnded(GestureOverlayView overlayView) {
    }

    @Override
    public final void onGesturePerformed(GestureOverlayView overlayView, Gesture gesture) {
        // Reads state at call time; notifyGesture may replace this.state, so the next gesture goes
        // to the new state.
        if (this.state.matchesGesture(gesture))
            this.state.notifyGesture(gesture);
        else
            this.state.notifyRejected();
    }

    public final void setCreateState(GestureCallback callback) {
        this.state = new CreateGestureState(this, callback);
    }

    public final void setRedrawState(GestureCallback callback) {
        this.state = new RedrawGestureState(this, callback);
    }

    /**
     * An empty hint only clears the text. A non-empty hint also plays the shake animation with a
     * five-cycle CycleInterpolator. With no subtitle view, nothing happens.
     */
    void showHint(String hint) {
        if (this.subtitleView != null) {
            this.subtitleView.setText(hint);
            if (!hint.isEmpty()) {
                Animation animation = AnimationUtils.loadAnimation(this.subtitleView.getContext(), AnimRes.shake);
                animation.setInterpolator(new CycleInterpolator(5.0F));
                this.subtitleView.startAnimation(animation);
            }
        }
    }
}
