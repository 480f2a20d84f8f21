package app.resources2;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The short beep that confirms a scan.
 */
public class ScanFeedback {

    public static void play(Context context) {
        final var tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
    }
}
