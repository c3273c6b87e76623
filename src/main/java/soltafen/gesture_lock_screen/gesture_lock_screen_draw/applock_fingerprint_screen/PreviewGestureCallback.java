package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import android.app.Activity;
import android.content.Intent;
import android.gesture.Gesture;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.utils.Dimens;
import soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture.GestureCallback;

/**
 * Drives gesture creation. State 0 shows a preview with a delete button. State 1 keeps the
 * gesture overlay shown for the new gesture where the passcode view exists. State 2 saves the
 * gesture and returns.
 */
final class PreviewGestureCallback implements GestureCallback {

    final GestureActivity activity;

    private PreviewGestureCallback(final GestureActivity activity)
    {
        this.activity = activity;
    }

    // Package-level entry point to the private constructor
    PreviewGestureCallback(final GestureActivity activity, final byte ignored)
    {
        this(activity);
    }

    @Override
    public final void onGestureReady(final Gesture gesture, final int state) {
        if (state == 2) {
            SettingsActivity.saveGesture(activity, gesture);
            final Intent intent = new Intent();
            // The caller gets activity.state under extra.GESTURE_STATE, not the state argument.
            intent.putExtra("extra.GESTURE_STATE", activity.state);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (state == 1 && activity.passcodeHandler != null) {
            activity.showGestureView();
        } else if (state == 0) {
            final GestureActivity act = activity;
            final RelativeLayout fitSysWin = (RelativeLayout) act
                    .findViewById(IdRes.fits_system_windows);
            final int previewSize = (int) Dimens.toPx(48f, act);

            final RelativeLayout.LayoutParams previewLayoutParams = new RelativeLayout.LayoutParams(previewSize, previewSize);
            // The preview and the delete button are both previewSize on each side.
            previewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            act.previewView = new ImageView(act);
            // The delete button anchors to this id, so the preview must keep it and stay in the
            // same parent.
            act.previewView.setId(IdRes.new_gesture_preview);
            act.previewView.setImageBitmap(gesture.toBitmap(previewSize, previewSize,
                    (int) Dimens.toPx(8f, act), SettingsActivity.getGestureColor(act)));
            fitSysWin.addView(act.previewView, previewLayoutParams);

            final RelativeLayout.LayoutParams deleteLayoutParams = new RelativeLayout.LayoutParams(previewSize, previewSize);
            // The button sits right of the preview, with the top edges aligned.
            deleteLayoutParams.addRule(RelativeLayout.RIGHT_OF, IdRes.new_gesture_preview);
            deleteLayoutParams.addRule(RelativeLayout.ALIGN_TOP, IdRes.new_gesture_preview);

            act.deleteView = new ImageView(act);
            act.deleteView.setImageResource(DrawableRes.delete);
            // Clicks on the delete button go to the activity's own OnClickListener.
            act.deleteView.setOnClickListener(act);
            fitSysWin.addView(act.deleteView, deleteLayoutParams);
        }
    }

    @Override
    public final void onStateChanged(int state) {
        if (activity.player != null)
            activity.player.play(SettingsSoundActivity.getSound(activity));

        // Set up the recovery passcode view on the first change
        if (state == 1 && activity.passcodeHandler == null && SettingsActivity.getRecoveryPassword(activity) != null)
            GestureActivity.startPasscodeView(activity);
    }
}
