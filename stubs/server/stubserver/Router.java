package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app server: maps a path (no leading slash) to its handler. Paths registered with
 * {@link #user} answer "003" (not logged in) when the request carries no live session.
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
                return req.user == null ? Reply.fail("003") : handler.handle(req);
            }
        });
    }

    public Handler find(String path) {
        return handlers.get(path);
    }
}
