package com.zalvito.yiqitan.sound;

import android.content.Context;
import android.media.SoundPool;

import com.zalvito.yiqitan.QYApplication;

/**
 * Every instrument's 88 key sounds (res/raw, named by instrument and key index) in one SoundPool.
 */
public class SoundPlayUtils {
    /**
     * Raw name prefixes by instrument type - 1.
     */
    private static final String[] INSTRUMENTS = {"piano_", "music_box_", "electronic_organ_"};

    private static SoundPool soundPool;

    private static final int[][] soundIds = new int[INSTRUMENTS.length][88];

    /**
     * Loads the sounds once; a later call keeps the loaded pool.
     */
    public static void init(Context context) {
        if (soundPool != null) {
            return;
        }
        soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        for (int type = 0; type < INSTRUMENTS.length; type++) {
            for (int key = 0; key < 88; key++) {
                int resId = context.getResources().getIdentifier(INSTRUMENTS[type] + key, "raw", context.getPackageName());
                soundIds[type][key] = soundPool.load(context, resId, 1);
            }
        }
    }

    /**
     * Plays a key, 0 (A0) to 87 (C8), on the instrument in use.
     */
    public static void play(int key) {
        soundPool.play(soundIds[QYApplication.getInstance().musicalInstrumentType - 1][key], 1, 1, 1, 0, 1);
    }

    public static void unLoadAll() {
        soundPool.release();
        soundPool = null;
    }
}
