package com.fenvolin.shaoxing;

import backend.BackendServer;

/** The host's side of a run: the backend stand-in is up and back at its seed state. */
final class Host {
    private Host() {}

    static BackendServer start() {
        BackendServer server = BackendServer.shared();
        server.reset();
        return server;
    }
}
