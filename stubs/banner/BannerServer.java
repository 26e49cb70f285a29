// Stand-in for the games-banner server that the menu's GamesPanel reads its games list from (the
// real one can't be had): a small local web server that serves the files of one folder.
package banner;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Serves the files of one folder on 127.0.0.1. In served .json files the text {base} becomes the
 * server's own base address, so the list's picture and game addresses point at this machine.
 */
public final class BannerServer {
    private final HttpServer server;
    private final Path root;

    private BannerServer(HttpServer server, File folder) throws IOException {
        this.server = server;
        this.root = folder.getCanonicalFile().toPath();
    }

    /**
     * Port 0 takes a free port.
     */
    public static BannerServer start(int port, File folder) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BannerServer banner = new BannerServer(http, folder);
        http.createContext("/", banner::serve);
        http.start();
        return banner;
    }

    // Base address without a trailing slash, e.g. http://127.0.0.1:40123
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // Answers GET and HEAD with a file from the folder, 404 for anything outside it or missing
    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String name = file.getFileName().toString();
            byte[] body = Files.readAllBytes(file);
            if (name.endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", getBaseUrl())
                        .getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", contentType(name));
            if (method.equals("HEAD")) {
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        return "application/octet-stream";
    }

    /**
     * Starts the server on the port in the system property banner.port (default 0, a free port)
     * with the folder stubs/banner/www, points banner.url at its games list and runs the game. The
     * server stops once the game's main returns.
     */
    public static void main(String[] args) throws Exception {
        BannerServer server = start(Integer.getInteger("banner.port", 0), new File("stubs/banner/www"));
        System.setProperty("banner.url", server.getBaseUrl() + "/ei.json");
        try {
            ru.fensadex.apps.desktop.DesktopLauncher.main(args);
        } finally {
            server.stop();
        }
    }
}
