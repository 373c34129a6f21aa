package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app server's charity endpoints: the love fund (raised / given out), its
 * activities with likes and shares, relief cases and projects with their donation orders (paid by
 * vipPlus/plusPay), and the love bank: love coins earned by black-diamond spending, their donation
 * behind the love password, love credit, and the user's records.
 */
public class LoveApi implements Api {
    static final double COIN_PER_YUAN = 0.1;
    private final Store store;

    public LoveApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(Router r) {
        fundRoutes(r);
        bankRoutes(r);
    }

    private void fundRoutes(Router r) {
        r.on("lovefund/getLoveSum", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject fund = fund(store);
                JSONObject result = new JSONObject();
                result.put("sum", PlusApi.round(fund.getDoubleValue("sum")));
                JSONArray activities = new JSONArray();
                for (JSONObject activity : store.rows("loveActivities")) {
                    if (activities.size() < 3) {
                        activities.add(activity(activity, req.user));
                    }
                }
                JSONObject map = new JSONObject(true);
                map.put("donated", PlusApi.round(fund.getDoubleValue("donated")));
                map.put("shengyu", PlusApi.round(fund.getDoubleValue("sum") - fund.getDoubleValue("donated")));
                map.put("activityList", activities);
                return Reply.ok(result, map);
            }
        });
        r.on("lovefund/getLoveReliefPageList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return Reply.ok(Reply.page(store.rows("loveReliefs"), req.integer("currentPage", 1), "records"));
            }
        });
        r.on("lovefund/getLoveActivityList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                List<JSONObject> items = new ArrayList<>();
                for (JSONObject activity : store.rows("loveActivities")) {
                    items.add(activity(activity, req.user));
                }
                return Reply.ok(Reply.page(items, req.integer("currentPage", 1), "items"));
            }
        });
        r.on("lovefund/getLoveActivityDetail", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject activity = store.find("loveActivities", "id", req.str("id"));
                if (activity == null) {
                    return Reply.fail("204");
                }
                activity.put("click_num", activity.getIntValue("click_num") + 1);
                return Reply.ok(activity(activity, req.user));
            }
        });
        r.user("lovefund/updateLoveFundGoodNum", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject activity = store.find("loveActivities", "id", req.str("id"));
                if (activity == null) {
                    return Reply.fail("204");
                }
                if (like(activity, req.user) == null) {
                    JSONObject like = new JSONObject(true);
                    like.put("id", String.valueOf(store.table("loveLikes").size() + 1));
                    like.put("activityid", activity.getString("id"));
                    like.put("userid", String.valueOf(req.user.id));
                    store.table("loveLikes").add(like);
                    activity.put("good_num", activity.getIntValue("good_num") + 1);
                }
                return Reply.ok(null);
            }
        });
        r.user("lovefund/minusLoveFundGoodNum", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject activity = store.find("loveActivities", "id", req.str("id"));
                if (activity == null) {
                    return Reply.fail("204");
                }
                JSONObject like = like(activity, req.user);
                if (like != null) {
                    store.table("loveLikes").remove(like);
                    activity.put("good_num", Math.max(0, activity.getIntValue("good_num") - 1));
                }
                return Reply.ok(null);
            }
        });
        r.on("lovefund/updateLoveFundShareNum", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject activity = store.find("loveActivities", "id", req.str("id"));
                if (activity == null) {
                    return Reply.fail("204");
                }
                activity.put("share_num", activity.getIntValue("share_num") + 1);
                return Reply.ok(null);
            }
        });
        r.user("lovefund/confirmLoveFund", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                double money = PlusApi.number(req.str("loveFund"));
                if (money <= 0) {
                    return Reply.fail("118");
                }
                JSONObject order = PlusApi.newOrder(store, "loveOrders", req.user, "loveFund", PlusApi.round(money));
                JSONObject result = new JSONObject(true);
                result.put("orderNo", order.getString("orderNo"));
                result.put("pay", order.getDoubleValue("pay"));
                return Reply.ok(result);
            }
        });
        r.user("lovefund/saveLoveHelpOrder", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject relief = store.find("loveReliefs", "id", req.str("helpid"));
                double money = PlusApi.number(req.str("money"));
                if (relief == null || money <= 0) {
                    return Reply.fail(relief == null ? "204" : "118");
                }
                JSONObject order = PlusApi.newOrder(store, "loveOrders", req.user, "loveHelp", PlusApi.round(money));
                order.put("helpid", relief.getString("id"));
                return Reply.ok(order.getString("orderNo"));
            }
        });
        r.on("loveProject/projectPageList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                return Reply.ok(Reply.page(store.rows("loveProjects"), req.integer("currentPage", 1), "records"));
            }
        });
        r.on("loveProject/projectDetail", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject project = store.find("loveProjects", "id", req.str("id"));
                if (project == null) {
                    return Reply.fail("204");
                }
                JSONObject detail = project.clone();
                JSONArray pics = new JSONArray();
                for (String key : new String[]{"pic1", "pic2", "pic3", "pic4"}) {
                    if (!PlusApi.text(project, key).isEmpty()) {
                        pics.add(project.getString(key));
                    }
                }
                detail.put("picList", pics);
                return Reply.ok(detail);
            }
        });
        r.user("loveProject/saveLoveProjectOrder", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject project = store.find("loveProjects", "id", req.str("projectid"));
                double money = PlusApi.number(req.str("money"));
                if (project == null || !"1".equals(project.getString("flag"))) {
                    return Reply.fail("204");
                }
                if (money <= 0) {
                    return Reply.fail("118");
                }
                JSONObject order = PlusApi.newOrder(store, "loveOrders", req.user, "loveProject", PlusApi.round(money));
                order.put("projectid", project.getString("id"));
                return Reply.ok(order.getString("orderNo"));
            }
        });
    }

    private void bankRoutes(Router r) {
        r.user("lovecoin/loveBank", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject user = req.user.info.clone();
                user.put("loveCoin", req.user.info.getIntValue("loveCoin"));
                user.put("month_love", req.user.info.getIntValue("month_love"));
                user.put("love_credit", req.user.info.getIntValue("love_credit"));
                JSONArray coupons = new JSONArray();
                for (JSONObject coupon : store.rows("loveCoupons")) {
                    String city = PlusApi.text(coupon, "city_id");
                    if (city.isEmpty() || city.equals(req.str("city_id"))) {
                        coupons.add(coupon);
                    }
                }
                JSONObject result = new JSONObject(true);
                result.put("credit", req.user.info.getIntValue("love_credit"));
                result.put("user", user);
                result.put("coupons", coupons);
                return Reply.ok(result);
            }
        });
        r.user("lovecoin/loveCoinDonation", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                JSONObject info = req.user.info;
                int coins = req.integer("loveCoin", 0);
                if (coins <= 0) {
                    return Reply.fail("379");
                }
                String password = info.getString("love_password");
                if (password == null || !password.equals(req.str("love_password"))) {
                    return Reply.fail("378");
                }
                if (coins > info.getIntValue("loveCoin")) {
                    return Reply.fail("230");
                }
                info.put("loveCoin", info.getIntValue("loveCoin") - coins);
                JSONObject fund = fund(store);
                fund.put("sum", PlusApi.round(fund.getDoubleValue("sum") + coins));
                record(store, req.user, "1", coins, coins);
                return Reply.ok(null);
            }
        });
        r.user("lovecoin/getvipLoveMonthForPage", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject record : records(req.user)) {
                    if (record.getString("formatTime").startsWith(PlusApi.month(req.str("month")))) {
                        JSONObject vo = new JSONObject(true);
                        vo.put("type", record.getString("type"));
                        vo.put("value", String.valueOf(record.getDoubleValue("value")));
                        vo.put("formatTime", record.getString("formatTime"));
                        rows.add(vo);
                    }
                }
                return Reply.ok(Reply.page(rows, req.integer("currentPage", 1), "records"));
            }
        });
        r.user("loveCredit/getLoveCredit", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject record : records(req.user)) {
                    if (record.getIntValue("credit") > 0) {
                        JSONObject vo = new JSONObject(true);
                        vo.put("type", record.getString("type"));
                        vo.put("loveValue", String.valueOf(record.getIntValue("credit")));
                        vo.put("createTime", String.valueOf(record.getLongValue("createTime")));
                        rows.add(vo);
                    }
                }
                return Reply.ok(Reply.page(rows, req.integer("currentPage", 1), "records"));
            }
        });
        r.user("secondBlackCard/getMyMoneyLogPageList", new Handler() {
            @Override
            public JSONObject handle(Req req) {
                List<JSONObject> rows = new ArrayList<>();
                double sum = 0;
                for (JSONObject record : records(req.user)) {
                    if (!"0".equals(record.getString("type"))) {
                        JSONObject vo = new JSONObject(true);
                        vo.put("type", "1".equals(record.getString("type")) ? "0" : "1");
                        vo.put("money", record.getDoubleValue("value"));
                        vo.put("createTime", String.valueOf(record.getLongValue("createTime")));
                        rows.add(vo);
                        sum += record.getDoubleValue("value");
                    }
                }
                JSONObject map = new JSONObject();
                map.put("sum", PlusApi.round(sum));
                return Reply.ok(Reply.page(rows, req.integer("currentPage", 1), "records"), map);
            }
        });
    }

    /** A paid donation order: the fund, case or project takes the money; the user gains love credit. */
    static void paid(Store store, Store.User user, JSONObject order) {
        double pay = order.getDoubleValue("pay");
        String kind = order.getString("kind");
        if (kind.equals("loveFund")) {
            JSONObject fund = fund(store);
            fund.put("sum", PlusApi.round(fund.getDoubleValue("sum") + pay));
        } else if (kind.equals("loveHelp")) {
            JSONObject relief = store.find("loveReliefs", "id", order.getString("helpid"));
            if (relief != null) {
                relief.put("salvageAmount", PlusApi.round(relief.getDoubleValue("salvageAmount") + pay));
                relief.put("salvageNum", String.valueOf(relief.getIntValue("salvageNum") + 1));
            }
        } else if (kind.equals("loveProject")) {
            JSONObject project = store.find("loveProjects", "id", order.getString("projectid"));
            if (project != null) {
                project.put("amountDonation", PlusApi.round(project.getDoubleValue("amountDonation") + pay));
                project.put("num", String.valueOf(project.getIntValue("num") + 1));
                if (project.getDoubleValue("amountDonation") >= project.getDoubleValue("amountMax")) {
                    project.put("flag", "2");
                }
            }
        }
        record(store, user, "2", pay, (int) Math.floor(pay));
    }

    /** Black-diamond spending on an order earns love coins and love credit (COIN_PER_YUAN each). */
    static void consumed(Store store, Store.User user, double pay) {
        int coins = (int) Math.floor(pay * COIN_PER_YUAN);
        user.info.put("loveCoin", user.info.getIntValue("loveCoin") + coins);
        record(store, user, "0", pay, coins);
    }

    /**
     * One love-bank record and its credit: type "0" platform spending (value in yuan), "1" love-coin
     * donation, "2" cash donation.
     */
    static void record(Store store, Store.User user, String type, double value, int credit) {
        user.info.put("love_credit", user.info.getIntValue("love_credit") + credit);
        JSONObject record = new JSONObject(true);
        record.put("userid", String.valueOf(user.id));
        record.put("type", type);
        record.put("value", PlusApi.round(value));
        record.put("credit", credit);
        record.put("formatTime", Store.now());
        record.put("createTime", System.currentTimeMillis());
        store.table("loveRecords").add(record);
    }

    static JSONObject fund(Store store) {
        if (store.table("loveFund").isEmpty()) {
            JSONObject fund = new JSONObject(true);
            fund.put("sum", 0);
            fund.put("donated", 0);
            store.table("loveFund").add(fund);
        }
        return store.table("loveFund").getJSONObject(0);
    }

    private List<JSONObject> records(Store.User user) {
        List<JSONObject> rows = PlusApi.mine(store, "loveRecords", user);
        Collections.reverse(rows);
        return rows;
    }

    private JSONObject like(JSONObject activity, Store.User user) {
        if (user == null) {
            return null;
        }
        for (JSONObject like : store.rows("loveLikes")) {
            if (activity.getString("id").equals(like.getString("activityid")) && String.valueOf(user.id).equals(like.getString("userid"))) {
                return like;
            }
        }
        return null;
    }

    private JSONObject activity(JSONObject activity, Store.User user) {
        JSONObject vo = activity.clone();
        JSONObject like = like(activity, user);
        vo.put("good_id", like == null ? "" : like.getString("id"));
        return vo;
    }
}
