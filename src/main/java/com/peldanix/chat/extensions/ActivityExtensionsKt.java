package com.peldanix.chat.extensions;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityExtensionsKt {
    /**
     * Closes the activity's task and drops it from recents. API 21 and above do this directly;
     * older levels launch the dummy activity instead.
     */
    public static final void finishAndRemoveFromRecents(final Activity $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        if (Build.VERSION.SDK_INT >= 21) {
            $receiver.finishAndRemoveTask();
            return;
        }
        Intent intent = new Intent($receiver, ExitAndRemoveFromRecentAppsDummyActivity.class);
        // new task + clear task, then exclude from recents + no animation
        intent.addFlags(268468224);
        // Added separately from the flags above; both sets apply because addFlags ORs them in.
        intent.addFlags(8454144);
        $receiver.startActivity(intent);
    }
}
