package com.applovin.exoplayer2.a;

import com.github.dranorix.utils.action.MiddleAction1;
import com.melvalia.today.fun.statistics.utils.action.Action0;

import java.io.File;

/**
 * Passes a call on to the action it wraps (the home screen's entry ad closing hands over to
 * MaxAdRevenueHandler). Made with a file, it is the failure action of the festival animation
 * download: the partly written temporary file is deleted.
 */
public final class o0000Ooo_2 implements Action0, MiddleAction1<Exception> {
    public final Action0 action;
    public final File tempFile;

    public o0000Ooo_2(Action0 action) {
        this.action = action;
        this.tempFile = null;
    }

    public o0000Ooo_2(File tempFile) {
        this.action = null;
        this.tempFile = tempFile;
    }

    @Override
    public void call() {
        action.call();
    }

    @Override
    public void call(Exception e) {
        tempFile.delete();
    }
}
