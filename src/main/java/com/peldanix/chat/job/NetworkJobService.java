/*
 * Runs queued network work for chats, groups and calls as JobScheduler jobs. scheduleJob saves a
 * PendingJob in Realm, uses its job id and schedules the job with the caller's extras. onStartJob
 * dispatches on the "action-type" extra to a repository call or an AnimationUtils send, and most
 * paths end the job from a callback. finishJob deletes the PendingJob only when no retry is asked,
 * and failures usually ask for one.
 */
package com.peldanix.chat.job;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.peldanix.chat.model.realms.GroupEvent;
import com.peldanix.chat.model.realms.Message;
import com.peldanix.chat.model.realms.PendingJob;
import com.peldanix.chat.utils.AnimationUtils;
import com.peldanix.chat.utils.JobSchedulerUtil;
import com.peldanix.chat.utils.RealmHelper;
import com.peldanix.chat.utils.repository.CallRepository;
import com.peldanix.chat.utils.repository.GroupRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class NetworkJobService extends BaseJobService {
    /**
     * Holds the Rx subscriptions that onStartJob starts. onStopJob reaches single ones through
     * jobDisposables.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    // Each job's work by job id, so that stopping one job disposes of that job's work only.
    Map<Integer, Disposable> jobDisposables = new HashMap<>();
    GroupRepository groupRepository = new GroupRepository();
    CallRepository callRepository = new CallRepository();

    /**
     * The PendingJob saved by scheduleJob, found by the "id" extra, is deleted only when no retry
     * is asked, so a retried job keeps its record.
     */
    private void finishJob(JobParameters jobParameters, boolean needsReschedule) {
        if (!needsReschedule) {
            String id = jobParameters.getExtras().getString("id");
            boolean isVoiceMessageStateUpdate = isVoiceMessageStateUpdate(jobParameters);
            RealmHelper.getInstance().deletePendingJob(id, isVoiceMessageStateUpdate);
        }
        jobFinished(jobParameters, needsReschedule);
    }

    /**
     * Keys the subscription by job id for onStopJob, and a later job with the same id replaces the
     * entry.
     */
    private Disposable track(JobParameters jobParameters, Disposable disposable) {
        this.jobDisposables.put(jobParameters.getJobId(), disposable);
        return disposable;
    }

    /**
     * Requires the "action-type" extra: a missing one throws NullPointerException at equals.
     */
    private boolean isVoiceMessageStateUpdate(JobParameters jobParameters) {
        PersistableBundle extras = jobParameters.getExtras();
        return extras.getString("action-type").equals("intent-action-update-voice-message-state");
    }

    public static void scheduleJob(Context context, String id, PersistableBundle persistableBundle) {
        ComponentName componentName = new ComponentName(context, NetworkJobService.class);
        String actionType = persistableBundle.getString("action-type");
        // The PendingJob is saved first and its getJobId gives the JobScheduler id, so the Realm
        // record exists even when the cap below skips scheduling.
        PendingJob pendingJob = new PendingJob(id, actionType.equals("intent-action-update-voice-message-state"));
        RealmHelper.getInstance().savePendingJob(pendingJob);
        // With a 1 ms minimum latency and override deadline, the job runs almost at once, even if
        // the network requirement is not yet met.
        JobInfo.Builder builder = new JobInfo.Builder(pendingJob.getJobId(), componentName).setMinimumLatency(1).setOverrideDeadline(1);
        builder.setPersisted(true).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setExtras(persistableBundle);
        // Schedules only while fewer than 95 jobs are pending: with 94 pending the job is added,
        // and with 95 it is not.
        if (JobSchedulerUtil.getJobScheduler().getAllPendingJobs().size() < 95) {
            JobSchedulerUtil.getJobScheduler().schedule(builder.build());
        }
    }

    public static void cancelNotification(String id) {
        // Looks up the id as a non-voice job. -1 means there is no saved job, so nothing is
        // cancelled.
        int jobId = RealmHelper.getInstance().getJobId(id, false);
        if (jobId != -1) {
            JobSchedulerUtil.getJobScheduler().cancel(jobId);
        }
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        PersistableBundle extras = jobParameters.getExtras();
        String actionType = extras.getString("action-type");
        final boolean isVoiceMessageStateUpdate = isVoiceMessageStateUpdate(jobParameters);
        Disposable disposable;
        if (actionType.equals("intent-action-update-group")) {
            // Rebuilds the GroupEvent from the nested "extra-group-event" bundle. Success also
            // removes the group's pending group job record.
            PersistableBundle persistableBundle = extras.getPersistableBundle("extra-group-event");
            GroupEvent groupEvent = new GroupEvent(persistableBundle.getString("extra-context-start"), persistableBundle.getInt("extra-event-type"), persistableBundle.getString("extra-context-end"));
            final String groupId = extras.getString("extra-group-id");
            disposable = this.groupRepository.updateGroup(groupId, groupEvent).subscribe(list -> {
                RealmHelper.getInstance().deletePendingGroupJob(groupId);
                finishJob(jobParameters, false);
            }, throwable -> finishJob(jobParameters, true));
        } else if (actionType.equals("intent-action-fetch-and-create-group")) {
            final String groupId = extras.getString("extra-group-id");
            disposable = this.groupRepository.fetchAndCreateGroup(groupId).subscribe(user -> {
                // With a group id, success and failure both end without a retry and delete the
                // record. Only a missing "extra-group-id" asks for a retry, on either outcome.
                if (groupId != null) {
                    RealmHelper.getInstance().deletePendingGroupJob(groupId);
                }
                finishJob(jobParameters, groupId == null);
            }, throwable -> finishJob(jobParameters, groupId == null));
        } else if (actionType.equals("intent-action-fetch-user-groups")) {
            // Nothing is fetched for this action: the job ends at once and its PendingJob is
            // deleted.
            finishJob(jobParameters, false);
            return true;
        } else if (actionType.equals("intent-action-sect-call-ended")) {
            String callId = extras.getString("call-id");
            String otherId = extras.getString("other-id");
            boolean isIncoming = extras.getBoolean("is-incoming", true);
            this.disposables.add(track(jobParameters, this.callRepository.setCallEnded(callId, otherId, isIncoming).subscribe(() -> finishJob(jobParameters, false), throwable -> finishJob(jobParameters, true))));
            return true;
        } else if (actionType.equals("intent-action-sect-call-declined-group")) {
            String callId = extras.getString("call-id");
            String groupId = extras.getString("extra-group-id");
            this.disposables.add(track(jobParameters, this.callRepository.setGroupCallDeclined(callId, groupId).subscribe(() -> finishJob(jobParameters, false), throwable -> finishJob(jobParameters, true))));
            return true;
        } else {
            final String messageId = extras.getString("messageId");
            final String chatId = extras.getString("extra-chat-id");
            if (actionType.equals("intent-action-update-message-state")) {
                String myUid = extras.getString("my_uid");
                int stat = extras.getInt("stat", 0);
                // Ends through jobFinished, not finishJob, so this job's PendingJob record is not
                // deleted here. A missing "stat" reads as 0.
                this.disposables.add(track(jobParameters, this.workRepository.updateMessageState(myUid, messageId, stat, isVoiceMessageStateUpdate).subscribe(() -> jobFinished(jobParameters, false), throwable -> jobFinished(jobParameters, true))));
                return true;
            } else if (!actionType.equals("intent-action-update-voice-message-state")) {
                if (actionType.equals("intent-action-handle-reply")) {
                    final Message message = RealmHelper.getInstance().getMessage(messageId, chatId);
                    if (message != null) {
                        AnimationUtils.sendReply(message, new AnimationUtils.SendCallback() {
                            @Override
                            public void onComplete(boolean success) {
                                // A successful reply to a message not yet seen also marks its chat
                                // read, and a failed send asks for a retry.
                                if (success && !message.isSeen()) {
                                    NetworkJobService.this.workRepository.markChatRead(NetworkJobService.this, message.getChatId());
                                }
                                NetworkJobService.this.finishJob(jobParameters, !success);
                            }
                        });
                    } else {
                        // The message was deleted meanwhile: there is nothing to send.
                        finishJob(jobParameters, false);
                    }
                } else {
                    Message message = RealmHelper.getInstance().getMessage(messageId, chatId);
                    if (message != null) {
                        AnimationUtils.sendMessage(message, new AnimationUtils.SendCallback() {
                            @Override
                            public void onComplete(boolean success) {
                                NetworkJobService.this.finishJob(jobParameters, !success);
                            }
                        });
                    } else {
                        // A missing message ends the job without a retry and deletes its record.
                        finishJob(jobParameters, false);
                    }
                }
                return true;
            } else {
                String myUid = extras.getString("my_uid");
                // Like the message-state branch, this ends through jobFinished, so the PendingJob
                // record stays.
                disposable = this.workRepository.updateVoiceMessageState(myUid, messageId).subscribe(() -> jobFinished(jobParameters, false), throwable -> jobFinished(jobParameters, true));
            }
        }
        // Shared tail for the update-group, fetch-and-create-group and voice-state branches: their
        // subscription is tracked by job id and kept in disposables.
        this.disposables.add(track(jobParameters, disposable));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        int jobId = jobParameters.getJobId();
        boolean isVoiceMessageStateUpdate = isVoiceMessageStateUpdate(jobParameters);
        // Realm is told which job stopped. Only Rx work tracked in jobDisposables is disposed, and
        // sends started through AnimationUtils are not stopped here.
        RealmHelper.getInstance().onJobStopped(jobId, isVoiceMessageStateUpdate);
        Disposable disposable = this.jobDisposables.remove(jobId);
        if (disposable != null) {
            disposable.dispose();
        }
        // Returning true asks the system to reschedule the stopped job.
        return true;
    }
}
