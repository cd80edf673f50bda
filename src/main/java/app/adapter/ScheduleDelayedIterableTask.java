/*
 * Transaction that marks a batch of events as sent and records when the request may next be
 * called. Both writes go to the requester's event store within the same transaction.
 */
package app.adapter;

import upload.HttpRequester;

import datatransport.transaction.TransactionRunner;

import metrics.HttpRequest;

public final class ScheduleDelayedIterableTask implements TransactionRunner.Transaction {
    public final HttpRequester requester;
    public final Iterable events;
    public final HttpRequest request;
    public final long delay;

    public ScheduleDelayedIterableTask(HttpRequester httpRequester, Iterable iterable, HttpRequest httpRequest, long j) {
        this.requester = httpRequester;
        this.events = iterable;
        this.request = httpRequest;
        this.delay = j;
    }

    @Override
    public final Object execute() {
        HttpRequester httpRequester = this.requester;
        Iterable iterable = this.events;
        HttpRequest httpRequest = this.request;
        long j = this.delay;
        httpRequester.eventStore.recordSent(iterable);
        // The next call time is the clock's current reading plus the delay; a clock at 10000 with
        // delay 5000 records 15000. The events are marked sent before this time is written.
        httpRequester.eventStore.recordNextCallTime(httpRequest, httpRequester.clock.getTime() + j);
        return null;
    }
}
