package reactive;

/**
 * The emitter a SourceObservable hands its source: the source pushes its values, its error or its
 * completion through it, and asks whether the subscriber is still listening.
 */
public interface AdSwitch<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();

    boolean isDisposed();
}
