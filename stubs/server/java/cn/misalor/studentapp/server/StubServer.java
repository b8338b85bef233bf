// Replacement backend standing in for the app's server (stubs/server): HTTPS front door and routing.
package cn.misalor.studentapp.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.ObjectName;
import javax.management.StandardMBean;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The replacement backend. One HTTPS server on 127.0.0.1:443 answers every host the app calls
 * (service.example, api.example, stuapi.example, api.sample-campus.example); requests are routed
 * by path. Retrofit calls get {code, desc, data} with code 10000 on success; business failures
 * are HTTP 200 with another code and a readable desc. State lives in memory ({@link Store}),
 * seeded from the JSON file named by system property server.data. The object storage
 * ({@link Storage}) starts and stops with it; the video service ({@link Vod}) answers on its host.
 */
public final class StubServer {

    static final int OK = 10000, ERR = 10001, NOT_FOUND = 10004, UNLOGIN = 19003, REGISTERED = 101006;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final String MBEAN = "cn.misalor.studentapp.server:type=SmsGateway";
    private static HttpsServer server;
    private static ExecutorService pool;
    static Store store;
    private static final Map<String, Api> routes = new HashMap<>();
    private static final Set<String> members = new HashSet<>();

    private StubServer() {
    }

    /** The SMS gateway stand-in as seen from outside (JMX): key "phone" or "phone|action". */
    public interface SmsGateway {
        String lastSmsCode(String key);
    }

    /** One endpoint: returns the data part of the answer, or a {@link Raw} body. */
    interface Api {
        Object call(Req r) throws Exception;
    }

    /** A business failure: HTTP status (200 unless said otherwise), code and desc. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code, http;

        Fail(int code, String desc) {
            this(code, desc, 200);
        }

        Fail(int code, String desc, int http) {
            super(desc);
            this.code = code;
            this.http = http;
        }
    }

    /** An answer sent as it is, without the {code, desc, data} wrapper. */
    static final class Raw {
        final int status;
        final Object body;

        Raw(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Registers an endpoint open to visitors (they get a guest identity). */
    static void pub(String path, Api a) {
        routes.put(path, a);
    }

    /** Registers an endpoint that needs a session (ssotoken); without one it answers 19003. */
    static void mem(String path, Api a) {
        routes.put(path, a);
        members.add(path);
    }

    /**
     * Idempotent. Under Robolectric this class may be loaded once per sandbox class loader; a
     * later copy finds the running server through its JMX entry and shares its SMS log.
     */
    public static synchronized void start() {
        if (server != null) return;
        try {
            if (ManagementFactory.getPlatformMBeanServer().isRegistered(new ObjectName(MBEAN))) return;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        try {
            Store st = new Store(Paths.get(System.getProperty("server.data", "stubs/server/data.json")));
            routes.clear();
            members.clear();
            AccountApi.register(st);
            StudyApi.register(st);
            CourseApi.register(st);
            SocialApi.register(st);
            char[] pass = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance(new File(System.getProperty("server.keystore", "target/server.jks")), pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            // Sets up the JDK's TLS tables now: started before Robolectric puts Conscrypt first among the
            // security providers, a first handshake after that would fail on Conscrypt's EC parameters.
            ssl.createSSLEngine();
            int port = Integer.getInteger("server.port", 443);
            HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("server.address", "127.0.0.1")), port), 64);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", StubServer::handle);
            pool = Executors.newCachedThreadPool(run -> {
                Thread t = new Thread(run, "stub-server");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(pool);
            s.start();
            Storage.start(InetAddress.getByName(System.getProperty("server.address", "127.0.0.1")), Integer.getInteger("storage.port", 80), pool);
            Broker.start(InetAddress.getByName(System.getProperty("server.address", "127.0.0.1")));
            store = st;
            server = s;
            ManagementFactory.getPlatformMBeanServer().registerMBean(
                    new StandardMBean((SmsGateway) StubServer::smsLookup, SmsGateway.class), new ObjectName(MBEAN));
            log("listening on https://" + System.getProperty("server.address", "127.0.0.1") + ":" + port + " with " + routes.size() + " endpoints");
        } catch (Exception e) {
            throw new IllegalStateException("replacement backend failed to start: " + e, e);
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        try {
            ManagementFactory.getPlatformMBeanServer().unregisterMBean(new ObjectName(MBEAN));
        } catch (Exception ignored) {
            // already gone
        }
        server.stop(0);
        try {
            Storage.stop();
            Broker.stop();
        } catch (Exception ignored) {
            // already closed
        }
        pool.shutdownNow();
        server = null;
        store = null;
        log("stopped");
    }

    /** The last SMS code "sent" to a phone (any action), or null: the tests' view of the SMS gateway. */
    public static String lastSmsCode(String phone) {
        if (store != null) return smsLookup(phone);
        try { // the server runs in another class loader of this JVM
            return (String) ManagementFactory.getPlatformMBeanServer().invoke(new ObjectName(MBEAN), "lastSmsCode",
                    new Object[]{phone}, new String[]{String.class.getName()});
        } catch (Exception e) {
            return null;
        }
    }

    /** The SMS code last sent to a phone for one action (smslogin, regnew, resetpwd, bindwx, changephones1/2). */
    public static String lastSmsCode(String phone, String action) {
        return lastSmsCode(phone + "|" + action);
    }

    private static String smsLookup(String key) {
        Store st = store;
        if (st == null) return null;
        synchronized (st) {
            return key.contains("|") ? st.sms.get(key) : st.lastSms.get(key);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    static void log(String s) {
        System.out.println("[stub-server] " + s);
    }

    /** The request as the endpoints see it: host, path, flat string parameters and the caller. */
    static final class Req {
        final String host, path, token, device;
        final Map<String, String> p;
        final Store st;

        Req(Store st, String host, String path, String token, String device, Map<String, String> p) {
            this.st = st;
            this.host = host;
            this.path = path;
            this.token = token;
            this.device = device;
            this.p = p;
        }

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        boolean has(String k) {
            return !p(k).trim().isEmpty();
        }

        /** The session's user, or the visitor (guest) identity of this device. */
        M user() {
            M u = st.sessionUser(token);
            return u != null ? u : st.guest(device);
        }

        /** The session's user; 19003 without a valid session. */
        M member() {
            M u = st.sessionUser(token);
            if (u == null) throw new Fail(UNLOGIN, "请先登录");
            return u;
        }

        /** For the direct (non-Retrofit) calls: HTTP 401 without a valid session. */
        M member401() {
            M u = st.sessionUser(token);
            if (u == null) throw new Fail(401, "登录超时，请重新登录", 401);
            return u;
        }
    }

    private static void handle(HttpExchange ex) {
        try {
            Store st = store;
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> p = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet())
                    p.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().isJsonPrimitive()
                            ? e.getValue().getAsString() : e.getValue().toString());
            } else {
                form(text, p);
            }
            String token = ex.getRequestHeaders().getFirst("ssotoken");
            String device = ex.getRequestHeaders().getFirst("zgdevicecode");
            if (Vod.HOST.equals(host) && st != null) {
                Raw vod = Vod.call(st, p);
                send(ex, vod.status, GSON.toJson(vod.body));
                return;
            }
            boolean seeded = st != null && st.namesImage("https://" + host + path);
            if (Storage.serves(host) || seeded) {
                Storage.get(ex, path, seeded);
                return;
            }
            if (path.startsWith("/files/") && st != null && st.servesFile("https://" + host + path)) {
                // Course materials and homework attachments of the seed data: a small stand-in body.
                byte[] file = ("Stand-in attachment " + path.substring(7)).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                // As file hosts do: a range asked for comes as 206 (the downloader then saves to a part file and
                // renames it when done), and the length under the name "Content-Length", which the downloader
                // looks up with case (the JDK server would name it only "Content-length").
                Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher("" + ex.getRequestHeaders().getFirst("Range"));
                boolean part = range.matches();
                int from = part ? Integer.parseInt(range.group(1)) : 0;
                int to = part && !range.group(2).isEmpty() ? Math.min(Integer.parseInt(range.group(2)), file.length - 1) : file.length - 1;
                if (part) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
                Field names = Headers.class.getDeclaredField("map");
                names.setAccessible(true);
                ((Map<String, Object>) names.get(ex.getResponseHeaders())).put("Content-Length", List.of("" + (to + 1 - from)));
                ex.sendResponseHeaders(part ? 206 : 200, to + 1 - from);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(file, from, to + 1 - from);
                }
                return;
            }
            if (st != null && st.cfg.o("pages").has(path)) {
                // The pages that the app's links open (user agreement, privacy policy, the banner's page): plain HTML.
                byte[] html = st.cfg.o("pages").s(path).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(200, html.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(html);
                }
                return;
            }
            Api a = routes.get(path);
            int status = 200;
            Object out;
            if (a == null || st == null) {
                status = 404;
                out = wrap(404, "no such endpoint: " + path, null);
            } else {
                Req r = new Req(st, host, path, token == null ? "" : token.trim(), device == null ? "" : device.trim(), p);
                synchronized (st) {
                    try {
                        if (members.contains(path)) r.member();
                        Object data = a.call(r);
                        if (data instanceof Raw) {
                            status = ((Raw) data).status;
                            out = ((Raw) data).body;
                        } else {
                            out = wrap(OK, "success", data);
                        }
                    } catch (Fail f) {
                        status = f.http;
                        out = wrap(f.code, f.getMessage(), null);
                    }
                }
            }
            send(ex, status, GSON.toJson(out));
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, GSON.toJson(wrap(500, "server error: " + t, null)));
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    static M wrap(int code, String desc, Object data) {
        return M.of("code", code, "desc", desc, "data", data, "needkicklogout", 0);
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws Exception {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
