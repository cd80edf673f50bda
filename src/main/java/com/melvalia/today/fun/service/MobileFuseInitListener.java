/*
 * Receives the MobileFuse SDK start-up callback: success sets the app controller's initialized
 * state and StatManager.isMobileFuseInit, and an error changes nothing.
 */
package com.melvalia.today.fun.service;

import app.state.AppController;

import com.melvalia.today.fun.statistics.api.StatManager;
import com.mobilefuse.sdk.SdkInitListener;

public final class MobileFuseInitListener implements SdkInitListener {
    @Override
    public final void onInitSuccess() {
        AppController.Companion.setInitialized(true);
        StatManager.isMobileFuseInit = true;
    }

    @Override
    public final void onInitError() {

    }
}
