/*
 * Runs a seconds-based countdown on a given Looper: each message to TimerHandler subtracts the
 * current elapsedRealtime second from endTime, passes the remaining seconds to the owning
 * POBCountdownView, and queues the next message. At zero the view's listener is notified once and
 * state becomes FINISHED; PAUSED drops messages and OFF stops rescheduling.
 */
package ad.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.pubmatic.sdk.webrendering.ui.POBCountdownView;
import com.pubmatic.sdk.webrendering.ui.POBCountdownView$OooO0O0;

import java.util.concurrent.TimeUnit;

public abstract class CountdownTimer {
    public final long interval;
    public final TimerHandler handler;
    public int state;
    /**
     * Countdown deadline in whole seconds of SystemClock.elapsedRealtime, the clock that
     * handleMessage subtracts from it.
     */
    public long endTime;
    public long remaining;

    public CountdownTimer(long countDownInterval, @NonNull Looper looper) {
        interval = countDownInterval;
        handler = new TimerHandler(looper);
        state = State.ON;
    }

    private @interface State {
        int ON = 1;
        int PAUSED = 3;
        int OFF = 4;
        int FINISHED = 5;
    }

    public final class TimerHandler extends Handler {
        public TimerHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            CountdownTimer timer = CountdownTimer.this;
            synchronized (timer) {
                if (timer.state != State.PAUSED) {
                    long elapsed = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime());
                    elapsed = timer.endTime - elapsed;
                    // E.g. endTime 100 at second 101 leaves -1; the FINISHED check keeps the
                    // listener from firing a second time.
                    if (elapsed <= 0) {
                        if (timer.state != State.FINISHED) {
                            // Throws ClassCastException unless the timer is a
                            // POBCountdownView$OooO0O0.
                            POBCountdownView.OooO00o_2 listener = ((POBCountdownView$OooO0O0) timer).this$0.OooOOO0;
                            if (listener != null) {
                                listener.OooO00o();
                            }
                            timer.state = State.FINISHED;
                        }
                    } else if (elapsed < timer.interval) {
                        // With less than one interval left, no tick is shown and the next message
                        // lands on the deadline; e.g. 3 seconds left with interval 5 waits 3000
                        // ms.
                        sendMessageDelayed(obtainMessage(1),
                                TimeUnit.SECONDS.toMillis(elapsed));
                    } else {
                        long curTick = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime());
                        POBCountdownView.OooO00o(((POBCountdownView$OooO0O0) timer).this$0, elapsed);
                        // The seconds the tick took are taken off one interval, and the loop adds
                        // whole intervals until the delay is not negative; e.g. interval 1 and a
                        // tick from second 95 to 97 give -1, raised to 0.
                        long delay = curTick + timer.interval - TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime());
                        while (delay < 0) {
                            delay += timer.interval;
                        }
                        if (timer.state == State.OFF || timer.state == State.FINISHED) return;
                        sendMessageDelayed(obtainMessage(1),
                                TimeUnit.SECONDS.toMillis(delay));
                    }
                }
            }
        }
    }
}
