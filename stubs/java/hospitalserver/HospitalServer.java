// Stand-in for the hospital API server that HospitalApiService talks to: a small HTTP server on
// 127.0.0.1 answering its paths from the in-memory Store (seeded from hospitalserver/seed.json).
package hospitalserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Starts with start(port) from tests, or from the command line with main (port from the first
 * argument or the system property hospital.server.port, default 8866). Every reply is the
 * ResponseModel envelope {code, message, data}; code "200" is success.
 */
public class HospitalServer {

    public static final int DEFAULT_PORT = 8866;

    private static HttpServer server;
    private static Store store;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public static synchronized Store start(int port) throws IOException {
        stop();
        store = new Store(HospitalServer.class.getResourceAsStream("/hospitalserver/seed.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", HospitalServer::handle);
        server.start();
        return store;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The running server's base URL, e.g. for the system property hospital.server.url. */
    public static String url() {
        return store.baseUrl;
    }

    /** The store of the running server, for a test that reads what a job saved or an SMS code. */
    public static Store store() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("hospital.server.port", DEFAULT_PORT);
        start(port);
        System.out.println("hospital API stand-in listening on " + store.baseUrl);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").replaceAll("^/+", "");
            if (path.startsWith(Store.FILES)) {
                byte[] file = store.file(path.substring(Store.FILES.length()));
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file);
                return;
            }
            if (path.startsWith(Store.PAGES)) {
                byte[] page = store.page(path.substring(Store.PAGES.length()));
                if (page != null) ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                send(ex, page == null ? 404 : 200, page == null ? new byte[0] : page);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                Multipart.parse(body, type, params, files);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Store.Reply reply;
            synchronized (store) {
                reply = store.handle(ex.getRequestMethod(), path, params, files);
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", reply.code);
            envelope.put("message", reply.message);
            envelope.put("data", reply.data);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, 200, GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8").trim();
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
