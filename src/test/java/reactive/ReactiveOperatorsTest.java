package reactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import observables.MapObservable;
import observables.SourceObservable;
import schedulers.MediaPeriodId;
import threading.IoSchedulers;

/** The operators the app chains its background work with: map, subscribeOn(io), observeOn(main). */
@RunWith(RobolectricTestRunner.class)
public class ReactiveOperatorsTest {

    @Test
    public void sourceRunsOnIoAndTheMappedValueArrivesOnTheMainThread() throws Exception {
        AtomicReference<Thread> sourceThread = new AtomicReference<>();
        AtomicReference<Thread> deliveryThread = new AtomicReference<>();
        List<Integer> values = new CopyOnWriteArrayList<>();
        Observable<String> source = new SourceObservable<String>(emitter -> {
            emitter.onNext("21");
            emitter.onComplete();
            sourceThread.set(Thread.currentThread());
        });
        Observable<Integer> chain = new MapObservable<String, Integer>(
                source.subscribeOn(IoSchedulers.io).observeOn(MediaPeriodId.getScheduler()), s -> Integer.parseInt(s) * 2);

        chain.subscribe(value -> {
            deliveryThread.set(Thread.currentThread());
            values.add(value);
        }, error -> {
            throw new AssertionError(error);
        });

        long end = System.currentTimeMillis() + 10_000;
        while (sourceThread.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(sourceThread.get().getName().startsWith("IoScheduler-"));
        // Nothing reaches the subscriber until the main thread runs.
        assertTrue(values.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(42), values);
        assertSame(Looper.getMainLooper().getThread(), deliveryThread.get());
    }

    @Test
    public void aFailingMapperEndsTheStreamWithItsError() {
        AtomicBoolean sourceCancelled = new AtomicBoolean();
        List<Integer> values = new CopyOnWriteArrayList<>();
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        Observable<String> source = new SourceObservable<String>(emitter -> {
            emitter.onNext("not a number");
            sourceCancelled.set(emitter.isDisposed());
            emitter.onNext("5");
        });

        new MapObservable<String, Integer>(source, Integer::parseInt).subscribe(values::add, errors::add);

        assertTrue(values.isEmpty());
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof NumberFormatException);
        assertTrue(sourceCancelled.get());
    }
}
