package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app server: maps a path (no leading slash) to its handler. Paths registered with
 * {@link #user} answer "003" (not logged in) when the request carries no live session, or "001"
 * when another device's login took its session over.
 */
public class Router {
    private final Map<String, Handler> handlers = new HashMap<>();

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public void user(String path, final Handler handler) {
        on(path, new Handler() {
            @Override
            public JSONObject handle(Req req) throws Exception {
                if (req.user == null) {
                    return Reply.fail(req.store.takenOver.contains(req.sessionId) ? "001" : "003");
                }
                return handler.handle(req);
            }
        });
    }

    public Handler find(String path) {
        return handlers.get(path);
    }
}
