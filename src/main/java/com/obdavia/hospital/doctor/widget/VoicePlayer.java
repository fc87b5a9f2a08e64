package com.obdavia.hospital.doctor.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * Plays one voice note file at a time. The screens share one player, so starting a note or
 * leaving a screen stops the one playing.
 */
public class VoicePlayer implements MediaPlayer.OnCompletionListener {

    private static VoicePlayer instance;

    private final Context context;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaPlayer mediaPlayer;

    private String filePath;

    private PlayListener playListener;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                long position = mediaPlayer.getCurrentPosition();
                if (playListener != null) {
                    playListener.onProgress(position, formatTime(position));
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    private VoicePlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized VoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new VoicePlayer(context);
        }
        return instance;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Stops what plays and starts the file. A file that can't be played ends at once, with
     * onComplete, so the screen puts its icon back.
     */
    public void play(String filePath) {
        stop();
        this.filePath = filePath;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            release();
            if (playListener != null) {
                playListener.onComplete();
            }
            return;
        }
        long duration = mediaPlayer.getDuration();
        if (playListener != null) {
            playListener.onStart(duration, formatTime(duration));
        }
        handler.postDelayed(ticker, 1000);
    }

    public void stop() {
        if (mediaPlayer == null) {
            return;
        }
        long position = mediaPlayer.getCurrentPosition();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        release();
        if (playListener != null) {
            playListener.onStop(position, filePath);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        release();
        if (playListener != null) {
            playListener.onComplete();
        }
    }

    private void release() {
        handler.removeCallbacks(ticker);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The length of a voice file as "HH:mm:ss", or "00:00:00" when it can't be read.
     */
    public String getDuration(String path) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            return formatTime(player.getDuration());
        } catch (Exception e) {
            e.printStackTrace();
            return formatTime(0);
        } finally {
            player.release();
        }
    }

    /**
     * Milliseconds as "HH:mm:ss", the form the screens parse back into seconds.
     */
    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60,
                seconds % 60);
    }

    /**
     * What playback tells its screen. The screens name the callbacks in several ways, so each
     * name hands on to the next one of the same event; a screen overrides the names it uses.
     */
    public interface PlayListener {
        /** Playback started; the note's length in ms and as "HH:mm:ss". */
        default void onStart(long duration, String durationStr) {
            onPlayStart(duration, durationStr);
        }

        default void onPlayStart(long duration, String durationStr) {
            onDuration(duration, durationStr);
        }

        default void onDuration(long duration, String durationStr) {
        }

        /** Once a second while playing; the position in ms and as "HH:mm:ss". */
        default void onProgress(long position, String positionStr) {
            onTick(position, positionStr);
        }

        default void onTick(long position, String positionStr) {
            onPlayProgress(position, positionStr);
        }

        default void onPlayProgress(long position, String positionStr) {
        }

        /** Stopped before the end; the position in ms and the file. */
        default void onStop(long position, String filePath) {
            onPlayStop(position, filePath);
        }

        default void onPlayStop(long position, String filePath) {
        }

        /** Played to the end. */
        default void onComplete() {
            onPlayComplete();
        }

        default void onPlayComplete() {
        }
    }
}
