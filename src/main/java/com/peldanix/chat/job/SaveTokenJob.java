/*
 * Uploads the FCM token handed to schedule as a persisted job that wants any network. onStartJob
 * reads the token back from the "fcm-token" extra. If UserSession reports it already saved, the
 * job ends at once. Otherwise FcmTokenSaver uploads it, and its callback ends the job, asking for
 * a retry when the save failed.
 */
package com.peldanix.chat.job;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.peldanix.chat.utils.FcmTokenSaver;
import com.peldanix.chat.utils.JobSchedulerUtil;
import com.peldanix.chat.utils.UserSession;

public class SaveTokenJob extends JobService {
    private void uploadToken(final JobParameters jobParameters, String token) {
        if (UserSession.isTokenSaved()) {
            jobFinished(jobParameters, false);
        } else {
            new FcmTokenSaver(new FcmTokenSaver.Callback() {
                @Override
                public void onComplete(boolean success) {
                    SaveTokenJob.this.jobFinished(jobParameters, !success);
                }
            }).saveToken(token);
        }
    }

    public static void schedule(Context context, String token) {
        ComponentName componentName = new ComponentName(context, SaveTokenJob.class);
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putString("fcm-token", token);
        // The fixed job id -6 means a new schedule call replaces a pending token job rather than
        // adding a second one.
        JobInfo.Builder builder = new JobInfo.Builder(-6, componentName).setMinimumLatency(1).setOverrideDeadline(1);
        builder.setPersisted(true).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setExtras(persistableBundle);
        JobSchedulerUtil.getJobScheduler().schedule(builder.build());
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        uploadToken(jobParameters, jobParameters.getExtras().getString("fcm-token"));
        // Returns true because the upload may still be running, and uploadToken's callback ends
        // the job.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks the system to reschedule a stopped job, and nothing here cancels a
        // save in progress.
        return true;
    }
}
