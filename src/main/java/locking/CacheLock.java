package locking;

/** The lock the event store's steps share (DataMapping.CACHE_LOCK). */
public final class CacheLock {
}
