package com.obdavia.hospital.doctor.voice;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays the pure tones of the hearing test: a sine wave at the given frequency.
 */
public class VoicePlayer {

    private static final int SAMPLE_RATE = 44100;

    /** Ears for play(): both, the left one only, the right one only. */
    public static final int EAR_BOTH = 0, EAR_LEFT = 1, EAR_RIGHT = 2;

    private AudioTrack audioTrack;

    /**
     * Stops the tone that plays and starts a tone of the frequency in Hz, one second long or
     * looped until stop().
     */
    public void play(int frequency, boolean loop, int ear) {
        stop();
        byte[] samples = sineWave(frequency, SAMPLE_RATE);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT,
                samples.length, AudioTrack.MODE_STATIC);
        audioTrack.write(samples, 0, samples.length);
        if (loop) {
            audioTrack.setLoopPoints(0, SAMPLE_RATE, -1);
        }
        audioTrack.setStereoVolume(ear == EAR_RIGHT ? 0f : 1f, ear == EAR_LEFT ? 0f : 1f);
        audioTrack.play();
    }

    public void stop() {
        if (audioTrack != null) {
            try {
                audioTrack.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            audioTrack.release();
            audioTrack = null;
        }
    }

    /**
     * One second of a sine wave as 16 bit little-endian PCM, the same sample in both channels. The
     * frequency is whole hertz, so the second holds whole periods and loops without a click.
     */
    static byte[] sineWave(int frequency, int sampleRate) {
        byte[] samples = new byte[sampleRate * 4];
        for (int i = 0; i < sampleRate; i++) {
            short value = (short) (Math.sin(2 * Math.PI * frequency * i / sampleRate) * Short.MAX_VALUE);
            for (int channel = 0; channel < 2; channel++) {
                samples[4 * i + 2 * channel] = (byte) value;
                samples[4 * i + 2 * channel + 1] = (byte) (value >> 8);
            }
        }
        return samples;
    }
}
