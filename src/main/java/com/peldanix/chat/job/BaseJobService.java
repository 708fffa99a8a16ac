/*
 * Base for job services: each instance gets its own AuthState and a CompositeDisposable for
 * subscriptions.
 */
package com.peldanix.chat.job;

import android.app.job.JobService;

import com.peldanix.chat.utils.repository.AuthState;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseJobService extends JobService {
    AuthState workRepository = new AuthState();
    CompositeDisposable compositeDisposable = new CompositeDisposable();
}
