// Stand-in for the app's web API and file hosts, which are not reachable here: serves JSON and files from a folder.
package webhost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Properties;

/**
 * Answers http://{host}/{path} with the file {folder}/{host}/{path} (404 when there is none). The app's
 * host names reach it through the JVM's hosts file (-Djdk.net.hosts.file=stubs/hosts, 127.0.0.1).
 */
public class LocalWebServer {
    /** The hosts' content as shipped: stubs/web/{host}/... */
    public static final File DEFAULT_FOLDER = new File("stubs/web");

    // Robolectric loads this class once per sandbox (one per graphics mode, say); the server and its folder
    // are kept in the system properties, which all sandboxes share, so that one server holds port 80.
    private static final Properties SHARED = System.getProperties();

    public static void start() throws IOException {
        start(DEFAULT_FOLDER);
    }

    /** Serves the given folder on 127.0.0.1:80 until stop() or the JVM's exit. */
    public static synchronized void start(File content) throws IOException {
        SHARED.put("webhost.folder", content);
        if (SHARED.get("webhost.server") != null) return;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        SHARED.put("webhost.server", server);
        server.createContext("/", LocalWebServer::serve);
        // Started from a daemon thread, its dispatcher thread is a daemon too and ends with the JVM.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static synchronized void stop() {
        HttpServer server = (HttpServer) SHARED.remove("webhost.server");
        if (server != null) server.stop(0);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        File hostFolder = new File((File) SHARED.get("webhost.folder"), host);
        File file = new File(hostFolder, exchange.getRequestURI().getPath());
        if (!file.isFile() || !file.getCanonicalPath().startsWith(hostFolder.getCanonicalPath() + File.separator)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        // The API's answers are files without an extension, holding JSON.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
