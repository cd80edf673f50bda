package app.core;

import com.melvalia.today.fun.statistics.utils.action.Action0;

/**
 * Runs an action (the page's price-update action once prices are saved) as a Runnable; kind tells
 * the places that build it apart.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((Action0) target).call();
    }
}
