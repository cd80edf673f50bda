package com.evtavia.fcm.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.core3.RemoteDataSyncer;
import app.notification.LocalDialogNotifier;

/**
 * The hourly work FcmManager schedules: refreshes the server's dialog list when it is due and shows
 * a local dialog notification when one is due.
 */
public final class PeriodicWork extends Worker {
    public PeriodicWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        RemoteDataSyncer.getInstance().fetchDialogMessages(false);
        LocalDialogNotifier.showLocalDialog(getApplicationContext());
        return Result.success();
    }
}
