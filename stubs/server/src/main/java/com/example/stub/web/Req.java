// Stand-in for the app's web server, which can't be had: one request as the handlers see it.
package com.example.stub.web;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The parameters of one request, from the query string, a url-encoded form body and the text
 * parts of a multipart body, looked up without regard to case (the app writes UserCustomerId,
 * userCustomerID, usercustomerid ... for the same thing). File parts are kept apart in files.
 */
final class Req {

    /** One uploaded file part. */
    static final class Upload {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Upload(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String method;
    final String path;
    final String host;
    final Map<String, String> params = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, Upload> files = new LinkedHashMap<String, Upload>();
    final Store store;
    byte[] body = new byte[0];
    /** The Referer header and the caller's address (page visits are counted with them). */
    String referer = "";
    String remoteIp = "";

    Req(String method, String path, String host, Store store) {
        this.method = method;
        this.path = path;
        this.host = host;
        this.store = store;
    }

    static Req read(HttpExchange ex, Store store) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        }
        Req r = new Req(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), host, store);
        r.addQuery(ex.getRequestURI().getRawQuery());
        String referer = ex.getRequestHeaders().getFirst("Referer");
        r.referer = referer == null ? "" : referer;
        r.remoteIp = ex.getRemoteAddress() == null ? "" : ex.getRemoteAddress().getAddress().getHostAddress();
        r.body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (r.body.length > 0) {
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                r.addMultipart(type);
            } else if (type == null || type.toLowerCase().contains("x-www-form-urlencoded")
                    || type.toLowerCase().startsWith("text/plain")) {
                r.addQuery(new String(r.body, StandardCharsets.UTF_8));
            }
        }
        return r;
    }

    /** Adds name=value pairs of a query string or form body; a value already set and not empty stays. */
    void addQuery(String query) {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            put(name, value);
        }
    }

    void put(String name, String value) {
        if (name.isEmpty()) {
            return;
        }
        String old = params.get(name);
        if (old == null || old.isEmpty()) {
            params.put(name, value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException e) {
            return s;
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /** Parts are split at the boundary; a part with a filename is a file, any other a text field. */
    private void addMultipart(String type) {
        int b = type.toLowerCase().indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).trim();
        if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            int end = next < 0 ? body.length : next;
            parsePart(start, end);
            pos = next;
        }
    }

    private void parsePart(int start, int end) {
        // skip the line end after the boundary
        if (start < end && body[start] == '\r') {
            start++;
        }
        if (start < end && body[start] == '\n') {
            start++;
        }
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int headEnd = indexOf(body, sep, start);
        if (headEnd < 0 || headEnd > end) {
            return;
        }
        String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
        int dataStart = headEnd + 4;
        int dataEnd = end;
        if (dataEnd - 2 >= dataStart && body[dataEnd - 2] == '\r' && body[dataEnd - 1] == '\n') {
            dataEnd -= 2;
        }
        String name = headValue(head, "name");
        String fileName = headValue(head, "filename");
        String contentType = null;
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-type:")) {
                contentType = line.substring(13).trim();
                int semi = contentType.indexOf(';');
                if (semi >= 0) {
                    contentType = contentType.substring(0, semi).trim();
                }
            }
        }
        if (name == null) {
            return;
        }
        byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
        System.arraycopy(body, dataStart, data, 0, data.length);
        if (fileName != null) {
            if (data.length > 0) {
                files.put(name, new Upload(name, fileName, contentType, data));
            }
        } else {
            put(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    private static String headValue(String head, String key) {
        String lower = head.toLowerCase();
        int from = 0;
        while (true) {
            int i = lower.indexOf(key + "=\"", from);
            if (i < 0) {
                return null;
            }
            char before = i == 0 ? ' ' : lower.charAt(i - 1);
            if (before == ' ' || before == ';') {
                int s = i + key.length() + 2;
                int e = head.indexOf('"', s);
                return e < 0 ? head.substring(s) : head.substring(s, e);
            }
            from = i + 1;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The parameter, or "" when it is missing. */
    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** The first of the names that is set and not empty, or "". */
    String any(String... names) {
        for (String n : names) {
            String v = p(n);
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    boolean has(String name) {
        return !p(name).isEmpty();
    }

    int i(String name, int def) {
        return Store.toInt(p(name), def);
    }

    /** Page number: PageIndex, pageIndex, page, pageNum ... (1 when missing). */
    int page() {
        int p = Store.toInt(any("PageIndex", "page", "pageNum", "pageNo", "p", "CurrentPage", "Index"), 1);
        return p < 1 ? 1 : p;
    }

    /** Page size: PageSize, pageSize, size, rows (10 when missing). */
    int size() {
        int s = Store.toInt(any("PageSize", "size", "rows", "TopN", "count", "num"), 10);
        return s < 1 ? 10 : s;
    }

    /** The current user: UserCustomerId and its spellings. */
    String uid() {
        return any("UserCustomerId", "MyUserCustomerId", "UserCustomerID", "uid", "userId", "sendUserCustomId",
                "UserCustomerId1", "userCustomerId_0");
    }

    /**
     * Keeps an uploaded file given under name (a multipart file part, or a form field holding the
     * file Base64-encoded as HttpRequestManager.postWithFiles sends it) and returns its address on
     * this server, or null when there is none.
     */
    String upload(String name) {
        Upload u = files.get(name);
        if (u == null) {
            for (Map.Entry<String, Upload> e : files.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    u = e.getValue();
                }
            }
        }
        if (u != null) {
            return url(store.putFile(u.fileName, u.contentType, u.bytes));
        }
        String v = params.get(name);
        if (v != null && v.length() > 64 && !v.startsWith("http")) {
            try {
                byte[] data = Base64.getMimeDecoder().decode(v);
                return url(store.putFile(name + ".jpg", "image/jpeg", data));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    /** Keeps every uploaded file part (in order) and returns their addresses. */
    java.util.List<String> uploads() {
        java.util.List<String> list = new java.util.ArrayList<String>();
        for (Upload u : files.values()) {
            list.add(url(store.putFile(u.fileName, u.contentType, u.bytes)));
        }
        return list;
    }

    /** The full address of a path on this server, as the app reaches it (its Host header). */
    String url(String path) {
        return "http://" + host + path;
    }
}
