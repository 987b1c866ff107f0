/*
 * Every public request ends in execute, which ASCII-encodes the address, sends an optional body
 * with a fixed length, reads the whole reply into memory and always disconnects. Form posts build
 * an application/x-www-form-urlencoded body through postForm and appendForm. Multipart posts build
 * the body in memory through multipartBody, writeTextPart and writeFilePart, with a fresh random
 * boundary per request. The singleton holds no state, so the instance methods behave exactly like
 * the static ones they forward to, and many public methods are plain aliases.
 */
package com.tornerio.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;

/**
 * HTTP client of the app, over HttpURLConnection: GETs that give the reply as a stream or as text,
 * url-encoded form POSTs and multipart POSTs. Every call blocks, so callers run it off the main
 * thread. A failed request (I/O error, or a status outside 2xx) gives null.
 */
public class HttpClientUtil {

    private static final String TAG = "HttpClientUtil";
    private static final String UTF_8 = "UTF-8";
    /**
     * Connect and read each time out after 30 s; the read timeout bounds every single wait for
     * data, not the whole transfer.
     */
    private static final int CONNECT_TIMEOUT = 30 * 1000;
    private static final int READ_TIMEOUT = 30 * 1000;
    private static final String LINE_END = "\r\n";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile HttpClientUtil instance;

    private HttpClientUtil() {
    }

    public static HttpClientUtil getInstance() {
        if (instance == null) {
            synchronized (HttpClientUtil.class) {
                if (instance == null) {
                    instance = new HttpClientUtil();
                }
            }
        }
        return instance;
    }

    /**
     * GET; the whole reply is read before it is returned, so the connection is already closed.
     */
    public InputStream openStream(String url) {
        // The reply lives fully in memory, so a large download costs its whole size in RAM.
        byte[] reply = execute(url, "GET", null, null);
        return reply == null ? null : new ByteArrayInputStream(reply);
    }

    /** GET; the reply as UTF-8 text. */
    public String fetchReply(String url) {
        return text(execute(url, "GET", null, null), UTF_8);
    }

    /**
     * fetchBody, fetchData, fetchMessage and fetchPayload all forward to fetchReply and differ in
     * nothing.
     */
    public String fetchBody(String url) {
        return fetchReply(url);
    }

    public String fetchData(String url) {
        return fetchReply(url);
    }

    public String fetchMessage(String url) {
        return fetchReply(url);
    }

    public String fetchPayload(String url) {
        return fetchReply(url);
    }

    /** Url-encoded form POST in the given charset; the reply as a stream. */
    public InputStream postForStream(String url, Map<String, String> params, String encoding) {
        byte[] reply = postForm(url, params, null, encoding);
        return reply == null ? null : new ByteArrayInputStream(reply);
    }

    /** Url-encoded form POST in the given charset; the reply as text in that charset. */
    public static String postEncoded(String url, Map<String, String> params, String encoding,
                                     Context context) {
        // context is not used; the reply is decoded with the same charset as the request.
        return text(postForm(url, params, null, encoding), encoding);
    }

    /**
     * Url-encoded form POST of params and fileParams together (the file fields already hold their
     * encoded content); the URL and the reply are logged.
     */
    public static String postFormLogged(String url, Map<String, String> params,
                                        Map<String, String> fileParams) {
        Logger.info(TAG, "post " + url);
        // params come first and fileParams follow in the same body; a key present in both is sent
        // twice.
        String result = text(postForm(url, params, fileParams, UTF_8), UTF_8);
        Logger.info(TAG, "reply " + result);
        return result;
    }

    /**
     * Multipart POST: every entry of params is a text part; every entry of files whose value is a
     * path to an existing file is sent as that file, any other non-null value as a text part.
     */
    public static String postMultipartImages(String url, Map<String, String> params,
                                             Map<String, String> files) {
        // A random UUID makes it very unlikely that the boundary text also occurs inside a part.
        String boundary = UUID.randomUUID().toString();
        byte[] body;
        try {
            body = multipartBody(boundary, params, files);
        } catch (IOException e) {
            Logger.error(TAG, "cannot read upload for " + url, e);
            return null;
        }
        return text(execute(url, "POST", "multipart/form-data; boundary=" + boundary, body), UTF_8);
    }

    /**
     * postMultipart, postFileForm and postFileStream forward to postMultipartImages unchanged.
     */
    public String postMultipart(String url, Map<String, String> params, Map<String, String> files) {
        return postMultipartImages(url, params, files);
    }

    public String postFileForm(String url, Map<String, String> params, Map<String, String> files) {
        return postMultipartImages(url, params, files);
    }

    public String postFileStream(String url, Map<String, String> params, Map<String, String> files) {
        return postMultipartImages(url, params, files);
    }

    /** Sends the image file at filePath as the multipart part "file"; the reply as text. */
    public static String uploadImage(String url, String filePath) {
        String boundary = UUID.randomUUID().toString();
        byte[] body;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The file goes out as the only part, followed by the closing boundary.
            writeFilePart(out, boundary, "file", new File(filePath));
            out.write(("--" + boundary + "--" + LINE_END).getBytes(UTF_8));
            body = out.toByteArray();
        } catch (IOException e) {
            Logger.error(TAG, "cannot read " + filePath, e);
            return null;
        }
        return text(execute(url, "POST", "multipart/form-data; boundary=" + boundary, body), UTF_8);
    }

    private static byte[] postForm(String url, Map<String, String> params,
                                   Map<String, String> more, String encoding) {
        // One builder serves both maps, so the '&' separator also falls between the last params
        // entry and the first entry of more.
        StringBuilder sb = new StringBuilder();
        try {
            appendForm(sb, params, encoding);
            appendForm(sb, more, encoding);
            // The charset in the content type tells the server how to read the percent-escapes;
            // with UTF-8 a space becomes + and 张 becomes %E5%BC%A0.
            return execute(url, "POST", "application/x-www-form-urlencoded; charset=" + encoding,
                    sb.toString().getBytes(encoding));
        } catch (UnsupportedEncodingException e) {
            Logger.error(TAG, "unknown charset " + encoding, e);
            return null;
        }
    }

    private static void appendForm(StringBuilder sb, Map<String, String> params, String encoding)
            throws UnsupportedEncodingException {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // A null value is sent as an empty one, key=.
            String value = entry.getValue() == null ? "" : entry.getValue();
            sb.append(URLEncoder.encode(entry.getKey(), encoding)).append('=')
                    .append(URLEncoder.encode(value, encoding));
        }
    }

    private static byte[] multipartBody(String boundary, Map<String, String> params,
                                        Map<String, String> files) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Text parts come before file parts; within each map the order is the map's own iteration
        // order.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                writeTextPart(out, boundary, entry.getKey(), entry.getValue());
            }
        }
        if (files != null) {
            for (Map.Entry<String, String> entry : files.entrySet()) {
                String value = entry.getValue();
                // A null entry of files is left out altogether, while a null in params becomes an
                // empty text part.
                if (value == null) {
                    continue;
                }
                File file = new File(value);
                // A value that is not the path of an existing file, such as a mistyped path, is
                // sent as a text part holding that string.
                if (file.isFile()) {
                    writeFilePart(out, boundary, entry.getKey(), file);
                } else {
                    writeTextPart(out, boundary, entry.getKey(), value);
                }
            }
        }
        // The closing delimiter ends with -- so the server knows no part follows.
        out.write(("--" + boundary + "--" + LINE_END).getBytes(UTF_8));
        return out.toByteArray();
    }

    private static void writeTextPart(OutputStream out, String boundary, String name, String value)
            throws IOException {
        // An empty line ends the part headers; the value follows, then CRLF before the next
        // boundary.
        String head = "--" + boundary + LINE_END
                + "Content-Disposition: form-data; name=\"" + name + "\"" + LINE_END
                + "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END;
        out.write(head.getBytes(UTF_8));
        out.write((value == null ? "" : value).getBytes(UTF_8));
        out.write(LINE_END.getBytes(UTF_8));
    }

    private static void writeFilePart(OutputStream out, String boundary, String name, File file)
            throws IOException {
        // The type is guessed from the extension, for example photo.png gives image/png; an
        // unknown extension gives application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        String head = "--" + boundary + LINE_END
                + "Content-Disposition: form-data; name=\"" + name + "\"; filename=\""
                + file.getName() + "\"" + LINE_END
                + "Content-Type: " + (type == null ? "application/octet-stream" : type)
                + LINE_END + LINE_END;
        out.write(head.getBytes(UTF_8));
        InputStream in = new FileInputStream(file);
        try {
            // The whole file is copied into the in-memory body.
            out.write(readAll(in));
        } finally {
            in.close();
        }
        out.write(LINE_END.getBytes(UTF_8));
    }

    /**
     * Android's HttpURLConnection sends the characters of an address that are not ASCII (and spaces)
     * percent-encoded as UTF-8; the JVM's sends them raw. Callers build addresses with raw text in
     * them (keywords, names), so they are encoded here the way the device does.
     */
    static String asciiUrl(String url) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < url.length(); ) {
            // codePointAt reads a surrogate pair as one character, so a character outside the BMP
            // becomes its four UTF-8 bytes and not two broken halves.
            int cp = url.codePointAt(i);
            i += Character.charCount(cp);
            // ASCII other than space is kept as is, including % & ? =, so already-escaped parts
            // stay unchanged; "a 张" becomes "a%20%E5%BC%A0".
            if (cp > 0x7f || cp == ' ') {
                for (byte x : new String(Character.toChars(cp)).getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
                    // The & 0xff turns the signed byte into 0..255, so byte -27 prints as E5.
                    b.append('%').append(String.format("%02X", x & 0xff));
                }
            } else {
                b.append((char) cp);
            }
        }
        return b.toString();
    }

    private static byte[] execute(String url, String method, String contentType, byte[] body) {
        HttpURLConnection con = null;
        try {
            // A malformed address throws MalformedURLException, an IOException, and so also ends
            // as null.
            con = (HttpURLConnection) new URL(asciiUrl(url)).openConnection();
            con.setConnectTimeout(CONNECT_TIMEOUT);
            con.setReadTimeout(READ_TIMEOUT);
            con.setUseCaches(false);
            con.setRequestMethod(method);
            if (body != null) {
                con.setDoOutput(true);
                con.setRequestProperty("Content-Type", contentType);
                // The body length is known in advance, so it is sent as Content-Length without the
                // connection buffering it again.
                con.setFixedLengthStreamingMode(body.length);
                OutputStream out = con.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            // getResponseCode sends the request if it hasn't gone yet and waits for the status
            // line.
            int code = con.getResponseCode();
            if (code < 200 || code >= 300) {
                Logger.error(TAG, method + " " + url + ": HTTP " + code);
                // The body of a non-2xx reply is never read; only the code reaches the log.
                return null;
            }
            InputStream in = con.getInputStream();
            try {
                return readAll(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Logger.error(TAG, method + " " + url + " failed", e);
            return null;
        } finally {
            if (con != null) {
                // Runs on every path: success, bad status or exception.
                con.disconnect();
            }
        }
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

    private static String text(byte[] data, String encoding) {
        if (data == null) {
            return null;
        }
        try {
            return new String(data, encoding);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform's default charset.
            return new String(data);
        }
    }
}
