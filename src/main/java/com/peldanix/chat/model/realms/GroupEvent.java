package com.peldanix.chat.model.realms;

/** A change in a group: who started it, what happened, and to whom. */
public class GroupEvent {
    private final String contextStart;
    private final int eventType;
    private final String contextEnd;

    public GroupEvent(String contextStart, int eventType, String contextEnd) {
        this.contextStart = contextStart;
        this.eventType = eventType;
        this.contextEnd = contextEnd;
    }

    public String getContextEnd() {
        return contextEnd;
    }
}
