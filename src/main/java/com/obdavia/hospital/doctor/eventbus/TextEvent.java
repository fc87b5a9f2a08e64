/*
 * Holds one string, readable through the public field or through getText.
 */
package com.obdavia.hospital.doctor.eventbus;

public class TextEvent {

    public String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
