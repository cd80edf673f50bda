package app.core3;

import app.ads.state.NetworkConfig;

/**
 * The remote config's switch for the app-open ad on a first start: 0 (the default until the
 * config says otherwise) sends a new user straight to the guide.
 */
public final class AdSwitch {
    private AdSwitch() {
    }

    public static int switchValue() {
        return NetworkConfig.flagB;
    }
}
