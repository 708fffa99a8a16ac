/*
 * Finishes the activity and removes its task from the recents list: on API 21 and up through
 * finishAndRemoveTask, below that by launching a dummy activity.
 */
package com.peldanix.chat.extensions;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityExtensionsKt {
    public static final void finishAndRemoveFromRecents(final Activity $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            $receiver.finishAndRemoveTask();
            return;
        }
        // Below API 21, NEW_TASK with CLEAR_TASK clears the task the dummy activity lands in, and
        // EXCLUDE_FROM_RECENTS keeps that task out of recents.
        Intent intent = new Intent($receiver, ExitAndRemoveFromRecentAppsDummyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        $receiver.startActivity(intent);
    }
}
