/*
 * Runs NetworkJobService jobs against the Firebase database and the local realm helper under
 * Robolectric. The run helper schedules a job through scheduleJob, which stores a pending-job
 * record under the job's id, and then calls onStartJob with parameters from JobParams. The
 * reschedule flag and whether the record remains show the outcome: a success such as call-1
 * returns false and drops the record, while a refused write keeps the record and asks for a
 * reschedule. Group, call, message-state, reply and send actions are covered, along with stopping
 * jobs.
 */
package com.peldanix.chat.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.google.firebase.database.FirebaseDatabase;
import com.peldanix.chat.extensions.FirebaseRxExtensionsKt;
import com.peldanix.chat.model.realms.GroupEvent;
import com.peldanix.chat.model.realms.Message;
import com.peldanix.chat.model.realms.PendingJob;
import com.peldanix.chat.model.realms.User;
import com.peldanix.chat.utils.JobSchedulerUtil;
import com.peldanix.chat.utils.RealmHelper;
import com.peldanix.chat.utils.SharedPreferencesManager;
import com.peldanix.chat.utils.repository.GroupRepository;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkJobServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RealmHelper realm = RealmHelper.getInstance();
    private NetworkJobService service;

    @Before
    public void start() {
        // The current user "me" supplies the uid in paths such as groupCalls/g1/c2/declined/me.
        SharedPreferencesManager.setCurrentUser(new User("me"));
        service = Robolectric.setupService(NetworkJobService.class);
    }

    /**
     * Every bundle carries action-type and id; each further pair is stored by its value's type,
     * Integer, Boolean or nested bundle, and anything else is cast to String.
     */
    private static PersistableBundle extras(String actionType, String id, Object... keysAndValues) {
        PersistableBundle extras = new PersistableBundle();
        extras.putString("action-type", actionType);
        extras.putString("id", id);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] instanceof Integer) {
                extras.putInt((String) keysAndValues[i], (Integer) keysAndValues[i + 1]);
            } else if (keysAndValues[i + 1] instanceof Boolean) {
                extras.putBoolean((String) keysAndValues[i], (Boolean) keysAndValues[i + 1]);
            } else if (keysAndValues[i + 1] instanceof PersistableBundle) {
                extras.putPersistableBundle((String) keysAndValues[i], (PersistableBundle) keysAndValues[i + 1]);
            } else {
                extras.putString((String) keysAndValues[i], (String) keysAndValues[i + 1]);
            }
        }
        return extras;
    }

    /** Saves the pending job as scheduleJob does, then runs it; true when it asked for a reschedule. */
    private boolean run(PersistableBundle extras) throws Exception {
        NetworkJobService.scheduleJob(context, extras.getString("id"), extras);
        // Voice-message-state jobs are looked up with the flag set to true and every other action
        // with false.
        int jobId = realm.getJobId(extras.getString("id"), extras.getString("action-type").equals("intent-action-update-voice-message-state"));
        // onStartJob must report work in progress, yet the shadow must already show jobFinished,
        // so the whole job completes inside this call.
        assertTrue(service.onStartJob(JobParams.of(jobId, extras)));
        assertTrue(shadowOf(service).getIsJobFinished());
        return shadowOf(service).getIsRescheduleNeeded();
    }

    private static Object valueAt(String path) {
        return FirebaseRxExtensionsKt.observeSingleValueEvent(FirebaseDatabase.getInstance().getReference().child(path))
                .map(snapshot -> snapshot.h()).blockingGet();
    }

    @Test
    public void scheduleJobSavesAndSchedulesUnlessNinetyFivePending() {
        PersistableBundle extras = extras("intent-action-send-message", "job-a");
        NetworkJobService.scheduleJob(context, "job-a", extras);
        int jobId = realm.getJobId("job-a", false);
        // The saved record receives a positive id, and the job is scheduled under that same id.
        assertTrue(jobId > 0);
        JobInfo info = JobSchedulerUtil.getJobScheduler().getPendingJob(jobId);
        assertEquals("job-a", info.getExtras().getString("id"));
        assertTrue(info.isPersisted());
        assertEquals(JobInfo.NETWORK_TYPE_ANY, info.getNetworkType());

        JobScheduler scheduler = JobSchedulerUtil.getJobScheduler();
        // Filler jobs from id 1000 upward raise the pending count to 95, with job-a counted; each
        // filler needs setMinimumLatency because JobInfo refuses to build a job with no
        // constraints.
        for (int i = 1000; scheduler.getAllPendingJobs().size() < 95; i++) {
            scheduler.schedule(new JobInfo.Builder(i, new ComponentName(context, NetworkJobService.class)).setMinimumLatency(1).build());
        }
        // With 95 pending, scheduleJob still saves job-b's record but does not hand it to the
        // scheduler.
        NetworkJobService.scheduleJob(context, "job-b", extras("intent-action-send-message", "job-b"));
        int skipped = realm.getJobId("job-b", false);
        assertNotEquals(-1, skipped);
        assertNull(scheduler.getPendingJob(skipped));
    }

    @Test
    public void cancelNotificationCancelsThatJobOnly() {
        NetworkJobService.scheduleJob(context, "job-c", extras("intent-action-send-message", "job-c"));
        int jobId = realm.getJobId("job-c", false);
        int before = JobSchedulerUtil.getJobScheduler().getAllPendingJobs().size();
        // An id with no record must leave the pending jobs untouched.
        NetworkJobService.cancelNotification("unknown");
        assertEquals(before, JobSchedulerUtil.getJobScheduler().getAllPendingJobs().size());
        NetworkJobService.cancelNotification("job-c");
        assertNull(JobSchedulerUtil.getJobScheduler().getPendingJob(jobId));
    }

    @Test
    public void groupActionsStoreTheGroupAndClearTheirRecords() throws Exception {
        // The members map for g1 holds me and you; the update and fetch actions are expected to
        // copy both into the local store.
        FirebaseDatabase.getInstance().getReference().child("groups/g1/members").F(Map.of("me", true, "you", true));
        PersistableBundle event = new PersistableBundle();
        event.putString("extra-context-start", "me");
        event.putInt("extra-event-type", 2);
        event.putString("extra-context-end", "you");
        realm.savePendingGroupJob("g1");
        // A successful update saves both members and the event, clears the pending-group flag,
        // drops the job record and does not reschedule.
        assertFalse(run(extras("intent-action-update-group", "group-1", "extra-group-id", "g1", "extra-group-event", event)));
        assertEquals(2, realm.getGroupMembers("g1").size());
        assertEquals("you", realm.getGroupEvents("g1").get(0).getContextEnd());
        assertFalse(realm.hasPendingGroupJob("g1"));
        assertEquals(-1, realm.getJobId("group-1", false));

        // A group with no members data makes the update fail, so the job reschedules and keeps its
        // record.
        assertTrue(run(extras("intent-action-update-group", "group-2", "extra-group-id", "missing", "extra-group-event", event)));
        assertNotEquals(-1, realm.getJobId("group-2", false));

        // g1 is saved locally with no members, so fetch-and-create must fetch both again and clear
        // the pending flag.
        realm.saveGroup("g1", List.of());
        realm.savePendingGroupJob("g1");
        assertFalse(run(extras("intent-action-fetch-and-create-group", "group-3", "extra-group-id", "g1")));
        assertEquals(2, realm.getGroupMembers("g1").size());
        assertFalse(realm.hasPendingGroupJob("g1"));
        // Unlike update-group, a missing group here ends without a reschedule, while a job with no
        // group id reschedules and keeps its record.
        assertFalse(run(extras("intent-action-fetch-and-create-group", "group-4", "extra-group-id", "missing")));
        assertTrue(run(extras("intent-action-fetch-and-create-group", "group-5")));
        assertNotEquals(-1, realm.getJobId("group-5", false));

        assertFalse(run(extras("intent-action-fetch-user-groups", "group-6")));
        assertEquals(-1, realm.getJobId("group-6", false));
    }

    @Test
    public void callActionsRecordTheCallOrReschedule() throws Exception {
        assertFalse(run(extras("intent-action-sect-call-ended", "call-1", "call-id", "c1", "other-id", "you", "is-incoming", false)));
        assertEquals(Map.of("otherUid", "you", "incoming", false, "ended", true), valueAt("calls/c1"));
        assertEquals(-1, realm.getJobId("call-1", false));
        // "bad.id" cannot be a database key, so the write fails and the job reschedules with its
        // record kept.
        assertTrue(run(extras("intent-action-sect-call-ended", "call-2", "call-id", "bad.id", "other-id", "you")));
        assertNotEquals(-1, realm.getJobId("call-2", false));

        // The decline is stored under the current user's uid; without a group id the job
        // reschedules.
        assertFalse(run(extras("intent-action-sect-call-declined-group", "call-3", "call-id", "c2", "extra-group-id", "g1")));
        assertEquals(true, valueAt("groupCalls/g1/c2/declined/me"));
        assertTrue(run(extras("intent-action-sect-call-declined-group", "call-4", "call-id", "c2")));
    }

    @Test
    public void messageStateActionsRecordTheState() throws Exception {
        // stat 3 is read back as the Long 3L; "m#1" is refused as a key, so the second job
        // reschedules.
        assertFalse(run(extras("intent-action-update-message-state", "state-1", "my_uid", "me", "messageId", "m1", "stat", 3)));
        assertEquals(3L, valueAt("messageStat/me/m1"));
        assertTrue(run(extras("intent-action-update-message-state", "state-2", "my_uid", "me", "messageId", "m#1", "stat", 3)));

        // Voice jobs store true at voiceMessageStat and, unlike the others, their record is still
        // found afterwards under the voice flag; without a messageId the job reschedules.
        assertFalse(run(extras("intent-action-update-voice-message-state", "voice-1", "my_uid", "me", "messageId", "m2")));
        assertEquals(true, valueAt("voiceMessageStat/me/m2"));
        assertNotEquals(-1, realm.getJobId("voice-1", true));
        assertTrue(run(extras("intent-action-update-voice-message-state", "voice-2", "my_uid", "me")));
    }

    @Test
    public void repliesAndMessagesAreSent() throws Exception {
        // A job whose message was deleted meanwhile is cleared at once.
        assertFalse(run(extras("intent-action-handle-reply", "reply-0", "messageId", "gone", "extra-chat-id", "chat-1")));
        assertEquals(-1, realm.getJobId("reply-0", false));
        assertFalse(run(extras("intent-action-send-message", "send-0", "messageId", "gone", "extra-chat-id", "chat-3")));
        assertEquals(-1, realm.getJobId("send-0", false));

        // Both messages are in chat-1; sending the reply r1 must also mark the earlier message as
        // seen.
        Message reply = new Message("r1", "chat-1", "reply", false);
        Message other = new Message("r2", "chat-1", "earlier", false);
        realm.saveMessage(reply);
        realm.saveMessage(other);
        assertFalse(run(extras("intent-action-handle-reply", "reply-1", "messageId", "r1", "extra-chat-id", "chat-1")));
        assertEquals("reply", ((Map<?, ?>) valueAt("messages/chat-1/r1")).get("content"));
        assertTrue(other.isSeen());
        assertEquals(-1, realm.getJobId("reply-1", false));

        // "r#3" is refused as a key, so the reply fails and reschedules, and the message stays
        // unseen.
        Message refused = new Message("r#3", "chat-2", "refused", false);
        realm.saveMessage(refused);
        assertTrue(run(extras("intent-action-handle-reply", "reply-2", "messageId", "r#3", "extra-chat-id", "chat-2")));
        assertFalse(refused.isSeen());

        realm.saveMessage(new Message("s1", "chat-3", "hello", true));
        assertFalse(run(extras("intent-action-send-message", "send-1", "messageId", "s1", "extra-chat-id", "chat-3")));
        assertEquals("hello", ((Map<?, ?>) valueAt("messages/chat-3/s1")).get("content"));
        assertEquals(-1, realm.getJobId("send-1", false));
    }

    @Test
    public void onStopJobRecordsTheStopAndAsksForAReschedule() throws Exception {
        // A voice job is used here because its record is fetched with the voice flag; onStopJob
        // must ask for a reschedule and mark that record as stopped.
        PersistableBundle extras = extras("intent-action-update-voice-message-state", "voice-stop", "my_uid", "me", "messageId", "m3");
        NetworkJobService.scheduleJob(context, "voice-stop", extras);
        PendingJob pending = realm.getPendingJob("voice-stop", true);
        assertTrue(service.onStopJob(JobParams.of(pending.getJobId(), extras)));
        assertTrue(pending.isStopped());
    }

    @Test
    public void stoppingOneJobCancelsThatJobOnly() throws Exception {
        // The subjects hold each group's update open until the test completes them, so both jobs
        // are still running when one of them is stopped.
        Map<String, SingleSubject<List<User>>> members = Map.of("g-a", SingleSubject.create(), "g-b", SingleSubject.create());
        service.groupRepository = new GroupRepository() {
            @Override
            public Single<List<User>> updateGroup(String groupId, GroupEvent event) {
                return members.get(groupId);
            }
        };
        PersistableBundle event = new PersistableBundle();
        event.putInt("extra-event-type", 2);
        PersistableBundle first = extras("intent-action-update-group", "slow-a", "extra-group-id", "g-a", "extra-group-event", event);
        PersistableBundle second = extras("intent-action-update-group", "slow-b", "extra-group-id", "g-b", "extra-group-event", event);
        for (PersistableBundle extras : List.of(first, second)) {
            NetworkJobService.scheduleJob(context, extras.getString("id"), extras);
            assertTrue(service.onStartJob(JobParams.of(realm.getJobId(extras.getString("id"), false), extras)));
        }
        // Only slow-b is stopped; when both updates succeed later, slow-a's record is cleared as
        // usual, while slow-b's result is expected to be ignored, so its record stays.
        service.onStopJob(JobParams.of(realm.getJobId("slow-b", false), second));
        members.get("g-a").onSuccess(List.of());
        members.get("g-b").onSuccess(List.of());
        assertEquals(-1, realm.getJobId("slow-a", false));
        assertNotEquals(-1, realm.getJobId("slow-b", false));
    }
}
