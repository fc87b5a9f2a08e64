/*
 * Samples the microphone at 8000 Hz in 16-bit PCM on a background thread started by start2(),
 * turning each buffer into a decibel-style level that goes to the VolumeListener. A level above 73
 * posts message 0 to the Handler, and a failed start posts 3. After the first loud read the loop
 * ends itself once enough reads fall below 55. stop() ends it from outside, and release() frees
 * the recorder and clears the single instance.
 */
package com.obdavia.hospital.doctor.ui.vitalCapacity;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import com.melvarex.base.util.Logger;

public class AudioLevelMonitor extends LockHolder {
    /**
     * Minimum buffer length in bytes for these settings; the same number is used as the
     * short-array length and the read count.
     */
    final static int bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
    private static AudioLevelMonitor instance = null;

    AudioRecord audioRecord;
    boolean recording;
    private Handler handler;
    private VolumeListener listener;
    /**
     * 是否达到波峰(声音大于阈值)，达到后小于阈值的volume累计出现多次则不再接收
     */
    private boolean peakReached;
    /**
     * 安静数量，比较小的volume值超过一定次数，结束接收
     */
    private int quietCount;

    private AudioLevelMonitor(Handler handler) {
        this.handler = handler;
        recording = false;
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_DEFAULT,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }

    /**
     * The Handler only takes effect on the call that creates the instance; later calls return that
     * instance until release() clears it.
     */
    public static AudioLevelMonitor getInstance(Handler handler) {
        if (instance == null) {
            synchronized (AudioLevelMonitor.class) {
                if (instance == null) {
                    instance = new AudioLevelMonitor(handler);
                }
            }
        }
        return instance;
    }

    public void start2() {
        peakReached = false;
        quietCount = 0;
        if (!recording && audioRecord != null) {  //开启一个线程不断读取显示音量
            recording = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        audioRecord.startRecording();
                    } catch (Exception e) {
                        handler.sendEmptyMessage(3);
                        recording = false;
                        return;
                    }
                    short[] buffer = new short[bufferSize];
                    while (recording) {
                        int r = audioRecord.read(buffer, 0, bufferSize);
                        long v = 0;
                        for (int i = 0; i < r; i++) {
                            v += buffer[i] * buffer[i];
                        }
                        // Mean of squared samples gives signal power: samples all at amplitude
                        // 1000 give a mean of 1,000,000 and a level of 60. A read returning zero
                        // or a negative count leaves the mean at 0, whose log is negative infinity
                        // and whose int cast is Integer.MIN_VALUE.
                        double mean = v / (double) Math.max(r, 1);
                        double volume = 10 * Math.log10(mean);
                        // setListener must be called before start2, since the listener is used
                        // unchecked on every read.
                        listener.onVolumeChanged((int) volume);
                        Logger.debug("tag",peakReached+"  "+volume);

                        // A later loud read never resets quietCount, so four quiet reads in total
                        // after the peak end the loop, not necessarily in a row.
                        if (peakReached && volume < 55) {
                            quietCount++;
                            if (quietCount > 3) {
                                recording = false;
                                break;
                            }
                        }
                        if (volume > 73) {
                            handler.sendEmptyMessage(0);
                            peakReached = true;
                        }
                        // Waiting up to 100 ms on the shared lock paces reads to roughly ten per
                        // second.
                        synchronized (lock) {
                            try {
                                lock.wait(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (audioRecord != null) {
                        try {
                            audioRecord.stop();
                        } catch (Exception e) {
                        }
                    }
                }
            }).start();
        }
    }


    public void stop() {
        recording = false;
    }

    public void release() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        instance = null;
    }

    public void setListener(VolumeListener listener) {
        this.listener = listener;
    }

    public interface VolumeListener {
        void onVolumeChanged(int volume);
    }
}
