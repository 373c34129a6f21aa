package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (the main JSON API and the static image origin), which can't be
 * had: an HTTP server on 127.0.0.1 at a free port, keeping its state in memory (see Store).
 * Every POST path answers the envelope {success, status, result, map}; an unknown path answers
 * success=false, status "404". A GET of an image path answers the uploaded file or a placeholder PNG.
 */
public class AppServer {
    private final HttpServer server;
    private final Store store;
    private final Router router = new Router();
    private final byte[] placeholder;

    private AppServer(Store store) throws IOException {
        this.store = store;
        Api[] apis = {
                new UserApi(store), new DeviceApi(store), new CityApi(store), new HomeApi(store),
                new MessageApi(store), new SearchApi(store), new UploadApi(store, this),
                new PlusApi(store), new LoveApi(store),
                new ShopApi(store), new GoodsApi(store), new OrderApi(store), new PayApi(store), new CouponApi(store),
                new AddressApi(store), new AgentApi(store), new ShareApi(store),
                new TravelApi(store), new HotelApi(store), new RechargeApi(store), new PhoneAreaApi(store), new VideoApi(store), new ArticleApi(store),
        };
        for (Api api : apis) {
            api.routes(router);
        }
        placeholder = png(new Color(0xB0, 0xBE, 0xC5));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
    }

    public static AppServer start() throws IOException {
        return start(Store.SEED);
    }

    public static AppServer start(String seedFile) throws IOException {
        AppServer appServer = new AppServer(Store.load(seedFile));
        appServer.server.start();
        return appServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AppServer appServer = start();
        System.out.println(appServer.baseUrl());
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Req req = new Req(exchange, store);
            if ("GET".equals(exchange.getRequestMethod()) && isImage(req.path)) {
                byte[] file = store.uploads.get(req.path.startsWith("app/") ? req.path.substring(4) : req.path);
                send(exchange, "image/png", file != null ? file : placeholder);
                return;
            }
            Handler handler = router.find(req.path);
            JSONObject reply;
            try {
                reply = handler == null ? Reply.fail("404", "unknown path: " + req.path, null) : handler.handle(req);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.fail("118", String.valueOf(e), null);
            }
            if (req.newCookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", Req.COOKIE + "=" + req.newCookie + "; Path=/");
            }
            send(exchange, "application/json;charset=UTF-8",
                    reply.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, "application/json;charset=UTF-8", Reply.fail("204").toJSONString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static boolean isImage(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".gif") || p.endsWith(".webp");
    }

    private static byte[] png(Color color) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
