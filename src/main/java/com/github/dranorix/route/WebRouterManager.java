package com.github.dranorix.route;

/**
 * Holds the router that carries out the addresses the app's web pages open.
 */
public final class WebRouterManager {
    private static final WebRouterManager INSTANCE = new WebRouterManager();

    private final WebRouter webRouter = new WebRouter();

    private WebRouterManager() {
    }

    public static WebRouterManager getInstance() {
        return INSTANCE;
    }

    public WebRouter getWebRouter() {
        return webRouter;
    }
}
