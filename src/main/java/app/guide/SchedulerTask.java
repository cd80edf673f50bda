/*
 * Transaction that stores an event for a request in the scheduler's event store, then asks the
 * work scheduler to schedule that request starting at attempt 1.
 */
package app.guide;

import scheduler.EventScheduler;

import datatransport.transaction.TransactionRunner;

import metrics.EventInternal;
import metrics.HttpRequest;

public final class SchedulerTask implements TransactionRunner.Transaction {
    public final EventScheduler scheduler;
    public final HttpRequest request;
    public final EventInternal event;

    public SchedulerTask(EventScheduler eventScheduler, HttpRequest httpRequest, EventInternal eventInternal) {
        this.scheduler = eventScheduler;
        this.request = httpRequest;
        this.event = eventInternal;
    }

    @Override
    public final Object execute() {
        EventScheduler eventScheduler = this.scheduler;
        HttpRequest httpRequest = this.request;
        EventInternal eventInternal = this.event;
        eventScheduler.eventStore.persist(httpRequest, eventInternal);
        // Persisting comes first, so the event is stored before work for the request is scheduled.
        // Attempt 1 is the starting count that the retry paths later increase by one.
        eventScheduler.workScheduler.schedule(httpRequest, 1);
        return null;
    }
}
