/*
 * Holds one chat message: its ids, its text and a seen flag, which is the only field that can
 * change after construction.
 */
package com.peldanix.chat.model.realms;

public class Message {
    private final String messageId;
    private final String chatId;
    private final String content;
    private boolean seen;

    /**
     * Values are stored as given, and no argument is checked for null.
     */
    public Message(String messageId, String chatId, String content, boolean seen) {
        this.messageId = messageId;
        this.chatId = chatId;
        this.content = content;
        this.seen = seen;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getContent() {
        return content;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }
}
