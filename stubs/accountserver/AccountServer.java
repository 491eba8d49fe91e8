/*
 * Stand-in for the game's account server, which can't be had here: a plain sign-in server on
 * 127.0.0.1 (the JDK's HTTP server). It knows the accounts it is started with, makes a code per
 * phone (logged in place of a text message) and checks it, and keeps the uploaded payloads. It
 * answers form posts with JSON carrying a YhStatusCode value as "code".
 */
package accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AccountServer {
    private final HttpServer server;
    private final Map<String, String> accounts;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final List<String> uploads = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();

    /** accounts: password by username. */
    public AccountServer(int port, Map<String, String> accounts) throws IOException {
        this.accounts = new HashMap<>(accounts);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last made for phone, or null. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    public List<String> uploads() {
        return uploads;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String answer;
        switch (exchange.getRequestURI().getPath()) {
            case "/login":
                String password = accounts.get(form.get("username"));
                answer = password != null && password.equals(form.get("password"))
                        ? signedIn("u-" + form.get("username")) : failed(201, "账号或密码错误");
                break;
            case "/code":
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(form.get("phone"), code);
                System.out.println("[account server] code for " + form.get("phone") + ": " + code);
                answer = "{\"code\":0}";
                break;
            case "/phone_login":
                String made = codes.get(form.get("phone"));
                if (made == null) {
                    answer = failed(202, "请先获取验证码");
                } else if (!made.equals(form.get("code"))) {
                    answer = failed(203, "验证码错误");
                } else {
                    codes.remove(form.get("phone"));
                    answer = signedIn("p-" + form.get("phone"));
                }
                break;
            case "/upload":
                uploads.add(form.get("data"));
                answer = "{\"code\":0}";
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String signedIn(String userId) {
        return "{\"code\":0,\"userId\":\"" + userId + "\",\"token\":\"" + UUID.randomUUID() + "\"}";
    }

    private static String failed(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\"}";
    }
}
