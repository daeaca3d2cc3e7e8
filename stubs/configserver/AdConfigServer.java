// Stand-in for the maker's ad-config server (not reachable here): a small HTTP server on 127.0.0.1
// that answers Splash's config request with config.json and serves the privacy page privacy.html
// that the config names, both kept beside this file in stubs/configserver.
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class AdConfigServer {
    /** The port that config.json's webUrl names. */
    public static final int PORT = 8765;
    /** What Splash's request is pointed at (the system property ad.config.url). */
    public static final String CONFIG_URL = "http://127.0.0.1:" + PORT + "/config.json";
    /** The two files, read from the project's folder (the working directory of the start and the tests). */
    private static final File FOLDER = new File("stubs/configserver");

    private AdConfigServer() {
    }

    /** Serves /config.json (to any method) and /privacy.html until stopped. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        for (String name : new String[]{"config.json", "privacy.html"}) {
            server.createContext("/" + name, exchange -> {
                byte[] body = Files.readAllBytes(new File(FOLDER, name).toPath());
                exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json" : "text/html");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
        }
        server.start();
        return server;
    }
}
