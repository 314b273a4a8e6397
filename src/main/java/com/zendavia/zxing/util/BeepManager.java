/*
 * Gives scan feedback. One MediaPlayer is created on first use and reused for later beeps until
 * close releases it.
 */
package com.zendavia.zxing.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.zendavia.R;

/**
 * Plays R.raw.beep (unless the ringer is silent or on vibrate) and vibrates after a scan.
 */
public final class BeepManager {

    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private MediaPlayer mediaPlayer;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public synchronized void playBeepSoundAndVibrate() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate modes skip only the sound; the vibration below still runs.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            if (mediaPlayer == null) {
                // Created once and kept, so repeated scans do not prepare the sound again.
                mediaPlayer = MediaPlayer.create(activity, R.raw.beep);
            }
            // create gives null when the sound cannot be played here.
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // 200 ms, in every ringer mode.
        vibrator.vibrate(VIBRATE_DURATION);
    }

    public synchronized void close() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Set to null so a later beep creates a fresh player instead of using the released
            // one.
            mediaPlayer = null;
        }
    }
}
