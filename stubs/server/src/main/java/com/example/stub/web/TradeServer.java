// Stand-in for the app's web server, which can't be had: a small working replacement on this
// machine that answers the addresses the app calls (ApiUrls, the chat part's URLConstant paths)
// in the JSON shapes the app's own code reads, from one in-memory store.
package com.example.stub.web;

import com.alibaba.fastjson.JSONObject;
import com.example.stub.im.ImServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The web server stand-in. The app reaches it when the system property trade.host=host:port is
 * set (ApiUrls.baseHost / AppConfig.local keep the path and replace the host). Handlers are
 * grouped by the server-side handler (path) and its Method / methodData / action parameter; an
 * address that none serves answers 404 with a JSON error and is logged to stderr.
 *
 * <p>Chat messages posted to /ichat/api/message/send go to the IM stand-in given by
 * {@link #imServer(ImServer)}, which pushes them to the receivers; the groups kept here are its groups
 * (members by their account names, UserCustomerName, which the app binds with).
 *
 * <p>Start: {@code java -cp stub-servers.jar:fastjson.jar com.example.stub.web.TradeServer [port] [imHost:imPort]}
 * (port 8080 and IM 127.0.0.1:28888 by default; the IM address may also come from -Dtrade.im).
 * main also starts the IM stand-in in the same process, on the IM address's port, so one command
 * runs both. Each verification code sent is printed to stdout ("code for PHONE: CODE").
 *
 * <p>For tests: {@code TradeServer s = TradeServer.start(0).imServer(ImServer.start(0)); s.port(); s.lastCode(phone); s.stop();}
 */
public final class TradeServer {

    /** A handler for one address (or one Method of it). */
    interface Api {
        Object handle(Req r) throws Exception;
    }

    /** Told of every chat message the app sends through the server's HTTP API. */
    public interface MessageListener {
        void onMessage(Map<String, Object> message);
    }

    private static final String[] METHOD_PARAMS = {"Method", "methodData", "action", "a", "opType"};

    private final Map<String, Api> routes = new HashMap<String, Api>();
    private final Map<String, Api> prefixes = new HashMap<String, Api>();
    private final Store store = new Store();
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<MessageListener>();
    private final List<String> unknown = new CopyOnWriteArrayList<String>();
    private HttpServer server;
    private ExecutorService executor;
    private volatile String imHost = "127.0.0.1";
    private volatile String imPort = "28888";
    private volatile ImServer im;

    private TradeServer() {
        String im = System.getProperty("trade.im");
        if (im != null && im.contains(":")) {
            imAddress(im);
        }
        new AccountApi(this).register();
        new HomeApi(this).register();
        new ProductApi(this).register();
        new TradeApi(this).register();
        new OrderApi(this).register();
        new SocialApi(this).register();
        new CompanyApi(this).register();
        new WalletApi(this).register();
        new ShopApi(this).register();
        new MiscApi(this).register();
        new ProfileApi(this).register();
        new LookupApi(this).register();
        new ShopTemplateApi(this).register();
        new ChatApi(this).register();
        new PageApi(this).register();
        new BackOfficeApi(this).register();
        // For the start command's "code:" step: the last code sent to the phone, as lastCode gives it.
        on("/stub/code", new Api() {
            @Override
            public Object handle(Req r) {
                String code = store.code(r.p("phone"));
                return code == null ? "" : code;
            }
        });
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        TradeServer s = new TradeServer();
        if (args.length > 1) {
            s.imAddress(args[1]);
        }
        s.imServer(ImServer.start(Integer.parseInt(s.imPort)));
        s.listen(port);
        System.err.println("[trade-server] listening on port " + s.port() + ", IM stand-in " + s.imHost + ":" + s.im.port());
    }

    /** Starts a server on the port (0: any free port). */
    public static TradeServer start(int port) {
        TradeServer s = new TradeServer();
        try {
            s.listen(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        return s;
    }

    private void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code the server made for the phone, or null. */
    public String lastCode(String phone) {
        return store.code(phone);
    }

    /**
     * Marks a shop order paid, as the payment service would (the app's own payment calls never
     * do: the stand-in takes no payment). Returns false for an unknown or already paid order.
     */
    public boolean markOrderPaid(String orderId) {
        synchronized (store) {
            return OrderApi.markPaid(store, orderId);
        }
    }

    /** Credits the account's wallet (a test's own call; the app's recharges take no payment). */
    public void credit(String phone, double amount) {
        synchronized (store) {
            JSONObject u = store.user(phone);
            u.put("CashBalance", Store.toDouble(u.get("CashBalance"), 0) + amount);
        }
    }

    /** The IM stand-in's address (host:port) that sign-in hands to the app. */
    public TradeServer imAddress(String hostPort) {
        int colon = hostPort.lastIndexOf(':');
        imHost = hostPort.substring(0, colon);
        imPort = hostPort.substring(colon + 1);
        return this;
    }

    /** The IM stand-in that sent chat messages go to; it gets the groups kept so far. */
    public TradeServer imServer(ImServer im) {
        this.im = im;
        // Sign-in hands out this stand-in's port (session_gethost.action).
        imPort = String.valueOf(im.port());
        synchronized (store) {
            for (JSONObject g : store.all(Store.GROUP)) {
                groupChanged(g.getString("GroupID"));
            }
        }
        return this;
    }

    /** The IM stand-in, or null. */
    ImServer im() {
        return im;
    }

    /** Tells the IM stand-in who is in the group now (by account name). */
    void groupChanged(String groupId) {
        ImServer s = im;
        if (s == null) {
            return;
        }
        List<String> accounts = new ArrayList<String>();
        for (JSONObject m : store.where(SocialApi.MEMBER, "GroupID", groupId)) {
            if ("1".equals(m.getString("Forbid"))) {
                continue; // applied, not yet let in
            }
            JSONObject u = store.user(m.getString("UserCustomerId"));
            if (u != null && u.getString("UserCustomerName") != null) {
                accounts.add(u.getString("UserCustomerName"));
            }
        }
        s.setGroupMembers(groupId, accounts);
    }

    String imHost() {
        return imHost;
    }

    String imPort() {
        return imPort;
    }

    public void addMessageListener(MessageListener l) {
        listeners.add(l);
    }

    /** The addresses asked for that no handler serves (also logged to stderr). */
    public List<String> unknownAddresses() {
        return new ArrayList<String>(unknown);
    }

    void fireMessage(JSONObject message) {
        for (MessageListener l : listeners) {
            l.onMessage(new HashMap<String, Object>(message));
        }
    }

    Store store() {
        return store;
    }

    // ---- routing ----

    void on(String path, Api api) {
        routes.put(path.toLowerCase(Locale.ROOT), api);
    }

    void on(String path, String method, Api api) {
        routes.put(path.toLowerCase(Locale.ROOT) + "#" + method.toLowerCase(Locale.ROOT), api);
    }

    /** Serves every path that starts with the prefix (and that no exact route serves). */
    void onPrefix(String prefix, Api api) {
        prefixes.put(prefix.toLowerCase(Locale.ROOT), api);
    }

    private Api route(Req r) {
        String path = r.path.replaceAll("/+", "/").toLowerCase(Locale.ROOT);
        for (String name : METHOD_PARAMS) {
            String m = r.p(name);
            if (!m.isEmpty()) {
                Api api = routes.get(path + "#" + m.toLowerCase(Locale.ROOT));
                if (api != null) {
                    return api;
                }
            }
        }
        Api api = routes.get(path);
        if (api == null) {
            for (Map.Entry<String, Api> e : prefixes.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    api = e.getValue();
                }
            }
        }
        return api;
    }

    private void serve(HttpExchange ex) throws IOException {
        Out out;
        String what = ex.getRequestMethod() + " " + ex.getRequestURI();
        try {
            Req r = Req.read(ex, store);
            if (Boolean.getBoolean("trade.verbose")) {
                System.err.println("[trade-server] " + what + " " + r.params.keySet());
            }
            Api api = route(r);
            Object answer = null;
            if (api != null) {
                synchronized (store) {
                    answer = api.handle(r);
                }
            }
            if (answer == null) {
                Store.FileEntry f = store.file(r.path);
                if (f != null) {
                    answer = Out.bytes(f.contentType, f.bytes);
                }
            }
            if (answer == null) {
                unknown.add(what);
                System.err.println("[trade-server] unknown address: " + what);
                out = Out.unknown(r.path);
            } else {
                out = Out.of(answer);
            }
        } catch (Exception e) {
            System.err.println("[trade-server] failed: " + what + ": " + e);
            e.printStackTrace();
            out = Out.unknown("error " + e);
            out = new Out(500, out.type, out.body);
        }
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
        OutputStream os = ex.getResponseBody();
        os.write(out.body);
        os.close();
    }
}
