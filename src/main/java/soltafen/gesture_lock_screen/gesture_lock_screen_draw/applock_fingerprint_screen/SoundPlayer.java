package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays the input sound that the sound settings choose: a short system tone.
 */
final class SoundPlayer {
    private static ToneGenerator tones;

    /**
     * Returns null when the sound settings choose none, so that the screen stays silent.
     */
    static SoundPlayer create(Context context) {
        return SettingsSoundActivity.getSound(context) < 0 ? null : new SoundPlayer();
    }

    /**
     * @param sound a ToneGenerator tone, or -1 for none
     */
    void play(int sound) {
        if (sound < 0)
            return;
        if (tones == null)
            tones = new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME / 2);
        tones.startTone(sound, 150);
    }
}
