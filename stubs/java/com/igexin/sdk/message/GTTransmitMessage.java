package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK's GTTransmitMessage, which no registry serves: a transmitted
 * (pass-through) message and its payload bytes.
 */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
