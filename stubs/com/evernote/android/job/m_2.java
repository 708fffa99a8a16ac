package com.evernote.android.job;

/**
 * Stand-in for android-job's shrunk JobRequest (the library is not served): a job's tag, extras
 * and the time from scheduling at which it runs.
 */
public final class m_2 {
    final String tag;
    final long startMs;
    final com.evernote.android.job.q.h.b extras;
    final long dailyStartMs;
    final long dailyEndMs;

    private m_2(d builder) {
        tag = builder.tag;
        startMs = builder.startMs;
        extras = builder.extras;
        dailyStartMs = builder.dailyStartMs;
        dailyEndMs = builder.dailyEndMs;
    }

    /** schedule: hands the request to the JobManager; returns its job id. */
    public int J() {
        return JobManager.instance().schedule(this);
    }

    /** Builder, by tag. */
    public static final class d {
        private final String tag;
        private long startMs;
        private com.evernote.android.job.q.h.b extras = new com.evernote.android.job.q.h.b();
        private long dailyStartMs;
        private long dailyEndMs;

        public d(String tag) {
            this.tag = tag;
        }

        /** setExact: runs this long after scheduling. */
        public d y(long exactInMs) {
            return start(exactInMs);
        }

        /** setExtras. */
        public d A(com.evernote.android.job.q.h.b extras) {
            this.extras = extras;
            return this;
        }

        /** build. */
        public m_2 w() {
            return new m_2(this);
        }

        d start(long startInMs) {
            startMs = startInMs;
            return this;
        }

        d daily(long startMs, long endMs) {
            dailyStartMs = startMs;
            dailyEndMs = endMs;
            return this;
        }
    }
}
