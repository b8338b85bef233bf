// Replacement backend (stubs/server): stands in for the app's object storage (its Aliyun OSS bucket and the public image hosts).
package cn.misalor.studentapp.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The object storage. The app's OSS SDK puts objects over plain HTTP to the bucket's host (named
 * as this machine in the hosts file); each is kept in memory under its key and answered with the
 * headers the SDK reads (ETag, x-oss-request-id). A put signed with another access key than the
 * bucket's is refused as OSS refuses it (403 InvalidAccessKeyId); a GET of a page of the seed data
 * (the 分校 page) is answered with it. The public hosts the app records
 * image addresses on serve the same objects by key, through the HTTPS server, and the images that
 * the seed data names (on those hosts and the service's) as a plain placeholder.
 */
final class Storage {

    /** The public hosts of the bucket's objects, as the app records them. */
    private static final Set<String> HOSTS = Set.of("avatar-bucket.oss.example", "uploads.oss.example", "media-bucket.example");
    /** The bucket's access key id; the app carries it as it is. */
    private static final String ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
    private static final Map<String, String> types = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private static ServerSocket listener;

    private Storage() {
    }

    /** The public address of an object (avatars are recorded by the server, on the avatar host). */
    static String url(String key) {
        return "https://avatar-bucket.oss.example/" + key;
    }

    static boolean serves(String host) {
        return HOSTS.contains(host);
    }

    static synchronized void start(InetAddress address, int port, ExecutorService pool) throws IOException {
        ServerSocket s = new ServerSocket(port, 64, address);
        listener = s;
        Thread t = new Thread(() -> {
            while (!s.isClosed()) {
                try {
                    Socket c = s.accept();
                    pool.execute(() -> serve(c));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "stub-storage");
        t.setDaemon(true);
        t.start();
    }

    static synchronized void stop() throws IOException {
        if (listener != null) listener.close();
        listener = null;
    }

    /** A plain grey 48 x 48 PNG, its pixels stored unpacked (about 7 KB, as a small photo), for the images the seed data names. */
    private static final byte[] PLACEHOLDER = placeholder(48);

    private static byte[] placeholder(int side) {
        byte[] rows = new byte[side * (1 + 3 * side)];
        Arrays.fill(rows, (byte) 0xDD);
        for (int y = 0; y < side; y++) rows[y * (1 + 3 * side)] = 0; // each row starts with its filter type, none
        Deflater deflater = new Deflater(Deflater.NO_COMPRESSION);
        deflater.setInput(rows);
        deflater.finish();
        byte[] packed = new byte[rows.length + 1024];
        packed = Arrays.copyOf(packed, deflater.deflate(packed));
        ByteBuffer png = ByteBuffer.allocate(packed.length + 64).put(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(side).putInt(side).put(new byte[]{8, 2, 0, 0, 0}).array()); // 8-bit RGB
        chunk(png, "IDAT", packed);
        chunk(png, "IEND", new byte[0]);
        return Arrays.copyOf(png.array(), png.position());
    }

    private static void chunk(ByteBuffer png, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        png.putInt(data.length).put(type.getBytes(StandardCharsets.ISO_8859_1)).put(data).putInt((int) crc.getValue());
    }

    /**
     * An object read from a public host (GET through the HTTPS server); an image the seed data
     * names, and no upload replaced, is the placeholder.
     */
    static void get(HttpExchange ex, String path, boolean seeded) throws IOException {
        byte[] data = objects.get(path.substring(1));
        String type = types.get(path.substring(1));
        if (data == null && seeded) {
            data = PLACEHOLDER;
            type = "image/png";
        }
        if (data == null) {
            data = error("NoSuchKey", "The specified key does not exist.");
            ex.getResponseHeaders().set("Content-Type", "application/xml");
            ex.sendResponseHeaders(404, data.length);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, data.length);
        }
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    /**
     * One request to the bucket's host, answered on a plain socket: the SDK reads its headers by
     * their exact names, which the JDK's HTTP server would rewrite.
     */
    private static void serve(Socket socket) {
        try (Socket c = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(c.getInputStream()));
            String[] request = line(in).split(" ");
            Map<String, String> h = new HashMap<>();
            for (String l = line(in); !l.isEmpty(); l = line(in)) {
                int i = l.indexOf(':');
                if (i > 0) h.put(l.substring(0, i).trim().toLowerCase(Locale.ROOT), l.substring(i + 1).trim());
            }
            byte[] body = new byte[Integer.parseInt(h.getOrDefault("content-length", "0"))];
            in.readFully(body);
            String path = new URI(request[1]).getPath(), key = path.substring(1), auth = h.getOrDefault("authorization", "");
            int status = 200;
            byte[] out = new byte[0];
            String headers = "";
            Store st = StubServer.store;
            if ("GET".equals(request[0]) && st != null && st.cfg.o("pages").has(path)) {
                // A page the app opens on a plain-HTTP host named as this machine (stuapi.example/branch/).
                out = st.cfg.o("pages").s(path).getBytes(StandardCharsets.UTF_8);
                headers = "Content-Type: text/html; charset=utf-8\r\n";
            } else if (!"PUT".equals(request[0])) {
                status = 405;
                out = error("MethodNotAllowed", "The specified method is not allowed against this resource.");
            } else if (!auth.startsWith("OSS " + ACCESS_KEY_ID + ":")) {
                status = 403;
                out = error("InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
            } else {
                byte[] md5 = MessageDigest.getInstance("MD5").digest(body);
                objects.put(key, body);
                types.put(key, h.getOrDefault("content-type", "application/octet-stream"));
                StringBuilder hex = new StringBuilder();
                for (byte b : md5) hex.append(String.format("%02X", b));
                headers = "ETag: \"" + hex + "\"\r\nContent-MD5: " + Base64.getEncoder().encodeToString(md5) + "\r\n";
                StubServer.log("stored " + key + " (" + body.length + " bytes)");
            }
            String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nServer: AliyunOSS\r\nConnection: close\r\n"
                    + "x-oss-request-id: " + UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT) + "\r\n" + headers
                    + (status != 200 ? "Content-Type: application/xml\r\n" : "") + "Content-Length: " + out.length + "\r\n\r\n";
            OutputStream os = c.getOutputStream();
            os.write(head.getBytes(StandardCharsets.ISO_8859_1));
            os.write(out);
            os.flush();
        } catch (Exception e) {
            StubServer.log("storage request failed: " + e);
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new IOException("connection closed");
            if (c != '\r') b.write(c);
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private static byte[] error(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId><HostId>stub-storage</HostId></Error>")
                .getBytes(StandardCharsets.UTF_8);
    }
}
