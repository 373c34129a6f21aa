package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app server: one request with its fields merged from the query, a form-urlencoded,
 * multipart or JSON body, its uploaded files, and the session found from the JSESSIONID cookie
 * (or a sessionid query field, as H5 pages pass it).
 */
public class Req {
    public static final String COOKIE = "JSESSIONID";

    public final String path;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, List<Part>> files = new HashMap<>();
    public final Store store;
    public Store.Session session;
    /** The session id the request carries, live or not. */
    String sessionId;
    public Store.User user;
    String newCookie;

    public static class Part {
        public final String fileName;
        public final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    Req(HttpExchange exchange, Store store) throws IOException {
        this.store = store;
        String p = exchange.getRequestURI().getPath();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        path = p;
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.contains("json") && body.length > 0) {
            JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            for (String key : json.keySet()) {
                params.put(key, json.getString(key));
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
        String sessionId = params.get("sessionid");
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] kv = cookie.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) {
                    sessionId = kv[1];
                }
            }
        }
        this.sessionId = sessionId;
        session = sessionId == null ? null : store.sessions.get(sessionId);
        user = session == null ? null : store.users.get(session.userId);
    }

    /** The field's value, "" when absent. */
    public String str(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    public int integer(String name, int fallback) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A field that holds a JSON object (postForm's order fields), or null. */
    public JSONObject json(String name) {
        return str(name).isEmpty() ? null : JSON.parseObject(str(name));
    }

    public List<Part> files(String name) {
        List<Part> parts = files.get(name);
        return parts == null ? new ArrayList<Part>() : parts;
    }

    /** Starts a session for user on device; the reply then sets its cookie. */
    public Store.Session login(Store.User u, String device) {
        session = store.openSession(u, device);
        user = u;
        newCookie = session.id;
        return session;
    }

    public void logout() {
        if (session != null) {
            store.sessions.remove(session.id);
        }
        session = null;
        user = null;
    }

    private void parseForm(String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) {
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int headStart = start + delimiter.length() + 2;
            int end = text.indexOf("\r\n" + delimiter, headStart);
            if (end < 0 || headStart > text.length()) {
                break;
            }
            int headEnd = text.indexOf("\r\n\r\n", headStart);
            if (headEnd > 0 && headEnd < end) {
                String head = text.substring(headStart, headEnd);
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                byte[] content = text.substring(headEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
                if (fileName != null) {
                    if (!files.containsKey(name)) {
                        files.put(name, new ArrayList<Part>());
                    }
                    files.get(name).add(new Part(fileName, content));
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            start = end + 2;
        }
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf("; " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int from = at + key.length() + 4;
        return new String(head.substring(from, head.indexOf('"', from)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
