package com.evernote.android.job;

/** Stand-in for android-job's shrunk JobCreator (the library is not served). */
public interface f {
    /** create: the job for the tag, or null when this creator does not know it. */
    c a(String tag);
}
