package com.github.dranorix.activity;

import android.app.Activity;
import android.os.Bundle;

import com.github.dranorix.utils.action.MiddleAction0;

import forward.BundleForwarder;

import callback.BundleCallback;

// Shared callback: forwards bundles for a BundleForwarder target, or acts as the browser's subscribe callback.
public final class BrowserSubscribeCallback implements BundleCallback, MiddleAction0 {
    public final Object target;

    /**
     * Valid only when target is a BundleForwarder; any other target throws ClassCastException.
     */
    @Override
    public final void onBundle(Bundle bundle) {
        ((BundleForwarder) target).delegate.handle(bundle);
    }

    @Override
    public final void call() {
        // Valid only when target is a BrowserActivity, as BrowserActivity builds it; any other
        // target throws ClassCastException.
        Activity activity = (BrowserActivity) target;
        activity.isDestroyed();
    }

    public BrowserSubscribeCallback(Object target) {
        this.target = target;
    }
}
