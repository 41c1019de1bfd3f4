// Stand-in for the shop's backend and WeChat's API: a local HTTP server answering the app's requests from an in-memory store.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Shop shop = new Shop();

    private ShopServer(int port) throws IOException {
        // Binds only the loopback address, so only programs on the same machine can reach it,
        // whereas the shop's real backend is reached by the app over the network.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).address());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req req = new Req(ex);
            synchronized (shop) {
                out = shop.uploads.get(path);
                if (out == null) out = picture(path);
                if (out != null) type = "application/octet-stream";
                else out = GSON.toJson(shop.answer(path.substring(path.startsWith("/interfaces/") ? 12 : 1), req)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = GSON.toJson(Store.res(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** A picture that seed.json names, shipped beside this class under uploads/, or null. */
    private static byte[] picture(String path) throws IOException {
        try (InputStream in = path.startsWith("/uploads/") ? ShopServer.class.getResourceAsStream(path.substring(1)) : null) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** The fields of a request: query, form body or multipart body (files apart). */
    static class Req {
        private static final Pattern NAME = Pattern.compile("(?<!file)name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");
        final Map<String, String> fields = new HashMap<>();
        final List<byte[]> files = new ArrayList<>();
        final List<String> fileNames = new ArrayList<>();

        Req(HttpExchange ex) throws IOException {
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                multipart(new String(body, StandardCharsets.ISO_8859_1), type.replaceAll(".*boundary=\"?([^\";]*).*", "$1"));
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(String body, String boundary) {
            for (String part : body.split(Pattern.quote("--" + boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split), value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                Matcher name = NAME.matcher(head), file = FILE.matcher(head);
                if (file.find()) {
                    files.add(value.getBytes(StandardCharsets.ISO_8859_1));
                    fileNames.add(file.group(1));
                } else if (name.find()) {
                    fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        String s(String k) {
            String v = fields.get(k);
            return v == null ? "" : v;
        }

        int i(String k) {
            String v = s(k).trim();
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        }
    }
}
