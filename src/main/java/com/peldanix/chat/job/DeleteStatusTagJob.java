/*
 * Deletes one status through RealmHelper when its job runs. scheduleDeleteStatusTag stores the uid
 * and status id as extras under the "delete-status-tag" tag with 24 hours passed to y, and q reads
 * them back.
 */
package com.peldanix.chat.job;

import com.evernote.android.job.c;
import com.evernote.android.job.m_2;
import com.peldanix.chat.utils.RealmHelper;

import java.util.concurrent.TimeUnit;

public class DeleteStatusTagJob extends c {
    public static void scheduleDeleteStatusTag(String uid, String statusId) {
        com.evernote.android.job.q.h.b extras = new com.evernote.android.job.q.h.b();
        extras.h("uid", uid);
        extras.h("extra-status-id", statusId);
        m_2.d builder = new m_2.d("delete-status-tag");
        builder.y(TimeUnit.HOURS.toMillis(24));
        builder.A(extras);
        builder.w().J();
    }

    @Override
    protected c.c_2 q(c.b params) {
        // A missing extra is read as an empty string and still passed to deleteStatus.
        String uid = params.a().e("uid", "");
        String statusId = params.a().e("extra-status-id", "");
        RealmHelper.getInstance().deleteStatus(uid, statusId);
        return c.c_2.SUCCESS;
    }
}
