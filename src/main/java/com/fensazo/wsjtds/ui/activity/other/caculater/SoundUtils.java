/*
 * Plays the calculator's key sounds through one shared SoundPool. The first getInstance call loads
 * every listed raw sound and stores each SoundPool id under its resource id. Play looks up that id
 * and plays it only when sound is wanted. The one-argument Play reads that choice from the stored
 * setting on each call.
 */
package com.fensazo.wsjtds.ui.activity.other.caculater;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.util.SPUtil;

/**
 * Plays the calculator's key sounds (res/raw), loaded once into a SoundPool.
 */
public class SoundUtils {
    /**
     * Only the resources listed here can be played. Any other resource id finds no sound id and
     * plays nothing.
     */
    private static final int[] SOUNDS = {R.raw.num0, R.raw.num1, R.raw.num2, R.raw.num3, R.raw.num4,
            R.raw.num5, R.raw.num6, R.raw.num7, R.raw.num8, R.raw.num9, R.raw.point, R.raw.add,
            R.raw.minus, R.raw.multiply, R.raw.divide, R.raw.equal, R.raw.clear, R.raw.delete};
    /**
     * The single shared instance, created on the first call.
     */
    private static SoundUtils instance;
    private final Context context;
    private final SoundPool soundPool;
    private final SparseIntArray soundIds = new SparseIntArray();

    private SoundUtils(Context context) {
        // The application context is kept, so the shared instance does not hold the Activity that
        // first asked for it.
        this.context = context.getApplicationContext();
        // Up to four sounds can play at the same time on the music stream.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        for (int raw : SOUNDS) {
            // Each sound's id is stored under its resource id for later lookup.
            soundIds.put(raw, soundPool.load(this.context, raw, 1));
        }
    }

    public static synchronized SoundUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SoundUtils(context);
        }
        return instance;
    }

    /**
     * Plays the sound when the calculator's sound setting (SP is_need_sound) is on.
     */
    public void Play(int rawRes) {
        // The setting is read on every call, so toggling it takes effect on the next key. It is
        // off when never saved.
        Play(rawRes, (boolean) SPUtil.get(context, CaculaterActivity.IS_NEED_SOUND, false));
    }

    public void Play(int rawRes, boolean isNeedSound) {
        // SparseIntArray returns 0 for a resource that was not loaded, and the check below turns
        // that into silence.
        int soundId = soundIds.get(rawRes);
        if (isNeedSound && soundId != 0) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
