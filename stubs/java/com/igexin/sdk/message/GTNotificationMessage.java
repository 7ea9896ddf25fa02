package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK's GTNotificationMessage, which no registry serves: a shown
 * notification, with its title and content.
 */
public class GTNotificationMessage {
    private final String title;
    private final String content;

    public GTNotificationMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public String toString() {
        return "GTNotificationMessage{title=" + title + ", content=" + content + "}";
    }
}
