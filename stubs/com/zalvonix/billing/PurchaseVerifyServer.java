/*
 * Stand-in for the purchase verification server (a billing service that is not part of this
 * project): it answers every POST {"verified":false}, unless a test's own call sets it to paid.
 */
package com.zalvonix.billing;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Scanner;

public class PurchaseVerifyServer {
    private final HttpServer server;
    private volatile boolean paid;
    /**
     * The body of the last POST.
     */
    public volatile String lastRequest;

    /**
     * Listens on this machine's loopback address at the given port.
     */
    public PurchaseVerifyServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            lastRequest = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            byte[] answer = ("{\"verified\":" + paid + "}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void stop() {
        server.stop(0);
    }
}
