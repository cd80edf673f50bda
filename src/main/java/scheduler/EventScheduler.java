package scheduler;

import datatransport.store.EventStore;

import upload.HttpRequester;

/**
 * Schedules a new event: the event goes to the store, and an upload attempt for its request is
 * planned with the work scheduler (SchedulerTask does both in one transaction).
 */
public final class EventScheduler {
    public final EventStore eventStore;
    public final HttpRequester.WorkScheduler workScheduler;

    public EventScheduler(EventStore eventStore, HttpRequester.WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
