package datatransport.store;

import com.google.auto.value.AutoValue;

import metrics.EventInternal;
import metrics.HttpRequest;

/** Combines an {@link EventInternal} with its id in the data store. */
@AutoValue
public abstract class PersistedEvent {

  /** The persisted {@link EventInternal} */
  public abstract EventInternal getEvent();

  /** The primary key of the persisted event */
  public abstract long getId();

  /**
   * The HttpRequest context this stored event belongs to, alongside its event and id.
   */
  public abstract HttpRequest getTransportContext();
}
