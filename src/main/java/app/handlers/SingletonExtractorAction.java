package app.handlers;

import com.melvalia.today.fun.statistics.utils.action.Action0;

/**
 * Start callback of the home screen's entry ad: the screen has nothing to do when the request
 * starts.
 */
public final class SingletonExtractorAction implements Action0 {
    public static final SingletonExtractorAction instance = new SingletonExtractorAction();

    @Override
    public void call() {
    }
}
