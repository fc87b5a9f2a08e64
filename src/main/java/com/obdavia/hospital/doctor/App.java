package com.obdavia.hospital.doctor;

import android.content.Intent;

import com.melvarex.base.AbsApp;
import com.obdavia.hospital.doctor.eventbus.MessageEvent;
import com.obdavia.hospital.doctor.receiver.KickedOfflineReceiver;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * The app's process: builds the app component (AbsApp) that every screen is injected from, and starts IM, whose
 * sent messages the chat screen mirrors to the hospital server as MessageEvents, and whose sign-in elsewhere sends
 * this device back to sign-in through KickedOfflineReceiver.
 */
public class App extends AbsApp {

    @Override
    public void onCreate() {
        super.onCreate();
        RongIM.init(this);
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                    sendBroadcast(new Intent(App.this, KickedOfflineReceiver.class));
                }
            }
        });
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                if (sentMessageErrorCode == null) {
                    EventBus.getDefault().post(new MessageEvent(message));
                }
                return false;
            }
        });
    }
}
