/*
 * Tests the app's scheduled jobs under Robolectric, moving time forward by advancing the paused
 * main looper instead of waiting. The daily backup and the delayed status deletion run once idle()
 * passes their delay. The token and last-seen JobScheduler jobs are checked through their pending
 * JobInfo and by calling onStartJob on services that Robolectric sets up. Outcomes are read from
 * RealmHelper, from the backup file, or from the Firebase tree through valueAt.
 */
package com.peldanix.chat.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.content.Context;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.peldanix.chat.activities.main.MainActivity;
import com.peldanix.chat.extensions.FirebaseRxExtensionsKt;
import com.peldanix.chat.model.realms.Message;
import com.peldanix.chat.model.realms.User;
import com.peldanix.chat.utils.JobSchedulerUtil;
import com.peldanix.chat.utils.LastSeenState;
import com.peldanix.chat.utils.MessageBackupHelper;
import com.peldanix.chat.utils.RealmHelper;
import com.peldanix.chat.utils.SharedPreferencesManager;
import com.peldanix.chat.utils.UserSession;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class ScheduledJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Moves the main looper's clock forward by millis and runs each task that falls due, which is
     * how jobs posted with postDelayed get to run.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Reads the path once and blocks for the result; h() turns the snapshot into a leaf value or a
     * map of children, so null means nothing is stored there.
     */
    private static Object valueAt(String path) {
        return FirebaseRxExtensionsKt.observeSingleValueEvent(FirebaseDatabase.getInstance().getReference().child(path))
                .map(snapshot -> snapshot.h()).blockingGet();
    }

    @Test
    public void appJobCreatorMakesTheJobOfEachTag() {
        AppJobCreator creator = new AppJobCreator();
        assertTrue(creator.a("backup-messages") instanceof BackupMessagesJob);
        assertTrue(creator.a("delete-status-tag") instanceof DeleteStatusTagJob);
        // An unknown tag yields null, so a job manager can go on to its next creator.
        assertNull(creator.a("other"));
    }

    @Test
    public void backupRunsEachDayBetweenTwoAndThreeAfterMidnight() throws Exception {
        RealmHelper.getInstance().saveMessage(new Message("m1", "c1", "hello", false));
        File backup = new File(context.getFilesDir(), MessageBackupHelper.BACKUP_FILE);
        // The app's start scheduled the backup; its first run is at the next 02:00, or now within 02:00-03:00.
        Calendar twoAm = Calendar.getInstance();
        long now = ShadowSystem.currentTimeMillis();
        twoAm.setTimeInMillis(now);
        twoAm.set(Calendar.HOUR_OF_DAY, 2);
        twoAm.set(Calendar.MINUTE, 0);
        twoAm.set(Calendar.SECOND, 0);
        twoAm.set(Calendar.MILLISECOND, 0);
        // This is negative once 02:00 has passed today. At 05:30, wait is -3.5 h, and adding an
        // hour is still negative, so the window is over and wait becomes 20.5 h. At 02:20, wait is
        // -20 min and stays that way, because the run is due at once.
        long wait = twoAm.getTimeInMillis() - now;
        if (wait + TimeUnit.HOURS.toMillis(1) < 0) {
            wait += TimeUnit.DAYS.toMillis(1);
        }
        // Only when the run lies ahead can the test check that the file is still absent one
        // millisecond before it.
        if (wait > 0) {
            idle(wait - 1);
            assertFalse(backup.exists());
        }
        idle(1);
        JSONArray saved = new JSONArray(new String(Files.readAllBytes(backup.toPath())));
        assertTrue(saved.toString().contains("\"messageId\":\"m1\""));

        assertTrue(backup.delete());
        // The next run falls a day after 02:00, so inside the window the gap shrinks by how far
        // past 02:00 the clock already is: at 02:20 it is 24 h minus 20 min.
        long untilTomorrow = TimeUnit.DAYS.toMillis(1) - Math.max(0, -wait);
        idle(untilTomorrow - 1);
        assertFalse(backup.exists());
        idle(1);
        assertTrue(backup.exists());
        // Calling u directly with null params must also report success.
        assertEquals(com.evernote.android.job.a.a_2.SUCCESS, new BackupMessagesJob().u(null));
    }

    @Test
    public void deleteStatusTagRemovesThatStatusADayLater() {
        RealmHelper.getInstance().saveStatus("u-status", "s1");
        RealmHelper.getInstance().saveStatus("u-status", "s2");
        DeleteStatusTagJob.scheduleDeleteStatusTag("u-status", "s1");
        // The status is kept until the last millisecond of the 24 hours and removed exactly at 24
        // hours, while the user's other status stays.
        idle(TimeUnit.HOURS.toMillis(24) - 1);
        assertEquals(Set.of("s1", "s2"), RealmHelper.getInstance().getStatusIds("u-status"));
        idle(1);
        assertEquals(Set.of("s2"), RealmHelper.getInstance().getStatusIds("u-status"));
    }

    @Test
    public void saveTokenJobUploadsTheTokenOnce() throws Exception {
        SaveTokenJob.schedule(context, "token-1");
        JobInfo info = JobSchedulerUtil.getJobScheduler().getPendingJob(-6);
        assertEquals("token-1", info.getExtras().getString("fcm-token"));
        assertTrue(info.isPersisted());
        assertEquals(JobInfo.NETWORK_TYPE_ANY, info.getNetworkType());

        SaveTokenJob job = Robolectric.setupService(SaveTokenJob.class);
        // With no current user, the job keeps running (true) and asks to be rescheduled, and the
        // token is not marked saved.
        assertTrue(job.onStartJob(JobParams.of(-6, info.getExtras())));
        assertTrue(shadowOf(job).getIsRescheduleNeeded());
        assertFalse(UserSession.isTokenSaved());

        SharedPreferencesManager.setCurrentUser(new User("u-token"));
        job.onStartJob(JobParams.of(-6, info.getExtras()));
        // Once a user is set, the run writes the token under that user and finishes without a
        // reschedule.
        assertTrue(shadowOf(job).getIsJobFinished());
        assertFalse(shadowOf(job).getIsRescheduleNeeded());
        assertEquals("token-1", valueAt("users/u-token/fcmToken"));
        assertTrue(UserSession.isTokenSaved());

        // After the token has been saved, a later run with a new token finishes without a
        // reschedule and leaves token-1 stored.
        SaveTokenJob.schedule(context, "token-2");
        job.onStartJob(JobParams.of(-6, JobSchedulerUtil.getJobScheduler().getPendingJob(-6).getExtras()));
        assertFalse(shadowOf(job).getIsRescheduleNeeded());
        assertEquals("token-1", valueAt("users/u-token/fcmToken"));
    }

    @Test
    public void setLastSeenJobFollowsVisibilityAndPrivacy() throws Exception {
        SetLastSeenJob.schedule(context);
        JobInfo info = JobSchedulerUtil.getJobScheduler().getPendingJob(-5);
        assertTrue(info.isPeriodic());
        assertTrue(info.isPersisted());
        SetLastSeenJob job = Robolectric.setupService(SetLastSeenJob.class);
        List<Throwable> errors = new ArrayList<>();
        // Collects errors that RxJava could not deliver during the runs without a user, so the
        // test can require that there were none.
        RxJavaPlugins.setErrorHandler(errors::add);
        assertTrue(job.onStartJob(JobParams.of(-5, info.getExtras())));
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(job.onStartJob(JobParams.of(-5, info.getExtras())));
        RxJavaPlugins.reset();
        assertEquals(List.of(), errors);
        // Without a current user, neither run, before or after the screen is up, writes anything
        // under presence.
        assertNull(valueAt("presence"));

        SharedPreferencesManager.setCurrentUser(new User("u-seen"));
        assertTrue(job.onStartJob(JobParams.of(-5, info.getExtras())));
        // While MainActivity is resumed, the user shows as online.
        assertEquals("online", valueAt("presence/u-seen"));
        FirebaseDatabase.getInstance().getReference().child("presence").F(null);
        UserSession.setLastSeenState(LastSeenState.HIDE_ONLINE);
        // With online hidden, the job returns false and writes nothing.
        assertFalse(job.onStartJob(JobParams.of(-5, info.getExtras())));
        assertNull(valueAt("presence/u-seen"));

        screen.pause().stop();
        assertTrue(job.onStartJob(JobParams.of(-5, info.getExtras())));
        // After the screen is paused and stopped, the job writes a Long in place of online.
        assertTrue(valueAt("presence/u-seen") instanceof Long);
        FirebaseDatabase.getInstance().getReference().child("presence").F(null);
        UserSession.setLastSeenState(LastSeenState.HIDE_LAST_SEEN);
        // With last seen hidden, this run also returns false and writes nothing.
        assertFalse(job.onStartJob(JobParams.of(-5, info.getExtras())));
        assertNull(valueAt("presence/u-seen"));
    }
}
