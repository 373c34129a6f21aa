package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the app server's avatar upload: keeps the file (served back as an image path),
 * sets it as the user's headpic and answers its URL.
 */
public class UploadApi implements Api {
    private final Store store;
    private final AppServer server;

    public UploadApi(Store store, AppServer server) {
        this.store = store;
        this.server = server;
    }

    @Override
    public void routes(Router r) {
        r.user("upload/changehead", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                if (req.files("files").isEmpty() || req.files("files").get(0).bytes.length == 0) {
                    return Reply.fail("138");
                }
                String path = "upload/head/" + req.user.id + "_" + System.currentTimeMillis() + ".png";
                store.uploads.put(path, req.files("files").get(0).bytes);
                req.user.info.put("headpic", path);
                return Reply.ok(server.baseUrl() + path);
            }
        });
    }
}
