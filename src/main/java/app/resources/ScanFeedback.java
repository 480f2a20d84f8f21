package app.resources;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The short beep that confirms a scan. One tone generator serves every scan.
 */
public class ScanFeedback {
    private static ToneGenerator tone;

    public static void play(Context context) {
        if (tone == null) {
            tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
        }
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
    }
}
