/*
 * Stand-in for Rong IM's VoiceMessage (io.rong, an SDK that no registry serves): a voice message; its URI is a
 * file: URI.
 */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class VoiceMessage extends MessageContent {

    private final Uri uri;
    private final int duration;

    private VoiceMessage(Uri uri, int duration) {
        this.uri = uri;
        this.duration = duration;
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        return new VoiceMessage(uri, duration);
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public String toString() {
        return "[语音] " + duration + "\"";
    }
}
