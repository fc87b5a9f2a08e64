package com.obdavia.hospital.doctor.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obdavia.hospital.doctor.R;

import java.io.File;

/**
 * Hold to record a voice note, release to finish it. The note is an .amr file in the app's
 * cache folder, handed to the listener with its length.
 */
public class RecordVoiceButton extends AppCompatButton {

    private EnRecordVoiceListener listener;

    private MediaRecorder recorder;

    private File file;

    private long startTime;

    public RecordVoiceButton(Context context) {
        this(context, null);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText(R.string.record_voice_hold);
    }

    public void setEnrecordVoiceListener(EnRecordVoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_UP:
                finishRecord(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                finishRecord(false);
                break;
            default:
                break;
        }
        return true;
    }

    private void startRecord() {
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir()
                : getContext().getCacheDir();
        file = new File(dir, System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // no microphone or no permission: nothing is recorded
            e.printStackTrace();
            recorder.release();
            recorder = null;
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        setText(R.string.record_voice_release);
    }

    /**
     * Stops the recorder; the note goes to the listener when kept, else its file is deleted.
     */
    private void finishRecord(boolean keep) {
        setText(R.string.record_voice_hold);
        if (recorder == null) {
            return;
        }
        long length = SystemClock.elapsedRealtime() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // released too soon: the recorder has no data
            keep = false;
        }
        recorder.release();
        recorder = null;
        if (!keep) {
            file.delete();
        } else if (listener != null) {
            listener.onFinishRecord(length, VoicePlayer.formatTime(length), file.getAbsolutePath());
        }
    }

    public interface EnRecordVoiceListener {
        /**
         * @param length    the note's length in ms
         * @param strLength the same as "HH:mm:ss"
         * @param filePath  the recorded file
         */
        void onFinishRecord(long length, String strLength, String filePath);
    }
}
