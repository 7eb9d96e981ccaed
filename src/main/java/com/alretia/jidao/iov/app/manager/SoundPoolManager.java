package com.alretia.jidao.iov.app.manager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * One SoundPool for the app's short sounds (raw resources).
 */
public class SoundPoolManager {
    private static SoundPool sSoundPool;
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
        if (sSoundPool == null) {
            sSoundPool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()).build();
        }
    }

    /**
     * Loads the raw sound and plays it once it is ready.
     */
    public static void play(int rawRes) {
        sSoundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            if (status == 0) {
                pool.play(sampleId, 1f, 1f, 1, 0, 1f);
            }
        });
        sSoundPool.load(sContext, rawRes, 1);
    }
}
