package com.peldanix.chat.utils;

import android.app.job.JobScheduler;
import android.content.Context;

public class JobSchedulerUtil {
    /** The system JobScheduler, from the app's context. */
    public static JobScheduler getJobScheduler() {
        return (JobScheduler) MyApp.getContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }
}
