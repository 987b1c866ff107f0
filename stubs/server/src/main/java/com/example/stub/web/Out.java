// Stand-in for the app's web server, which can't be had: the answer shapes its handlers share.
package com.example.stub.web;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Answers. A handler returns a String (sent as text), a fastjson object or array (sent as
 * JSON) or an Out (anything else). The app's common envelope, read by CommonResponse and the
 * many beans shaped like it (IsSuccess, ReturnCode, Message, Content, Total, Types, Rows), is
 * built by env and list.
 */
final class Out {

    final int status;
    final String type;
    final byte[] body;

    Out(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    static Out text(String s) {
        return new Out(200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    static Out html(String s) {
        return new Out(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    static Out json(Object o) {
        return new Out(200, "application/json; charset=utf-8",
                JSON.toJSONString(o, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                        .getBytes(StandardCharsets.UTF_8));
    }

    static Out bytes(String type, byte[] b) {
        return new Out(200, type == null ? "application/octet-stream" : type, b);
    }

    /** The answer to an address this stand-in does not serve (404, so the app takes its error path). */
    static Out unknown(String what) {
        JSONObject o = new JSONObject(true);
        o.put("Result", "0");
        o.put("IsSuccess", false);
        o.put("ReturnCode", "-1");
        o.put("Message", "unknown: " + what);
        return new Out(404, "application/json; charset=utf-8", o.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    static Out of(Object o) {
        if (o instanceof Out) {
            return (Out) o;
        }
        if (o instanceof String) {
            return text((String) o);
        }
        return json(o);
    }

    // ---- envelopes ----

    /** The common envelope: success with Content and an empty Types. */
    static JSONObject ok(Object content) {
        JSONObject o = new JSONObject(true);
        o.put("IsSuccess", true);
        o.put("IsReturnArray", false);
        o.put("ReturnCode", "20000");
        o.put("Message", "");
        o.put("Content", content);
        o.put("Total", 0);
        o.put("Types", new JSONObject(true));
        o.put("Rows", new JSONArray());
        return o;
    }

    static JSONObject ok() {
        return ok(1);
    }

    /** The common envelope for a refusal: IsSuccess false, Content 0, the message given. */
    static JSONObject fail(String message) {
        JSONObject o = ok(0);
        o.put("IsSuccess", false);
        o.put("ReturnCode", "0");
        o.put("Message", message);
        return o;
    }

    /**
     * The common envelope for a list: the items under each of the Types keys given (the beans name
     * their list DataList, datalist, Data, List ...; fastjson matches names without regard to case),
     * and under Rows, with Total the number of all items before paging.
     */
    static JSONObject list(List<?> items, int total, String... typeKeys) {
        JSONObject o = ok(total);
        JSONArray arr = new JSONArray();
        arr.addAll(items);
        JSONObject types = new JSONObject(true);
        for (String k : typeKeys.length == 0 ? new String[]{"DataList", "Data", "List"} : typeKeys) {
            types.put(k, arr);
        }
        o.put("Types", types);
        o.put("Rows", arr);
        o.put("Total", total);
        o.put("IsReturnArray", true);
        return o;
    }

    /** One page of the items (page counts from 1). */
    static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= items.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(items.subList(from, Math.min(items.size(), from + size)));
    }

    static <T> List<T> page(List<T> items, Req r) {
        return page(items, r.page(), r.size());
    }

    static JSONArray array(Collection<?> items) {
        JSONArray a = new JSONArray();
        a.addAll(items);
        return a;
    }

    /** A shallow copy with the extra names and values given (name, value, name, value ...). */
    static JSONObject with(JSONObject base, Object... kv) {
        JSONObject o = new JSONObject(true);
        if (base != null) {
            o.putAll(base);
        }
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        o.remove("_id");
        return o;
    }

    static JSONObject obj(Object... kv) {
        return with(null, kv);
    }

    /** A fixed choice list: one object per name, numbered from 1 under idKey. */
    static List<JSONObject> numbered(String idKey, String nameKey, String... names) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; i < names.length; i++) {
            list.add(obj(idKey, i + 1, nameKey, names[i]));
        }
        return list;
    }
}
