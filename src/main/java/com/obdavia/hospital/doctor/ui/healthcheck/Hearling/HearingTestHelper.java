/*
 * Keeps one shared VoicePlayer behind a lazily built singleton, which plays and stops voice clips
 * by id and checks for a wired headset before a hearing test. getInstance creates the helper and
 * its player on first use. release stops the player and clears both the player and the static
 * instance, so the next getInstance builds a fresh helper.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.Hearling;

import android.content.Context;
import android.media.AudioManager;

import com.obdavia.hospital.doctor.voice.VoicePlayer;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;

public class HearingTestHelper {

    private static HearingTestHelper instance;
    private VoicePlayer voicePlayer;

    private HearingTestHelper() {
        voicePlayer = new VoicePlayer();
    }

    public void playVoice(int id) {
        voicePlayer.play(id, true, 0);
    }

    public void stopVoice() {
        voicePlayer.stop();
    }

    /**
     * The instance is checked a second time inside the class lock, so callers racing on the first
     * call end up sharing one helper.
     */
    public static HearingTestHelper getInstance() {
        if (instance == null) {
            synchronized (HearingTestHelper.class) {
                if (instance == null) {
                    instance = new HearingTestHelper();
                }
            }
        }
        return instance;
    }

    public void checkHeadset(Context context) {
        if (!isHeadsetPlugged(context)) {
            ConfirmDialog mConfirmDialog = new ConfirmDialog(context);
            mConfirmDialog.setTitleText("提示");
            mConfirmDialog.setInfoText("推荐使用耳机测试");
            mConfirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onSure() {
                }

                @Override
                public void onCancle() {
                }
            });
        }
    }

    /**
     * Only AudioManager.isWiredHeadsetOn is consulted, so a Bluetooth headset counts as not
     * plugged.
     */
    private boolean isHeadsetPlugged(Context context) {
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        boolean isHeadsetPlugged = mAudioManager.isWiredHeadsetOn();
        return isHeadsetPlugged;
    }

    /**
     * After this, playVoice or stopVoice on a reference kept from before will find a null player;
     * get a new helper from getInstance instead.
     */
    public void release() {
        if (instance != null) {
            instance = null;
        }
        if (voicePlayer != null) {
            voicePlayer.stop();
            voicePlayer = null;
        }
    }
}
