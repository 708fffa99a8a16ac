package com.peldanix.chat.model.realms;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A network job waiting to run. Its job id, the JobInfo's, is positive, so it never takes the
 * fixed ids of the other jobs (-5, -6).
 */
public class PendingJob {
    private static final AtomicInteger nextJobId = new AtomicInteger(1);
    private final String id;
    private final boolean isVoiceMessage;
    private final int jobId = nextJobId.getAndIncrement();
    private boolean stopped;

    public PendingJob(String id, boolean isVoiceMessage) {
        this.id = id;
        this.isVoiceMessage = isVoiceMessage;
    }

    public String getId() {
        return id;
    }

    public boolean isVoiceMessage() {
        return isVoiceMessage;
    }

    public int getJobId() {
        return jobId;
    }

    /** Whether the system stopped the job before it finished. */
    public boolean isStopped() {
        return stopped;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }
}
