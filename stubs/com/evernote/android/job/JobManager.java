package com.evernote.android.job;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for android-job's JobManager (the library is not served): the app creates it at start
 * and registers its job creators. Each scheduled request runs on the main looper when its time
 * comes: the job is made through the creators by the request's tag and run with its extras.
 */
public final class JobManager {
    private static JobManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<f> creators = new ArrayList<>();
    private int nextJobId = 1;

    private JobManager() {
    }

    public static JobManager create(Context context) {
        instance = new JobManager();
        return instance;
    }

    public static JobManager instance() {
        if (instance == null) {
            throw new IllegalStateException("You need to call create() at least once to create the singleton");
        }
        return instance;
    }

    public void addJobCreator(f creator) {
        creators.add(creator);
    }

    int schedule(m_2 request) {
        handler.postDelayed(() -> run(request), request.startMs);
        return nextJobId++;
    }

    private void run(m_2 request) {
        for (f creator : creators) {
            c job = creator.a(request.tag);
            if (job != null) {
                job.q(new c.b(request));
                return;
            }
        }
    }
}
