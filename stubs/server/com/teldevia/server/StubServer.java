// Stand-in for the app's backend (test scope): a plain HTTP server on 127.0.0.1 that answers every endpoint the app
// posts to with the {code, msg, data} envelope, computed from the in-memory State; it also serves the images the data
// names (/img/<name>) and generated download files (/files/<name>). Code 1001 means an unknown Token (session expired).
package com.teldevia.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StubServer instance;

    private final Map<String, Handler> routes = new HashMap<>();
    private final String base;
    State state;

    interface Handler {
        Object handle(Req r) throws Refusal;
    }

    /** A business refusal: the app shows msg (code 1001 logs the user out). */
    static final class Refusal extends Exception {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Refusal(String msg) {
            this(1, msg);
        }
    }

    /** A success with its own msg; handlers that return anything else answer msg "success". */
    static final class Answer {
        final String msg;
        final Object data;

        Answer(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** One request: its form fields, uploaded files and the user its Token names (null when unknown). */
    static final class Req {
        final State s;
        final Map<String, String> p;
        final Map<String, byte[]> files;
        final Map<String, String> fileNames;
        final State.User who;

        Req(State s, Map<String, String> p, Map<String, byte[]> files, Map<String, String> fileNames, State.User who) {
            this.s = s;
            this.p = p;
            this.files = files;
            this.fileNames = fileNames;
            this.who = who;
        }

        String get(String key) {
            return p.getOrDefault(key, "").trim();
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        State.User user() throws Refusal {
            if (who == null) throw new Refusal(1001, "登录已过期，请重新登录");
            return who;
        }

        /** The page (from 0) of size rows the request asks for. */
        <T> java.util.List<T> page(java.util.List<T> all) {
            int size = Math.max(1, num("size", 10)), from = Math.max(0, num("page", 0)) * size;
            return new java.util.ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        }

        /** Keeps an uploaded "image" part and returns its URL, or null when none came. */
        String upload() {
            byte[] bytes = files.get("image");
            if (bytes == null || bytes.length == 0) return null;
            String ext = fileNames.getOrDefault("image", "").replaceAll("^.*\\.|^[^.]*$", "");
            String name = "up" + s.nextId() + "." + (ext.isEmpty() ? "png" : ext.toLowerCase());
            s.uploads.put(name, bytes);
            return "{base}/img/" + name;
        }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private StubServer(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        state = State.load();
        AccountApi.register(routes);
        WalletApi.register(routes);
        MatchApi.register(routes);
        ClanApi.register(routes);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server once per JVM and returns its base URL. */
    public static synchronized String ensureStarted() {
        if (instance == null) {
            try {
                instance = new StubServer(Integer.getInteger("stub.port", 0));
            } catch (IOException e) {
                throw new IllegalStateException("stub server cannot start", e);
            }
        }
        return instance.base;
    }

    public static StubServer get() {
        ensureStarted();
        return instance;
    }

    public static void main(String[] args) {
        System.out.println("Stub server running at " + ensureStarted());
    }

    /** The last SMS code the server made for this phone (the stand-in keeps it instead of sending it). */
    public synchronized String smsCode(String phone) {
        return state.lastCode.get(phone);
    }

    /** Throws away every change and reloads the seed. */
    public synchronized void reset() {
        state = State.load();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/") || path.startsWith("/files/")) {
                sendFile(ex, path);
                return;
            }
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            Map<String, String> fileNames = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.replaceAll("^.*boundary=\"?([^\";]+)\"?.*$", "$1"), p, files, fileNames);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            String token = String.valueOf(ex.getRequestHeaders().getFirst("Token")).trim();
            pushClient(token, ex.getRequestHeaders().getFirst("Client-Id"));
            send(ex, 200, "application/json;charset=utf-8", answer(path, p, files, fileNames, token).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Keeps the push client id a signed-in user's app sends, to which the user's pushes would go. */
    private synchronized void pushClient(String token, String clientId) {
        State.User u = state.user(state.tokens.getOrDefault(token, ""));
        if (u != null && clientId != null) u.clientId = clientId;
    }

    private synchronized String answer(String path, Map<String, String> p, Map<String, byte[]> files,
                                       Map<String, String> fileNames, String token) {
        Handler handler = routes.get(path);
        Map<String, Object> envelope;
        if (handler == null) {
            envelope = obj("code", 404, "msg", "接口不存在：" + path, "data", "");
        } else {
            try {
                Object data = handler.handle(new Req(state, p, files, fileNames, state.user(state.tokens.getOrDefault(token, ""))));
                String msg = data instanceof Answer ? ((Answer) data).msg : "success";
                data = data instanceof Answer ? ((Answer) data).data : data;
                envelope = obj("code", 0, "msg", msg, "data", data == null ? "" : data);
            } catch (Refusal r) {
                envelope = obj("code", r.code, "msg", r.getMessage(), "data", "");
            }
        }
        return GSON.toJson(envelope).replace("{base}", base);
    }

    private void sendFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/', 1) + 1);
        byte[] bytes = null;
        String type = "image/png";
        if (path.startsWith("/img/")) {
            synchronized (this) {
                bytes = state.uploads.get(name);
            }
            if (bytes == null && name.matches("[\\w.-]+")) {
                try (InputStream in = StubServer.class.getResourceAsStream("/server/img/" + name)) {
                    bytes = in == null ? null : in.readAllBytes();
                }
            }
            if (name.endsWith(".jpg") || name.endsWith(".jpeg")) type = "image/jpeg";
        } else {
            synchronized (this) {
                if (state.files.contains(name)) {
                    bytes = new byte[64 * 1024 + Math.floorMod(name.hashCode(), 4096)];
                    new Random(name.hashCode()).nextBytes(bytes);
                }
            }
            type = "application/vnd.android.package-archive";
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static void parseForm(String form, Map<String, String> p) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Splits a multipart/form-data body: text parts into p, file parts (with a filename) into files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p,
                                       Map<String, byte[]> files, Map<String, String> fileNames) {
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte, so parts can be cut by index
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceAll("(?s)^.*?\\bname=\"([^\"]*)\".*$", "$1");
            if (name.equals(head)) continue;
            if (head.contains("filename=\"")) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                fileNames.put(name, head.replaceAll("(?s)^.*filename=\"([^\"]*)\".*$", "$1"));
            } else {
                p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
