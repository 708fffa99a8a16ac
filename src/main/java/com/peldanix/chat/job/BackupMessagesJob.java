/*
 * Each run calls MessageBackupHelper.backup() and reports SUCCESS once it returns. scheduleBackup
 * passes the "backup-messages" tag, which AppJobCreator maps back to this class, with two and
 * three hours to a.v.
 */
package com.peldanix.chat.job;

import com.evernote.android.job.a;
import com.evernote.android.job.c;
import com.evernote.android.job.m_2;
import com.peldanix.chat.utils.MessageBackupHelper;

import java.util.concurrent.TimeUnit;

public class BackupMessagesJob extends a {
    public static void scheduleBackup() {
        a.v(new m_2.d("backup-messages"), TimeUnit.HOURS.toMillis(2), TimeUnit.HOURS.toMillis(3));
    }

    @Override
    protected a.a_2 u(c.b params) {
        new MessageBackupHelper(null).backup();
        return a.a_2.SUCCESS;
    }
}
