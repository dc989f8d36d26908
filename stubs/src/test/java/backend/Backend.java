package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Backend stand-in (test scope, not part of the app): a small HTTP server on this machine's
 * loopback that answers the app's POST endpoints from an in-memory store, as the backend would.
 *
 * <p>Start: {@code Backend.start()} (idempotent; returns the running instance), e.g. in a test's
 * {@code @BeforeClass}, and {@code reset()} in its {@code @Before}. It listens on the
 * host and port of R.string.base_url and decrypts with R.string.http_encrypt_key, both read from
 * src/main/res/values/strings_http.xml under the working directory (the project root).
 * {@code reset()} empties the store and loads the seed data again; {@code Backend.stop()} ends it.
 * A start from another class loader (another Robolectric sandbox) stops the one running before.
 * The server's threads are daemons: they never keep the JVM alive.
 *
 * <p>Each request: the query parameters of ParamInterceptor are checked (appKey; signature =
 * MD5(appKey + oauthToken + t), else code 400; t within 5 minutes of this clock, else code 2 with
 * the offset in ms as content). A route that needs a login takes the user from oauthToken
 * (unknown token: code 3; a token replaced by a later login: code 5). The body is JSON; or
 * text/plain, the Base64 of AES/ECB/PKCS5Padding(JSON) that addEncryptRequestBody sends; or
 * multipart (files are stored and served at GET files/&lt;id&gt;). The reply is the envelope
 * FastJsonResponseBodyConverter reads: {"returnCode":1,"returnMsg":"…","content":"&lt;the
 * route's result as JSON text&gt;"}. SMS codes are printed on the console.
 *
 * <p>How an area adds routes: a public class {@code backend.routes.<Area>Routes implements Routes}
 * whose {@code register(Backend b)} calls {@code b.open(path, handler)} (no login needed) or
 * {@code b.route(path, handler)} (login needed; {@code call.userId} is set) per endpoint (the
 * multipart field names the app sends are listed in http/api/PostApi). A
 * handler gets a {@link Call} and returns the content (a JSONObject, list, bean or String, sent
 * as JSON text; null for empty content) or {@code Backend.reply(content, msg)}; it fails with
 * {@code throw Backend.fail(msg)} (code 0: the app shows msg) or {@code Backend.fail(code, msg)}.
 * Records live in {@code b.store()}; write code only where an answer is computed from other
 * data. No list of areas is kept: the classes of package backend.routes are found on the class
 * path.
 *
 * <p>Seed data (operator-made content): stubs/src/test/resources/backend/seed/&lt;area&gt;.json, a
 * JSON object {"&lt;table&gt;": [record, …], …}. Every file there is loaded into the store at
 * start and at reset(), like any other record.
 */
public class Backend {

    public static final String APP_KEY = "HMP_ANDROID_KEY";
    private static final String SETTINGS = "src/main/res/values/strings_http.xml";
    private static final long MAX_DRIFT = 5 * 60 * 1000L;
    private static final String STOP_KEY = "backend.stop";

    private static Backend instance;

    private final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final String baseUrl;
    private final byte[] key;
    private HttpServer server;
    private ExecutorService executor;

    /** Answers one endpoint. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A failed answer: the envelope carries this code and message. */
    public static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A successful answer with its own message. */
    public static class Reply {
        final Object content;
        final String msg;

        Reply(Object content, String msg) {
            this.content = content;
            this.msg = msg;
        }
    }

    private static class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    public static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    public static Fail fail(int code, String msg) {
        return new Fail(code, msg);
    }

    public static Reply reply(Object content, String msg) {
        return new Reply(content, msg);
    }

    public static synchronized Backend start() {
        if (instance == null) {
            // A stand-in that another class loader started (another Robolectric sandbox) gives way.
            Object other = System.getProperties().get(STOP_KEY);
            if (other instanceof Runnable) {
                ((Runnable) other).run();
            }
            Backend backend = new Backend();
            backend.listen();
            instance = backend;
            System.getProperties().put(STOP_KEY, (Runnable) Backend::stop);
        }
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.server.stop(0);
            instance.executor.shutdownNow();
            instance = null;
        }
    }

    private Backend() {
        Map<String, String> settings = readSettings();
        baseUrl = settings.get("base_url");
        key = settings.get("http_encrypt_key").getBytes(StandardCharsets.UTF_8);
        try {
            for (String name : list("backend/routes", ".class")) {
                if (name.contains("$")) {
                    continue;
                }
                Class<?> type = Class.forName("backend.routes." + name.substring(0, name.length() - 6));
                if (Routes.class.isAssignableFrom(type)) {
                    ((Routes) type.getConstructor().newInstance()).register(this);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load the routes", e);
        }
        loadSeeds();
    }

    public Store store() {
        return store;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** A route anyone may call. */
    public void open(String path, Handler handler) {
        add(path, new Route(false, handler));
    }

    /** A route for a logged-in user. */
    public void route(String path, Handler handler) {
        add(path, new Route(true, handler));
    }

    private void add(String path, Route route) {
        if (routes.put(path, route) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
    }

    /** Empties the store and loads the seed data again. */
    public void reset() {
        synchronized (store) {
            store.clear();
            loadSeeds();
        }
    }

    /** Opens a session for the user and returns its oauthToken; the user's older tokens stop working (code 5). */
    public String login(Object userId) {
        for (JSONObject session : store.find("session", "userId", userId)) {
            session.put("replaced", true);
        }
        JSONObject session = new JSONObject();
        session.put("token", UUID.randomUUID().toString().replace("-", ""));
        session.put("userId", userId.toString());
        session.put("replaced", false);
        store.insert("session", session);
        return session.getString("token");
    }

    /** Stores a file, served at its "url". */
    public JSONObject saveFile(String name, byte[] data) {
        JSONObject file = new JSONObject();
        file.put("name", name);
        file.put("data", data);
        store.insert("file", file);
        file.put("url", baseUrl + "files/" + file.get("id"));
        return file;
    }

    private void listen() {
        try {
            URI uri = URI.create(baseUrl);
            server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen at " + baseUrl, e);
        }
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        // started from a daemon thread, so its dispatcher thread is a daemon too and never keeps the JVM alive
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("[backend] listening at " + baseUrl);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] in = readAll(exchange.getRequestBody());
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("files/")) {
                JSONObject file = store.get("file", path.substring("files/".length()));
                if (file == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    String type = URLConnection.guessContentTypeFromName(file.getString("name"));
                    send(exchange, 200, type == null ? "application/octet-stream" : type, (byte[]) file.get("data"));
                }
                return;
            }
            JSONObject reply;
            synchronized (store) {
                reply = answer(path, exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders().getFirst("Content-Type"), in);
            }
            System.out.println("[backend] " + path + " -> " + reply.get("returnCode") + " " + reply.get("returnMsg"));
            send(exchange, 200, "application/json; charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JSONObject answer(String path, String rawQuery, String contentType, byte[] in) throws Exception {
        Map<String, String> query = parseQuery(rawQuery);
        String token = query.getOrDefault("oauthToken", "");
        String t = query.get("t");
        if (!APP_KEY.equals(query.get("appKey")) || t == null
                || !md5(APP_KEY + token + t).equalsIgnoreCase(query.get("signature"))) {
            return envelope(400, "签名错误", "");
        }
        long drift = System.currentTimeMillis() - Long.parseLong(t);
        if (Math.abs(drift) > MAX_DRIFT) {
            return envelope(2, "时间戳过期", String.valueOf(drift));
        }
        Route route = routes.get(path);
        if (route == null) {
            return envelope(404, "接口不存在：" + path, "");
        }
        JSONObject session = token.isEmpty() ? null : store.first("session", "token", token);
        if (route.login && session == null) {
            return envelope(3, "登录已失效，请重新登录", "");
        }
        if (route.login && session.getBooleanValue("replaced")) {
            return envelope(5, "账号已在其他设备登录，请重新登录", "");
        }
        String userId = session == null || session.getBooleanValue("replaced") ? null : session.getString("userId");

        JSONObject body = new JSONObject();
        Object json = null;
        List<JSONObject> files = new ArrayList<>();
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(in, contentType, body, files);
            json = body;
        } else {
            String text = new String(in, StandardCharsets.UTF_8);
            if (type.startsWith("text/plain")) {
                text = decrypt(text);
            }
            if (!text.trim().isEmpty()) {
                json = JSON.parse(text);
            }
            if (json instanceof JSONObject) {
                body = (JSONObject) json;
            }
        }

        try {
            Object result = route.handler.handle(new Call(path, query, userId, body, json, files, this));
            String msg = "成功";
            if (result instanceof Reply) {
                msg = ((Reply) result).msg;
                result = ((Reply) result).content;
            }
            return envelope(1, msg, result == null ? "" : JSON.toJSONString(result));
        } catch (Fail fail) {
            return envelope(fail.code, fail.getMessage(), "");
        }
    }

    private static JSONObject envelope(int code, String msg, String content) {
        JSONObject reply = new JSONObject();
        reply.put("returnCode", code);
        reply.put("returnMsg", msg);
        reply.put("content", content);
        return reply;
    }

    private String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
    }

    private void parseMultipart(byte[] in, String contentType, JSONObject fields, List<JSONObject> files) {
        String boundary = contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(in, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(in, delimiter, start);
            if (next < 0) {
                break;
            }
            int dataStart = indexOf(in, headerEnd, start) + headerEnd.length;
            String headers = new String(in, start, dataStart - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(in, dataStart, next - 2);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (fileName == null) {
                fields.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                JSONObject file = saveFile(fileName, data);
                JSONObject upload = new JSONObject();
                upload.put("id", file.get("id"));
                upload.put("field", name);
                upload.put("name", fileName);
                upload.put("url", file.get("url"));
                files.add(upload);
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String name) {
        Matcher matcher = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void loadSeeds() {
        try {
            for (String name : list("backend/seed", ".json")) {
                try (InputStream in = Backend.class.getClassLoader().getResourceAsStream("backend/seed/" + name)) {
                    JSONObject seed = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
                    for (String table : seed.keySet()) {
                        JSONArray records = seed.getJSONArray(table);
                        for (int i = 0; i < records.size(); i++) {
                            store.insert(table, records.getJSONObject(i));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot load the seed data", e);
        }
    }

    /** Names of the files in a class path folder (of every class path root that has it; a class loader may list a root twice). */
    private static Set<String> list(String folder, String suffix) throws IOException {
        Set<String> names = new TreeSet<>();
        Enumeration<URL> urls = Backend.class.getClassLoader().getResources(folder);
        while (urls.hasMoreElements()) {
            File[] files = new File(URI.create(urls.nextElement().toString())).listFiles();
            for (File file : files == null ? new File[0] : files) {
                if (file.getName().endsWith(suffix)) {
                    names.add(file.getName());
                }
            }
        }
        return names;
    }

    private static Map<String, String> readSettings() {
        File file = new File(System.getProperty("user.dir"), SETTINGS);
        Map<String, String> settings = new HashMap<>();
        try {
            NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                    .getElementsByTagName("string");
            for (int i = 0; i < strings.getLength(); i++) {
                Element element = (Element) strings.item(i);
                settings.put(element.getAttribute("name"), element.getTextContent().trim());
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        return settings;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
