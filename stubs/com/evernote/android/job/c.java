package com.evernote.android.job;

/**
 * Stand-in for android-job's shrunk Job (the library is not served): the work that a JobCreator
 * makes for a request's tag, run by the JobManager when the request's time comes.
 */
public abstract class c {
    /** onRunJob. */
    protected abstract c_2 q(b params);

    /** Result. */
    public enum c_2 {
        SUCCESS
    }

    /** Params: the request being run. */
    public static final class b {
        final m_2 request;

        b(m_2 request) {
            this.request = request;
        }

        /** getExtras. */
        public com.evernote.android.job.q.h.b a() {
            return request.extras;
        }
    }
}
