package com.peldanix.chat.job;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;

import com.peldanix.chat.utils.JobSchedulerUtil;
import com.peldanix.chat.utils.LastSeenState;
import com.peldanix.chat.utils.MyApp;
import com.peldanix.chat.utils.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SetLastSeenJob extends BaseJobService {
    public static void schedule(Context context) {
        ComponentName componentName = new ComponentName(context, SetLastSeenJob.class);
        // The fixed id -5 makes repeated calls replace the job rather than add copies.
        JobInfo.Builder builder = new JobInfo.Builder(-5, componentName);
        // From API 24, JobScheduler raises a period below its 15-minute minimum to that minimum.
        builder.setPersisted(true).setPeriodic(TimeUnit.MINUTES.toMillis(5)).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        JobSchedulerUtil.getJobScheduler().schedule(builder.build());
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        Disposable disposable;
        int state = UserSession.getLastSeenState();
        // Visible with a state other than HIDE_ONLINE: setOnline. Visible with HIDE_ONLINE, or state
        // HIDE_LAST_SEEN: nothing is done. Otherwise: setLastSeen.
        if (MyApp.isAppVisible() && state != LastSeenState.HIDE_ONLINE) {
            disposable = this.workRepository.setOnline().subscribe(() -> jobFinished(jobParameters, false));
        } else if (MyApp.isAppVisible() || state == LastSeenState.HIDE_LAST_SEEN) {
            return false;
        } else {
            // An error ends this run without a retry, and the next periodic run tries again.
            disposable = this.workRepository.setLastSeen().subscribe(() -> jobFinished(jobParameters, false), throwable -> jobFinished(jobParameters, false));
        }
        this.compositeDisposable.add(disposable);
        // The update may still be running: jobFinished reports its end.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        this.compositeDisposable.clear();
        // Returning false leaves the periodic schedule to start the next run.
        return false;
    }
}
