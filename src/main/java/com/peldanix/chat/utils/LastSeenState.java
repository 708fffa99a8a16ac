package com.peldanix.chat.utils;

/**
 * The last-seen privacy states. Any other state shows both.
 */
public final class LastSeenState {
    /** Hides being online. */
    public static final int HIDE_ONLINE = 1;
    /** Hides the last-seen time. */
    public static final int HIDE_LAST_SEEN = 2;

    private LastSeenState() {
    }
}
