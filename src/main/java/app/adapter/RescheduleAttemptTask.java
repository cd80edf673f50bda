/*
 * Transaction that asks the requester's work scheduler to retry a request with the next attempt
 * number. `NetworkCheckRunnable` runs it when no network is connected.
 */
package app.adapter;

import upload.HttpRequester;

import datatransport.transaction.TransactionRunner;

import metrics.HttpRequest;

public final class RescheduleAttemptTask implements TransactionRunner.Transaction {
    public final HttpRequester requester;
    public final HttpRequest request;
    public final int attempt;

    public RescheduleAttemptTask(HttpRequester httpRequester, HttpRequest httpRequest, int i) {
        this.requester = httpRequester;
        this.request = httpRequest;
        this.attempt = i;
    }

    @Override
    public final Object execute() {
        HttpRequester httpRequester = this.requester;
        HttpRequest httpRequest = this.request;
        int i = this.attempt;
        // The stored attempt is incremented here, so a task built with attempt 1 schedules attempt
        // 2.
        httpRequester.workScheduler.schedule(httpRequest, i + 1);
        return null;
    }
}
