package com.evernote.android.job;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for android-job's shrunk DailyJob (the library is not served): a job that runs once a
 * day, in a window given in milliseconds after local midnight. After each run it is scheduled for
 * the next day's window.
 */
public abstract class a extends c {
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    /** schedule: the first run is in today's window, or tomorrow's when today's has passed. */
    public static int v(m_2.d builder, long startMs, long endMs) {
        return schedule(builder, startMs, endMs, false);
    }

    private static int schedule(m_2.d builder, long startMs, long endMs, boolean nextDay) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        long sinceMidnight = TimeUnit.HOURS.toMillis(now.get(Calendar.HOUR_OF_DAY))
                + TimeUnit.MINUTES.toMillis(now.get(Calendar.MINUTE))
                + TimeUnit.SECONDS.toMillis(now.get(Calendar.SECOND)) + now.get(Calendar.MILLISECOND);
        long start = startMs - sinceMidnight;
        long end = endMs - sinceMidnight;
        if (nextDay || end < 0) {
            start += DAY;
            end += DAY;
        }
        // The run starts at the window's start.
        builder.start(Math.max(0, start)).daily(startMs, endMs);
        return builder.w().J();
    }

    /** onRunDailyJob. */
    protected abstract a_2 u(c.b params);

    @Override
    protected final c_2 q(c.b params) {
        u(params);
        m_2 request = params.request;
        schedule(new m_2.d(request.tag).A(request.extras), request.dailyStartMs, request.dailyEndMs, true);
        return c_2.SUCCESS;
    }

    /** DailyJobResult. */
    public enum a_2 {
        SUCCESS
    }
}
