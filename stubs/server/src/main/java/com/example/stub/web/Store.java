// Stand-in for the app's web server, which can't be had: its one in-memory store.
package com.example.stub.web;

import com.alibaba.fastjson.JSONObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the app has sent, kept in memory for the life of the server: tables of records
 * (fastjson objects keyed by the names the app sends and reads) by kind, uploaded files by path,
 * and the verification codes sent to phones. Lists start empty. The server runs one request at a
 * time against it (TradeServer locks the store around each handler).
 */
final class Store {

    static final String USER = "user";
    static final String COMPANY = "company";
    static final String PRODUCT = "product";
    static final String SERIES = "series";
    static final String PURCHASE = "purchase";
    static final String SUPPLY = "supply";
    static final String INQUIRY = "inquiry";
    static final String OFFER = "offer";
    static final String ORDER = "order";
    static final String MESSAGE = "message";
    static final String GROUP = "group";
    static final String POST = "post";
    static final String COMMENT = "comment";
    static final String PRAISE = "praise";
    static final String FAVORITE = "favorite";
    static final String FRIEND = "friend";
    static final String ADDRESS = "address";
    static final String CERTIFICATE = "certificate";
    static final String VISIT = "visit";
    static final String BILL = "bill";
    static final String CARD = "card";
    static final String PUSH = "push";
    static final String COMPLAINT = "complaint";
    static final String SHARE = "share";

    /** One stored file. */
    static final class FileEntry {
        final String contentType;
        final byte[] bytes;

        FileEntry(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Map<String, Map<Integer, JSONObject>> tables = new HashMap<String, Map<Integer, JSONObject>>();
    private final Map<String, Integer> nextIds = new HashMap<String, Integer>();
    private final Map<String, FileEntry> files = new LinkedHashMap<String, FileEntry>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final SecureRandom random = new SecureRandom();
    private int nextFile = 1;

    // ---- tables ----

    private Map<Integer, JSONObject> table(String kind) {
        Map<Integer, JSONObject> t = tables.get(kind);
        if (t == null) {
            t = new LinkedHashMap<Integer, JSONObject>();
            tables.put(kind, t);
        }
        return t;
    }

    /** Gives the record the next id of its kind (under idKey) and keeps it; returns the id. */
    synchronized int add(String kind, String idKey, JSONObject record) {
        Integer next = nextIds.get(kind);
        int id = next == null ? firstId(kind) : next;
        nextIds.put(kind, id + 1);
        record.put(idKey, id);
        record.put("_id", id);
        if (!record.containsKey("CreateTime")) {
            record.put("CreateTime", now());
        }
        table(kind).put(id, record);
        return id;
    }

    /** Each kind counts from its own start, so ids of different kinds are told apart in logs. */
    private static int firstId(String kind) {
        if (USER.equals(kind)) {
            return 1001;
        }
        if (COMPANY.equals(kind)) {
            return 5001;
        }
        if (PRODUCT.equals(kind)) {
            return 20001;
        }
        return 30001 + (Math.abs(kind.hashCode()) % 50) * 1000;
    }

    synchronized JSONObject get(String kind, int id) {
        return table(kind).get(id);
    }

    synchronized JSONObject get(String kind, String id) {
        return get(kind, toInt(id, -1));
    }

    synchronized JSONObject remove(String kind, int id) {
        return table(kind).remove(id);
    }

    /** All records of a kind, newest first. */
    synchronized List<JSONObject> all(String kind) {
        List<JSONObject> list = new ArrayList<JSONObject>(table(kind).values());
        Collections.reverse(list);
        return list;
    }

    /** Records of a kind whose field equals value (compared as text), newest first. */
    synchronized List<JSONObject> where(String kind, String field, Object value) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        String v = String.valueOf(value);
        for (JSONObject r : all(kind)) {
            if (v.equals(r.getString(field))) {
                list.add(r);
            }
        }
        return list;
    }

    synchronized JSONObject first(String kind, String field, Object value) {
        List<JSONObject> list = where(kind, field, value);
        return list.isEmpty() ? null : list.get(0);
    }

    // ---- accounts ----

    /** The account with this id, or with this account name (phone number), or null. */
    synchronized JSONObject user(String idOrName) {
        if (idOrName == null || idOrName.isEmpty()) {
            return null;
        }
        JSONObject u = get(USER, toInt(idOrName, -1));
        if (u == null) {
            u = first(USER, "UserCustomerName", idOrName);
        }
        if (u == null) {
            u = first(USER, "MobilePhone", idOrName);
        }
        return u;
    }

    synchronized JSONObject company(String accountId) {
        return get(COMPANY, toInt(accountId, -1));
    }

    // ---- verification codes ----

    /**
     * Makes a new six-digit code for the phone and keeps it as the last one sent there; prints it
     * to stdout, since no text message goes out.
     */
    synchronized String newCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        System.out.println("code for " + phone + ": " + code);
        return code;
    }

    synchronized String code(String phone) {
        return codes.get(phone);
    }

    synchronized String newKey() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    // ---- files ----

    /** Keeps the bytes and returns the path under which they are served back. */
    synchronized String putFile(String fileName, String contentType, byte[] bytes) {
        String name = fileName == null || fileName.isEmpty() ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/upload/" + (nextFile++) + "/" + name;
        files.put(path, new FileEntry(contentType, bytes));
        return path;
    }

    /** Keeps the bytes under the given path (e.g. the key the chat client uploads a file under). */
    synchronized void putFileAt(String path, String contentType, byte[] bytes) {
        files.put(path.startsWith("/") ? path : "/" + path, new FileEntry(contentType, bytes));
    }

    synchronized FileEntry file(String path) {
        return files.get(path);
    }

    // ---- helpers ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static int toInt(Object s, int def) {
        if (s == null) {
            return def;
        }
        try {
            return Integer.parseInt(String.valueOf(s).trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(String.valueOf(s).trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    static double toDouble(Object s, double def) {
        if (s == null) {
            return def;
        }
        try {
            return Double.parseDouble(String.valueOf(s).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** MD5 as the app's Md5Util writes it: upper-case hex of the UTF-8 bytes. */
    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02X", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
