package com.evernote.android.job.q.h;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for android-job's shrunk PersistableBundleCompat: a job's string extras. */
public final class b {
    private final Map<String, String> values = new HashMap<>();

    /** putString. */
    public void h(String key, String value) {
        values.put(key, value);
    }

    /** getString: the default where the key is missing. */
    public String e(String key, String defaultValue) {
        return values.getOrDefault(key, defaultValue);
    }
}
