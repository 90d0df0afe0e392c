package com.vallenix.stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;

import unnamed.ApiHost;

/**
 * One stub server for the tests of a JVM (per Robolectric sandbox), with the host setting pointed
 * at it: the app's services are built once (UserService, HealthDataApi...) and keep their base URL.
 * Tests share its state, so each uses its own accounts.
 */
public final class SharedStubServer {
    private static StubServer server;

    private SharedStubServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            server = new StubServer();
            try {
                ApiHost.setApiHost(server.start());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }
}
