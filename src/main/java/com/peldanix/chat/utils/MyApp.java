package com.peldanix.chat.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.evernote.android.job.JobManager;
import com.peldanix.chat.job.AppJobCreator;
import com.peldanix.chat.job.BackupMessagesJob;
import com.peldanix.chat.job.SetLastSeenJob;

import java.util.Locale;

/**
 * The application: keeps its context for the utils, counts the started activities to tell whether
 * the app is visible, and at start applies the saved language, registers the job creator and
 * schedules the periodic jobs.
 */
public class MyApp extends Application implements Application.ActivityLifecycleCallbacks {
    public static final Companion Companion = new Companion();
    private static MyApp app;
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        registerActivityLifecycleCallbacks(this);
        Companion.setLocale(this, SharedPreferencesManager.getLanguage());
        JobManager.create(this).addJobCreator(new AppJobCreator());
        SetLastSeenJob.schedule(this);
        BackupMessagesJob.scheduleBackup();
    }

    public static Context getContext() {
        return app.getApplicationContext();
    }

    /** True while one of the app's activities is started. */
    public static boolean isAppVisible() {
        return app.startedActivities > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Saves the language and applies it to the context's configuration. */
        public void setLocale(Context context, String language) {
            SharedPreferencesManager.setLanguage(language);
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            config.setLocale(new Locale(language));
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }
}
