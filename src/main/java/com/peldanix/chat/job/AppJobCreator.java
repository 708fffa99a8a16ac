/*
 * Maps a job tag to a new job object for the job library: "delete-status-tag" gives
 * DeleteStatusTagJob and "backup-messages" gives BackupMessagesJob.
 */
package com.peldanix.chat.job;

import com.evernote.android.job.c;
import com.evernote.android.job.f;

public class AppJobCreator implements f {
    @Override
    public c a(String tag) {
        // tag is matched by hash code first, then by equals
        int jobType = -1;
        int hashCode = tag.hashCode();
        if (hashCode != -581437279) {
            if (hashCode == 1343711479 && tag.equals("backup-messages")) {
                jobType = 1;
            }
        } else if (tag.equals("delete-status-tag")) {
            jobType = 0;
        }
        // jobType stays -1 unless a known tag matched, so any other tag returns null. A null tag
        // throws at hashCode().
        if (jobType != 0) {
            if (jobType != 1) {
                return null;
            }
            return new BackupMessagesJob();
        } else {
            return new DeleteStatusTagJob();
        }
    }
}
