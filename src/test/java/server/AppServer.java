package server;

import java.io.File;

/** Starts the server stand-in on 127.0.0.1 and points the app's hidden server addresses at it. */
public final class AppServer {
    private AppServer() {
    }

    public static Server start() throws Exception {
        Server server = new Server(new File("stubs/server/data"));
        server.start();
        System.setProperty("hidden.-668508154110", server.baseUrl());
        System.setProperty("hidden.-767292401918", server.baseUrl());
        return server;
    }
}
