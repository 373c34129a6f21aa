package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app server's short-video endpoints: the videos newest first with their play
 * counts, a video's shop and player data (each detail view counts a play), and its comments
 * ("videoComments", newest first).
 */
public class VideoApi implements Api {
    /** The static origin the app loads video images from; the player gets the file under it. */
    static final String STATIC = "https://www.video-app.example:91/";
    private final Store store;
    private int nextCommentId = 1;

    public VideoApi(Store store) {
        this.store = store;
        for (JSONObject row : store.rows("videoComments")) {
            nextCommentId = Math.max(nextCommentId, row.getIntValue("id") + 1);
        }
    }

    @Override
    public void routes(Router r) {
        r.on("vip_stvideo/loadStVideoList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                List<JSONObject> videos = store.rows("videos");
                Collections.sort(videos, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        return b.getString("create_time").compareTo(a.getString("create_time"));
                    }
                });
                List<JSONObject> items = new ArrayList<>();
                for (JSONObject video : videos) {
                    JSONObject vo = new JSONObject(true);
                    vo.put("id", video.getString("id"));
                    vo.put("title", video.getString("title"));
                    vo.put("img", video.getString("img"));
                    vo.put("create_time", video.getString("create_time"));
                    vo.put("video", plays(video));
                    items.add(vo);
                }
                return Reply.ok(Reply.page(items, req.integer("page", 1), "items"));
            }
        });
        r.on("vip_stvideo/StVideoDetail", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject video = store.find("videos", "id", req.str("id"));
                if (video == null) {
                    return Reply.fail("204");
                }
                video.put("play_count", video.getIntValue("play_count") + 1);
                JSONObject shop = store.find("shops", "id", video.getString("shopid"));
                JSONObject vo = new JSONObject(true);
                if (shop != null) {
                    vo.put("shopid", shop.getString("id"));
                    vo.put("shopname", shop.getString("shop_name"));
                    vo.put("shop_name", shop.getString("shop_name"));
                    vo.put("shopimg", shop.getString("img"));
                    vo.put("shopscores", shop.getString("scores"));
                    vo.put("scores", shop.getString("scores"));
                    vo.put("shoptype", shop.getString("shop_type_name"));
                    vo.put("area_name", shop.getString("area_name"));
                    vo.put("city_name", shop.getString("city_name"));
                    double distance = Store.distance(req.str("map_point"), shop.getString("map_point"));
                    vo.put("distance", distance < 0 ? "" : distance + "km");
                }
                vo.put("title", video.getString("title"));
                vo.put("create_time", video.getString("create_time"));
                String file = video.getString("video");
                JSONObject player = plays(video);
                player.put("description", video.containsKey("description") ? video.getString("description") : video.getString("title"));
                JSONObject stVideo = new JSONObject(true);
                stVideo.put("result", file.startsWith("http") ? file : STATIC + file);
                stVideo.put("map", player);
                JSONObject map = new JSONObject();
                map.put("stVideoResult", stVideo);
                return Reply.ok(vo, map);
            }
        });
        r.on("vip_stvideo/StVideoComments", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                List<JSONObject> comments = new ArrayList<>();
                for (JSONObject row : store.rows("videoComments")) {
                    if (req.str("id").equals(row.getString("videoid"))) {
                        JSONObject vo = new JSONObject(true);
                        vo.put("username", row.getString("username"));
                        vo.put("user_headpic", row.getString("user_headpic"));
                        vo.put("content", row.getString("content"));
                        vo.put("createtime", row.getString("createtime"));
                        comments.add(0, vo);
                    }
                }
                return Reply.ok(Reply.page(comments, req.integer("page", 1), "items"));
            }
        });
        r.user("vip_stvideo/addStVideoComment", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                if (req.str("comment").isEmpty()) {
                    return Reply.fail("118");
                }
                if (store.find("videos", "id", req.str("id")) == null) {
                    return Reply.fail("204");
                }
                JSONObject row = new JSONObject(true);
                synchronized (VideoApi.this) {
                    row.put("id", nextCommentId++);
                }
                row.put("videoid", req.str("id"));
                row.put("userid", req.user.id);
                row.put("username", req.user.info.getString("pickName"));
                row.put("user_headpic", req.user.info.getString("headpic"));
                row.put("content", req.str("comment"));
                row.put("createtime", String.valueOf(System.currentTimeMillis()));
                store.table("videoComments").add(row);
                return Reply.ok(null);
            }
        });
    }

    private static JSONObject plays(JSONObject video) {
        JSONObject plays = new JSONObject(true);
        plays.put("playCount", video.getIntValue("play_count"));
        return plays;
    }
}
