/*
 * Builds JobParameters by reflection for the job service tests. It takes the first public
 * constructor that accepts a PersistableBundle and fills each argument according to its type.
 */
package com.peldanix.chat.job;

import android.app.job.JobParameters;
import android.os.PersistableBundle;

import java.lang.reflect.Constructor;
import java.util.Arrays;

/** Test helper: the JobParameters that JobScheduler hands a job service, with an id and extras. */
final class JobParams {
    private JobParams() {
    }

    static JobParameters of(int jobId, PersistableBundle extras) throws Exception {
        for (Constructor<?> constructor : JobParameters.class.getConstructors()) {
            if (!Arrays.asList(constructor.getParameterTypes()).contains(PersistableBundle.class)) {
                continue;
            }
            Class<?>[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            boolean idSet = false;
            // The first int parameter gets jobId and any later ints get 0; booleans get false, the
            // bundle gets extras, and every other type stays null.
            for (int i = 0; i < types.length; i++) {
                if (types[i] == int.class) {
                    args[i] = idSet ? 0 : jobId;
                    idSet = true;
                } else if (types[i] == boolean.class) {
                    args[i] = false;
                } else if (types[i] == PersistableBundle.class) {
                    args[i] = extras;
                }
            }
            return (JobParameters) constructor.newInstance(args);
        }
        // Reached only when no public constructor takes a PersistableBundle.
        throw new IllegalStateException("no public JobParameters constructor with extras");
    }
}
