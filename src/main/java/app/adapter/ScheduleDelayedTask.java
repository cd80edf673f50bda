/*
 * Transaction that records a request's next allowed call time in the requester's event store,
 * without marking any events as sent.
 */
package app.adapter;

import upload.HttpRequester;

import datatransport.transaction.TransactionRunner;

import metrics.HttpRequest;

public final class ScheduleDelayedTask implements TransactionRunner.Transaction {
    public final HttpRequester requester;
    public final HttpRequest request;
    public final long delay;

    public ScheduleDelayedTask(HttpRequester httpRequester, HttpRequest httpRequest, long j) {
        this.requester = httpRequester;
        this.request = httpRequest;
        this.delay = j;
    }

    @Override
    public final Object execute() {
        HttpRequester httpRequester = this.requester;
        HttpRequest httpRequest = this.request;
        long j = this.delay;
        // The stored time is the clock reading plus the delay, for example 2000 + 300 = 2300. A
        // negative delay yields a time already in the past.
        httpRequester.eventStore.recordNextCallTime(httpRequest, httpRequester.clock.getTime() + j);
        return null;
    }
}
