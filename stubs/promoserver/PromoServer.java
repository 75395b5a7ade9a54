/*
 * Stand-in for the cross-promotion config server, which cannot be had: serves config.json and the image it
 * names from this folder, on this machine only (127.0.0.1). Start from the project root:
 * java stubs/promoserver/PromoServer.java [port]   (port 8765 by default)
 */
package promoserver;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.sun.net.httpserver.HttpServer;

/** Serves the files of one folder by name on the loopback address; 404 for any other name. */
public final class PromoServer {
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765, "stubs/promoserver");
    }

    public static HttpServer start(int port, final String folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = Paths.get(folder, new File(exchange.getRequestURI().getPath()).getName());
            boolean found = Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "not found".getBytes();
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
