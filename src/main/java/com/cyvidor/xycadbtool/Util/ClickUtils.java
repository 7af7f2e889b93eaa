/*
 * Static feedback helpers that vibrate, play a bundled raw sound, or do both. Vibrator and
 * MediaPlayer instances are created on first use from whatever context is passed then, kept in
 * static fields and reused by later calls. Some are shared between methods. Every exception is
 * printed and swallowed, so a failed buzz or sound never reaches the caller.
 */
package com.cyvidor.xycadbtool.Util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.cyvidor.xycadbtool.R;

public class ClickUtils {
    /**
     * Used only by showClick.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Shared by showVoice and onlyVice, so both play through the same player instance.
     */
    private static MediaPlayer mediaPlayerVoice;
    /**
     * Shared by showClick, showVoice, Click and longVibrate. vibratorLong below serves only the
     * timed onlyVibrate.
     */
    private static Vibrator vibrator;
    private static Vibrator vibratorLong;
    private static MediaPlayer mediaPlayerShake;

    public static void showClick(Context context) {
        try {
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(80);
            if (mediaPlayer == null) {
                // If MediaPlayer.create returns null, start throws and the exception is caught.
                // The field stays null, so the next call tries to create it again.
                mediaPlayer = MediaPlayer.create(context, R.raw.pointsound);
            }
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showVoice(Context context) {
        try {
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(80);
            if (mediaPlayerVoice == null) {
                mediaPlayerVoice = MediaPlayer.create(context, R.raw.pointsound);
            }
            mediaPlayerVoice.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void Click(Context context) {
        try {
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            // A 50 ms buzz with no sound, shorter than the 80 ms used by showClick and showVoice.
            vibrator.vibrate(50);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onlyVice(Context context) {
        try {
            if (mediaPlayerVoice == null) {
                mediaPlayerVoice = MediaPlayer.create(context, R.raw.pointsound);
            }
            mediaPlayerVoice.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onlyVibrate(Context context) {


    }

    /**
     * Vibrates for the caller's duration in milliseconds, using its own lazily created vibrator.
     */
    public static void onlyVibrate(Context context, int recordVibrateTime) {

        try {
            if (vibratorLong == null) {
                vibratorLong = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibratorLong.vibrate(recordVibrateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void longVibrate(Context context) {
        try {
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            // Reading the pattern as wait, buzz, wait, buzz gives 500 + 300 + 500 + 300 = 1600 ms
            // in total. The repeat index of -1 plays it once.
            long[] pattern = {500, 300, 500, 300}; // 停止 开启 停止 开启
            vibrator.vibrate(pattern, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shakeVoice(Context context) {

        try {
            if (mediaPlayerShake == null) {
                // A separate player for the shake sound, reused across calls.
                mediaPlayerShake = MediaPlayer.create(context, R.raw.yao);
            }
            mediaPlayerShake.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
