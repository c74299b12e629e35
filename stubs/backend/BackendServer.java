// Stand-in for the app's backend (not a real service): a local HTTP server with in-memory state.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    /** Header that carries the access token (the refresh token for the refresh call); ParamUtils.KEY_TOKEN. */
    public static final String TOKEN_HEADER = "token";

    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    private final State state = new State();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        new ShellApi(this).register();
        new MyApi(this).register();
        new TrialApi(this).register();
        new LoanApi(this).register();
        new CertApi(this).register();
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Handler h = routes.get(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            reply = h == null ? Reply.http(404, "not found") : h.handle(new Req(ex, state));
        } catch (Exception e) {
            reply = Reply.http(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer().start(Integer.parseInt(args[0]));
        System.out.println("backend stand-in at " + s.url());
        Thread.currentThread().join();
    }
}
