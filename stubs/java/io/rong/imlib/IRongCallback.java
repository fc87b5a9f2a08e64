/*
 * Stand-in for Rong IM's IRongCallback (io.rong, an SDK that no registry serves): callbacks of the IM client.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
