package adsconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the ad-config server, which can't be had here. It listens on 127.0.0.1 and answers
 * every GET, including the proxy-form request the app sends when http.proxyHost/http.proxyPort
 * point at it, with the flag text it was started with.
 *
 * Run: java stubs/adsconfig/AdsConfigServer.java PORT FLAG
 */
public class AdsConfigServer {

    public static HttpServer start(int port, String flag) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        byte[] body = flag.getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("ad-config stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }
}
