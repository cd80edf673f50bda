package datatransport.store;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.Closeable;

import metrics.EventInternal;
import metrics.HttpRequest;

/** Storage for events awaiting dispatch. */
@WorkerThread
public interface EventStore extends Closeable {

  /** Sets the time of the next call to the backend for a given transport context. */
  void recordNextCallTime(HttpRequest transportContext, long timestamp);

  /** Returns the time of the next call to the backend for a given transport context. */
  long getNextCallTime(HttpRequest transportContext);

  /**
   * Checks if there are events to be dispatched for the given {@link HttpRequest}.
   */
  boolean hasPendingEvents(HttpRequest transportContext);

  /**
   * Persists an event for the given transport context.
   *
   * @param transportContext the {@link HttpRequest} the event belongs to.
   * @param eventInternal the event to be stored.
   */
  @Nullable
  PersistedEvent persist(HttpRequest transportContext, EventInternal eventInternal);

  /** Cleans up stored events. */
  int cleanUp();

  /**
   * Returns the distinct {@link HttpRequest}s in the store.
   */
  Iterable<HttpRequest> getTransportContexts();

  /**
   * For the specified {@link HttpRequest}, get the set of events to be
   * transmitted over the wire.
   */
  Iterable<PersistedEvent> loadBatch(HttpRequest transportContext);

  /**
   * Records the given events as sent.
   */
  void recordSent(Iterable<PersistedEvent> events);

  /** Records a failure for the given events. */
  void recordFailure(Iterable<PersistedEvent> events);
}
