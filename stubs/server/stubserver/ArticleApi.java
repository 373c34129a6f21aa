package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app server's article endpoints: articles of a tab and city newest first, the
 * best (most liked) one, the detail with the reader's like and follow and the comments, reads,
 * likes (one per user, "articleGoods"), author follows ("articleFollows"), comments and
 * replies ("articleComments", which give comment_num), and the three-minute reads ("articleReads").
 */
public class ArticleApi implements Api {
    private final Store store;
    private int nextCommentId = 1;

    public ArticleApi(Store store) {
        this.store = store;
        for (JSONObject row : store.rows("articleComments")) {
            nextCommentId = Math.max(nextCommentId, row.getIntValue("id") + 1);
        }
    }

    @Override
    public void routes(Router r) {
        r.on("article/getArticleList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                List<JSONObject> items = new ArrayList<>();
                for (JSONObject article : newest(req.str("cityid"))) {
                    String type = article.getString("type");
                    if (type == null || type.equals(req.str("type")) || req.str("type").isEmpty()) {
                        items.add(item(article));
                    }
                }
                return Reply.ok(Reply.page(items, req.integer("currentPage", 1), "items"));
            }
        });
        r.on("article/getBestArticle", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject best = null;
                for (JSONObject article : newest(req.str("cityid"))) {
                    if (best == null || article.getIntValue("good") > best.getIntValue("good")) {
                        best = article;
                    }
                }
                return best == null ? Reply.fail("204") : Reply.ok(item(best));
            }
        });
        r.on("article/getArticleDetail", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject article = store.find("articles", "id", req.str("articleid"));
                if (article == null) {
                    return Reply.fail("204");
                }
                article.put("read_num", article.getIntValue("read_num") + 1);
                JSONObject vo = new JSONObject(true);
                for (String key : new String[]{"title", "author_name", "author_head_pic", "shop_name", "shop_logo"}) {
                    vo.put(key, article.getString(key));
                }
                vo.put("shopid", article.getIntValue("shopid"));
                vo.put("creator", article.getIntValue("creator"));
                vo.put("createTime", millis(article.getString("createTime")));
                vo.put("follow", req.user != null && follow(req.user.id, article.getString("creator")) != null);
                vo.put("is_good", req.user != null && liked(req.user.id, article.getString("id")) ? 1 : 0);
                List<JSONObject> comments = new ArrayList<>();
                for (JSONObject row : store.rows("articleComments")) {
                    if (article.getString("id").equals(row.getString("articleid")) && "1".equals(row.getString("type"))) {
                        JSONObject comment = new JSONObject(true);
                        for (String key : new String[]{"id", "user_name", "user_headpic", "comment", "create_time", "reply_num"}) {
                            comment.put(key, row.get(key));
                        }
                        comments.add(0, comment);
                    }
                }
                JSONObject map = new JSONObject();
                map.put("comment", Reply.page(comments, req.integer("currentPage", 1), "items"));
                return Reply.ok(vo, map);
            }
        });
        r.user("article/addArticleComment", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject article = store.find("articles", "id", req.str("articleid"));
                if (req.str("comment").isEmpty() || req.str("type").isEmpty()) {
                    return Reply.fail("118");
                }
                if (article == null) {
                    return Reply.fail("204");
                }
                if (!"1".equals(req.str("type"))) {
                    JSONObject main = store.find("articleComments", "id", req.str("main_commentid"));
                    if (main == null || !article.getString("id").equals(main.getString("articleid"))) {
                        return Reply.fail("204");
                    }
                    main.put("reply_num", main.getIntValue("reply_num") + 1);
                }
                JSONObject row = new JSONObject(true);
                synchronized (ArticleApi.this) {
                    row.put("id", nextCommentId++);
                }
                row.put("articleid", article.getString("id"));
                row.put("type", req.str("type"));
                row.put("main_commentid", req.str("main_commentid"));
                row.put("reid", req.str("reid"));
                row.put("userid", req.user.id);
                row.put("user_name", req.user.info.getString("pickName"));
                row.put("user_headpic", req.user.info.getString("headpic"));
                row.put("comment", req.str("comment"));
                row.put("create_time", String.valueOf(System.currentTimeMillis()));
                row.put("reply_num", 0);
                store.table("articleComments").add(row);
                return Reply.ok(null);
            }
        });
        r.user("article/addArticleGood", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject article = store.find("articles", "id", req.str("articleid"));
                if (article == null) {
                    return Reply.fail("204");
                }
                if (liked(req.user.id, article.getString("id"))) {
                    return Reply.fail("203");
                }
                JSONObject like = new JSONObject(true);
                like.put("userid", req.user.id);
                like.put("articleid", article.getString("id"));
                store.table("articleGoods").add(like);
                article.put("good", article.getIntValue("good") + 1);
                return Reply.ok(null);
            }
        });
        r.user("article/addOrCancelArticleFollow", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                String author = req.str("author_id");
                if (author.isEmpty() || !"0".equals(req.str("type")) && !"1".equals(req.str("type"))) {
                    return Reply.fail("118");
                }
                JSONObject follow = follow(req.user.id, author);
                if ("0".equals(req.str("type")) && follow == null) {
                    follow = new JSONObject(true);
                    follow.put("userid", req.user.id);
                    follow.put("author_id", author);
                    store.table("articleFollows").add(follow);
                } else if ("1".equals(req.str("type")) && follow != null) {
                    store.table("articleFollows").remove(follow);
                }
                return Reply.ok(null);
            }
        });
        r.user("article/articleAfterThreeMin", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                if (store.find("articles", "id", req.str("articleId")) == null) {
                    return Reply.fail("204");
                }
                JSONObject read = new JSONObject(true);
                read.put("userid", req.user.id);
                read.put("articleid", req.str("articleId"));
                read.put("time", Store.now());
                store.table("articleReads").add(read);
                return Reply.ok(null);
            }
        });
    }

    /** Articles of cityId (rows without a city_id hold for every city), newest first. */
    private List<JSONObject> newest(String cityId) {
        List<JSONObject> articles = new ArrayList<>();
        for (JSONObject article : store.rows("articles")) {
            String city = article.getString("city_id");
            if (city == null || cityId.isEmpty() || city.equals(cityId)) {
                articles.add(article);
            }
        }
        Collections.sort(articles, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.getString("createTime").compareTo(a.getString("createTime"));
            }
        });
        return articles;
    }

    /** The article as the lists read it (ArticleVo); createTime in epoch millis. */
    private JSONObject item(JSONObject article) {
        JSONObject vo = new JSONObject(true);
        vo.put("id", article.getIntValue("id"));
        vo.put("title", article.getString("title"));
        vo.put("imgs", article.getString("imgs"));
        vo.put("createTime", millis(article.getString("createTime")));
        vo.put("read_num", article.getIntValue("read_num"));
        int comments = 0;
        for (JSONObject row : store.rows("articleComments")) {
            comments += article.getString("id").equals(row.getString("articleid")) ? 1 : 0;
        }
        vo.put("comment_num", comments);
        vo.put("share_num", article.getString("share_num"));
        vo.put("good", article.getIntValue("good"));
        return vo;
    }

    private JSONObject follow(int userId, String author) {
        for (JSONObject row : store.rows("articleFollows")) {
            if (row.getIntValue("userid") == userId && author.equals(row.getString("author_id"))) {
                return row;
            }
        }
        return null;
    }

    private boolean liked(int userId, String articleId) {
        for (JSONObject row : store.rows("articleGoods")) {
            if (row.getIntValue("userid") == userId && articleId.equals(row.getString("articleid"))) {
                return true;
            }
        }
        return false;
    }

    /** A "yyyy-MM-dd HH:mm:ss" time as epoch millis text (the app formats it with StampToDate). */
    static String millis(String time) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime());
        } catch (ParseException | NullPointerException e) {
            return String.valueOf(System.currentTimeMillis());
        }
    }
}
